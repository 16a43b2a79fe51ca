package com.pelmevex.app247567.util;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class AssetUtil {

    /**
     * Whole text of a bundled asset as UTF-8; empty when the asset cannot be read.
     */
    public static String readFromAssets(Context context, String fileName) {
        try (InputStream in = context.getAssets().open(fileName)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toString("UTF-8");
        } catch (IOException e) {
            LogUtil.d("AssetUtil", "cannot read asset " + fileName + ": " + e);
            return "";
        }
    }

    /**
     * Display size "width#height" of a width x height image, scaled with its aspect ratio into the
     * box maxWidth x maxHeight and up to minWidth x minHeight; "0#0" for an unknown size.
     */
    public static String computeDisplaySize(int width, int height, int maxHeight, int minHeight,
                                            int maxWidth, int minWidth) {
        if (width <= 0 || height <= 0) {
            return "0#0";
        }
        float scale = Math.min(1f, Math.min((float) maxWidth / width, (float) maxHeight / height));
        float w = width * scale;
        float h = height * scale;
        if (w > 0 && h > 0 && (w < minWidth || h < minHeight)) {
            float up = Math.max(minWidth / w, minHeight / h);
            w = Math.min(w * up, maxWidth);
            h = Math.min(h * up, maxHeight);
        }
        return (int) w + "#" + (int) h;
    }

    /**
     * dp in pixels on this screen, rounded.
     */
    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * The path with backslashes turned to slashes and surrounding blanks removed.
     */
    public static String formatPath(String path) {
        return path.replace('\\', '/').trim();
    }

    /** A picture from the app's assets (path inside assets), or null when it can't be read. */
    public static android.graphics.Bitmap loadBitmap(Context context, String path) {
        try (InputStream in = context.getAssets().open(path)) {
            return android.graphics.BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            return null;
        }
    }

    /** A picture as base64 PNG text (no line breaks); "" for none. */
    public static String toBase64(android.graphics.Bitmap bitmap) {
        if (bitmap == null) {
            return "";
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        return android.util.Base64.encodeToString(out.toByteArray(), android.util.Base64.NO_WRAP);
    }

    /** Same as PublishCheckUtil.canPublish. */
    public static boolean checkPublishPermission(Context context, int type) {
        return com.qianfanyun.base.util.PublishCheckUtil.canPublish(context, type);
    }

    /**
     * Whether the service of class serviceName is running in this app.
     */
    public static boolean isServiceRunning(Context context, String serviceName) {
        android.app.ActivityManager manager = (android.app.ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (android.app.ActivityManager.RunningServiceInfo info : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (info.service.getClassName().equals(serviceName)) {
                return true;
            }
        }
        return false;
    }

    /** The same as ClickUtil.isFastClick. */
    public static boolean isFastClick() {
        return com.wangjing.utilslibrary.ClickUtil.isFastClick();
    }

    /** Copies the app's assets (the files at the assets' top) into dir. */
    public static void copyAssetsTo(String dir) {
        android.content.res.AssetManager assets = com.wangjing.utilslibrary.ApplicationUtils.getApplication().getAssets();
        try {
            String[] names = assets.list("");
            for (String name : names == null ? new String[0] : names) {
                try (java.io.InputStream in = assets.open(name);
                     java.io.OutputStream out = new java.io.FileOutputStream(new java.io.File(dir, name))) {
                    byte[] buffer = new byte[8192];
                    int n;
                    while ((n = in.read(buffer)) > 0) {
                        out.write(buffer, 0, n);
                    }
                } catch (java.io.IOException e) {
                    // a folder, not a file
                }
            }
        } catch (java.io.IOException e) {
            e.printStackTrace();
        }
    }
}
