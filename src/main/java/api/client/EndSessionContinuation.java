package api.client;

import app.client.Client;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import stdlib.Result;

/**
 * Suspend lambda that ends the server session with the given statistics and stores the returned
 * quota; failures are returned as a Result.
 */
public final class EndSessionContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String sessionId;
    public final int photos;
    public final int videos;
    public final int files;
    public final int contacts;
    public final Integer durationSec;
    public final boolean success;
    public final Client owner;
    public Object scope;

    public EndSessionContinuation(Client owner, String sessionId, int photos, int videos, int files, int contacts, Integer durationSec, boolean success, Continuation completion) {
        super(2, completion);
        this.owner = owner;
        this.sessionId = sessionId;
        this.photos = photos;
        this.videos = videos;
        this.files = files;
        this.contacts = contacts;
        this.durationSec = durationSec;
        this.success = success;
    }

    @Override public final Object invoke(Object scope, Object continuation) {
        // Each invoke runs a fresh copy built by create, so the captured statistics are reused and
        // this instance's scope is not overwritten.
        return ((EndSessionContinuation) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override public final Continuation create(Object p1, Continuation completion) {
        final EndSessionContinuation continuation = new EndSessionContinuation(owner, sessionId, photos, videos, files, contacts, durationSec, success, completion);
        continuation.scope = p1;
        return continuation;
    }

    @Override public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        final String token = owner.token();
        // Without a token the call fails fast as a Result and no request is sent.
        if (token == null) {
            final Object failure = ResultKt.createFailure(new IllegalStateException("not authenticated"));
            return Result.box(failure);
        }
        final String sid = sessionId;
        final int p = photos;
        final int v = videos;
        final int f = files;
        final int c = contacts;
        final Integer d = durationSec;
        Object outcome;
        try {
            // The quota is stored only after the server call succeeds. If updateQuota throws, the
            // returned quota is replaced by that failure.
            final Quota quota = ApiClient.endSession(token, sid, p, v, f, c, d, success);
            outcome = quota;
            owner.updateQuota(quota);
        } catch (Throwable t) {
            // Network, API and parsing errors are all returned as a failed Result instead of being
            // thrown.
            outcome = ResultKt.createFailure(t);
        }
        return Result.box(outcome);
    }
}
