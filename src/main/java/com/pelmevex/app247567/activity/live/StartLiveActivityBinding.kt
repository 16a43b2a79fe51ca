/*
 * Lazily builds the start-live binding: it calls the generated static inflate(LayoutInflater) by
 * reflection, runs initExtraViews, sets the root as content view and returns the binding.
 */
package com.pelmevex.app247567.activity.live

import android.view.LayoutInflater
import com.pelmevex.app247567.databinding.ActivityStartliveBinding
import com.qianfanyun.base.base.BaseActivity

class StartLiveActivityBinding(private val activity: BaseActivity) : () -> ActivityStartliveBinding {
    override fun invoke(): ActivityStartliveBinding {
        val binding = ActivityStartliveBinding::class.java.getMethod("inflate", LayoutInflater::class.java).invoke(null, activity.layoutInflater) as ActivityStartliveBinding
        activity.initExtraViews()
        activity.setContentView(binding.getRoot())
        return binding
    }
}
