/*
 * Inflates the live-screen binding through its static inflate method by reflection, runs
 * initExtraViews, then sets the binding root as the content view.
 */
package com.pelmevex.app247567.activity.live

import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding
import com.pelmevex.app247567.databinding.ActivityLookliveBinding

@Suppress("UNCHECKED_CAST")
internal fun LookLiveActivity.inflateLookLiveBinding(): ViewBinding {
    // The null receiver works because inflate is static.
    val binding = ActivityLookliveBinding::class.java.getMethod(
        "inflate",
        LayoutInflater::class.java
    ).invoke(null, layoutInflater) as ActivityLookliveBinding
    initExtraViews()
    setContentView(binding.root)
    return binding
}
