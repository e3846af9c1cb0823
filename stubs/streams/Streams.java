// Stand-in: kotlin.io.ByteStreamsKt.copyTo.
package streams;

import java.io.InputStream;
import java.io.OutputStream;
import kotlin.io.ByteStreamsKt;

public final class Streams {
    private Streams() {}

    public static long copy(InputStream in, OutputStream out) { return ByteStreamsKt.copyTo(in, out, 8192); }
}
