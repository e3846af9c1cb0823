package api.client;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import java.util.Map;

import org.json.JSONObject;

/**
 * Suspend lambda that posts a password-reset request for [email] in language [lang].
 */
public final class ForgotPasswordContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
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
        ResultKt.throwOnFailure(result);
        final JSONObject payload = new JSONObject(Map.of("email", email, "lang", lang));
        // Sent without a token, and the response body is ignored. An ApiException from a non-2xx
        // reply is thrown, not wrapped in a Result.
        ApiClient.postJson("/api/mobile/forgot", payload, null);
        return Unit.INSTANCE;
    }
}
