/*
 * Shows a full-screen pager of photos passed in the launching intent, opening at the photo whose
 * big_url equals the "url" extra. init reads the extras and attaches a DatingBigPhotoAdapter to
 * the pager. It then filters the list on a background coroutine and gives the result to the
 * adapter on the main thread.
 */
package com.pelmevex.app247567.activity

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils

import com.pelmevex.app247567.activity.My.DatingalbumActivity
import com.pelmevex.app247567.activity.adapter.DatingBigPhotoAdapter
import com.pelmevex.app247567.databinding.ActivityDatingphotoBinding
import com.qianfanyun.base.base.BaseActivity
import com.qianfanyun.base.entity.my.PhotoInfoEntity

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 缘分吧图片大图查看
 */
class DatingPhotoActivity : BaseActivity() {


    /**
     * The first access inflates the layout, runs initExtraViews and sets the content view, so view
     * setup happens at the first use of binding in init.
     */
    private val binding by lazy { ActivityDatingphotoBinding.inflate(layoutInflater).also { initExtraViews();setContentView(it.root) } }
    override fun init(savedInstanceState: Bundle?) {
        setSlideBack()


        val showMenu = intent.getBooleanExtra("showMenu", false)
        val isMySelf = intent.getBooleanExtra("isMySelf", false)
        val isAllVisible = intent.getBooleanExtra("isAllVisible", false)
        val url = intent.getStringExtra("url") ?: ""
        // Expects the launcher to put a serializable list of PhotoInfoEntity under "data".
        val data = intent.getSerializableExtra("data") as MutableList<PhotoInfoEntity?>

        var index = 0


        val intiData = arrayListOf<PhotoInfoEntity?>()

        // When the callback gets 0, the album screen opens with the unfiltered list and browsing
        // options off; finish runs for any value.
        val adapter = DatingBigPhotoAdapter(mContext, showMenu, photoClick = {
            if (it == 0) {
                Intent(mContext, DatingalbumActivity::class.java).also { activity ->

                    activity.putExtra("data", intent.getSerializableExtra("data"))
                    activity.putExtra("showMenu", false)
                    activity.putExtra("canDrag", false)
                    activity.putExtra("canSelect", false)
                    activity.putExtra("isAllVisible", isAllVisible)
                    activity.putExtra("isMySelf", isMySelf)
                    mContext.startActivity(activity)
                }
            }
            finish()
        })
        binding.viewPager.adapter = adapter
        // The loop fills index and intiData off the main thread, and they are read only after it
        // ends.
        GlobalScope.launch {
            data.forEachIndexed { indexData, photoInfoEntity ->
                if (photoInfoEntity?.big_url.equals(url, false)) {
                    // If several photos match url, the last match wins. index counts entries of
                    // intiData added before it.
                    index = intiData.size
                }
                // Only photos without a video are shown; unless all are visible, just the first one
                if (TextUtils.isEmpty(photoInfoEntity?.video_url)) {
                    if (isAllVisible) {
                        intiData.add(photoInfoEntity)
                    } else {
                        if (indexData == 0) {
                            intiData.add(photoInfoEntity)
                        }
                    }
                }
            }

            withContext(Dispatchers.Main) {
                adapter.setData(intiData)
                // Example: for [A with video, B, C], url equal to C's big_url and isAllVisible
                // set, intiData is [B, C] and index is 1; false jumps there without animation.
                binding.viewPager.setCurrentItem(index, false)
            }

        }

    }

    override fun setAppTheme() {
    }
}
