/*
 * Copies each content URI into an "outbox" folder under the app cache and publishes the copies as
 * OutboxItem entries in the shared items flow. stageUris works out a display name and MIME type
 * for each URI and writes the copy under a random-UUID-prefixed name. It then appends the copied
 * items to the current list. Both stageUris and clear finish by resetting OutboxState under its
 * INSTANCE lock and incrementing its counter. findById searches whichever list snapshot is
 * current.
 */
package app.outbox;

import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.CollectionsKt;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import streams.Streams;

import kotlin.text.StringsKt;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

public abstract class Outbox {
    /**
     * Holds a read-only list of OutboxItem values; every update replaces the whole list instead of
     * changing it in place.
     */
    public static final MutableStateFlow items = StateFlowKt.MutableStateFlow(CollectionsKt.emptyList());
    /**
     * Refers to the same flow object as items, so reading or writing either one has the same
     * effect.
     */
    public static final MutableStateFlow getItems = items;

    public static void stageUris(Context ctx, List list) {
        ContentResolver contentResolver = ctx.getContentResolver();
        // The result of mkdirs is ignored; if the folder is missing, the FileOutputStream open
        // below throws and that URI is skipped.
        File file = new File(ctx.getCacheDir(), "outbox");
        file.mkdirs();
        ArrayList arrayList = new ArrayList();
        Iterator it = list.iterator();
        while (it.hasNext()) {
            Uri uri = (Uri) it.next();
            // The name stays "file" when the query gives no row or a null name. With no dot in it,
            // the extension check below gets "" and picks application/octet-stream.
            String str = "file";
            // The display name lookup is best effort; on failure the default name is kept
            try (Cursor query = contentResolver.query(uri, new String[]{"_display_name", "_size"}, null, null, null)) {
                if (query != null) {
                    if (query.moveToFirst()) {
                        int columnIndex = query.getColumnIndex("_display_name");
                        int columnIndex2 = query.getColumnIndex("_size");
                        if (columnIndex >= 0 && !query.isNull(columnIndex)) {
                            str = query.getString(columnIndex);
                        }
                        if (columnIndex2 >= 0 && !query.isNull(columnIndex2)) {
                            query.getLong(columnIndex2);
                        }
                    }
                }
            } catch (Throwable ignored) {
            }
            // The resolver's MIME type wins; the name's extension is used only when the resolver
            // reports none.
            String type = contentResolver.getType(uri);
            if (type == null) {
                // Matching ignores case, so "IMG.JPG" gives "jpg" and then image/jpeg. For
                // "a.tar.gz" only "gz" is compared, which falls to application/octet-stream.
                String lowerCase = StringsKt.substringAfterLast(str, '.', "").toLowerCase(Locale.ROOT);
                switch (lowerCase) {
                    case "jpg":
                        type = "image/jpeg";
                        break;
                    case "mp4":
                        type = "video/mp4";
                        break;
                    case "mov":
                        type = "video/quicktime";
                        break;
                    case "pdf":
                        type = "application/pdf";
                        break;
                    case "png":
                        type = "image/png";
                        break;
                    case "vcf":
                        type = "text/vcard";
                        break;
                    case "heic":
                        type = "image/heic";
                        break;
                    case "jpeg":
                        type = "image/jpeg";
                        break;
                    default:
                        type = "application/octet-stream";
                        break;
                }
            }
            String uuid = UUID.randomUUID().toString();
            // Replacing both separators keeps the name to one path part, so "a/b.png" becomes
            // "a_b.png". The UUID prefix keeps two items with the same name from sharing a file.
            String fileName = str.replace('/', '_').replace('\\', '_');
            File file2 = new File(file, uuid + "-" + fileName);
            // Copy the content into the cache; the item is only staged when the copy and both closes succeed
            boolean copied = false;
            try {
                InputStream openInputStream = contentResolver.openInputStream(uri);
                if (openInputStream != null) {
                    try (InputStream inputStream = openInputStream;
                         FileOutputStream fileOutputStream = new FileOutputStream(file2)) {
                        Streams.copy(inputStream, fileOutputStream);
                    }
                    copied = true;
                }
            } catch (Throwable ignored) {
            }
            if (copied) {
                String uuid2 = uuid;
                // The id equals the file's UUID prefix. uri is null, so openStream reads the local
                // copy, and size is the copied file's length.
                OutboxItem outboxItem = new OutboxItem(uuid2, null, file2.getAbsolutePath(), str, type, file2.length());
                arrayList.add(outboxItem);
            }
        }
        MutableStateFlow mutableValue = items;
        // Adds the whole batch after the existing items in one setValue; URIs that failed to copy
        // are left out.
        mutableValue.setValue(CollectionsKt.plus((Collection) mutableValue.getValue(), arrayList));
        // Resets the shared state under the same INSTANCE monitor that clear uses.
        synchronized (OutboxState.INSTANCE) {
            OutboxState.dirty = false;
            OutboxState.pending.clear();
            OutboxState.bumpCounter();
        }
    }

    /** Empties the outbox: the items, their staged copies and what the iPhone fetched. */
    public static void clear() {
        // Failed deletes are ignored, and items with no localPath leave their source untouched.
        for (Object item : (Iterable) items.getValue()) {
            String localPath = ((OutboxItem) item).localPath;
            if (localPath != null) new File(localPath).delete();
        }
        items.setValue(CollectionsKt.emptyList());
        synchronized (OutboxState.INSTANCE) {
            OutboxState.dirty = false;
            OutboxState.pending.clear();
            OutboxState.bumpCounter();
        }
    }

    /**
     * Scans in list order and returns the first item whose id matches, or null when none does.
     */
    public static OutboxItem findById(String str) {
        Object found;
        Iterator it = ((Iterable) items.getValue()).iterator();
        while (true) {
            if (!it.hasNext()) {
                found = null;
                break;
            }
            found = it.next();
            if (Intrinsics.areEqual(((OutboxItem) found).id, str)) {
                break;
            }
        }
        return (OutboxItem) found;
    }
}
