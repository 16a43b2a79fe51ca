/*
 * On click, resets the activity's option popup and then dismisses it; it does nothing when no
 * popup exists.
 */
package com.pelmevex.app247567.activity.live

import android.view.View

class PopupResetClickListener(private val activity: StartLiveActivity) : View.OnClickListener {
    override fun onClick(view: View?) {
        val popup = activity.optionPopup
        if (popup != null) {
            popup.reset()
            popup.dismiss()
        }
    }
}
