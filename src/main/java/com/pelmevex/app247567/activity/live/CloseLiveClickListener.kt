/*
 * Handles a click on a confirm dialog for StartLiveActivity. It always dismisses the dialog, then
 * "location" opens the system settings. "closelive" and "living" mark the close as confirmed and
 * call closeLive with false or true. Any other action only dismisses.
 */
package com.pelmevex.app247567.activity.live

import android.content.Intent
import android.provider.Settings
import android.view.View
import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog

class CloseLiveClickListener(private val dialog: Custom2btnDialog, private val action: String, private val activity: StartLiveActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.dismiss()
        when (action) {
            "location" -> activity.startActivity(Intent(Settings.ACTION_SETTINGS))
            "closelive" -> {
                activity.closeConfirmed = true
                activity.closeLive(false)
            }
            "living" -> {
                activity.closeConfirmed = true
                activity.closeLive(true)
            }
        }
    }
}
