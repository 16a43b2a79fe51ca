package com.qianfanyun.base.util;

import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Shows an image from a Uri in a view.
 */
public class ImageDisplayUtil {

    public static final ImageDisplayUtil instance = new ImageDisplayUtil();

    /**
     * The same object as instance.
     */
    public static final ImageDisplayUtil INSTANCE = instance;

    /**
     * Shows the image at uri in view, or placeholder while loading and when it fails.
     */
    public static void loadImage(ImageView view, Uri uri, int placeholder) {
        if (view != null) {
            Glide.with(view).load(uri).placeholder(placeholder).error(placeholder).into(view);
        }
    }

    public void displayImage(ImageView view, Uri uri) {
        if (view == null) {
            return;
        }
        Glide.with(view).load(uri).into(view);
    }

    /**
     * Shows the image at url (web address or path) in view; an empty url leaves the view empty.
     */
    public void loadImage(ImageView view, String url) {
        if (view == null) {
            return;
        }
        if (url == null || url.isEmpty()) {
            view.setImageDrawable(null);
            return;
        }
        Glide.with(view).load(url).into(view);
    }

    /**
     * Shows a user's avatar (url) in view, cut to a circle.
     */
    public void loadAvatar(ImageView view, String url) {
        if (view == null) {
            return;
        }
        Glide.with(view).load(url).apply(com.bumptech.glide.request.RequestOptions.circleCropTransform()).into(view);
    }

    /** Same as displayImage. */
    public void displayUri(ImageView view, Uri uri) {
        displayImage(view, uri);
    }

    /** Same as displayImage (avatars given as a Uri). */
    public void loadAvatar(ImageView view, Uri uri) {
        displayImage(view, uri);
    }

    /** Same as displayImage. */
    public void loadImage(ImageView view, Uri uri) {
        displayImage(view, uri);
    }
}
