/*
 * A coroutine body that, when run in a scope, checks whether a pending string is held in the error
 * state while the UiState in the token state is idle and carries an error. If so, it clears the
 * pending string and launches ConnectSessionCoroutine with that string and the client. create
 * copies the captured values into a fresh instance for each run.
 */
package app.onboarding;

import runtime.MutableState;
import runtime.State;

import kotlin.ResultKt;

import app.client.Client;



import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;


public final class ClearErrorEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CoroutineScope $viewModel;
    public final MutableState $errorState;
    public final State $tokenState;
    public final Client $authRepository;

    public ClearErrorEffect(CoroutineScope p1, MutableState p2, MutableState p3, Client p4, Continuation $completion) {
        super(2, $completion);
        this.$viewModel = p1;
        this.$errorState = p2;
        this.$tokenState = p3;
        this.$authRepository = p4;
    }

    @Override
    public final Object invoke(Object topLevelProvider, Object continuation) {
        // invoke builds a fresh instance and runs its body directly to completion, returning Unit
        // rather than any suspension marker.
        ClearErrorEffect effect = (ClearErrorEffect) create((CoroutineScope) topLevelProvider, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        effect.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object value, Continuation $completion) {
        CoroutineScope scope = (CoroutineScope) this.$viewModel;
        MutableState tokenState = (MutableState) this.$tokenState;
        return new ClearErrorEffect(scope, this.$errorState, tokenState, this.$authRepository, $completion);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        // Rethrows if the incoming result carries a failure, before any state is read.
        ResultKt.throwOnFailure($result);
        int flags = OnboardingScreensKt.stable;
        MutableState errorState = this.$errorState;
        if ((String) errorState.getValue() != null) {
            State tokenState = this.$tokenState;
            if (!((UiState) tokenState.getValue()).running && ((UiState) tokenState.getValue()).error != null) {
                String errorKey = (String) errorState.getValue();
                Intrinsics.checkNotNull(errorKey);
                // The value is cleared before the launch, so a later run that sees the same states
                // finds null and does not start a second ConnectSessionCoroutine.
                errorState.setValue(null);
                ConnectSessionCoroutine task = new ConnectSessionCoroutine(this.$authRepository, errorKey);
                BuildersKt.launch(this.$viewModel, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, task);
            }
        }
        return Unit.INSTANCE;
    }
}
