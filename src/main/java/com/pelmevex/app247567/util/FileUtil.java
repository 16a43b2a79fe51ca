package com.pelmevex.app247567.util;

import java.io.File;

/**
 * File helpers.
 */
public class FileUtil {

    /** Whether path names an existing file. */
    public static boolean isFileExist(String path) {
        return path != null && !path.isEmpty() && new File(path).exists();
    }

    /** Deletes dir with all it holds. */
    public static void deleteDirectory(File dir) {
        File[] children = dir.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteDirectory(child);
            }
        }
        dir.delete();
    }
}
