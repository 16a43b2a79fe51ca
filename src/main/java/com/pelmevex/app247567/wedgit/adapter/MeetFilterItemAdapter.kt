/*
 * A RecyclerView adapter whose rows are plain TextViews built in code. setData swaps the option
 * list and redraws every row. selectedPosition is the one shared piece of state: bind reads it for
 * the colour and a click writes it.
 */
package com.pelmevex.app247567.wedgit.adapter

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.qianfanyun.base.entity.my.MakeFriendsData.OptionsEntity

/**
 * The choices of one meet filter field (name, shown as desc) in a grid; a tap marks the choice
 * and tells onSelected.
 */
class MeetFilterItemAdapter(
    private val context: Context,
    val name: String?,
    val desc: String?,
    private val onSelected: (OptionsEntity?) -> Unit
) : RecyclerView.Adapter<MeetFilterItemAdapter.OptionHolder>() {

    private var options: List<OptionsEntity>? = null
    /**
     * -1 means nothing is marked; it is public, so the screen can set or read the choice.
     */
    var selectedPosition = -1

    fun setData(list: List<OptionsEntity>?) {
        options = list
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = options?.size ?: 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OptionHolder {
        val padding = (8 * context.resources.displayMetrics.density).toInt()
        val textView = TextView(context).apply {
            gravity = Gravity.CENTER
            setPadding(padding, padding, padding, padding)
            textSize = 13f
        }
        return OptionHolder(textView)
    }

    override fun onBindViewHolder(holder: OptionHolder, position: Int) {
        val option = options?.get(position)
        holder.text.text = option?.name
        holder.text.setTextColor(if (position == selectedPosition) Color.parseColor("#FF6596") else Color.parseColor("#666666"))
        holder.text.setOnClickListener {
            // The holder's current position is read at click time, while option is the one bound
            // here; redrawing all rows moves the highlight before onSelected gets the option.
            selectedPosition = holder.adapterPosition
            notifyDataSetChanged()
            onSelected(option)
        }
    }

    class OptionHolder(val text: TextView) : RecyclerView.ViewHolder(text)
}
