/*
 * Shows a list of visit records as RecyclerView rows followed by one footer row. Callers fill it
 * through setData or addData, and getItemCount adds the footer only when there is at least one
 * record. setFooterState chooses which footer view is visible, and clicks on the footer are sent
 * as messages to the Handler passed in. Each record row shows the visitor's profile and a coloured
 * visit line. Tapping a row opens DatingHomeActivity, and the greet button checks login, then
 * loads a greeting list and shows GreetDialog.
 */
package com.pelmevex.app247567.fragment.adapter

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Handler
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import com.pelmevex.app247567.R
import com.pelmevex.app247567.activity.DatingHomeActivity
import com.pelmevex.app247567.entity.MeetRecordListEntity
import com.pelmevex.app247567.entity.home.DatingHomeHeaderEntity
import com.pelmevex.app247567.entity.pai.PaiHiEntity
import com.pelmevex.app247567.util.AgreementLinks
import com.pelmevex.app247567.util.DatingHiUtil
import com.pelmevex.app247567.wedgit.dialog.GreetDialog
import com.wangjing.utilslibrary.BackgroundUtil
import com.wangjing.utilslibrary.ClickUtil
import com.wangjing.utilslibrary.DensityUtil
import account.LoginManager
import image.ImageLoader.INSTANCE as ImageLoader
import image.ImageOptions
import java.util.regex.Pattern

/**
 * The type argument controls only the visit-count line: 1 shows timesText and any other value
 * hides it. mHandler receives the footer's load-more and retry messages.
 */
class DatingFootprintAdapter(context: Context, type: Int, mHandler: Handler) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * itemType 0 and footerType 1 are the only view types created. footerState starts at 1104, so
     * the footer first shows the load-more text.
     */
    private var itemType = 0
    private val footerType = 1
    private var footerState = 1104
    var mContext: Context = context
    var type: Int = type
    private var handler: Handler = mHandler
    private var inflater: LayoutInflater = LayoutInflater.from(context)
    private var entities: MutableList<MeetRecordListEntity>? = null
    /**
     * Converted to pixels once, then reused for the age badge and for the height and education
     * tags in ItemHolder.
     */
    private var cornerRadius = DensityUtil.dp2px(context, 15f)

    /**
     * Appends to the list, creating it if needed. With 10 rows already present and 5 added, it
     * calls notifyItemRangeInserted(10, 5), and the footer moves to position 15. From an empty
     * list it refreshes everything instead, because the footer row appears at the same time.
     */
    fun addData(data: List<MeetRecordListEntity>) {
        val lastSize = entities?.size ?:0
        if (entities == null) entities = mutableListOf()
        entities?.addAll(data)
        if (lastSize == 0) notifyDataSetChanged() else notifyItemRangeInserted(lastSize, data.size)
    }

    /**
     * Stores the given list itself rather than a copy. Null is accepted and gives an item count of
     * 0.
     */
    fun setData(list: MutableList<MeetRecordListEntity>?) {
        entities = list
        notifyDataSetChanged()
    }

    /**
     * Returns the record count plus one footer, so 3 records give 4 rows. An empty or null list
     * gives 0, so the footer never shows on its own.
     */
    override fun getItemCount(): Int {
        var itemCount = entities?.size ?: 0
        return if (itemCount == 0) 0 else ++itemCount
    }

    /**
     * The last position is the footer. With 4 rows, position 3 is footerType and positions 0 to 2
     * are records.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position + 1 == itemCount) footerType else itemType
    }

    /**
     * Only the footer row is rebound, at position itemCount - 1.
     */
    fun setFooterState(state: Int) {
        footerState = state
        notifyItemChanged(itemCount - 1)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ItemHolder) {
            val item = entities?.get(position)
            if (type == 1) {
                holder.timesText.visibility = View.VISIBLE
            } else {
                holder.timesText.visibility = View.GONE
            }
            // Any exception while binding is printed and clears timesText. Fields already set
            // earlier in the bind stay as they were.
            try {
                // When the record has no user data, the else branch resets the avatar, name and
                // VIP icon and removes all three click listeners. This stops a recycled holder
                // from keeping the previous row's content and actions.
                item?.user?.data?.let { bean ->
                    ImageLoader.loadImage(holder.avatar, bean.avatar ?:"", ImageOptions.builder().placeholder(R.mipmap.icon_default_avatar).error(R.mipmap.icon_default_avatar).build())
                    holder.nameText.text = bean.username
                    if (bean.is_vip == 1) {
                        holder.vipIcon.visibility = View.VISIBLE
                    } else {
                        holder.vipIcon.visibility = View.GONE
                    }
                    // Gender 1 gets the blue badge and boy icon. Every other value, including
                    // null, gets the pink badge.
                    if (bean.gender == 1) {
                        BackgroundUtil.setRoundBackground(holder.ageLayout, Color.parseColor("#3BC9FF"), cornerRadius)
                        holder.sexIcon.setImageResource(R.mipmap.icon_boy)
                    } else {
                        BackgroundUtil.setRoundBackground(holder.ageLayout, Color.parseColor("#FF6596"), cornerRadius)
                        holder.sexIcon.setImageResource(R.mipmap.icon_gril)
                    }
                    holder.ageText.text = bean.age
                    // TextUtils.isEmpty treats null as empty, so a missing height or education
                    // hides its tag.
                    if (TextUtils.isEmpty(bean.height)) {
                        holder.heightText.visibility = View.GONE
                    } else {
                        holder.heightText.visibility = View.VISIBLE
                        holder.heightText.text = bean.height
                    }
                    if (TextUtils.isEmpty(bean.education)) {
                        holder.educationText.visibility = View.GONE
                    } else {
                        holder.educationText.visibility = View.VISIBLE
                        holder.educationText.text = bean.education
                    }
                    holder.sayHiButton.text = mContext.getString(R.string.sayhi)

                    // Listeners are set again on every bind, so each one captures the bean of the
                    // row currently shown.
                    holder.closeIcon.setOnClickListener { v -> onCloseClick(v) }
                    holder.sayHiButton.setOnClickListener { v -> onSayHiClick(bean, v) }
                    holder.itemView.setOnClickListener { v -> onItemClick(bean, v) }
                } ?: run {
                    holder.avatar.setImageResource(R.mipmap.icon_default_avatar)
                    holder.nameText.text = ""
                    holder.vipIcon.visibility = View.GONE
                    holder.closeIcon.setOnClickListener(null)
                    holder.sayHiButton.setOnClickListener(null)
                    holder.itemView.setOnClickListener(null)
                }

                // The line is times_desc, a three-character separator " · ", then
                // last_access_desc.
                val orgStr = item?.times_desc + " · " + item?.last_access_desc
                val builder = SpannableStringBuilder(orgStr)
                val times_description = ForegroundColorSpan(Color.parseColor("#757BF7"))
                val lastAccess_description = ForegroundColorSpan(Color.parseColor("#999999"))
                //次数中数字的正则
                val pattern = Pattern.compile("[0-9]+")
                // Only the first run of digits in times_desc is coloured. For "visited 12 times",
                // "12" gets the span from 8 to 10. A null times_desc makes matcher throw, and the
                // catch then clears the text.
                val m = pattern.matcher(item?.times_desc)
                if (m.find()) {
                    builder.setSpan(times_description, m.start(), m.start() + m.group().length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
                // The grey span starts just after times_desc and the 3-character separator. For a
                // times_desc of length 16, it runs from 19 to the end of the string.
                builder.setSpan(lastAccess_description, 3 + (item?.times_desc?.length ?: 0), orgStr.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                holder.timesText.text = builder
            } catch (localException: Exception) {
                localException.printStackTrace()
                holder.timesText.text = ""
            }
        } else {
            // Any holder that is not an ItemHolder is cast to FooterHolder, since
            // onCreateViewHolder builds only these two kinds.
            bindFooterHolder(holder as FooterHolder)
        }
    }

    /**
     * An unknown viewType falls back to the record layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            itemType -> {
                val view = inflater.inflate(R.layout.item_dating_footprint, parent, false)
                ItemHolder(view)
            }
            footerType -> {
                val view = inflater.inflate(R.layout.item_footer, parent, false)
                FooterHolder(view)
            }
            else -> {
                val view = inflater.inflate(R.layout.item_dating_footprint, parent, false)
                ItemHolder(view)
            }
        }
    }

    /**
     * States 1103 to 1106 each show exactly one of the progress bar, load-more, no-more or retry
     * views. Any other value leaves the footer as it was. Click listeners are attached only in the
     * load-more and retry states.
     */
    fun bindFooterHolder(viewHolder: FooterHolder) {
        when (footerState) {
            1103 -> {
                viewHolder.progressBar.visibility = View.VISIBLE
                viewHolder.loadMoreText.visibility = View.GONE
                viewHolder.noMoreText.visibility = View.GONE
                viewHolder.retryText.visibility = View.GONE
            }
            1104 -> {
                viewHolder.progressBar.visibility = View.GONE
                viewHolder.loadMoreText.visibility = View.VISIBLE
                viewHolder.noMoreText.visibility = View.GONE
                viewHolder.retryText.visibility = View.GONE
                viewHolder.loadMoreText.setOnClickListener { v -> onLoadMoreClick(v) }
            }
            1105 -> {
                viewHolder.loadMoreText.visibility = View.GONE
                viewHolder.progressBar.visibility = View.GONE
                viewHolder.noMoreText.visibility = View.VISIBLE
                viewHolder.retryText.visibility = View.GONE
            }
            1106 -> {
                viewHolder.loadMoreText.visibility = View.GONE
                viewHolder.progressBar.visibility = View.GONE
                viewHolder.noMoreText.visibility = View.GONE
                viewHolder.retryText.visibility = View.VISIBLE
                viewHolder.retryText.setOnClickListener { v -> onRetryClick(v) }
            }
        }
    }

    /**
     * Looks up the footer's views once, when the holder is created, so binding only toggles their
     * visibility.
     */
    class FooterHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var progressBar: ProgressBar
        var noMoreText: TextView
        var retryText: TextView
        var loadMoreText: TextView
        var footerLayout: LinearLayout

        init {
            footerLayout = itemView.findViewById(R.id.ll_footer)
            progressBar = itemView.findViewById(R.id.pro_footer)
            noMoreText = itemView.findViewById(R.id.tv_footer_nomore)
            retryText = itemView.findViewById(R.id.tv_footer_again)
            loadMoreText = itemView.findViewById(R.id.tv_footer_loadmore)
        }
    }

    /**
     * Sends message 1104, the same number as the load-more footer state, and leaves the loading
     * itself to the handler's owner.
     */
    private fun onLoadMoreClick(v: View) {
        handler.sendEmptyMessage(1104)
    }

    /**
     * Sends message 1106, matching the retry footer state.
     */
    private fun onRetryClick(v: View) {
        handler.sendEmptyMessage(1106)
    }

    /**
     * Declared inner so its init block can read the adapter's cornerRadius.
     */
    inner class ItemHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var closeIcon: ImageView = itemView.findViewById(R.id.iv_close_dating_footprint)
        var sayHiButton: TextView = itemView.findViewById(R.id.tv_option_dating_footprint)
        var avatar: ImageView = itemView.findViewById(R.id.avatar_item_dating_footprint)
        var nameText: TextView = itemView.findViewById(R.id.name_item_dating_footprint)
        var vipIcon: ImageView = itemView.findViewById(R.id.vip_item_dating_footprint)
        var ageLayout: LinearLayout = itemView.findViewById(R.id.ll_age_dating_footprint)
        var sexIcon: ImageView = itemView.findViewById(R.id.iv_sex_dating_footprint)
        var ageText: TextView = itemView.findViewById(R.id.age_item_dating_footprint)
        var heightText: TextView = itemView.findViewById(R.id.height_item_dating_footprint)
        var educationText: TextView = itemView.findViewById(R.id.education_item_dating_footprint)
        var timesText: TextView = itemView.findViewById(R.id.num_item_dating_footprint)

        init {
            BackgroundUtil.setRoundBackground(heightText, Color.parseColor("#7C92FC"), cornerRadius)
            BackgroundUtil.setRoundBackground(educationText, Color.parseColor("#469BFC"), cornerRadius)
        }
    }

    private fun onCloseClick(v: View) {

    }

    /**
     * Ignores fast repeated taps. A user who is not logged in is sent to login instead of
     * greeting.
     */
    private fun onSayHiClick(item: DatingHomeHeaderEntity, v: View) {
        if (ClickUtil.isFastClick()) return
        if (!LoginManager.getInstance().isLogin()) { // 没登录态
            AgreementLinks.goLogin()
            return
        }
        sayHi(item)
    }

    /**
     * Passes user_id as a string extra, built by concatenating it onto an empty string.
     */
    private fun onItemClick(item: DatingHomeHeaderEntity, v: View) {
        if (ClickUtil.isFastClick()) return
        val intent = Intent(mContext, DatingHomeActivity::class.java)
        intent.putExtra("user_id", "" + item.user_id)
        mContext.startActivity(intent)
    }

    /**
     * Uses 0 as the id when user_id is null. The callback acts only when code is 0: a non-empty
     * data list opens GreetDialog with the avatar, name and a VIP flag that is true only for
     * is_vip 1, and an empty list shows entity.text as a toast. Any other code does nothing.
     */
    fun sayHi(bean: DatingHomeHeaderEntity) {
        DatingHiUtil.loadSayHiList(if (bean.user_id != null) bean.user_id!!.toInt() else 0) { entity, code ->
            if (code == 0) {
                if (entity?.data != null && entity.data!!.size > 0) {
                    val dialog = GreetDialog(mContext, "DatingFootprintActivity")
                    dialog.showDialog(if (bean.user_id != null) bean.user_id!!.toInt() else 0, entity.data as MutableList<PaiHiEntity.PaiHiData>?, bean.avatar, bean.username, bean.is_vip != null && bean.is_vip == 1)
                } else {
                    Toast.makeText(mContext, "" + entity?.text, Toast.LENGTH_SHORT).show()
                }
            }
        }
    }
}
