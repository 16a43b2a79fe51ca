package fileuri;

import android.content.Context;
import android.net.Uri;

import java.io.File;

/**
 * The Uri of a local file (or the address itself when path is one already).
 */
public class FileUriHelper {

    public static Uri fromPath(Context context, String path) {
        if (path != null && (path.startsWith("http") || path.startsWith("file:") || path.startsWith("content:"))) {
            return Uri.parse(path);
        }
        return Uri.fromFile(new File(String.valueOf(path)));
    }
}
