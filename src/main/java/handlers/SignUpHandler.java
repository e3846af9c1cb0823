package handlers;

/**
 * The forgot-password handler of the sign-in form: invoke(email, onDone), onDone receiving the text
 * to show in the info line.
 */
public interface SignUpHandler extends kotlin.jvm.functions.Function2 {
}
