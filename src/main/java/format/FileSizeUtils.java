package format;

import java.util.Locale;

/**
 * Sizes in bytes as text: "512B", "1.5K", "2.3M".
 */
public class FileSizeUtils {

    public static String formatSize(long size) {
        if (size < 1024) {
            return size + "B";
        }
        if (size < 1024 * 1024) {
            return String.format(Locale.US, "%.1fK", size / 1024f);
        }
        return String.format(Locale.US, "%.1fM", size / 1024f / 1024f);
    }
}
