package app.onboarding;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

// The auth forms' success handler: nothing to do, the root follows the account state.
public final class AuthSuccessHandler extends Lambda implements Function0 {
    public static final AuthSuccessHandler INSTANCE = new AuthSuccessHandler();

    private AuthSuccessHandler() {
        super(0);
    }

    @Override
    public Object invoke() {
        return Unit.INSTANCE;
    }
}
