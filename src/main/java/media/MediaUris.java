package media;

import android.net.Uri;
import android.provider.MediaStore;

/**
 * MediaStore collections the upload handler saves into.
 */
public final class MediaUris {
    private MediaUris() {}

    /** The Downloads collection on the primary volume (API 29+). */
    public static Uri downloadsUri() {
        return MediaStore.Downloads.getContentUri("external_primary");
    }
}
