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
     * The path with backslashes turned to slashes and surrounding blanks removed.
     */
    public static String formatPath(String path) {
        return path.replace('\\', '/').trim();
    }
}
