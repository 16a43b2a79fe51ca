/*
 * A StreamingCallback that restarts streaming through StreamingManager on each restart
 * notification and ignores audio-recording failures.
 */
package com.pelmevex.app247567.activity.live

import livepush.StreamingCallback
import streaming.StreamingManager

class RestartStreamingCallback : StreamingCallback {
    override fun onRestartStreamingHandled(code: Int) {
        StreamingManager.restartStreaming()
    }

    override fun onRecordAudioFailedHandled(code: Int) {}
}
