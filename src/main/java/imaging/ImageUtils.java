package imaging;

import android.graphics.Bitmap;

import kotlin.ResultKt;

/**
 * Thumbnail scaling for the outbox page.
 */
public final class ImageUtils {
    /** The short side of a thumbnail, at most. */
    public static final int THUMB_SIZE = 256;

    private ImageUtils() {}

    /** Scales down, keeping the aspect ratio, so the short side is at most 256 px; never scales up. */
    public static Bitmap toThumbnail(Bitmap bitmap) {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int shortSide = Math.min(w, h);
        if (shortSide <= THUMB_SIZE) return bitmap;
        double scale = THUMB_SIZE / (double) shortSide;
        return Bitmap.createScaledBitmap(bitmap, Math.max(1, (int) Math.round(w * scale)), Math.max(1, (int) Math.round(h * scale)), true);
    }

    /** A dropped runCatching failure (kotlin.ResultKt.createFailure). */
    public static Object ignoreFailure(Throwable t) {
        return ResultKt.createFailure(t);
    }
}
