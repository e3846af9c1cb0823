package app.onboarding;

import app.client.Client;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

// Kind 6, sign out in the scope; the other, the signed-out card's primary action: sign out as well,
// so the root shows the auth screen.
public final class SignOutAction extends kotlin.jvm.internal.Lambda implements Function0 {
    public final CoroutineScope scope;
    public final Client controller;

    public SignOutAction(int kind, CoroutineScope scope, Client controller) {
        super(0);
        this.scope = scope;
        this.controller = controller;
    }

    public SignOutAction(Client controller) {
        this(0, kotlinx.coroutines.CoroutineScopeKt.MainScope(), controller);
    }

    @Override
    public Object invoke() {
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                new ResetSessionStateCoroutine(controller));
        return Unit.INSTANCE;
    }
}
