package imageurl;

/**
 * A picture address as the image loaders take it: "//host/x" gets "https:", a local path
 * "file://"; anything else stays.
 */
public class ImageUrlHelper {

    public static String format(String url) {
        if (url == null) {
            return "";
        }
        if (url.startsWith("//")) {
            return "https:" + url;
        }
        if (url.startsWith("/")) {
            return "file://" + url;
        }
        return url;
    }
}
