/*
 * Feeds one follow block into a vlayout-based delegate list. It always reports a single item of
 * view type 120 laid out by a LinearLayoutHelper, inflates item_info_flow_follow for it, and hands
 * the whole InfoFollowEntity to InfoFlowFollowViewHolder.bind. Removing a user from inside that
 * view is passed back to the ModuleDelegateAdapter, while updateLikeState only edits the entity's
 * like fields without redrawing anything.
 */
package com.pelmevex.app247567.activity.infoflowmodule

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.vlayout.LayoutHelper
import com.alibaba.android.vlayout.layout.LinearLayoutHelper
import com.pelmevex.app247567.R
import com.qianfanyun.base.entity.follow.InfoFollowEntity
import com.qianfanyun.base.module.base.QfModuleAdapter
import com.wangjing.utilslibrary.NumberUtil
import delegate.ModuleDelegateAdapter
import follow.UserFollowHelper

class InfoFlowFollowAdapter(
    private val mContext: Context,
    var data: InfoFollowEntity?,
    private val mFragmentManager: FragmentManager,
    private val recycledViewPool: RecyclerView.RecycledViewPool,
    private val mDelegateAdapter: ModuleDelegateAdapter
) : QfModuleAdapter<InfoFollowEntity, InfoFlowFollowViewHolder>() {

    override fun onCreateLayoutHelper(): LayoutHelper {
        return LinearLayoutHelper()
    }

    override fun getItemViewType(position: Int): Int {
        return 120
    }

    override fun getItemData() = data

    override fun getItemCount(): Int {
        return 1
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InfoFlowFollowViewHolder {
        val view = LayoutInflater.from(mContext)
            .inflate(R.layout.item_info_flow_follow, parent, false)
        return InfoFlowFollowViewHolder(view)
    }

    override fun onBindData(holder: InfoFlowFollowViewHolder, position: Int, offsetTotal: Int) {
        // The holder receives this adapter and the shared RecycledViewPool, plus a listener whose
        // item click does nothing and whose delete forwards the uid to
        // mDelegateAdapter.deleteUserWithId.
        holder.bind(
            mContext,
            data,
            mFragmentManager,
            this,
            mDelegateAdapter,
            recycledViewPool,
            object : UserFollowHelper.OnUserActionListener {
                override fun onItemClick(id: Int) {
                }

                override fun onDeleteUser(uid: Int) {
                    mDelegateAdapter.deleteUserWithId(uid)
                }
            })
    }

    //点赞操作
    fun updateLikeState(isLike: Int) {
        data?.is_like = isLike

        // An empty, null or non-numeric like_num counts as 0; when data is null every step here
        // changes nothing.
        val likeSum = if (!data?.like_num.isNullOrEmpty()) {
            if (NumberUtil.isNumeric(data?.like_num)) {
                data!!.like_num!!.toInt()
            } else {
                0
            }
        } else {
            0
        }
        // Liking adds one and anything else subtracts one without going below zero: "5" becomes
        // "6" or "4", while "0" or "abc" stays unchanged on unlike.
        if (isLike == 1) {
            data?.like_num = (likeSum + 1).toString()
        } else {
            if (likeSum > 0) {
                data?.like_num = (likeSum - 1).toString()
            }
        }
    }
}
