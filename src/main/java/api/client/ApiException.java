package api.client;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONObject;

/**
 * Error raised on any non-2xx response. [code] is the HTTP status, [errorCode] carries the API's
 * `error` value when present, and [payload] is the full JSON body.
 */
public final class ApiException extends RuntimeException {
    public final int code;
    public final String errorCode;
    /**
     * The parsed response body, or an empty object when the body was blank or not JSON.
     */
    public final JSONObject payload;

    public ApiException(int code, String errorCode, JSONObject payload) {
        // errorCode may be null when the body has no error field, giving a message like "api error
        // 500: null".
        super("api error " + code + ": " + errorCode);
        this.code = code;
        this.errorCode = errorCode;
        this.payload = payload;
    }

    /** Data-class equals + structural hashCode over code, errorCode, payload. */
    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ApiException)) return false;
        final ApiException rhs = (ApiException) other;
        if (this.code != rhs.code) return false;
        if (!Intrinsics.areEqual(this.errorCode, rhs.errorCode)) return false;
        if (!Intrinsics.areEqual(this.payload, rhs.payload)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // A null errorCode or payload contributes 0, in line with the null-tolerant equals.
        int h = Integer.hashCode(this.code);
        h = 31 * h + (this.errorCode == null ? 0 : this.errorCode.hashCode());
        h = 31 * h + (this.payload == null ? 0 : this.payload.hashCode());
        return h;
    }

    @Override
    public String toString() {
        return "ApiException(code=" + code + ", errorCode=" + errorCode + ", payload=" + payload + ")";
    }
}
