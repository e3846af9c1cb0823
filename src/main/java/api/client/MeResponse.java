package api.client;

import kotlin.jvm.internal.Intrinsics;

// Response of GET /api/mobile/me.
public final class MeResponse {
    public final SalonInfo salon;
    public final Quota quota;
    // Landing page for the upgrade flow, taken from the upgrade.url field.
    public final String upgradeUrl;
    // Price in rubles, defaults to 149.
    public final int upgradePriceRub;

    public MeResponse(SalonInfo salon, Quota quota, String upgradeUrl, int upgradePriceRub) {
        this.salon = salon;
        this.quota = quota;
        this.upgradeUrl = upgradeUrl;
        this.upgradePriceRub = upgradePriceRub;
    }

    /** Data-class equals + structural hashCode over salon, quota, upgradeUrl, upgradePriceRub. */
    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof MeResponse)) return false;
        final MeResponse rhs = (MeResponse) other;
        if (!Intrinsics.areEqual(this.salon, rhs.salon)) return false;
        if (!Intrinsics.areEqual(this.quota, rhs.quota)) return false;
        if (!Intrinsics.areEqual(this.upgradeUrl, rhs.upgradeUrl)) return false;
        if (this.upgradePriceRub != rhs.upgradePriceRub) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // hashCode needs salon, quota and upgradeUrl to be non-null; getMe always supplies a URL.
        int h = this.salon.hashCode();
        h = 31 * h + this.quota.hashCode();
        h = 31 * h + this.upgradeUrl.hashCode();
        h = 31 * h + Integer.hashCode(this.upgradePriceRub);
        return h;
    }

    @Override
    public String toString() {
        // The label is Me rather than the class name.
        return "Me(salon=" + salon + ", quota=" + quota + ", upgradeUrl=" + upgradeUrl + ", upgradePriceRub=" + upgradePriceRub + ")";
    }
}
