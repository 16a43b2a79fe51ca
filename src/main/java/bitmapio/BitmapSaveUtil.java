package bitmapio;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Writes a picture to a JPEG file.
 */
public class BitmapSaveUtil {

    /**
     * Saves bitmap to file at quality (0-100), recycling it afterwards when recycle; gives the
     * file's path, or null when it could not be written.
     */
    public static String saveToFile(Bitmap bitmap, File file, int quality, boolean recycle) {
        if (bitmap == null) {
            return null;
        }
        File dir = file.getParentFile();
        if (dir != null && !dir.exists()) {
            dir.mkdirs();
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out)) {
                return null;
            }
            return file.getAbsolutePath();
        } catch (Exception e) {
            return null;
        } finally {
            if (recycle) {
                bitmap.recycle();
            }
        }
    }
}
