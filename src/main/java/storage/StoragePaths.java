package storage;

/**
 * Where downloaded files are kept.
 */
public class StoragePaths {

    /** Folder (ending in "/") for downloaded pictures and videos. */
    public static String downloadDir = config.AppPaths.IMAGE_DIR + "download/";
}
