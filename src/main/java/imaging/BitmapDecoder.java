package imaging;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * Reads a picture file scaled down to fit within a size.
 */
public class BitmapDecoder {

    /**
     * The picture at path, halved until it fits maxWidth x maxHeight; an empty 1x1 picture when the
     * file can't be read.
     */
    public static Bitmap decodeFile(String path, int maxWidth, int maxHeight) {
        Bitmap bitmap = null;
        if (path != null) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, options);
            int sample = 1;
            while (options.outWidth / sample > maxWidth || options.outHeight / sample > maxHeight) {
                sample *= 2;
            }
            options.inJustDecodeBounds = false;
            options.inSampleSize = sample;
            bitmap = BitmapFactory.decodeFile(path, options);
        }
        return bitmap != null ? bitmap : Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
    }
}
