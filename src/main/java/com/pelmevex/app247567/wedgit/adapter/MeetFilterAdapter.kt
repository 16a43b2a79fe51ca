/*
 * Lists filter groups, each a ListOptionsEntity, and routes the user's choices to a
 * FilterActionListener. A group named habitation shows a location row: tapping it opens a shared
 * address dialog, and its second button hands the row's text view to the listener. Every other
 * group gets a nested grid of options from MeetFilterItemAdapter, with a collapse/expand toggle
 * when it has many options. setData replaces the list and rebinds every row.
 */
package com.pelmevex.app247567.wedgit.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pelmevex.app247567.R
import com.pelmevex.app247567.wedgit.dialog.address.AddressDialog
import com.qianfanyun.base.entity.my.MakeFriendsData.ListOptionsEntity
import com.qianfanyun.base.entity.my.MakeFriendsData.OptionsEntity

// Adapter for the meet filter options
class MeetFilterAdapter(
    context: Context,
    defultpro: String,
    defultcity: String,
    click: FilterActionListener
) : RecyclerView.Adapter<MeetFilterAdapter.ItemHold>() {
    var context: Context = context
    /**
     * Province and city shown in the habitation row, and passed to the address dialog when it is
     * first created.
     */
    var defaultProvince: String = defultpro
    var defaultCity: String = defultcity
    var listener: FilterActionListener = click
    /**
     * Null until setData is called; getItemCount then reports 0.
     */
    var items: List<ListOptionsEntity>? = null
    /**
     * Created once and reused. Its selection listener is set on each show, so a pick writes into
     * the text view of the holder that opened it.
     */
    var addressDialog: AddressDialog? = null

    private fun onAgainLocationClick(itemHold: ItemHold, v: View?) {
        // The listener receives the location text view itself, so it can write a new place into
        // it.
        listener.onLocationClick(itemHold.tv_location_item_meet_filter)
    }

    private fun showAddressDialog(itemHold: ItemHold, v: View) {
        // The defaults are read only here, so changes to defaultProvince or defaultCity after the
        // first show do not reach the dialog.
        if (addressDialog == null) {
            addressDialog = AddressDialog(context, defaultProvince, defaultCity)
        }
        addressDialog?.let { dialog ->
            dialog.setOnAddressSelectedListener { address ->
                onAddressPicked(itemHold, address)
            }
            dialog.show()
        }
    }

    private fun onAddressPicked(itemHold: ItemHold, address: String) {
        // The text view is updated before the listener hears of the choice.
        itemHold.tv_location_item_meet_filter.setText(address)
        listener.onAddressSelected(address)
    }

    private fun toggleExpand(holder: ItemHold, view: View) {
        // The label names what a tap will do: a hidden grid shows expand along with the divider,
        // and a visible grid shows collapse without it.
        if (holder.rv_item_meet_filter.visibility == View.VISIBLE) {
            holder.rv_item_meet_filter.visibility = View.GONE
            holder.line_item_meet_filter.visibility = View.VISIBLE
            holder.tv_menu_item_meet_filter.text = context.getString(R.string.plate_expand)
        } else {
            holder.rv_item_meet_filter.visibility = View.VISIBLE
            holder.line_item_meet_filter.visibility = View.GONE
            holder.tv_menu_item_meet_filter.text = context.getString(R.string.plate_collapse)
        }
    }

    override fun getItemCount(): Int {
        return items?.size ?: 0
    }

    override fun onBindViewHolder(holder: ItemHold, position: Int) {
        val entity: ListOptionsEntity? = items?.get(position)
        // This is a substring match, so want_height also counts as a height group.
        val isHeightIncome =
            entity?.name?.contains("height") == true || entity?.name?.contains("income") == true
        var adapter: MeetFilterItemAdapter? = null
        // A recycled holder may come from either branch, so each branch sets the visibility of
        // both the location row and the grid.
        if (entity?.name == "habitation") {
            holder.root_location_item_meet_filter.setVisibility(View.VISIBLE)
            holder.rv_item_meet_filter.setVisibility(View.GONE)

            // Equal names are shown once; otherwise they are joined with no separator, so A and B
            // give AB.
            if (defaultCity == defaultProvince) {
                holder.tv_location_item_meet_filter.setText(defaultProvince)
            } else {
                holder.tv_location_item_meet_filter.setText(defaultProvince + defaultCity)
            }

            holder.ll_location_item_meet_filter.setOnClickListener { v ->
                showAddressDialog(holder, v)
            }
            holder.ll_again_location_item_meet_filter.setOnClickListener { v ->
                onAgainLocationClick(
                    holder,
                    v
                )
            }
        } else {
            holder.root_location_item_meet_filter.setVisibility(View.GONE)
            holder.rv_item_meet_filter.setVisibility(View.VISIBLE)

            if (isHeightIncome) {
                // Height and income options use three columns; all other groups use four.
                holder.rv_item_meet_filter.setLayoutManager(GridLayoutManager(context, 3))
            } else {
                holder.rv_item_meet_filter.setLayoutManager(GridLayoutManager(context, 4))
            }

            // A new option adapter is made on each bind, and every picked option goes straight to
            // listener.onOptionSelected.
            adapter = MeetFilterItemAdapter(
                context,
                entity?.name,
                entity?.desc
            ) { optionsEntity ->
                listener.onOptionSelected(optionsEntity)
            }
            holder.rv_item_meet_filter.setAdapter(adapter)
            adapter.setData(entity?.options)
        }

        // The adapter is null for habitation, so both flags are false there. For example, income
        // with 7 options shows the toggle (over 6), a plain group needs 9 options (over 8), and
        // want_height with 9 shows it only through the height rule.
        val needToggleForHeightIncome: Boolean =
            isHeightIncome && (adapter != null && adapter.getItemCount() > 6)
        val needToggleForDefault: Boolean =
            entity?.name != "want_height" && (adapter != null && adapter.getItemCount() > 8)
        if ((entity?.name != "habitation") && (needToggleForHeightIncome || needToggleForDefault)) {
            holder.tv_menu_item_meet_filter.setVisibility(View.VISIBLE)
            holder.line_item_meet_filter.setVisibility(View.GONE)
            // Groups start expanded, so the label offers collapse.
            holder.tv_menu_item_meet_filter.text = context.getString(R.string.plate_collapse)

            holder.tv_menu_item_meet_filter.setOnClickListener { v ->
                toggleExpand(holder, v)
            }
        } else {
            // Without a toggle, the divider is hidden as well.
            holder.tv_menu_item_meet_filter.setVisibility(View.GONE)
            holder.line_item_meet_filter.setVisibility(View.GONE)
        }

        // The group title comes from desc, not name; name only picks the layout and the
        // thresholds.
        holder.tv_name_item_meet_filter.text = entity?.desc
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemHold {
        val view = LayoutInflater.from(context).inflate(R.layout.item_meetfilters, parent, false)
        return ItemHold(view)
    }

    /**
     * Holds the view references, looked up once per inflated row and reused on every bind.
     */
    inner class ItemHold(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var tv_name_item_meet_filter: TextView
        var tv_menu_item_meet_filter: TextView
        var line_item_meet_filter: View
        var root_location_item_meet_filter: LinearLayout
        var ll_location_item_meet_filter: LinearLayout
        var tv_location_item_meet_filter: TextView
        var ll_again_location_item_meet_filter: LinearLayout
        var rv_item_meet_filter: RecyclerView

        init {
            tv_name_item_meet_filter =
                itemView.findViewById(R.id.tv_name_item_meet_filter) as TextView
            tv_menu_item_meet_filter =
                itemView.findViewById(R.id.tv_menu_item_meet_filter) as TextView
            line_item_meet_filter =
                itemView.findViewById(R.id.line_item_meet_filter) as View
            root_location_item_meet_filter = itemView.findViewById(
                R.id.root_location_item_meet_filter
            ) as LinearLayout
            ll_location_item_meet_filter =
                itemView.findViewById(R.id.ll_location_item_meet_filter) as LinearLayout
            tv_location_item_meet_filter =
                itemView.findViewById(R.id.tv_location_item_meet_filter) as TextView
            ll_again_location_item_meet_filter = itemView.findViewById(
                R.id.ll_again_location_item_meet_filter
            ) as LinearLayout
            rv_item_meet_filter =
                itemView.findViewById(R.id.rv_item_meet_filter) as RecyclerView
        }
    }

    fun setData(list: List<ListOptionsEntity>?) {
        this.items = list
        notifyDataSetChanged()
    }

    /**
     * Callbacks for a picked address string, a tapped option (which may be null), and a relocation
     * tap, which passes the location text view.
     */
    interface FilterActionListener {
        fun onAddressSelected(addr: String)
        fun onOptionSelected(bean: OptionsEntity?)
        fun onLocationClick(tv: TextView)
    }
}
