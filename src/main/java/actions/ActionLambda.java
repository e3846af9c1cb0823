/*
 * Runs the forgot-password request without blocking the form. AuthActionLambda's kind 1 calls
 * invoke with the trimmed email and a callback that fills the info line, and invoke only launches
 * a coroutine in the held scope and returns at once.
 */
package actions;

import app.client.Client;
import app.language.Language;
import handlers.SignUpHandler;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlin.jvm.internal.Lambda;

/**
 * Forgot password: asks the account controller for a reset mail in the scope; onDone then gets the
 * translated confirmation.
 */
public final class ActionLambda extends Lambda implements SignUpHandler {
    public final CoroutineScope scope;
    public final Client controller;
    public final Language language;

    public ActionLambda(CoroutineScope scope, Client controller, Language language, int kind) {
        // Arity 2 matches invoke(email, onDone).
        super(2);
        this.scope = scope;
        this.controller = controller;
        this.language = language;
    }

    @Override
    public final Object invoke(Object email, Object onDone) {
        // Both casts run while the coroutine's arguments are built, so a non-String email fails
        // before anything is launched; EmptyCoroutineContext leaves the scope's own context in
        // charge.
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                new app.onboarding.ForgotPasswordCoroutine(controller, (String) email, language, (Function1) onDone));
        return Unit.INSTANCE;
    }
}
