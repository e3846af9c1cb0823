package submit;

import actions.AuthActionLambda;
import app.onboarding.AuthSubmitAction;
import functions.ResponseSupplier;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import runtime.MutableState;

/**
 * Sign-in button action: marks the form loading, clears the error and info lines and submits the
 * trimmed email and the password; an error message ends the loading and shows in the error line.
 */
public final class SignInSubmitLambda extends Lambda implements ResponseSupplier {
    public final AuthSubmitAction onSubmit;
    public final MutableState loadingState;
    public final MutableState errorState;
    public final MutableState infoState;
    public final MutableState emailState;
    public final MutableState passwordState;

    public SignInSubmitLambda(AuthSubmitAction onSubmit, MutableState loadingState, MutableState errorState, MutableState infoState,
            MutableState emailState, MutableState passwordState, int kind) {
        super(0);
        this.onSubmit = onSubmit;
        this.loadingState = loadingState;
        this.errorState = errorState;
        this.infoState = infoState;
        this.emailState = emailState;
        this.passwordState = passwordState;
    }

    @Override
    public final Object invoke() {
        infoState.setValue(null);
        AuthActionLambda.submit(onSubmit, loadingState, errorState, emailState, passwordState);
        return Unit.INSTANCE;
    }
}
