// Stand-in: kotlin.io.CloseableKt.closeFinally and kotlin.ranges.RangesKt.coerceAtLeast(x, 0).
package util;

import java.io.Closeable;
import kotlin.io.CloseableKt;
import kotlin.ranges.RangesKt;

public final class Closeables {
    private Closeables() {}

    public static void closeFinally(Closeable c, Throwable cause) { CloseableKt.closeFinally(c, cause); }

    public static long nonNegative(long v) { return RangesKt.coerceAtLeast(v, 0L); }
}
