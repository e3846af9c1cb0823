package api.client;

import kotlin.jvm.internal.Intrinsics;

/**
 * Authenticated state: the token together with salon info and quota.
 */
public final class Authenticated implements AuthState {
    /**
     * Same fields as AuthResult but a separate type, so instances of the two never compare equal.
     */
    public final String token;
    public final SalonInfo salon;
    public final Quota quota;

    public Authenticated(String token, SalonInfo salon, Quota quota) {
        this.token = token;
        this.salon = salon;
        this.quota = quota;
    }

    /** Data-class equals + structural hashCode over token, salon, quota. */
    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof Authenticated)) return false;
        final Authenticated rhs = (Authenticated) other;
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
        return "Authenticated(token=" + token + ", salon=" + salon + ", quota=" + quota + ")";
    }
}
