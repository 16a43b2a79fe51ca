/*
 * Keeps the app's identity and settings as static fields, filled once by configure, and the app's
 * folder paths, filled by initPaths. configure turns each null string into "" before storing it,
 * then builds userAgent from the stored values. initPaths reads the application from
 * ApplicationUtils, so it can only run once that is available. It sets ROOT first, then creates
 * each subfolder under it. The fields are plain statics with no locking, so code that reads them
 * before configure or initPaths sees "", 0 or false.
 */
package appbase;

import android.content.Context;

import com.wangjing.utilslibrary.ApplicationUtils;

import java.io.File;

/**
 * The app's identity and settings (from its string, integer and bool resources, handed over once
 * by the application's onCreate), the user agent made from them, and the app's folders.
 */
public class AppPaths {

    /**
     * Each string starts as "" rather than null, so a read before configure still gives an empty
     * string.
     */
    public static String appNamePinyin = "";
    public static String appName = "";
    public static String paiName = "";
    public static String forumName = "";
    public static String versionName = "";
    public static int siteId;
    public static String versionCode = "";
    public static String branch = "";
    public static String commitId = "";
    public static String innerVersion = "";
    public static String packageName = "";
    public static String host = "";
    public static boolean hasFindPassword;
    public static int im;
    public static String forumKey = "";
    public static String uploadKey = "";
    public static String privateKeyLeft = "";
    public static String privateKeyRight = "";
    public static String wxAppId = "";
    public static int appIcon;
    public static boolean openGdt;
    public static int styleId;
    public static String identityCode = "";
    public static String identityKey = "";

    /**
     * "QianFan &lt;pinyin&gt;/&lt;versionName&gt; (site &lt;siteId&gt;)" style user agent; set by configure.
     */
    public static String userAgent = "";

    /**
     * Folders under the app's external (or internal) files folder; set by initPaths.
     */
    public static String ROOT = "";
    public static String IMAGE = "";
    public static String TEMP = "";
    public static String COMPRESS = "";
    public static String SAVE = "";
    public static String DOWNLOAD = "";
    public static String USER = "";
    public static String LOG = "";

    public static void configure(String appNamePinyin, String appName, String paiName, String forumName,
                                 String versionName, int siteId, String versionCode, String branch, String commitId,
                                 String innerVersion, String packageName, String host, boolean hasFindPassword, int im,
                                 String forumKey, String uploadKey, String privateKeyLeft, String privateKeyRight,
                                 String wxAppId, int appIcon, boolean openGdt, int styleId, String identityCode,
                                 String identityKey) {
        // Strings pass through nonNull and the ints and booleans are copied as given, so after
        // this call no string field is null.
        AppPaths.appNamePinyin = nonNull(appNamePinyin);
        AppPaths.appName = nonNull(appName);
        AppPaths.paiName = nonNull(paiName);
        AppPaths.forumName = nonNull(forumName);
        AppPaths.versionName = nonNull(versionName);
        AppPaths.siteId = siteId;
        AppPaths.versionCode = nonNull(versionCode);
        AppPaths.branch = nonNull(branch);
        AppPaths.commitId = nonNull(commitId);
        AppPaths.innerVersion = nonNull(innerVersion);
        AppPaths.packageName = nonNull(packageName);
        AppPaths.host = nonNull(host);
        AppPaths.hasFindPassword = hasFindPassword;
        AppPaths.im = im;
        AppPaths.forumKey = nonNull(forumKey);
        AppPaths.uploadKey = nonNull(uploadKey);
        AppPaths.privateKeyLeft = nonNull(privateKeyLeft);
        AppPaths.privateKeyRight = nonNull(privateKeyRight);
        AppPaths.wxAppId = nonNull(wxAppId);
        AppPaths.appIcon = appIcon;
        AppPaths.openGdt = openGdt;
        AppPaths.styleId = styleId;
        AppPaths.identityCode = nonNull(identityCode);
        AppPaths.identityKey = nonNull(identityKey);
        // Uses the already cleaned fields, so a null version gives an empty part rather than
        // "null". For example, pinyin "abc", versionName "5.0", siteId 7 and versionCode "50" give
        // "QianFan abc/5.0 (Android; site 7; build 50)".
        userAgent = "QianFan " + AppPaths.appNamePinyin + "/" + AppPaths.versionName + " (Android; site "
                + siteId + "; build " + AppPaths.versionCode + ")";
    }

    /**
     * Creates the app's folders (images, temp, compressed, saved, downloads, user, log).
     */
    public static void initPaths() {
        Context context = ApplicationUtils.getApplication();
        // getExternalFilesDir answers null when external storage is not available; the internal
        // files folder is then used, so ROOT is never built from null.
        File base = context.getExternalFilesDir(null);
        if (base == null) {
            base = context.getFilesDir();
        }
        // ROOT must be set before the mkdir calls below, since mkdir resolves each name against
        // it.
        ROOT = base.getAbsolutePath() + File.separator;
        IMAGE = mkdir("image");
        TEMP = mkdir("temp");
        COMPRESS = mkdir("compress");
        SAVE = mkdir("save");
        DOWNLOAD = mkdir("download");
        USER = mkdir("user");
        LOG = mkdir("log");
    }

    /**
     * Gives the folder's path with a trailing separator, so callers can append a file name
     * directly. The result of mkdirs is not checked, so the path comes back even when the folder
     * could not be made.
     */
    private static String mkdir(String name) {
        File dir = new File(ROOT, name);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath() + File.separator;
    }

    /**
     * Maps null to "" and leaves any other string as it is.
     */
    private static String nonNull(String s) {
        return s == null ? "" : s;
    }
}
