/*
 * Renders a URL as a 512 by 512 black-and-white QR bitmap. ZXing encodes the URL into a bit matrix
 * of that size, and each set module becomes a black pixel in an int array that Android turns into
 * the bitmap.
 */
package app.language;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.Collections;

/** Draws the QR code of the transfer page URL; a fresh bitmap each call. */
public abstract class QrCodeGenerator {
    public static Bitmap generate(String url) throws WriterException {
        int size = 512;
        // The one-module margin keeps a narrow quiet zone; input that cannot be encoded surfaces
        // as WriterException.
        BitMatrix matrix = new QRCodeWriter().encode(url, BarcodeFormat.QR_CODE, size, size, Collections.singletonMap(EncodeHintType.MARGIN, 1));
        int[] pixels = new int[size * size];
        for (int y = 0; y < size; y++) {
            for (int x = 0; x < size; x++) {
                // The array is row-major, so x 3, y 2 lands at index 2*512+3 = 1027.
                pixels[y * size + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        return Bitmap.createBitmap(pixels, size, size, Bitmap.Config.ARGB_8888);
    }
}
