/*
 * Lazily builds the edit-picture binding: it calls the generated static inflate(LayoutInflater) by
 * reflection, runs initExtraViews, sets the root as content view and returns the binding.
 */
package com.pelmevex.app247567.activity.photo.editpic

import android.view.LayoutInflater
import com.pelmevex.app247567.databinding.ActivityEditPicBinding
import com.qianfanyun.base.base.BaseActivity

class EditPicActivityBinding(private val activity: BaseActivity) : () -> ActivityEditPicBinding {
    override fun invoke(): ActivityEditPicBinding {
        val binding = ActivityEditPicBinding::class.java.getMethod("inflate", LayoutInflater::class.java).invoke(null, activity.layoutInflater) as ActivityEditPicBinding
        activity.initExtraViews()
        activity.setContentView(binding.getRoot())
        return binding
    }
}
