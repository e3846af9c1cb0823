// Stand-in: the Android system providers Robolectric lacks (MediaStore images/video/downloads, the contacts
// provider, a document provider answering the file picker). It stores every insert with its values and the
// bytes written to it, so a test or the device runner reads back what the app saved or serves a picked file.
package providers;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class StoringProvider extends ContentProvider {
    /** One stored row: where it was inserted, its values, and the file holding its bytes. */
    public static final class Row {
        public final Uri collection;
        public final Uri uri;
        public final ContentValues values;
        public final File file;

        Row(Uri collection, Uri uri, ContentValues values, File file) {
            this.collection = collection;
            this.uri = uri;
            this.values = values;
            this.file = file;
        }

        public byte[] bytes() throws IOException { return file.exists() ? Files.readAllBytes(file.toPath()) : new byte[0]; }
    }

    public final List<Row> rows = new CopyOnWriteArrayList<>();

    @Override
    public boolean onCreate() { return true; }

    @Override
    public synchronized Uri insert(Uri uri, ContentValues values) {
        Uri itemUri = ContentUris.withAppendedId(uri, rows.size() + 1);
        File dir = new File(getContext().getCacheDir(), "provider-" + uri.getAuthority());
        dir.mkdirs();
        rows.add(new Row(uri, itemUri, new ContentValues(values), new File(dir, String.valueOf(rows.size() + 1))));
        return itemUri;
    }

    /** A file as a picker would hand it over: its name, type and bytes. */
    public Uri put(Uri collection, String displayName, String mimeType, byte[] data) throws IOException {
        ContentValues values = new ContentValues();
        values.put("_display_name", displayName);
        values.put("mime_type", mimeType);
        Uri uri = insert(collection, values);
        try (FileOutputStream out = new FileOutputStream(row(uri).file)) {
            out.write(data);
        }
        return uri;
    }

    public Row row(Uri uri) {
        for (Row r : rows) if (r.uri.equals(uri)) return r;
        return null;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        Row r = row(uri);
        if (r == null) return 0;
        r.values.putAll(values);
        return 1;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        Row r = row(uri);
        if (r == null) return 0;
        rows.remove(r);
        r.file.delete();
        return 1;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        Row r = row(uri);
        if (r == null) return null;
        MatrixCursor cursor = new MatrixCursor(projection);
        Object[] values = new Object[projection.length];
        for (int i = 0; i < projection.length; i++) {
            values[i] = "_size".equals(projection[i]) ? (Object) r.file.length() : r.values.get(projection[i]);
        }
        cursor.addRow(values);
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        Row r = row(uri);
        return r == null ? null : r.values.getAsString("mime_type");
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        try {
            return open(uri, mode);
        } catch (FileNotFoundException e) {
            throw e;
        } catch (IOException e) {
            throw new FileNotFoundException(e.getMessage());
        }
    }

    private ParcelFileDescriptor open(Uri uri, String mode) throws IOException {
        Row r = row(uri);
        if (r == null) throw new FileNotFoundException(uri.toString());
        if (mode.contains("w") && !mode.contains("a")) new FileOutputStream(r.file).close(); // "w" truncates
        return ParcelFileDescriptor.open(r.file, ParcelFileDescriptor.parseMode(mode)
            | (mode.contains("w") ? ParcelFileDescriptor.MODE_CREATE : 0));
    }
}
