/*
 * Builds a capture from a builder and, on start, draws a view into a new bitmap that is reported
 * through an optional callback. start calls onStart first, then onSuccess with the bitmap, or
 * onFail. The code is -1 when the view is missing or has no size yet, and -2 when anything thrown
 * during sizing or drawing is caught. With captureAll on a WebView the bitmap is made taller than
 * the view, up to maxCount view heights; otherwise it has the view's own size.
 */
package capture;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;

import capturecallback.CaptureCallback;

/**
 * Captures a web view into one bitmap (a long screenshot for the share poster). With captureAll
 * the whole content height is drawn, cut at maxCount screens; otherwise only the visible part.
 */
public class ImageLoader {

    private final Activity activity;
    private final View webView;
    private final boolean captureAll;
    private final int maxCount;
    private final CaptureCallback callback;

    private ImageLoader(Builder builder) {
        this.activity = builder.activity;
        this.webView = builder.webView;
        this.captureAll = builder.captureAll;
        this.maxCount = builder.maxCount;
        this.callback = builder.callback;
    }

    public void start() {
        if (callback != null) {
            callback.onStart();
        }
        if (webView == null || webView.getWidth() <= 0 || webView.getHeight() <= 0) {
            if (callback != null) {
                callback.onFail(-1, "web view not laid out");
            }
            return;
        }
        try {
            int width = webView.getWidth();
            int height = webView.getHeight();
            if (captureAll && webView instanceof android.webkit.WebView) {
                android.webkit.WebView wv = (android.webkit.WebView) webView;
                // The content height is multiplied by the display density so it can be compared
                // with the view's height in pixels.
                int contentHeight = (int) (wv.getContentHeight() * wv.getResources().getDisplayMetrics().density);
                // The result is the content height capped at maxCount view heights, and never less
                // than one view height; a maxCount below 1 counts as 1. Example: view 1000 px,
                // content 800 × density 3 = 2400, maxCount 2 gives min(2400, 2000) = 2000, then
                // max(1000, 2000) = 2000.
                height = Math.max(height, Math.min(contentHeight, height * Math.max(1, maxCount)));
            }
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            // The canvas is filled with white first, so transparent parts of the page come out
            // white in the ARGB bitmap rather than transparent.
            canvas.drawColor(Color.WHITE);
            webView.draw(canvas);
            if (callback != null) {
                callback.onSuccess(bitmap, true);
            }
        } catch (Throwable e) {
            if (callback != null) {
                callback.onFail(-2, "" + e.getMessage());
            }
        }
    }

    public static class Builder {
        private final Activity activity;
        private View webView;
        private boolean captureAll;
        /**
         * The default is one screen, so captureAll without setMaxCount keeps the bitmap at the
         * view's own height.
         */
        private int maxCount = 1;
        private CaptureCallback callback;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setWebView(View webView) {
            this.webView = webView;
            return this;
        }

        public Builder setCaptureAll(boolean captureAll) {
            this.captureAll = captureAll;
            return this;
        }

        public Builder setMaxCount(int maxCount) {
            this.maxCount = maxCount;
            return this;
        }

        public Builder setCallback(CaptureCallback callback) {
            this.callback = callback;
            return this;
        }

        public ImageLoader build() {
            return new ImageLoader(this);
        }
    }
}
