/*
 * Handles the server's reply to a request that ends a live broadcast on StartLiveActivity. When
 * not silent, a success marks the live closed, releases streaming and stops any playing music. It
 * then passes the avatar, duration, hot count, viewer count, gift number and live number to
 * LiveFinishActivity and finishes the activity. Other return codes only release streaming and
 * finish. Failures are ignored.
 */
package com.pelmevex.app247567.activity.live

import android.content.Intent
import android.os.Bundle
import com.pelmevex.app247567.entity.live.LiveEntity
import com.qianfanyun.base.entity.BaseEntity
import callback.ApiCallback
import retrofit2.Call
import streaming.MusicPlayer
import streaming.StreamingManager

class CloseLiveCallback(private val silent: Boolean, private val activity: StartLiveActivity) : ApiCallback<BaseEntity<LiveEntity>>() {
    override fun onSuc(rs: BaseEntity<LiveEntity>?) {
        if (!silent) {
            try {
                activity.liveClosed = true
                StreamingManager.release()
                val instance = MusicPlayer
                if (instance.isPlaying()) {
                    instance.stop()
                }
                val bundle = Bundle()
                bundle.putString("avatar", activity.liveBean?.data?.user?.avatar)
                bundle.putString("duration", activity.duration)
                bundle.putString("hot", activity.binding.layoutLiving.layoutTop.tvHot.getText().toString())
                // The viewer label's "观看" text is removed so that only the count is passed on.
                bundle.putString("look", activity.binding.layoutLiving.tvLook.getText().toString().replace("观看", ""))
                // The gift count falls back to "0" when the reply or its data is null.
                bundle.putString("gift", rs?.data?.gift_num ?: "0")
                // String concatenation turns a missing live_num into the text "null" rather than
                // failing.
                bundle.putString("num", "" + rs?.data?.live_num)
                val intent = Intent(activity, LiveFinishActivity::class.java)
                intent.putExtras(bundle)
                activity.startActivity(intent)
                activity.finish()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun onOtherRet(rs: BaseEntity<LiveEntity>?, ret: Int) {
        if (!silent) {
            StreamingManager.release()
            activity.finish()
        }
    }

    override fun onFail(call: Call<BaseEntity<LiveEntity>>?, t: Throwable?, httpCode: Int) {}
    override fun onAfter() {}
}
