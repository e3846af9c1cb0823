/*
 * Checks Outbox.stageUris against a StoringProvider registered under the "picker" authority. Each
 * readable URI is copied into the app cache, turned into an OutboxItem and appended to the
 * published Outbox.items list, while OutboxState's pending set and dirty flag are reset and its
 * counter is bumped. The item list is a global holder, so setUp empties it before each case.
 */
package app.outbox;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.net.Uri;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import providers.StoringProvider;

@RunWith(RobolectricTestRunner.class)
public class OutboxTest {
    Context ctx;
    StoringProvider picker;
    final Uri files = Uri.parse("content://picker/files");

    @Before
    public void setUp() {
        ctx = RuntimeEnvironment.getApplication();
        picker = Robolectric.setupContentProvider(StoringProvider.class, "picker");
        Outbox.items.setValue(Collections.emptyList());
    }

    // Job 14: copies with display names, types from the provider, items published, delivery reset.
    @Test
    public void stagedUrisAreCopiedAndPublished() throws Exception {
        Uri a = picker.put(files, "IMG_1.HEIC", "image/heic", new byte[] {1, 2, 3});
        Uri b = picker.put(files, "dir/notes.txt", "text/plain", "hello".getBytes());
        // Leftover delivery state, which shows that staging resets it.
        OutboxState.pending.add("old");
        OutboxState.dirty = true;
        int tick = (Integer) OutboxState.counter.getValue();

        // The middle URI was never stored, so it is skipped, and only two items result, in input
        // order.
        Outbox.stageUris(ctx, Arrays.asList(a, Uri.parse("content://picker/files/99"), b));

        List<OutboxItem> items = (List<OutboxItem>) Outbox.items.getValue();
        assertEquals(2, items.size());
        OutboxItem first = items.get(0), second = items.get(1);
        assertEquals("IMG_1.HEIC", first.name);
        assertEquals("image/heic", first.mime);
        assertEquals(3, first.size);
        File copy = new File(first.localPath);
        assertEquals(new File(ctx.getCacheDir(), "outbox"), copy.getParentFile());
        // Copies go to cache/outbox and are named "<id>-<name>", which keeps two picks with the
        // same name apart.
        assertEquals(first.id + "-IMG_1.HEIC", copy.getName());
        assertArrayEquals(new byte[] {1, 2, 3}, Files.readAllBytes(copy.toPath()));
        assertEquals("dir/notes.txt", second.name);
        // The item keeps the name as given, but the file name has the slash turned into an
        // underscore.
        assertEquals(second.id + "-dir_notes.txt", new File(second.localPath).getName());
        assertEquals("text/plain", second.mime);
        assertTrue(OutboxState.pending.isEmpty());
        assertFalse(OutboxState.dirty);
        // Each stageUris call adds exactly one to the counter.
        assertEquals(tick + 1, (int) (Integer) OutboxState.counter.getValue());

        // A second pick is added to the first.
        Outbox.stageUris(ctx, Collections.singletonList(picker.put(files, "c.pdf", "application/pdf", new byte[1])));
        assertEquals(3, ((List) Outbox.items.getValue()).size());
        // findById returns the stored instance itself.
        assertSame(second, Outbox.findById(second.id));
        assertNull(Outbox.findById("nope"));
    }

    // Without a provider type, the type comes from the extension (any case).
    @Test
    public void typeIsGuessedFromTheExtension() throws Exception {
        // The extension after the last dot decides the type, case-insensitively, so clip.v2.MOV is
        // quicktime. No dot, an empty extension or an unmapped one such as zip gives
        // application/octet-stream.
        String[][] cases = {{"photo.JPG", "image/jpeg"}, {"a.jpeg", "image/jpeg"}, {"b.png", "image/png"},
            {"c.Heic", "image/heic"}, {"clip.v2.MOV", "video/quicktime"}, {"d.mp4", "video/mp4"},
            {"e.pdf", "application/pdf"}, {"f.vcf", "text/vcard"}, {"g.zip", "application/octet-stream"},
            {"jpg", "application/octet-stream"}, {"h.", "application/octet-stream"}};
        List<Uri> uris = new ArrayList<>();
        for (String[] c : cases) uris.add(picker.put(files, c[0], null, new byte[1]));
        Outbox.stageUris(ctx, uris);
        List<OutboxItem> items = (List<OutboxItem>) Outbox.items.getValue();
        // The file name is the assertion message, so a failure names its case.
        for (int i = 0; i < cases.length; i++) assertEquals(cases[i][0], cases[i][1], items.get(i).mime);
    }
}
