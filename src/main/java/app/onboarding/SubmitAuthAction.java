/*
 * A no-argument action that clears errorState and then picks one of four outcomes. It starts a
 * transfer at once when $isSigningIn is set, or when the session's quota is unlimited. For any
 * other non-null session it launches StartSessionCoroutine in $scope. When there is no session, it
 * puts a translated sign-in-required message into errorState.
 */
package app.onboarding;

import runtime.MutableState;

import android.content.Context;

import java.util.Map;

import api.client.Authenticated;
import app.client.Client;

import app.language.Language;
import app.language.Strings;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.BuildersKt;



import kotlin.Unit;

import kotlin.jvm.internal.Lambda;

import functions.ResponseSupplier;

public final class SubmitAuthAction extends Lambda implements ResponseSupplier {
    public final Client $authRepository;
    public final Context $context;
    public final MutableState $errorState;
    public final boolean $isSigningIn;
    public final Language $onSuccess;
    public final CoroutineScope $scope;
    public final Authenticated $session;
    public final MutableState $tokenState;
    public final TransferViewModel this$0;

    public SubmitAuthAction(boolean z, TransferViewModel transferViewModel, Context context, Authenticated authenticated, CoroutineScope viewModelScope, MutableState mutableState, Client authRepository, MutableState mutableState2, Language language) {
        super(0);
        this.$isSigningIn = z;
        this.this$0 = transferViewModel;
        this.$context = context;
        this.$session = authenticated;
        this.$scope = viewModelScope;
        this.$errorState = mutableState;
        this.$authRepository = authRepository;
        this.$tokenState = mutableState2;
        this.$onSuccess = language;
    }

    @Override
    public final Object invoke() {
        int i = OnboardingScreensKt.stable;
        // Clearing first means each press begins without a stale message; only the null-session
        // branch sets a new one here.
        this.$errorState.setValue(null);
        if (this.$isSigningIn) {
            this.this$0.startTransfer(this.$context, null);
            return Unit.INSTANCE;
        }
        Authenticated authenticated = this.$session;
        // Checking for null first keeps quota from being read on a missing session.
        if (authenticated != null && authenticated.quota.unlimited) {
            this.this$0.startTransfer(this.$context, null);
            return Unit.INSTANCE;
        }
        if (authenticated != null) {
            StartSessionCoroutine task = new StartSessionCoroutine(this.$authRepository, this.this$0, this.$context, this.$tokenState, this.$onSuccess, this.$errorState);
            // launch schedules the coroutine in the scope's own context and returns at once, so
            // invoke does not wait for it.
            BuildersKt.launch(this.$scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, task);
        } else {
            Map translations = Strings.english;
            // The message uses $onSuccess as the language for translation.
            this.$errorState.setValue(Strings.translate("auth_signin_required", this.$onSuccess));
        }
        return Unit.INSTANCE;
    }
}
