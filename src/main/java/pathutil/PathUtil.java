package pathutil;

/**
 * A local path or an address as an address the image loaders take.
 */
public class PathUtil {

    public static String resolvePath(String path) {
        return imageurl.ImageUrlHelper.format(path);
    }
}
