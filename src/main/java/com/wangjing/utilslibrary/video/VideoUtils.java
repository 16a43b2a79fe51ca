package com.wangjing.utilslibrary.video;

/**
 * Video helpers' callbacks.
 */
public class VideoUtils {

    /** Told whether a video was saved to the album. */
    public interface SaveCallback {
        void onSuccess();

        void onFail();
    }
}
