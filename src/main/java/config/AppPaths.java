package config;

/**
 * App-wide settings and paths read by many screens.
 */
public class AppPaths {

    /**
     * Style of the sliding tab strips from the remote configuration: 2 indicator half as wide as
     * the title, 3 rounded indicator as wide as the title, anything else the strip's default.
     */
    public static int tabStyle = 0;

    /** Added to the user agent of the app's web views, so pages know they run in the app. */
    public static final String USER_AGENT_SUFFIX = "QianFan/app247567";

    /** The app's number on the Qianfan platform; a few apps have their own permission page. */
    public static int appCode = 247567;

    /** Folder (ending in "/") where edited pictures are saved. */
    public static final String IMAGE_DIR = imageDir();

    private static String imageDir() {
        android.app.Application app = com.wangjing.utilslibrary.ApplicationUtils.getApplication();
        java.io.File base = app != null ? app.getCacheDir() : new java.io.File(System.getProperty("java.io.tmpdir"));
        return new java.io.File(base, "image").getAbsolutePath() + "/";
    }

    /** Folder (ending in "/") of videos compressed for a post. */
    public static final String COMPRESS_DIR = IMAGE_DIR + "compress/";

    /** Width of the screen in pixels. */
    public static int screenWidth = android.content.res.Resources.getSystem().getDisplayMetrics().widthPixels;

    /** Folder (ending in "/") for short-lived files such as pictures made for sharing. */
    public static final String TEMP_PATH = IMAGE_DIR + "temp/";

    /** Folder (ending in "/") where downloaded videos and files go. */
    public static final String DOWNLOAD_DIR = IMAGE_DIR + "download/";

    /** Folder (ending in "/") where pictures the user saves go. */
    public static final String SAVE_PATH = IMAGE_DIR + "save/";
}
