// Stand-in: Kotlin's kotlin.io.CloseableKt.closeFinally (the close step of an inlined use {}); hands on to it.
package io;

import java.io.Closeable;
import kotlin.io.CloseableKt;

public final class Closeables {
    private Closeables() {}

    public static void closeFinally(Closeable closeable, Throwable cause) { CloseableKt.closeFinally(closeable, cause); }
}
