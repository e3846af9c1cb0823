package api.client;

import app.client.Client;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import stdlib.Result;

/**
 * Continuation for SessionRepository.endSession; wraps a completed result in a Result.
 */
public final class ApiCallContinuation extends ContinuationImpl {
    public final Client owner;
    public Object result;
    public int state;

    public ApiCallContinuation(Client owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // the sign bit marks the continuation as being resumed
        state |= 0x80000000;
        // Re-enters endSession with this continuation, which holds the resumed state; the zero and
        // null arguments only fill the signature. A suspended marker passes through unwrapped.
        final Object res = owner.endSession(null, 0, 0, 0, 0, null, false, this);
        if (res == IntrinsicsKt.getCOROUTINE_SUSPENDED()) return res;
        return Result.box(res);
    }
}
