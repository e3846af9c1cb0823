// Stand-in for Compose's Image(bitmap.asImageBitmap(), contentDescription, modifier) (readable name): an ImageView.
package foundation;

import android.graphics.Bitmap;
import android.widget.ImageView;

public final class ImageKt {
    public static void Image(Bitmap bitmap, String contentDescription, M.l_2 modifier, runtime.Composer composer, int changed) {
        ImageView v = composer.leaf(-2000, ImageView::new);
        // The tag remembers the Bitmap shown; only a different object resets the image.
        if (v.getTag() != bitmap) {
            v.setImageBitmap(bitmap);
            v.setTag(bitmap);
        }
        v.setContentDescription(contentDescription);
        M.i_2.apply(modifier, v, v);
    }
}
