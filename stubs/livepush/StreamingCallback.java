// Stand-in for the live-push SDK's session listener (camera streaming needs a camera, native code and
// a streaming server, none of which exist here). Only the calls the app makes.
package livepush;

public interface StreamingCallback {
    /** The stream broke (or was paused) and asks to be restarted. */
    void onRestartStreamingHandled(int code);

    void onRecordAudioFailedHandled(int code);
}
