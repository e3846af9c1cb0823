package api.client;

import kotlin.jvm.internal.Intrinsics;

// Response of POST /api/mobile/session/start.
public final class StartResult {
    public final String sessionId;
    public final Quota quota;

    public StartResult(String sessionId, Quota quota) {
        this.sessionId = sessionId;
        this.quota = quota;
    }

    /** Data-class equals + structural hashCode over sessionId, quota. */
    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof StartResult)) return false;
        final StartResult rhs = (StartResult) other;
        if (!Intrinsics.areEqual(this.sessionId, rhs.sessionId)) return false;
        if (!Intrinsics.areEqual(this.quota, rhs.quota)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Both fields must be non-null; startSession reads them with getString and getJSONObject,
        // which throw when a key is absent.
        int h = this.sessionId.hashCode();
        h = 31 * h + this.quota.hashCode();
        return h;
    }

    @Override
    public String toString() {
        return "StartResult(sessionId=" + sessionId + ", quota=" + quota + ")";
    }
}
