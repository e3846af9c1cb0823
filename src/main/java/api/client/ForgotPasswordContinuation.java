package api.client;

import continuation.Continuation;
import coroutine.SuspendLambda;
import functions.Function2;
import scope.CoroutineScope;
import stdlib.Unit;
import util.ImageUtils;

import org.json.JSONObject;

/**
 * Suspend lambda that posts a password-reset request for [email] in language [lang].
 */
public final class ForgotPasswordContinuation extends SuspendLambda implements Function2 {
    public final String email;
    public final String lang;

    public ForgotPasswordContinuation(String email, String lang, Continuation completion) {
        super(2, completion);
        this.email = email;
        this.lang = lang;
    }

    @Override public final Object invoke(Object scope, Object continuation) {
        return ((ForgotPasswordContinuation) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override public final Continuation create(Object scope, Continuation completion) {
        // The scope is not kept, since this lambda never reads it.
        return new ForgotPasswordContinuation(email, lang, completion);
    }

    @Override public final Object invokeSuspend(Object result) {
        ImageUtils.throwOnFailure(result);
        final JSONObject payload = new JSONObject().put("email", email).put("lang", lang);
        // Sent without a token, and the response body is ignored. An ApiException from a non-2xx
        // reply is thrown, not wrapped in a Result.
        ApiClient.postJson("/api/mobile/forgot", payload, null);
        return Unit.INSTANCE;
    }
}
