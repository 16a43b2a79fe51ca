// Stand-in for the camera live-push SDK (needs a camera, native code and a streaming server, none of
// which exist here): it keeps the push state, ticks once a second while streaming and asks its
// callback to restart after a pause, as the SDK does. Nothing is captured or sent.
package streaming;

import android.os.Handler;
import android.os.Looper;

import livepush.StreamingCallback;

public class StreamingManager {
    private static final Handler handler = new Handler(Looper.getMainLooper());
    private static String url;
    private static boolean streaming;
    private static boolean paused;
    private static boolean audioMixing;
    private static StreamingCallback callback;
    private static TickListener tickListener;

    private static final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (streaming && !paused) {
                if (tickListener != null) {
                    tickListener.onTick();
                }
                handler.postDelayed(this, 1000);
            }
        }
    };

    /** Starts pushing to pushUrl; false for an empty address. */
    public static boolean startStreaming(String pushUrl, StreamingCallback streamingCallback, TickListener listener) {
        if (pushUrl == null || pushUrl.isEmpty()) {
            return false;
        }
        url = pushUrl;
        callback = streamingCallback;
        tickListener = listener;
        paused = false;
        streaming = true;
        handler.removeCallbacks(tick);
        handler.postDelayed(tick, 1000);
        return true;
    }

    public static void setStreamingCallback(StreamingCallback streamingCallback) {
        callback = streamingCallback;
    }

    public static void pause() {
        paused = true;
        handler.removeCallbacks(tick);
    }

    /** After a pause the connection is gone: the callback is asked to restart. */
    public static void resume() {
        if (streaming && paused && callback != null) {
            callback.onRestartStreamingHandled(0);
        }
    }

    public static void restartStreaming() {
        if (streaming) {
            paused = false;
            handler.removeCallbacks(tick);
            handler.postDelayed(tick, 1000);
        }
    }

    public static boolean startAudioMix(String path) {
        audioMixing = streaming && path != null;
        return audioMixing;
    }

    /** False when no music is mixed in. */
    public static boolean stopAudioMix() {
        boolean was = audioMixing;
        audioMixing = false;
        return was;
    }

    public static void release() {
        streaming = false;
        paused = false;
        audioMixing = false;
        url = null;
        callback = null;
        tickListener = null;
        handler.removeCallbacks(tick);
    }
}
