package image;

/**
 * What a view shows while its image loads (placeholder) and when loading fails (error), as
 * drawable or colour resources.
 */
public class ImageOptions {

    public static final Factory factory = new Factory();

    public final int placeholder;
    public final int error;

    ImageOptions(Builder builder) {
        placeholder = builder.placeholder;
        error = builder.error;
    }

    public static class Factory {
        public Builder newBuilder() {
            return new Builder();
        }
    }

    public static class Builder {
        private int placeholder;
        private int error;

        public Builder placeholder(int resId) {
            placeholder = resId;
            return this;
        }

        public Builder error(int resId) {
            error = resId;
            return this;
        }

        public ImageOptions build() {
            return new ImageOptions(this);
        }
    }
}
