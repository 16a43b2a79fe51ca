/*
 * Shows the streamer's summary after a live broadcast ends. init pads the top spacer to the status
 * bar height, then fills the avatar and the duration, hot, look and gift texts from intent extras.
 * It also builds a sentence whose broadcast count is drawn in a highlight colour, and both back
 * controls simply close the screen.
 */
package com.pelmevex.app247567.activity.live

import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.LinearLayout
import com.pelmevex.app247567.R
import com.pelmevex.app247567.databinding.ActivityLivefinishBinding
import com.pelmevex.app247567.databinding.LayoutTopsapceStartliveProcessingBinding
import com.qianfanyun.base.base.BaseActivity
import com.qianfanyun.base.util.ImageDisplayUtil
import statusbar.StatusBarUtils as StatusBarUtil

/**
 * 直播结束页面
 */
class LiveFinishActivity : BaseActivity(), View.OnClickListener {
    val binding by lazy {
        ActivityLivefinishBinding.inflate(layoutInflater).also {
            initExtraViews()
            setContentView(it.root)
        }
    }

    override fun init(savedInstanceState: Bundle?) {
        // Binds the included top-space layout from the same root, so its spacer can be resized to
        // the status bar height.
        val topBinding = LayoutTopsapceStartliveProcessingBinding.bind(binding.root)
        val layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        layoutParams.height = StatusBarUtil.getStatusBarHeight(this)
        topBinding.startliveProcessingTopspace.layoutParams = layoutParams

        // Any exception inside this block is only printed, and the remaining steps, including
        // attaching the click listeners, are skipped.
        try {
            val bundles = intent.extras
            ImageDisplayUtil.loadImage(
                binding.ivAvatarLivefinish,
                Uri.parse(bundles?.getString("avatar") ?: ""),
                R.mipmap.icon_default_avatar_female
            )
            binding.tvDuration.text = bundles?.getString("duration")
            binding.tvHot.text = bundles?.getString("hot")
            binding.tvLookNum.text = bundles?.getString("look")
            binding.tvGift.text = bundles?.getString("gift")
            val replayNum = "这是您的第${bundles?.getString("num")}次直播"

            // The span runs from index 5 to length minus 3, which covers exactly the inserted num
            // text: the fixed prefix is five characters and the suffix three, so for num "12" the
            // total length is 10 and indices 5 to 7 are coloured.
            val replayNumSpan = SpannableStringBuilder(replayNum)
            replayNumSpan.setSpan(
                ForegroundColorSpan(Color.parseColor("#F93952")),
                5,
                replayNum.length - 3,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            binding.tvReplayNum.text = replayNumSpan
            binding.ivBackLivefinish.setOnClickListener(this)
            binding.btnBackLivefinish.setOnClickListener(this)

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_back_livefinish, R.id.btn_back_livefinish -> finish()
        }
    }

    override fun setAppTheme() {
        setStatusBarIconDark(false)
    }
}
