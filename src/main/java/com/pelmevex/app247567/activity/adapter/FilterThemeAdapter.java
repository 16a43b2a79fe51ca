/*
 * Lists topic types for filtering, highlighting selected ones with the main color and a bordered
 * background. A tap marks that type selected and posts a ThemeChangeEvent with its typeid on the
 * application bus. It neither redraws nor clears the other types, so the new highlight only shows
 * once the list is rebound or replaced through setThemes.
 */
package com.pelmevex.app247567.activity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app247567.MyApplication;
import com.pelmevex.app247567.R;
import com.pelmevex.app247567.wedgit.TextSpaceView;
import com.qianfanyun.skinlibrary.helper.ConfigHelper;
import com.wangjing.dbhelper.model.TypesBean;

import java.util.ArrayList;
import java.util.List;

import event.ThemeChangeEvent;

public class FilterThemeAdapter extends RecyclerView.Adapter {

    public Context context;
    public List<TypesBean> themes;

    public FilterThemeAdapter(Context context) {
        this.context = context;
        this.themes = new ArrayList<>();
    }

    public void setThemes(List<TypesBean> themes) {
        this.themes.clear();
        // Items are copied into the adapter's own list, so later changes to the caller's list do
        // not shift the rows.
        this.themes.addAll(themes);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int position) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_filter_theme, viewGroup, false);
        ThemeViewHolder viewHolder = new ThemeViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ThemeViewHolder holder = (ThemeViewHolder) viewHolder;
        final TypesBean theme = themes.get(position);
        holder.nameView.setText(theme.getTypename());
        // A spacing of 4 is applied to the name on every bind.
        holder.nameView.setSpacing(4.0F);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only this type's flag is set here. The other types keep their flags, so several
                // can end up marked.
                theme.setSelect(true);
                ThemeChangeEvent themeChangeEvent = new ThemeChangeEvent();
                themeChangeEvent.setTypeId(theme.getTypeid());
                themeChangeEvent.setAction("THEME_CHANGE");
                MyApplication.getBus().post(themeChangeEvent);
            }
        });
        if (theme.isSelect()) {
            holder.nameView.setTextColor(ConfigHelper.getColorMainInt(context));
            holder.itemView.setBackgroundResource(R.drawable.bg_radius_border);
        } else {
            holder.nameView.setTextColor(context.getResources().getColor(R.color.white));
            // Resource 0 removes the background, undoing any border a recycled holder may still
            // carry.
            holder.itemView.setBackgroundResource(0);
        }
    }

    @Override
    public int getItemCount() {
        return themes.size();
    }

    public class ThemeViewHolder extends RecyclerView.ViewHolder {

        public TextSpaceView nameView;

        public ThemeViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.tv_name);
        }
    }
}
