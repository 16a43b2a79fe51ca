/*
 * Shows one dating announcement as a single row in a vlayout-based list built on QfModuleAdapter.
 * The entity passed to the constructor is the only data source: bindData reads its icon, content
 * and show_close each time the row binds, and getInfo returns the same object. Tapping the close
 * icon calls closeMeetNotice, which writes a preference flag and posts an event on the application
 * bus.
 */
package com.pelmevex.app247567.fragment.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.vlayout.LayoutHelper
import com.alibaba.android.vlayout.layout.LinearLayoutHelper
import com.pelmevex.app247567.MyApplication
import com.pelmevex.app247567.R
import com.pelmevex.app247567.entity.home.DatingAnnouncementEntity
import com.qianfanyun.base.module.base.QfModuleAdapter
import image.ImageLoader.INSTANCE as ImageLoader
import image.ImageOptions
import preference.PreferenceHelper

class JiaoyouFragmentNoticeAdapter(mContext: Context, private val announcementEntity: DatingAnnouncementEntity) :
    QfModuleAdapter<DatingAnnouncementEntity, JiaoyouFragmentNoticeAdapter.ItemHold>() {
    /**
     * Created once in init from the constructor context and reused by every onCreateViewHolder
     * call.
     */
    private var inflater: LayoutInflater

    init {
        inflater = LayoutInflater.from(mContext)
    }

    /**
     * A plain linear helper is enough because the adapter lays out only one row.
     */
    override fun onCreateLayoutHelper(): LayoutHelper {
        return LinearLayoutHelper()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemHold {
        val view: View = inflater.inflate(R.layout.item_jiaoyou_notice, parent, false)
        return ItemHold(view)
    }

    /**
     * position and offsetTotal are not read, so every bind shows the same announcement. ic_tip
     * serves as both placeholder and error image, so a failed load still shows an icon.
     */
    override fun bindData(holder: ItemHold, position: Int, offsetTotal: Int) {
        ImageLoader.loadImage(
            holder.icon,
            announcementEntity.icon ?: "",
            ImageOptions.Companion.placeholder(R.mipmap.ic_tip).error(R.mipmap.ic_tip).applyDefaults().build()
        )
        holder.content.text = announcementEntity.content
        // 显示关闭
        if (announcementEntity.show_close != 1) {
            holder.closeView.visibility = View.GONE
        } else {
            holder.closeView.visibility = View.VISIBLE
            holder.closeView.setOnClickListener { view ->
                closeMeetNotice(view)
            }
        }
    }

    override fun getInfo(): DatingAnnouncementEntity {
        return announcementEntity
    }

    /**
     * Fixed at one row, whatever the entity holds.
     */
    override fun getItemCount(): Int {
        return 1
    }

    inner class ItemHold(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var icon: ImageView = itemView.findViewById(R.id.iv_tip_jiaoyou)
        var content: TextView = itemView.findViewById(R.id.tv_tip_jiaoyou)
        var closeView: ImageView = itemView.findViewById(R.id.iv_close_tip_jiaoyou)

    }

    companion object {
        /**
         * Sets show_meet_notice to false in preferences, then posts the close_meet_notice string
         * on the application bus.
         */
        fun closeMeetNotice(view: View?) {
            PreferenceHelper.getInstance().putBoolean("show_meet_notice", false)
            MyApplication.getBus().post("close_meet_notice")
        }
    }
}
