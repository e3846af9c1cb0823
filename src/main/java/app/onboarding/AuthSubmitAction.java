/*
 * Starts a sign-in or sign-up request from an email, a password and an error callback. invoke
 * checks the three arguments for null, builds a SignInCoroutine for kind 0 or a SignUpCoroutine
 * for any other kind, and launches it on the captured scope. Both coroutines get the shared
 * success handler, the error callback, the navigator, the language and both credentials in the
 * same order.
 */
package app.onboarding;

import app.client.Client;

import app.language.Language;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

public final class AuthSubmitAction extends Lambda implements Function3 {
    /**
     * 0 selects sign-in in invoke; 1 and every other value select sign-up.
     */
    public final int kind;
    /**
     * Every launch runs in this scope, so cancelling the scope cancels the requests started here.
     */
    public final kotlinx.coroutines.CoroutineScope scope;
    public final Client navigator;
    public final Function0 handler;
    public final Language strings;

    /**
     * Both branches assign the same values. The success handler is always AuthSuccessHandler.INSTANCE whatever the
     * kind, so a caller cannot supply its own.
     */
    public AuthSubmitAction(kotlinx.coroutines.CoroutineScope coroutineScope, Client controller, Language language, int kindParam) {
        super(3);
        this.kind = kindParam;
        switch (kindParam) {
            case 1:
                AuthSuccessHandler sharedHandler = AuthSuccessHandler.INSTANCE;
                this.scope = coroutineScope;
                this.navigator = controller;
                this.strings = language;
                this.handler = sharedHandler;
                break;
            default:
                AuthSuccessHandler defaultHandler = AuthSuccessHandler.INSTANCE;
                this.scope = coroutineScope;
                this.navigator = controller;
                this.handler = defaultHandler;
                this.strings = language;
                break;
        }
    }

    @Override
    public Object invoke(Object arg1, Object arg2, Object arg3) {
        int currentKind = this.kind;
        switch (currentKind) {
            case 0: {
                String email = (String)arg1;
                String password = (String)arg2;
                Function1 onError = (Function1)arg3;
                Intrinsics.checkNotNullParameter(email, "email");
                Intrinsics.checkNotNullParameter(password, "password");
                Intrinsics.checkNotNullParameter(onError, "onError");
                Language language = this.strings;
                Client controller = this.navigator;
                Function0 onSuccess = this.handler;
                SignInCoroutine signIn = new SignInCoroutine(onSuccess, onError, controller, language, email, password);
                // With CoroutineStart.DEFAULT, launch returns at once, so invoke returns Unit
                // before the request finishes; the outcome is not returned by invoke.
                kotlinx.coroutines.BuildersKt.launch(this.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, signIn);
                break;
            }
            default: {
                String email = (String)arg1;
                String password = (String)arg2;
                Function1 onError = (Function1)arg3;
                Intrinsics.checkNotNullParameter(email, "email");
                Intrinsics.checkNotNullParameter(password, "password");
                Intrinsics.checkNotNullParameter(onError, "onError");
                Function0 onSuccess = this.handler;
                Client controller = this.navigator;
                Language language = this.strings;
                SignUpCoroutine signUp = new SignUpCoroutine(onSuccess, onError, controller, language, email, password);
                // Same launch settings as the sign-in path; only the coroutine class differs.
                kotlinx.coroutines.BuildersKt.launch(this.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, signUp);
                break;
            }
        }

        return Unit.INSTANCE;
    }
}
