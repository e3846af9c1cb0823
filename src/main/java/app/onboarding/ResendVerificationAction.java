/*
 * A zero-argument click action that starts a coroutine in the given scope and returns without
 * waiting. It hands CheckSessionValidityCoroutine the client and the flag cast to a Compose
 * MutableState.
 */
package app.onboarding;

import app.client.Client;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

// Resend the verification mail: the flag turns true once the backend accepted it.
public final class ResendVerificationAction extends kotlin.jvm.internal.Lambda implements Function0 {
    public final CoroutineScope scope;
    public final Client controller;
    public final A.g1_2 flag;

    public ResendVerificationAction(CoroutineScope scope, Client controller, A.g1_2 flag, int kind) {
        super(0);
        this.scope = scope;
        this.controller = controller;
        this.flag = flag;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object invoke() {
        // The launch uses an empty context and the default start, so the coroutine runs on the
        // scope's own dispatcher and is scheduled at once; its outcome reaches the screen only
        // through the flag.
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                new CheckSessionValidityCoroutine(controller, (androidx.compose.runtime.MutableState) flag));
        return Unit.INSTANCE;
    }
}
