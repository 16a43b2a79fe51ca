/*
 * Forwards each tick to the activity's handler as empty message 100 while the activity is not
 * paused.
 */
package com.pelmevex.app247567.activity.live

import streaming.TickListener

class LookLiveScrollCallback(private val activity: LookLiveActivity) : TickListener {
    override fun onTick() {
        if (!activity.isPaused) {
            activity.mHandler?.sendEmptyMessage(100)
        }
    }
}
