package image;

/**
 * What a view shows while its image loads (placeholder) and when loading fails (error), as
 * drawable or colour resources.
 */
public class ImageOptions {

    public static final Factory factory = new Factory();

    /** The same factory under the name Kotlin-style callers use. */
    public static final Factory Companion = factory;

    public final int placeholder;
    public final int error;
    /** Size to load at in pixels (0: the view's own size) and whether to crop to a circle. */
    public final int width;
    public final int height;
    public final boolean circle;

    /** Pictures for loading and failure given as drawables (used before the resource ids). */
    public final android.graphics.drawable.Drawable placeholderDrawable;
    public final android.graphics.drawable.Drawable errorDrawable;
    /** Rounded corners in px (0: none) and whether to crop to fill. */
    public final int cornerRadius;
    public final boolean centerCrop;

    ImageOptions(Builder builder) {
        placeholderDrawable = builder.placeholderDrawable;
        errorDrawable = builder.errorDrawable;
        cornerRadius = builder.cornerRadius;
        centerCrop = builder.centerCrop;
        placeholder = builder.placeholder;
        error = builder.error;
        width = builder.width;
        height = builder.height;
        circle = builder.circle;
    }

    public static class Factory {
        public Builder newBuilder() {
            return new Builder();
        }

        /** The same as newBuilder. */
        public Builder create() {
            return newBuilder();
        }

        /** The same as newBuilder. */
        public Builder builder() {
            return newBuilder();
        }

        /**
         * A builder with nothing set (the same as newBuilder).
         */
        public Builder getDefaultImageOptions() {
            return newBuilder();
        }

        /** A builder with its placeholder set. */
        public Builder placeholder(int resId) {
            return newBuilder().placeholder(resId);
        }

        /** A builder with its placeholder drawable set. */
        public Builder placeholder(android.graphics.drawable.Drawable drawable) {
            return newBuilder().placeholder(drawable);
        }

        /** A builder with its failure picture set. */
        public Builder errorImage(android.graphics.drawable.Drawable drawable) {
            return newBuilder().error(drawable);
        }
    }

    public static class Builder {
        private android.graphics.drawable.Drawable placeholderDrawable;
        private android.graphics.drawable.Drawable errorDrawable;
        private int cornerRadius;
        private boolean centerCrop;

        public Builder placeholder(android.graphics.drawable.Drawable drawable) {
            placeholderDrawable = drawable;
            return this;
        }

        /** Same as placeholder(Drawable). */
        public Builder placeholderDrawable(android.graphics.drawable.Drawable drawable) {
            return placeholder(drawable);
        }

        public Builder error(android.graphics.drawable.Drawable drawable) {
            errorDrawable = drawable;
            return this;
        }

        /** Same as error(Drawable). */
        public Builder errorImage(android.graphics.drawable.Drawable drawable) {
            return error(drawable);
        }

        /** Same as placeholder(int). */
        public Builder placeholderRes(int resId) {
            return placeholder(resId);
        }

        /** Same as placeholder(int). */
        public Builder setPlaceholder(int resId) {
            return placeholder(resId);
        }

        /** Same as error(int). */
        public Builder errorRes(int resId) {
            return error(resId);
        }

        public Builder cornerRadius(int radius) {
            cornerRadius = radius;
            return this;
        }

        /** Same as cornerRadius. */
        public Builder roundCorner(int radius) {
            return cornerRadius(radius);
        }

        /** Same as error(int). */
        public Builder setError(int resId) {
            return error(resId);
        }

        public Builder setCenterCrop(boolean crop) {
            centerCrop = crop;
            return this;
        }

        public Builder centerCrop() {
            centerCrop = true;
            return this;
        }

        private int placeholder;
        private int error;
        private int width;
        private int height;
        private boolean circle;

        /** Same as placeholder: what shows while loading. */
        public Builder loading(int resId) {
            placeholder = resId;
            return this;
        }

        public Builder size(int width, int height) {
            this.width = width;
            this.height = height;
            return this;
        }

        /** Same as size. */
        public Builder resize(int width, int height) {
            return size(width, height);
        }

        public Builder circle(boolean circle) {
            this.circle = circle;
            return this;
        }

        public Builder placeholder(int resId) {
            placeholder = resId;
            return this;
        }

        public Builder error(int resId) {
            error = resId;
            return this;
        }

        /**
         * Same as error.
         */
        public Builder errorImage(int resId) {
            return error(resId);
        }

        /**
         * Same as error.
         */
        public Builder errorPic(int resId) {
            return error(resId);
        }

        /** How long the picture fades in (ms); Glide's own fade is used. */
        public Builder fadeDuration(int millis) {
            return this;
        }

        /** Keeps the defaults for what is not set (size of the view, no circle). */
        public Builder applyDefaults() {
            return this;
        }

        public ImageOptions build() {
            return new ImageOptions(this);
        }
    }

    /**
     * A new builder (the same as Companion.newBuilder()).
     */
    public static Builder builder() {
        return new Builder();
    }
}
