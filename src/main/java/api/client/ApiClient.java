package api.client;

import convert.Converters;
import io.Closeables;
import kotlin.Result.Failure;
import kotlin.ResultKt;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.internal.Util;

import java.nio.charset.Charset;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * HTTP client for the mobile API.
 */
public final class ApiClient {

    /**
     * Fetches fresh salon info and quota.
     *
     * Throws ApiException on any non-2xx; the caller decides how to proceed.
     */
    public static MeResponse getMe(String token) {
        try {
            final Request.Builder builder = new Request.Builder();
            builder.url(BASE_URL + "/api/mobile/me");
            // A null token becomes the literal text "Bearer null" rather than an omitted header.
            builder.header("Authorization", "Bearer ".concat(token));
            builder.method("GET", null);
            final Response resp = httpClient.newCall(builder.build()).execute();
            final JSONObject body;
            Throwable failure = null;
            try {
                final ResponseBody responseBody = resp.body();
                // A missing body and a blank body are handled the same way, as an empty object.
                String raw = responseBody != null ? responseBody.string() : null;
                if (raw == null) {
                    raw = "";
                }
                if (StringsKt.isBlank(raw)) {
                    body = new JSONObject();
                } else {
                    Object parsed;
                    try {
                        parsed = new JSONObject(raw);
                    } catch (Throwable t) {
                        parsed = ResultKt.createFailure(t);
                    }
                    // A body that is not valid JSON is treated as an empty object.
                    body = (JSONObject) (parsed instanceof Failure ? new JSONObject() : parsed);
                }
                // The body is parsed before the status check so ApiException carries the server's
                // error field and full payload.
                if (resp.code() < 200 || resp.code() >= 300) {
                    final String err = body.optString("error", null);
                    throw new ApiException(resp.code(), err, body);
                }
            } catch (Throwable t) {
                failure = t;
                throw t;
            } finally {
                // The response is closed on both the success and the throw paths. The body has
                // already been read fully by then, so everything below works only on the JSON in
                // memory.
                Closeables.closeFinally(resp, failure);
            }
            final JSONObject upgrade = body.optJSONObject("upgrade");
            // On a 2xx with a blank or non-JSON body this throws, because salon is missing from
            // the empty object.
            final JSONObject s = body.getJSONObject("salon");
            final SalonInfo salon = new SalonInfo(
                    s.getString("id"),
                    s.getString("email"),
                    s.getString("plan"),
                    s.optString("planTitle", s.getString("plan")),
                    s.optBoolean("emailVerified", false)
            );
            final Quota quota = Converters.parseQuota(body.getJSONObject("quota"));
            final String upgradeUrl = upgrade != null ? upgrade.optString("url", "https://service.example/dashboard/upgrade") : "https://service.example/dashboard/upgrade";
            // A missing upgrade object or priceRub gives 149.
            final int upgradePrice = upgrade != null ? upgrade.optInt("priceRub", 149) : 149;
            return new MeResponse(salon, quota, upgradeUrl, upgradePrice);
        } catch (Throwable t) {
            // Rethrows the original exception unchanged, so an I/O error reaches the caller as
            // itself rather than wrapped.
            throw sneakyThrow(t);
        }
    }

    /**
     * Posts [body] as JSON to [path] on the API host, with a bearer token when [token] is set,
     * and returns the parsed response body. Throws ApiException on any non-2xx.
     */
    public static JSONObject postJson(String path, JSONObject body, String token) {
        try {
            final Request.Builder builder = new Request.Builder();
            // path is appended directly after the host, so it must begin with a slash.
            builder.url(BASE_URL.concat(path));
            final String bodyStr = body.toString();
            Charset charset = Charsets.UTF_8;
            MediaType mt = jsonMediaType;
            // jsonMediaType already names utf-8, so normally charset is taken from it. The other
            // branch only runs if the constant loses its charset.
            if (mt != null) {
                final Charset mtCharset = mt.charset(null);
                if (mtCharset == null) {
                    // No charset in the media type: append utf-8, dropping the media type if that does not parse.
                    final String withCharset = mt + "; charset=utf-8";
                    mt = null;
                    try {
                        mt = MediaType.get(withCharset);
                    } catch (IllegalArgumentException e) {
                        // leave the media type unset
                    }
                } else {
                    charset = mtCharset;
                }
            }
            final byte[] bytes = bodyStr.getBytes(charset);
            final int size = bytes.length;
            // Offset 0 and count equal to the array length, so this check always passes.
            Util.checkOffsetAndCount((long) bytes.length, 0, size);
            final RequestBody reqBody = RequestBody.create(bytes, mt, 0, size);
            builder.method("POST", reqBody);
            // With a null token no Authorization header is sent; the password-reset request relies
            // on this.
            if (token != null) {
                builder.header("Authorization", "Bearer ".concat(token));
            }
            final Response resp = httpClient.newCall(builder.build()).execute();
            final JSONObject parsed;
            Throwable failure = null;
            try {
                final ResponseBody responseBody = resp.body();
                String raw = responseBody != null ? responseBody.string() : null;
                if (raw == null) {
                    raw = "";
                }
                if (StringsKt.isBlank(raw)) {
                    parsed = new JSONObject();
                } else {
                    Object json;
                    try {
                        json = new JSONObject(raw);
                    } catch (Throwable t) {
                        json = ResultKt.createFailure(t);
                    }
                    // A body that is not valid JSON is treated as an empty object.
                    parsed = (JSONObject) (json instanceof Failure ? new JSONObject() : json);
                }
                // As in getMe, the body is parsed first so the exception carries the error field
                // and payload.
                if (resp.code() < 200 || resp.code() >= 300) {
                    final String err = parsed.optString("error", null);
                    throw new ApiException(resp.code(), err, parsed);
                }
            } catch (Throwable t) {
                failure = t;
                throw t;
            } finally {
                Closeables.closeFinally(resp, failure);
            }
            // A blank or non-JSON 2xx body returns an empty object, so callers' getString and
            // getJSONObject calls throw on it.
            return parsed;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Opens a new session on the server and returns the sessionId and quota.
     */
    public static StartResult startSession(String token) throws JSONException {
        // Sends an empty JSON object as the body; all context comes from the token.
        final JSONObject body = postJson("/api/mobile/session/start", new JSONObject(), token);
        final String sessionId = body.getString("sessionId");
        final JSONObject quotaJson = body.getJSONObject("quota");
        return new StartResult(sessionId, Converters.parseQuota(quotaJson));
    }

    /**
     * Closes a session with aggregated statistics and returns the updated quota.
     */
    public static Quota endSession(String token, String sessionId, int photos, int videos, int files, int contacts, Integer durationSec, boolean success) throws JSONException {
        final JSONObject payload = new JSONObject()
                .put("sessionId", sessionId)
                .put("photos", photos)
                .put("videos", videos)
                .put("files", files)
                .put("contacts", contacts)
                .put("success", success);
        // A null duration is left out of the payload rather than sent as a null value.
        if (durationSec != null) {
            final int sec = durationSec;
            payload.put("durationSec", sec);
        }
        final JSONObject resp = postJson("/api/mobile/session/end", payload, token);
        return Converters.parseQuota(resp.getJSONObject("quota"));
    }

    // Rethrows any throwable, checked or not, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Never returns normally. The return type only lets callers write throw sneakyThrow(t).
        throw (T) thrown;
    }

    // The backend's address: the system property api.base, or the original host.
    public static final String BASE_URL = System.getProperty("api.base", "https://service.example");

    public static final OkHttpClient httpClient;

    public static final MediaType jsonMediaType;

    static {
        final OkHttpClient.Builder builder = new OkHttpClient.Builder();
        final TimeUnit unit = TimeUnit.SECONDS;
        // Connect waits up to 15 s, each read up to 20 s, and the whole call is capped at 30 s.
        builder.connectTimeout(15L, unit);
        builder.readTimeout(20L, unit);
        builder.callTimeout(30L, unit);
        httpClient = builder.build();
        // Parsed once here and reused by postJson; its utf-8 charset decides how request bodies
        // are encoded.
        jsonMediaType = MediaType.get("application/json; charset=utf-8");
    }
}
