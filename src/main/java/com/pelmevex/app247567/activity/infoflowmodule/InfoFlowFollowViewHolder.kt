/*
 * bind fills the text views from one InfoFollowEntity and sets three click handlers; a null entity
 * leaves the row as it was. A tap on the row reports the user to the listener and then opens
 * direct if it is set. A tap on likes passes the toggled state to the adapter and redraws. A tap
 * on follow calls UserFollowHelper, and its callback records the new state, then redraws on follow
 * or asks the listener to delete the user on unfollow.
 */
package com.pelmevex.app247567.activity.infoflowmodule

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.pelmevex.app247567.R
import com.pelmevex.app247567.util.LinkRouter
import com.qianfanyun.base.entity.follow.InfoFollowEntity
import delegate.ModuleDelegateAdapter
import follow.UserFollowHelper

/**
 * The follow row: the user and the post, its likes (a tap likes or unlikes) and a follow button
 * (follow or unfollow on the server; an unfollowed user's rows leave the flow).
 */
class InfoFlowFollowViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    /**
     * With !!, a missing id in the layout fails as soon as the holder is made, not later at bind
     * time.
     */
    private val tvName: TextView = itemView.findViewById<TextView>(R.id.tv_follow_name)!!
    private val tvContent: TextView = itemView.findViewById<TextView>(R.id.tv_follow_content)!!
    private val tvLike: TextView = itemView.findViewById<TextView>(R.id.tv_follow_like)!!
    private val tvFollow: TextView = itemView.findViewById<TextView>(R.id.tv_follow_btn)!!

    fun bind(
        context: Context,
        data: InfoFollowEntity?,
        fragmentManager: FragmentManager,
        adapter: InfoFlowFollowAdapter,
        delegateAdapter: ModuleDelegateAdapter,
        pool: RecyclerView.RecycledViewPool,
        listener: UserFollowHelper.OnUserActionListener
    ) {
        if (data == null) {
            return
        }
        tvName.text = data.user_name
        tvContent.text = data.content
        // A null like_num shows "赞 0".
        tvLike.text = "赞 " + (data.like_num ?: "0")
        tvFollow.text = if (data.is_followed == 1) "已关注" else "关注"
        itemView.setOnClickListener {
            listener.onItemClick(data.user_id)
            if (!data.direct.isNullOrEmpty()) {
                LinkRouter.openUrl(context, data.direct, false)
            }
        }
        tvLike.setOnClickListener {
            // The new state is worked out from is_like at click time: 1 gives 0 and any other
            // value gives 1.
            adapter.updateLikeState(if (data.is_like == 1) 0 else 1)
            adapter.notifyDataSetChanged()
        }
        tvFollow.setOnClickListener {
            // Decided at click time from the current is_followed: 1 means this tap unfollows, and
            // any other value means it follows.
            val follow = data.is_followed != 1
            UserFollowHelper.follow(context, data.user_id, follow) {
                // is_followed is written only in the helper's callback, so the button text changes
                // only after the helper reports back.
                data.is_followed = if (follow) 1 else 0
                if (follow) adapter.notifyDataSetChanged() else listener.onDeleteUser(data.user_id)
            }
        }
    }
}
