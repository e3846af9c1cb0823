// Stand-in for compose-ui's AndroidCompositionLocals: LocalContext (b) and LocalView (f) (obfuscated name g0.U_2).
package g0;

public final class U_2 {
    public static final A.Q_2 b = new A.Q_2("LocalContext");
    public static final A.Q_2 f = new A.Q_2("LocalView");
}
