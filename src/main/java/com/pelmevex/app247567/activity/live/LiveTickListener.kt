/*
 * On each streaming tick, sends message 100 to the activity's handler unless the activity is
 * paused.
 */
package com.pelmevex.app247567.activity.live

import streaming.TickListener

class LiveTickListener(private val activity: StartLiveActivity) : TickListener {
    override fun onTick() {
        if (!activity.isPaused) activity.handler.sendEmptyMessage(100)
    }
}
