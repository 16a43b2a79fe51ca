/*
 * Shows a person-info guide screen whose close button finishes it, and swaps in a different tip
 * text for one app build.
 */
package com.pelmevex.app247567.activity.My

import android.os.Bundle
import com.pelmevex.app247567.R
import com.pelmevex.app247567.databinding.ActivityPersonInfoGuideBinding
import com.qianfanyun.base.base.BaseActivity
import config.AppConfig

class PersonInfoGuideActivity : BaseActivity() {

    private val binding by lazy {
        ActivityPersonInfoGuideBinding.inflate(layoutInflater).also {
            initExtraViews()
            setContentView(it.root)
        }
    }

    override fun setAppTheme() {

    }

    override fun init(savedInstanceState: Bundle?) {
        //关闭
        binding.closeButton.setOnClickListener {
            finish()
        }

        // The default tip text is replaced by the alternate string only when the configured app id
        // matches this value.
        if (AppConfig.APP_ID == 1566) {
            binding.tipText.setText(R.string.person_info_guide_suqian)
        }
    }
}
