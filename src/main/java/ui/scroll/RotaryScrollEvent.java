package ui.scroll;

/**
 * A rotary-controller scroll event.
 */
final public class RotaryScrollEvent {
    /** Vertical scroll in pixels. */
    public final float verticalPixels;

    /** Horizontal scroll in pixels. */
    public final float horizontalPixels;

    /** uptimeMillis at the time of the event. */
    public final long uptimeMillis;

    /** Identifier of the input device that produced the event. */
    public final int deviceId;

    /**
     * The argument order puts deviceId before uptimeMillis, unlike the field order; call sites
     * must pass them in that order.
     */
    public RotaryScrollEvent(float verticalPixels, float horizontalPixels, int deviceId, long uptimeMillis) {
        this.verticalPixels = verticalPixels;
        this.horizontalPixels = horizontalPixels;
        this.uptimeMillis = uptimeMillis;
        this.deviceId = deviceId;
    }

    @Override public boolean equals(final Object obj) {
        if (!(obj instanceof RotaryScrollEvent)) return false;
        final RotaryScrollEvent that = (RotaryScrollEvent) obj;
        return that.verticalPixels == verticalPixels &&
               that.horizontalPixels == horizontalPixels &&
               that.uptimeMillis == uptimeMillis &&
               that.deviceId == deviceId;
    }

    /**
     * Mixes the same four fields that equals compares, so equal events hash alike.
     */
    @Override public int hashCode() {
        int hash = Float.hashCode(verticalPixels) * 31;
        hash = (hash + Float.hashCode(horizontalPixels)) * 31;
        hash = (hash + Long.hashCode(uptimeMillis)) * 31;
        hash = Integer.hashCode(deviceId) + hash;
        return hash;
    }

    @Override public String toString() {
        // The labels read verticalScrollPixels and horizontalScrollPixels rather than the field
        // names; anything parsing this text must expect those labels.
        return new StringBuilder("RotaryScrollEvent(")
                .append("verticalScrollPixels=").append(verticalPixels)
                .append(",horizontalScrollPixels=").append(horizontalPixels)
                .append(",uptimeMillis=").append(uptimeMillis)
                .append(",deviceId=").append(deviceId).append(')').toString();
    }
}
