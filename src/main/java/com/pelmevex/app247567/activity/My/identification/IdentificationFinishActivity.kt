/*
 * Shows a finish screen that closes itself after a countdown or when either button is tapped. Both
 * buttons and the timer's finish send message 1 to handler, which cancels the timer, posts
 * IdentificationEvent(0) on the app bus and closes the activity. The timer updates the countdown
 * label on each tick, and onDestroy cancels it if it is still running.
 */
package com.pelmevex.app247567.activity.My.identification

import android.os.Bundle
import android.os.Handler
import android.os.Message

import com.pelmevex.app247567.MyApplication
import com.pelmevex.app247567.databinding.ActivityIdentificationFinishBinding
import com.pelmevex.app247567.wedgit.AppCountDownTimer
import com.qianfanyun.base.base.BaseActivity
import event.IdentificationEvent

class IdentificationFinishActivity : BaseActivity() {
    /**
     * The first access inflates the layout, runs initExtraViews and sets the root as content view,
     * so the first use of binding in init also builds the screen.
     */
    val binding by lazy {
        ActivityIdentificationFinishBinding.inflate(layoutInflater).also {
          initExtraViews()
            setContentView(it.root)
        }
    }
    var myCountDownTimer: ReturnCountDownTimer? = null

    // 显示时长
    var show_time: Long = 6000
    override fun setAppTheme() {
    }

    var handler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if (msg.what == 1) {
                if (myCountDownTimer != null) {
                    myCountDownTimer?.cancel()
                    myCountDownTimer = null
                }
                MyApplication.getBus().post(IdentificationEvent(0))
                finish()
            }
        }
    }

    override fun init(savedInstanceState: Bundle?) {
        binding.btnBack.setOnClickListener {
            handler.sendEmptyMessage(1)
        }
        binding.btnReturn.setOnClickListener {
            handler.sendEmptyMessage(1)
        }

        // Runs for show_time, 6000 ms, with a 1000 ms interval between ticks.
        myCountDownTimer = ReturnCountDownTimer(show_time, 1000).apply { start() }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (myCountDownTimer != null) {
            myCountDownTimer?.cancel()
            myCountDownTimer = null
        }
    }

    inner class ReturnCountDownTimer(millisInFuture: Long, countDownInterval: Long) :
        AppCountDownTimer(millisInFuture, countDownInterval) {
        override fun onFinish() {
            handler.sendEmptyMessage(1)
        }

        override fun onTick(time: Long) {
            try {
                // Shows whole seconds left, rounded down, so a tick at 5400 ms shows 5.
                binding.tvCountDown.text = "${time / 1000}s后自动返回"
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
