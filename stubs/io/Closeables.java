// Stand-in: kotlin.io.CloseableKt.closeFinally (null-safe; a close failure is added to the cause as suppressed).
package io;

import java.io.Closeable;
import kotlin.io.CloseableKt;

public final class Closeables {
    private Closeables() {}

    public static void closeFinally(Closeable closeable, Throwable cause) { CloseableKt.closeFinally(closeable, cause); }

    public static void closeSafely(Closeable c, Throwable cause) { CloseableKt.closeFinally(c, cause); }
}
