package image;

import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Loads images from URLs into views through Glide.
 */
public class ImageLoader {

    public static final ImageLoader instance = new ImageLoader();

    /** The same loader under the name Kotlin-style callers use. */
    public static final ImageLoader INSTANCE = instance;

    /** The same loader under the name Kotlin companion callers use. */
    public static final ImageLoader Companion = instance;

    /** Loads uri into view with options (as load with its text). */
    public static void load(ImageView view, android.net.Uri uri, ImageOptions options) {
        instance.load(view, uri == null ? null : uri.toString(), options);
    }

    /** Loads url into view with no placeholder. */
    public void load(ImageView view, String url) {
        loadImage(view, url);
    }

    public void load(ImageView view, String url, ImageOptions options) {
        Glide.with(view).load(model(url)).placeholder(placeholderOf(view, options)).error(errorOf(view, options)).into(view);
    }

    /** Loads url into view with options, cropped to a circle when the options ask for it. */
    public void display(ImageView view, String url, ImageOptions options) {
        if (view == null) {
            return;
        }
        com.bumptech.glide.RequestBuilder<android.graphics.drawable.Drawable> request = Glide.with(view).load(model(url))
                .placeholder(placeholderOf(view, options)).error(errorOf(view, options));
        if (options.width > 0 && options.height > 0) {
            request = request.override(options.width, options.height);
        }
        java.util.List<com.bumptech.glide.load.Transformation<android.graphics.Bitmap>> transformations = new java.util.ArrayList<>();
        if (options.circle) {
            transformations.add(new com.bumptech.glide.load.resource.bitmap.CircleCrop());
        }
        if (options.placeholderDrawable != null) {
            request = request.placeholder(options.placeholderDrawable);
        }
        if (options.errorDrawable != null) {
            request = request.error(options.errorDrawable);
        }
        if (options.centerCrop) {
            transformations.add(0, new com.bumptech.glide.load.resource.bitmap.CenterCrop());
        }
        if (options.cornerRadius > 0) {
            transformations.add(new com.bumptech.glide.load.resource.bitmap.RoundedCorners(options.cornerRadius));
        }
        if (!transformations.isEmpty()) {
            request = request.transform(new com.bumptech.glide.load.MultiTransformation<>(transformations));
        }
        request.into(view);
    }

    /** Loads url into view with options (the name the home page calls); same as display. */
    public void loadImage(ImageView view, String url, ImageOptions options) {
        display(view, url, options);
    }

    /** Loads url (or a file path) into view with no options. */
    public void loadImage(ImageView view, String url) {
        display(view, url, ImageOptions.factory.newBuilder().build());
    }

    /** Shows the drawable resource resId in view. */
    public void loadResource(ImageView view, int resId) {
        Glide.with(view).load(resId).into(view);
    }

    private int defaultPlaceholderColor;
    private int defaultErrorColor;
    private final java.util.Map<String, String> headers = new java.util.HashMap<>();

    /**
     * Colours (resource ids) shown while loading and on failure when the options give no
     * picture of their own.
     */
    public void setDefaultColors(android.content.Context context, int placeholderColorRes, int errorColorRes) {
        defaultPlaceholderColor = placeholderColorRes;
        defaultErrorColor = errorColorRes;
    }

    /**
     * HTTP headers (e.g. User-Agent) sent with every image request.
     */
    public synchronized void setHeaders(java.util.Map<String, String> newHeaders) {
        headers.clear();
        if (newHeaders != null) {
            headers.putAll(newHeaders);
        }
    }

    /**
     * What Glide loads for url: an http(s) URL with the headers, anything else as it is.
     */
    private synchronized Object model(String url) {
        if (url == null || headers.isEmpty() || !(url.startsWith("http://") || url.startsWith("https://"))) {
            return url;
        }
        com.bumptech.glide.load.model.LazyHeaders.Builder builder = new com.bumptech.glide.load.model.LazyHeaders.Builder();
        for (java.util.Map.Entry<String, String> entry : headers.entrySet()) {
            builder.addHeader(entry.getKey(), entry.getValue());
        }
        return new com.bumptech.glide.load.model.GlideUrl(url, builder.build());
    }

    private android.graphics.drawable.Drawable colorDrawable(ImageView view, int colorRes) {
        return new android.graphics.drawable.ColorDrawable(
                androidx.core.content.ContextCompat.getColor(view.getContext(), colorRes));
    }

    private android.graphics.drawable.Drawable placeholderOf(ImageView view, ImageOptions options) {
        if (options.placeholder != 0) {
            return androidx.core.content.ContextCompat.getDrawable(view.getContext(), options.placeholder);
        }
        return defaultPlaceholderColor != 0 ? colorDrawable(view, defaultPlaceholderColor) : null;
    }

    private android.graphics.drawable.Drawable errorOf(ImageView view, ImageOptions options) {
        if (options.error != 0) {
            return androidx.core.content.ContextCompat.getDrawable(view.getContext(), options.error);
        }
        return defaultErrorColor != 0 ? colorDrawable(view, defaultErrorColor) : null;
    }

    public static ImageLoader getInstance() {
        return instance;
    }

    /** Loads url into view with the default options. */
    public void displayImage(ImageView view, String url) {
        load(view, url, new ImageOptions.Builder().build());
    }

    /** Same as display. */
    public void loadUrl(ImageView view, String url, ImageOptions options) {
        display(view, url, options);
    }

    /** Same as display. */
    public void displayUrl(ImageView view, String url, ImageOptions options) {
        display(view, url, options);
    }

    /** Shows the drawable resource resId in view with options. */
    public void loadResource(ImageView view, int resId, ImageOptions options) {
        display(view, "android.resource://" + view.getContext().getPackageName() + "/" + resId, options);
    }

    /** Same as load(view, uri, options). */
    public void displayUri(ImageView view, android.net.Uri uri, ImageOptions options) {
        load(view, uri, options);
    }
}
