/*
 * A coroutine body that asks the captured PermissionLauncher to launch with the captured
 * permission names. create makes a fresh instance holding the same launcher and array, and invoke
 * runs it at once and returns Unit.
 */
package app.onboarding;

import app.core.PermissionLauncher;

import kotlin.ResultKt;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

public final class RequestPermissionsEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PermissionLauncher $launcher;
    public final String[] $permissions;

    public RequestPermissionsEffect(PermissionLauncher p1, String[] p2, Continuation $completion) {
        super(2, $completion);
        this.$launcher = p1;
        this.$permissions = p2;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        RequestPermissionsEffect effect = (RequestPermissionsEffect) create((CoroutineScope) p1, (Continuation) p2);
        Unit unit = Unit.INSTANCE;
        effect.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object value, Continuation $completion) {
        // The array reference is passed on as is, so later edits to it are seen by every copy.
        return new RequestPermissionsEffect(this.$launcher, this.$permissions, $completion);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        // A failure result stops the body before launch is called.
        ResultKt.throwOnFailure($result);
        this.$launcher.launch(this.$permissions);
        return Unit.INSTANCE;
    }
}
