/*
 * Edits the picture named by the "path" extra. It decodes the picture within 1024 by 1024, shows
 * it in an editing view and switches between doodle, mosaic and clip modes. onClick routes every
 * button by view id. onModeClick toggles the view's mode, and refreshModeButtons brings the mode
 * buttons and tool panels in line with it. Listeners swap the undo icons between their enabled and
 * disabled images. Finishing saves the edited bitmap as a JPEG and hands its path to the callback
 * held by EditPicCallbackManager, which onDestroy clears.
 */
package com.pelmevex.app247567.activity.photo.editpic

import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.Toast
import com.pelmevex.app247567.R
import com.pelmevex.app247567.R.id as ResourceIds
import com.pelmevex.app247567.activity.photo.editpic.core.IMGListeners
import com.pelmevex.app247567.activity.photo.editpic.core.IMGMode
import com.pelmevex.app247567.activity.photo.editpic.core.MskStyleMode
import com.qianfanyun.base.base.BaseActivity
import com.qianfanyun.base.util.ImageSaveUtil
import com.wangjing.utilslibrary.Logger
import bitmapio.BitmapSaveUtil
import config.AppPaths
import imageedit.EditPicCallbackManager
import imaging.BitmapDecoder
import java.io.File

class EditPicActivity : BaseActivity(), View.OnClickListener {
    companion object {
        // 在加载的时候进行了压缩，如需高清的请自己修改参数
        const val MAX_WIDTH = 1024
        const val MAX_HEIGHT = 1024
    }

    /**
     * The first read inflates the layout and also sets it as the content view, so every binding
     * access in init relies on this.
     */
    val binding by lazy(EditPicActivityBinding(this))
    override fun setAppTheme() {
        setStatusBarIconDark(false)
    }

    /**
     * Can be null when the intent carries no "path" extra.
     */
    var originPath: String? = null
    override fun init(savedInstanceState: Bundle?) {
        originPath = intent.getStringExtra("path")
        binding.tuya.setOnClickListener(this)
        binding.tvClub.setOnClickListener(this)
        binding.tvMask.setOnClickListener(this)
        binding.btnUndo.setOnClickListener(this)
        // Only the first mosaic style button is marked here; setMosaicStyle is not called, so the
        // view keeps its own starting style.
        binding.tvMskStyleOne.isSelected = true
        binding.imgView.setDoodleMaskListener(object : IMGListeners.MaskStateListener {
            // Shows the enabled mosaic-back icon only while a mosaic step can be undone.
            override fun onMosaicUndoStateChanged(canCancel: Boolean) {
                if (!canCancel) {
                    binding.tvMskBack.setImageResource(R.mipmap.msk_back)
                } else {
                    binding.tvMskBack.setImageResource(R.mipmap.msk_back_enable)
                }
            }

            // Shows the enabled main undo icon only while a doodle step can be undone.
            override fun onUndoStateChanged(canCancel: Boolean) {
                if (!canCancel) {
                    binding.btnUndo.setImageResource(R.mipmap.edip_pic_cancel)
                } else {
                    binding.btnUndo.setImageResource(R.mipmap.edip_pic_cancel_enable)
                }
            }
        })
        // The decode is bounded by MAX_WIDTH and MAX_HEIGHT, so the edited and saved picture may
        // be smaller than the source.
        val bitmap: Bitmap = BitmapDecoder.decodeFile(originPath, MAX_WIDTH, MAX_HEIGHT)
        binding.imgView.setImageBitmap(bitmap)
        // White is the pen colour until the user picks one in the colour group.
        binding.imgView.setPenColor(Color.WHITE)
        // Each change reads the group's checkColor rather than using checkedId.
        binding.colorGroup.setOnCheckedChangeListener { group, checkedId ->
            binding.imgView
                .setPenColor(binding.colorGroup.checkColor)
            Logger.d(binding.colorGroup.checkColor.toString() + "颜色")
        }
    }

    /**
     * Clears both mode buttons and hides both tool panels, then re-selects only the one that
     * matches the view's mode; NONE and CLIP leave them all cleared.
     */
    fun refreshModeButtons() {
        binding.tvMask.isSelected = false
        binding.tuya.isSelected = false
        binding.layoutDoodle.visibility = View.GONE
        binding.layoutMosaic.visibility = View.GONE
        when (binding.imgView.mode) {
            IMGMode.DOODLE -> {
                binding.tuya.isSelected = true
                binding.layoutDoodle.visibility = View.VISIBLE
            }
            IMGMode.MOSAIC -> {
                binding.tvMask.isSelected = true
                binding.layoutMosaic.visibility = View.VISIBLE
            }
            else -> {
            }
        }
    }

    override fun onClick(v: View) {
        val id = v.id
        if (id == ResourceIds.tuya) {
            onModeClick(IMGMode.DOODLE)
        }
        // Going through NONE first makes the CLIP call always enter clip. If clip is already on,
        // NONE turns it off, then CLIP differs from NONE and is set, instead of toggling off.
        if (id == ResourceIds.tv_club) {
            onModeClick(IMGMode.NONE)
            onModeClick(IMGMode.CLIP)
        }
        if (id == ResourceIds.tv_mask) {
            onModeClick(IMGMode.MOSAIC)
        }
        // Undo acts only on the current mode; in NONE or CLIP it does nothing.
        if (id == ResourceIds.btn_undo) {
            val mode: IMGMode = binding.imgView.mode
            if (mode == IMGMode.DOODLE) {
                binding.imgView.undoDoodle()
            } else if (mode == IMGMode.MOSAIC) {
                binding.imgView.undoMosaic()
            }
        }
        // Discards the pending clip, swaps the clip bar back for the bottom bar, then leaves clip
        // mode.
        if (id == ResourceIds.iv_club_cancel) {
            binding.imgView.cancelClip()
            binding.layoutClip.visibility = View.GONE
            binding.layoutBottom.visibility = View.VISIBLE
            onModeClick(IMGMode.NONE)
        }
        // Applies the clip, then restores the bottom bar and leaves clip mode, as cancel does.
        if (id == ResourceIds.iv_club_finish) {
            binding.imgView.doClip()
            binding.layoutClip.visibility = View.GONE
            binding.layoutBottom.visibility = View.VISIBLE
            onModeClick(IMGMode.NONE)
        }
        if (id == ResourceIds.tv_original) {
            binding.imgView.resetClip()
        }
        if (id == ResourceIds.iv_rotate) {
            binding.imgView.doRotate()
        }
        // The mosaic panel's back button undoes mosaic whatever the current mode is.
        if (id == ResourceIds.tv_msk_back) {
            binding.imgView.undoMosaic()
        }
        if (id == ResourceIds.tv_msk_style_one) {
            binding.tvMskStyleOne.isSelected = true
            binding.tvMskStyleTwo.isSelected = false
            binding.imgView.setMosaicStyle(IMGMode.MOSAIC, MskStyleMode.COMMONMSK)
        }
        if (id == ResourceIds.tv_msk_style_two) {
            binding.tvMskStyleOne.isSelected = false
            binding.tvMskStyleTwo.isSelected = true
            binding.imgView.setMosaicStyle(IMGMode.MOSAIC, MskStyleMode.BLUR)
        }
        if (id == ResourceIds.iv_finish_activty) {
            onBackPressed()
        }
        if (id == ResourceIds.tv_last_finish) {
            val path: String =
                BitmapSaveUtil.saveToFile(binding.imgView.saveBitmap(), File(AppPaths.IMAGE_DIR + System.currentTimeMillis() + ".jpg"), 100, true)
            ImageSaveUtil.handleSaveResult(path, object : ImageSaveUtil.SaveCallback {
                override fun onSuccess(path: String) {
                    // The editor closes before the path is delivered. The callback is
                    // force-unwrapped, so a caller must register one before this step.
                    onBackPressed()
                    EditPicCallbackManager.Holder.INSTANCE.callback!!.getData(path)
                }

                override fun onError(errorMessage: String) {
                    Toast.makeText(mContext, "保存编辑图片失败", Toast.LENGTH_SHORT).show()
                }
            })
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops the shared callback so that the holder does not keep it once this editor is gone.
        EditPicCallbackManager.Holder.INSTANCE.callback = null
    }

    /**
     * Choosing the mode that is already active turns it off: tapping doodle twice goes DOODLE,
     * then NONE. Entering CLIP also swaps the bottom bar for the clip bar.
     */
    fun onModeClick(mode: IMGMode) {
        var mode: IMGMode = mode
        if (binding.imgView.mode === mode) {
            mode = IMGMode.NONE
        }
        binding.imgView.setMode(mode)
        refreshModeButtons()
        if (mode === IMGMode.CLIP) {
            binding.layoutClip.visibility = View.VISIBLE
            binding.layoutBottom.visibility = View.GONE
        }
    }
}
