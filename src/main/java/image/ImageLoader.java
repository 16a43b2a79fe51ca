package image;

import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Loads images from URLs into views through Glide.
 */
public class ImageLoader {

    public static final ImageLoader instance = new ImageLoader();

    public void load(ImageView view, String url, ImageOptions options) {
        Glide.with(view).load(url).placeholder(options.placeholder).error(options.error).into(view);
    }
}
