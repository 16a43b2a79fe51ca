package capturecallback;

import android.graphics.Bitmap;

/**
 * Result of a web page capture (capture.ImageLoader): started, a bitmap (finished when the whole
 * capture is done), or a failure with its code and message.
 */
public interface CaptureCallback {

    void onStart();

    void onSuccess(Bitmap bitmap, boolean finished);

    void onFail(int code, String message);
}
