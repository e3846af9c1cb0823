package api.client;

import kotlin.jvm.internal.Intrinsics;

// Information about the salon account: id, email, plan code, display title of the plan and email verification.
public final class SalonInfo {
    public final String id;
    public final String email;
    public final String plan;
    public final String planTitle;
    /**
     * False when the server omits it; getMe also falls back to plan when planTitle is missing.
     */
    public final boolean emailVerified;

    public SalonInfo(String id, String email, String plan, String planTitle, boolean emailVerified) {
        this.id = id;
        this.email = email;
        this.plan = plan;
        this.planTitle = planTitle;
        this.emailVerified = emailVerified;
    }

    /** Data-class equals + structural hashCode over id, email, plan, planTitle, emailVerified. */
    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof SalonInfo)) return false;
        final SalonInfo rhs = (SalonInfo) other;
        if (!Intrinsics.areEqual(this.id, rhs.id)) return false;
        if (!Intrinsics.areEqual(this.email, rhs.email)) return false;
        if (!Intrinsics.areEqual(this.plan, rhs.plan)) return false;
        if (!Intrinsics.areEqual(this.planTitle, rhs.planTitle)) return false;
        if (this.emailVerified != rhs.emailVerified) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Every string field must be non-null here; getMe reads id, email and plan with getString,
        // which throws on missing keys.
        int h = this.id.hashCode();
        h = 31 * h + this.email.hashCode();
        h = 31 * h + this.plan.hashCode();
        h = 31 * h + this.planTitle.hashCode();
        h = 31 * h + Boolean.hashCode(this.emailVerified);
        return h;
    }

    @Override
    public String toString() {
        return "SalonInfo(id=" + id + ", email=" + email + ", plan=" + plan + ", planTitle=" + planTitle + ", emailVerified=" + emailVerified + ")";
    }
}
