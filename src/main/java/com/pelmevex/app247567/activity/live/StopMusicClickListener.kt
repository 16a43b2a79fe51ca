/*
 * Handles a click on a confirm dialog for StartLiveActivity and always dismisses the dialog first.
 * For "music" it stops the player and then the audio mix. Only if the mix stops does it clear the
 * music state and hide the music panel and label; otherwise it shows a failure toast. For "living"
 * it finishes the activity.
 */
package com.pelmevex.app247567.activity.live

import android.view.View
import android.widget.Toast
import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog
import streaming.MusicPlayer
import streaming.StreamingManager

class StopMusicClickListener(private val dialog: Custom2btnDialog, private val action: String, private val activity: StartLiveActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.dismiss()
        if (action == "music") {
            MusicPlayer.stop()
            if (StreamingManager.stopAudioMix()) {
                activity.isMusicPlaying = false
                activity.musicClosed = true
                activity.binding.musicPanel.visibility = View.GONE
                activity.binding.musicLabel.visibility = View.GONE
                activity.currentMusic = null
                activity.currentMusicPath = null
            } else {
                Toast.makeText(activity.mContext, "关闭音乐失败", Toast.LENGTH_SHORT).show()
            }
        } else if (action == "living") {
            activity.finish()
        }
    }
}
