/*
 * Wraps a RandomAccessFile or an InputStream and hands out bytes only until a byte budget,
 * remaining, reaches zero; after that, reads report end of stream. Both read methods reduce
 * remaining by what the source actually returned. Callers can therefore test remaining <= 0
 * afterwards to learn whether the whole budget was consumed. In file mode the file is closed when
 * a read finds the budget spent.
 */
package app.server;

import kotlin.jvm.internal.Intrinsics;

import kotlin.ResultKt;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;

/**
 * Reads at most a given number of bytes from a file or from another stream.
 */
public final class LimitedInputStream extends InputStream {

    public final Closeable source;
    // 0: file source, closed once exhausted; 1: stream source, left open
    public final int mode;
    /**
     * Counts down as bytes are delivered and is not reduced by an end-of-stream result, so a
     * source shorter than the budget leaves it above zero.
     */
    public long remaining;

    public LimitedInputStream(RandomAccessFile raf, long length) {
        this.mode = 0;
        this.source = raf;
        this.remaining = length;
    }

    public LimitedInputStream(InputStream input, long length) {
        this.mode = 1;
        Intrinsics.checkNotNullParameter(input, "src");
        this.source = input;
        this.remaining = length;
    }

    @Override
    public final int read() throws IOException {
        switch (this.mode) {
            case 0:
                // The file is closed only when a read arrives after the budget is used up; an
                // early end of file returns -1 without closing.
                if (this.remaining <= 0) {
                    close();
                    return -1;
                }
                int b = ((RandomAccessFile)this.source).read();
                if (b >= 0) this.remaining--;
                return b;
            default:
                if (this.remaining <= 0) return -1;
                int byteValue = ((InputStream)this.source).read();
                if (byteValue >= 0) this.remaining--;
                return byteValue;
        }
    }

    @Override
    public final int read(byte[] b, int off, int len) throws IOException {
        switch (this.mode) {
            case 0:
                Intrinsics.checkNotNullParameter(b, "b");
                if (this.remaining <= 0) {
                    close();
                    return -1;
                }
                // Clamps the request to the budget: with remaining 10 and len 4096, only 10 bytes
                // are asked for. The cast loses nothing because the minimum never exceeds len,
                // which is an int.
                int n = (int) Math.min(len, this.remaining);
                int read = ((RandomAccessFile)this.source).read(b, off, n);
                if (read > 0) this.remaining -= read;
                return read;
            default:
                Intrinsics.checkNotNullParameter(b, "b");
                if (this.remaining <= 0) return -1;
                int size = (int) Math.min(len, this.remaining);
                int readLength = ((InputStream)this.source).read(b, off, size);
                // A zero or -1 result leaves the budget untouched.
                if (readLength > 0) this.remaining -= readLength;
                return readLength;
        }
    }

    @Override
    public void close() throws IOException {
        switch (this.mode) {
            case 0:
                try {
                    ((RandomAccessFile)this.source).close();
                } catch (Throwable e) {
                    ResultKt.createFailure(e);
                }
                break;
            default:
                // InputStream's own close does nothing, which is what leaves the wrapped stream
                // open.
                super.close();
                break;
        }
    }
}
