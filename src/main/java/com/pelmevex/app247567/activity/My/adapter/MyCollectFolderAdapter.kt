/*
 * Binds each collect-folder entry to a list row, showing its name, its item total and a default
 * marker, and passes taps on the row's menu area to an optional callback along with the row
 * position.
 */
package com.pelmevex.app247567.activity.My.adapter

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import com.pelmevex.app247567.R
import com.qianfanyun.base.entity.my.CollectFolderEntity
import com.qianfanyun.base.wedgit.BaseRecyclerViewAdapterHelper.BaseQuickAdapter
import com.qianfanyun.qfui.recycleview.adapter.BaseViewHolder

class MyCollectFolderAdapter : BaseQuickAdapter<CollectFolderEntity>(R.layout.item_collect_folder, ArrayList()) {
    /**
     * Set by the host, and when null menu taps do nothing; it receives the bound folder and the
     * adapter position read at click time.
     */
    var menuClickListener: ((CollectFolderEntity, Int) -> Unit)? = null

    override fun convert(helper: BaseViewHolder, item: CollectFolderEntity) {
        helper.getView<TextView>(R.id.tv_name).text = item.name
        helper.getView<TextView>(R.id.tv_num).text = item.total.toString()
        // Only a value of exactly 1 shows the marker and any other value hides it, which also
        // resets recycled rows.
        if (item.isDefault() == 1){
            helper.getView<ImageView>(R.id.imv_default).visibility = View.VISIBLE
        }else{
            helper.getView<ImageView>(R.id.imv_default).visibility = View.GONE
        }

        helper.getView<FrameLayout>(R.id.fl_collect_menu).setOnClickListener {
            menuClickListener?.invoke(item, helper.adapterPosition)
        }
    }
}
