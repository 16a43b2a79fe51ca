/*
 * Renders filter groups, one row per SortData, each showing its name and a four-column grid of
 * options backed by FilterSelectAdapter. Binding stamps each option with its group's sortid and
 * kindid and makes sure one option is selected. Tapping an unselected option marks it selected,
 * clears the other options in the same group and posts a SortSelectEvent on the application bus.
 * The shared SortData objects are changed directly, so the selection survives a rebind.
 */
package com.pelmevex.app247567.activity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app247567.MyApplication;
import com.pelmevex.app247567.R;
import com.qianfanyun.base.entity.forum.SortData;
import com.qianfanyun.skinlibrary.helper.ConfigHelper;
import com.qianfanyun.skinlibrary.resource.ResourcesHelper;

import java.util.List;

import event.SortSelectEvent;

/**
 * 帖子筛选内容Adapter
 */
public class FilterContentAdapter extends RecyclerView.Adapter {

    public Context context;
    public List<SortData> sortList;

    public FilterContentAdapter(Context context, List<SortData> sortList) {
        this.context = context;
        this.sortList = sortList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_filter_content, parent, false);
        return new ClassifyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Rows are read straight from sortList, which is held by reference from the constructor.
        ClassifyViewHolder viewHolder = (ClassifyViewHolder) holder;
        // Rows with a null select list show the group name and no options.
        List<SortData.DataEntity> selects = sortList.get(position).getSelect();
        if (selects == null) {
            viewHolder.classifyName.setText(sortList.get(position).getName());
            viewHolder.selectList.setAdapter(null);
            return;
        }
        SortData sortData = sortList.get(position);
        int sortid = sortData.getSortid();
        int kindid = sortData.getKindid();
        boolean hasSelect = false;
        for (int i = 0; i < selects.size(); i++) {
            SortData.DataEntity dataEntity = selects.get(i);
            // Stamping the group ids onto each option means an option posted alone in the event
            // still carries its group's ids.
            dataEntity.setSortid(sortid);
            dataEntity.setKindid(kindid);
            if (dataEntity.isSelect()) {
                hasSelect = true;
            }
        }
        // 默认选中第一个
        if (!hasSelect && !selects.isEmpty()) {
            // When no option is marked, the first one becomes selected. An empty select list
            // is left as it is.
            selects.get(0).setSelect(true);
        }
        // --设置可选项List
        FilterSelectAdapter selectAdapter = new FilterSelectAdapter(context, selects);
        // A new option adapter and grid layout are made on every bind, so a recycled row never
        // keeps another group's options.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 4);
        viewHolder.selectList.setLayoutManager(gridLayoutManager);
        viewHolder.selectList.setAdapter(selectAdapter);
        // With no item animator, the full redraw after a tap changes the chips without a change
        // animation.
        viewHolder.selectList.setItemAnimator(null);

        selectAdapter.setOnItemClickListener(new FilterSelectAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // -- 直接更改页面数据
                TextView textView = (TextView) view;
                // Here position is the tapped option's index inside this group, shadowing the row
                // position. Example: with options A, B, C and A selected, tapping C clears A and
                // B, styles and selects C, and posts one event. Tapping A again returns before
                // anything changes.
                for (int i = 0; i < selects.size(); i++) {
                    SortData.DataEntity dataEntity = selects.get(i);
                    if (i == position) {
                        if (dataEntity.isSelect()) {
                            // -- 已经选中
                            return;
                        }
                        // -- 更改自己的状态
                        textView.setTextColor(ConfigHelper.getColorMainInt(context));
                        // The tapped view is styled directly, so it looks selected even before the
                        // redraw below.
                        textView.setBackground(ResourcesHelper.getSkinDrawableByAppResId(context, R.drawable.single_select_selected));
                        dataEntity.setSelect(true);
                        SortSelectEvent sortSelectEvent = new SortSelectEvent();
                        sortSelectEvent.setType("fliter_select");
                        sortSelectEvent.setEntity(dataEntity);
                        // The event is posted only when a new option becomes selected, never for a
                        // repeat tap.
                        MyApplication.getBus().post(sortSelectEvent);
                    } else {
                        dataEntity.setSelect(false);
                    }
                }
                // -- notifyDateChange
                selectAdapter.notifyDataSetChanged();

            }
        });

        // The group name is set on both paths: early for rows without options, here for the rest.
        viewHolder.classifyName.setText(sortList.get(position).getName());
    }

    @Override
    public int getItemCount() {
        return sortList.size();
    }

    public class ClassifyViewHolder extends RecyclerView.ViewHolder {
        public TextView classifyName;
        public RecyclerView selectList;

        public ClassifyViewHolder(View itemView) {
            super(itemView);
            classifyName = itemView.findViewById(R.id.tv_classify_name);
            selectList = itemView.findViewById(R.id.rv_select);
        }
    }
}
