package com.pelmevex.app247567.util;

import android.net.Uri;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

import java.util.Locale;

public class ImageLoadUtil {

    /**
     * A local path as a file URI; URLs and URIs stay as they are.
     */
    public static String toImageUri(String path) {
        if (path.startsWith("/")) {
            return "file://" + path;
        }
        return path;
    }

    public static boolean isGif(String url) {
        int query = url.indexOf('?');
        String path = query >= 0 ? url.substring(0, query) : url;
        return path.toLowerCase(Locale.ROOT).endsWith(".gif");
    }

    /**
     * Shows the image at uri in view, animating gifs.
     */
    public static void loadImage(SimpleDraweeView view, Uri uri) {
        view.setController(Fresco.newDraweeControllerBuilder()
                .setUri(uri)
                .setOldController(view.getController())
                .setAutoPlayAnimations(true)
                .build());
    }

    /**
     * Loads the image decoded at about width x height pixels, animating gifs.
     */
    public static void loadImage(SimpleDraweeView view, String uri, int width, int height) {
        ImageRequestBuilder request = ImageRequestBuilder.newBuilderWithSource(Uri.parse(uri))
                .setResizeOptions(new ResizeOptions(width, height));
        view.setController(Fresco.newDraweeControllerBuilder()
                .setImageRequest(request.build())
                .setOldController(view.getController())
                .setAutoPlayAnimations(true)
                .build());
    }

    /** Loads the image at uri decoded at about size x size pixels. */
    public static void loadImage(SimpleDraweeView view, Uri uri, int size) {
        loadImage(view, String.valueOf(uri), size, size);
    }
}
