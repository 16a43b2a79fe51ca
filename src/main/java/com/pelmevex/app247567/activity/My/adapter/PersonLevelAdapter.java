/*
 * Renders a user's badge groups as coloured text chips that are built in code rather than
 * inflated. setData replaces the list and drops null or nameless groups before notifying. The
 * constructor copies a non-null list as given, with no filtering. Each bind uses the group's
 * colour when it parses and a fixed blue otherwise.
 */
package com.pelmevex.app247567.activity.My.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.qianfanyun.base.entity.my.UserTagEntity;
import com.wangjing.utilslibrary.DensityUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * A user's authentication badges (one chip per badge group) on the home page's data tab.
 */
public class PersonLevelAdapter extends RecyclerView.Adapter<PersonLevelAdapter.ViewHolder> {

    public Context context;
    public final List<UserTagEntity.GroupsBean> groups = new ArrayList<>();

    public PersonLevelAdapter(Context context, List<UserTagEntity.GroupsBean> groups) {
        this.context = context;
        // A null list leaves the adapter empty rather than failing.
        if (groups != null) {
            this.groups.addAll(groups);
        }
    }

    /**
     * Replaces the badges; groups without a name are left out.
     */
    public void setData(List<UserTagEntity.GroupsBean> data) {
        // The old groups are cleared first, so a null or all-nameless list ends with no chips.
        groups.clear();
        if (data != null) {
            for (UserTagEntity.GroupsBean group : data) {
                if (group != null && !TextUtils.isEmpty(group.getName())) {
                    groups.add(group);
                }
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView chip = new TextView(context);
        // One 6dp unit sets all the spacing: 12dp side padding, 3dp top and bottom padding, and
        // margins of 3dp vertically and 6dp on the right. At density 2, pad is 12px, giving 24px
        // and 6px of padding.
        int pad = DensityUtil.dp2px(context, 6);
        chip.setPadding(pad * 2, pad / 2, pad * 2, pad / 2);
        chip.setTextSize(12);
        chip.setGravity(Gravity.CENTER);
        RecyclerView.LayoutParams lp = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.setMargins(0, pad / 2, pad, pad / 2);
        chip.setLayoutParams(lp);
        return new ViewHolder(chip);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        UserTagEntity.GroupsBean group = groups.get(position);
        holder.text.setText(group.getName());
        // The blue is the default; a non-empty group colour that parses replaces it.
        int color = Color.parseColor("#4B8DFF");
        try {
            if (!TextUtils.isEmpty(group.getColor())) {
                color = Color.parseColor(group.getColor());
            }
        } catch (IllegalArgumentException e) {
            // not a colour: the default stays
        }
        holder.text.setTextColor(color);
    }

    @Override
    public int getItemCount() {
        return groups.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView text;

        public ViewHolder(TextView itemView) {
            super(itemView);
            text = itemView;
        }
    }
}
