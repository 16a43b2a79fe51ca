/*
 * Shows an account line and a QR code image, both read from the AppConfig singleton; long-pressing
 * the image opens a ShareDialog for the same URL that was loaded.
 */
package com.pelmevex.app247567.activity

import android.os.Bundle

import com.pelmevex.app247567.R
import com.pelmevex.app247567.databinding.ActivityMatchmakerBinding
import com.pelmevex.app247567.wedgit.dialog.ShareDialog
import com.qianfanyun.base.base.BaseActivity

import image.ImageLoader
import image.ImageOptions

import config.AppConfig

class MatchmakerActivity : BaseActivity() {
    private val binding: ActivityMatchmakerBinding by binding()
    private var qrDialog : ShareDialog? =null
    override fun init(savedInstanceState: Bundle?) {
        binding.tvWxAccount.text = resources.getString(R.string.wx_account) + "：" + AppConfig.getInstance().getWxAccount()
        val url = AppConfig.getInstance().getQrCodeUrl()
        // The same colour resource serves as placeholder and error image, so a failed load looks
        // the same as one still in progress.
        ImageLoader.INSTANCE.loadImage(
            binding.ivCodeMatchmaker,
            url,
            ImageOptions.builder().placeholder(R.color.color_e3e3e3).errorImage(R.color.color_e3e3e3).build()
        )
        // Created once in init and reused on every long press.
        qrDialog = ShareDialog(mContext)
        binding.rlFinish.setOnClickListener { finish() }
        // Returning true consumes the long press, so no click event follows it.
        binding.ivCodeMatchmaker.setOnLongClickListener {
            qrDialog?.showForUrl(url)
            true
        }
    }

    override fun setAppTheme() {

    }


}
