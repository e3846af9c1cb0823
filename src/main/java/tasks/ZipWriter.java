package tasks;

import core.LocalizedEntry;

import kotlin.jvm.functions.Function1;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;
import java.util.zip.Deflater;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Writes a ZIP of (file, entry name) pairs into a stream on its own thread. The stream is always
 * closed at the end, so the reading side sees the end of the archive; a failure goes to the callback.
 */
public final class ZipWriter implements Runnable {
    public final OutputStream output;
    public final Function1 callback;
    public final List entries;
    public final int id;

    public ZipWriter(OutputStream output, Function1 callback, List entries, int id) {
        this.output = output;
        this.callback = callback;
        this.entries = entries;
        this.id = id;
    }

    @Override
    public final void run() {
        try {
            ZipOutputStream zip = new ZipOutputStream(output);
            // Photos and videos are compressed already.
            zip.setLevel(Deflater.BEST_SPEED);
            for (Object o : entries) {
                LocalizedEntry entry = (LocalizedEntry) o;
                zip.putNextEntry(new ZipEntry((String) entry.second));
                try (InputStream in = new FileInputStream((File) entry.first)) {
                    in.transferTo(zip);
                }
                zip.closeEntry();
            }
            zip.finish();
        } catch (Throwable t) {
            callback.invoke(String.valueOf(t.getMessage()));
        } finally {
            try { output.close(); } catch (Throwable ignored) { }
        }
    }
}
