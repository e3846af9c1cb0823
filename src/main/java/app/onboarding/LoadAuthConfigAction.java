/*
 * A coroutine body that, when run, applies the language saved for the captured context through
 * LanguageManager.applySavedLanguage. create copies the context into a new instance tied to the
 * given continuation, and invoke runs that copy straight through.
 */
package app.onboarding;

import android.content.Context;

import kotlin.ResultKt;

import app.language.LanguageManager;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlinx.coroutines.flow.MutableStateFlow;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

public final class LoadAuthConfigAction extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * The only captured value; every copy made by create shares this same Context reference.
     */
    public final Context $context;

    public LoadAuthConfigAction(Context p1, Continuation $completion) {
        super(2, $completion);
        this.$context = p1;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        LoadAuthConfigAction action = (LoadAuthConfigAction) create((CoroutineScope) coroutineScope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        action.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object value, Continuation $completion) {
        return new LoadAuthConfigAction(this.$context, $completion);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        // A failed incoming result is rethrown here, so the language is only applied when the body
        // starts normally.
        ResultKt.throwOnFailure($result);
        MutableStateFlow state = LanguageManager.languageState;
        LanguageManager.applySavedLanguage(this.$context);
        return Unit.INSTANCE;
    }
}
