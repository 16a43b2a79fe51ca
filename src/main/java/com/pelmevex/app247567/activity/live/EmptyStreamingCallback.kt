/*
 * A StreamingCallback that ignores both restart notifications and audio-recording failures.
 */
package com.pelmevex.app247567.activity.live

import livepush.StreamingCallback

class EmptyStreamingCallback : StreamingCallback {
    override fun onRestartStreamingHandled(code: Int) {}
    override fun onRecordAudioFailedHandled(code: Int) {}
}
