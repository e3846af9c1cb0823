package api.client;

import kotlin.jvm.internal.Intrinsics;

// Result of an authentication call: the token together with salon info and quota.
public final class AuthResult {
    /**
     * Same fields as Authenticated but a different type, so the two never compare equal.
     */
    public final String token;
    public final SalonInfo salon;
    public final Quota quota;

    public AuthResult(String token, SalonInfo salon, Quota quota) {
        this.token = token;
        this.salon = salon;
        this.quota = quota;
    }

    /** Data-class equals + structural hashCode over token, salon, quota. */
    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof AuthResult)) return false;
        final AuthResult rhs = (AuthResult) other;
        if (!Intrinsics.areEqual(this.token, rhs.token)) return false;
        if (!Intrinsics.areEqual(this.salon, rhs.salon)) return false;
        if (!Intrinsics.areEqual(this.quota, rhs.quota)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // hashCode needs token, salon and quota to be non-null, while equals accepts nulls.
        int h = this.token.hashCode();
        h = 31 * h + this.salon.hashCode();
        h = 31 * h + this.quota.hashCode();
        return h;
    }

    @Override
    public String toString() {
        return "AuthResult(token=" + token + ", salon=" + salon + ", quota=" + quota + ")";
    }
}
