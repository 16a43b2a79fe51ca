/*
 * A ViewPager PagerAdapter whose pages are plain ImageViews, created for each position and removed
 * when the page is destroyed. The page view itself is the key object, so isViewFromObject compares
 * by identity.
 */
package com.pelmevex.app247567.activity.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter
import com.qianfanyun.base.entity.my.PhotoInfoEntity
import image.ImageLoader

/**
 * Pages of big dating photos; a tap on a page calls photoClick with its position. showMenu is kept
 * for the photo's menu.
 */
class DatingBigPhotoAdapter(
    private val context: Context,
    val showMenu: Boolean,
    private val photoClick: (Int) -> Unit
) : PagerAdapter() {

    private val data = ArrayList<PhotoInfoEntity?>()

    /**
     * Replaces the whole list; null entries are allowed and are handled when a page is built.
     */
    fun setData(list: List<PhotoInfoEntity?>) {
        data.clear()
        data.addAll(list)
        notifyDataSetChanged()
    }

    override fun getCount(): Int = data.size

    override fun isViewFromObject(view: View, `object`: Any): Boolean = view === `object`

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val imageView = ImageView(context)
        imageView.scaleType = ImageView.ScaleType.FIT_CENTER
        // A null entry or a null big_url loads an empty string.
        ImageLoader.INSTANCE.loadImage(imageView, data[position]?.big_url ?: "")
        // The position is captured when the page is built, so a tap reports the index of that
        // page.
        imageView.setOnClickListener { photoClick(position) }
        container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        return imageView
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }
}
