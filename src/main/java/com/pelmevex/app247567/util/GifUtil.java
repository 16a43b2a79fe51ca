package com.pelmevex.app247567.util;

import android.net.Uri;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

/**
 * Shows (gif) images in a SimpleDraweeView through Fresco, resized to the given size.
 */
public class GifUtil {

    /** Whether url names a gif (by its ending). */
    public static boolean isGif(String url) {
        return url != null && url.toLowerCase().split("\\?")[0].endsWith(".gif");
    }

    /** Loads url and plays it when it is animated. */
    public static void loadGif(SimpleDraweeView view, String url, int width, int height) {
        load(view, url, width, height, true);
    }

    /** Loads url (a still image, or a gif's first frame). */
    public static void loadImage(SimpleDraweeView view, String url, int width, int height) {
        load(view, url, width, height, false);
    }

    private static void load(SimpleDraweeView view, String url, int width, int height, boolean play) {
        ImageRequest request = ImageRequestBuilder.newBuilderWithSource(Uri.parse(url == null ? "" : url))
                .setResizeOptions(new ResizeOptions(width, height)).build();
        view.setController(Fresco.newDraweeControllerBuilder().setImageRequest(request)
                .setAutoPlayAnimations(play).setOldController(view.getController()).build());
    }
}
