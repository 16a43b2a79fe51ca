package com.qianfanyun.base.util;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.os.Environment;

import com.wangjing.utilslibrary.video.VideoUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Copies a downloaded video into the Movies folder (the album).
 */
public class VideoSaver {

    public static void saveToAlbum(Context context, String path, VideoUtils.SaveCallback callback) {
        File source = new File(path);
        // The shared Movies folder takes a video written by path from Android 11 on without a
        // storage permission (the app declares none); earlier versions keep the app's own folder.
        File dir = android.os.Build.VERSION.SDK_INT >= 30
                ? Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES)
                : context.getExternalFilesDir(Environment.DIRECTORY_MOVIES);
        if (dir == null) {
            dir = new File(context.getFilesDir(), "Movies");
        }
        File target = new File(dir, source.getName());
        dir.mkdirs();
        try (InputStream in = new FileInputStream(source); OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            out.close();
            MediaScannerConnection.scanFile(context, new String[]{target.getAbsolutePath()}, null, null);
            callback.onSuccess();
        } catch (Exception e) {
            callback.onFail();
        }
    }
}
