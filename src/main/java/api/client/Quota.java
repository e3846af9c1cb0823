package api.client;

import kotlin.jvm.internal.Intrinsics;

import runtime.OutlinedSteps;

// Quota state at request time.
public final class Quota {
    public final String plan;
    public final boolean unlimited;
    public final int used;
    public final int limit;
    /**
     * Kept as the server sent it; nothing checks it against limit minus used.
     */
    public final int remaining;
    public final int windowDays;
    // Timestamp of the next free slot; may be null.
    public final String nextSlotAt;

    public Quota(String plan, boolean unlimited, int used, int limit,
                 int remaining, int windowDays, String nextSlotAt) {
        this.plan = plan;
        this.unlimited = unlimited;
        this.used = used;
        this.limit = limit;
        this.remaining = remaining;
        this.windowDays = windowDays;
        this.nextSlotAt = nextSlotAt;
    }

    /** Data-class equals + structural hashCode over plan, unlimited, used, limit, remaining, windowDays, nextSlotAt. */
    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof Quota)) return false;
        final Quota rhs = (Quota) other;
        if (!Intrinsics.areEqual(this.plan, rhs.plan)) return false;
        if (this.unlimited != rhs.unlimited) return false;
        if (this.used != rhs.used) return false;
        if (this.limit != rhs.limit) return false;
        if (this.remaining != rhs.remaining) return false;
        if (this.windowDays != rhs.windowDays) return false;
        if (!Intrinsics.areEqual(this.nextSlotAt, rhs.nextSlotAt)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // plan must be non-null here. The fold order plan, unlimited, used, limit, remaining,
        // windowDays has to stay in step with the fields that equals compares.
        int h = (this.plan.hashCode() * 31 + Boolean.hashCode(this.unlimited)) * 31;
        h = OutlinedSteps.b(this.used, h, 31);
        h = OutlinedSteps.b(this.limit, h, 31);
        h = OutlinedSteps.b(this.remaining, h, 31);
        h = OutlinedSteps.b(this.windowDays, h, 31);
        // nextSlotAt is the only field whose null is tolerated by hashCode; a null adds 0.
        return h + (this.nextSlotAt == null ? 0 : this.nextSlotAt.hashCode());
    }

    @Override
    public String toString() {
        return "Quota(plan=" + plan + ", unlimited=" + unlimited + ", used=" + used + ", limit=" + limit
                + ", remaining=" + remaining + ", windowDays=" + windowDays + ", nextSlotAt=" + nextSlotAt + ")";
    }
}
