/*
 * Fills a white vertical list in a drop-down popup with one text row per filter entry and keeps a
 * select flag on the entries. setData replaces the entries and marks those matching the given sort
 * id, and rebuild recreates every row from those flags. A tap goes through choose, which moves the
 * mark, redraws, posts the event on the application bus with the current tabIndex and closes the
 * popup.
 */
package com.pelmevex.app247567.wedgit;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.pelmevex.app247567.MyApplication;
import com.qianfanyun.base.entity.forum.ForumPlateFilterEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * The sort menu of a forum board (newest, latest reply, ...), under the toolbar. Choosing one
 * marks it and posts SortSelectedEvent for the tab shown (setTabIndex) and closes the menu.
 */
public class FilterPopup extends PopupWindow {

    /** A sort was chosen for the tab at tabIndex. */
    public static class SortSelectedEvent {
        private final int tabIndex;
        private final int sortId;

        public SortSelectedEvent(int tabIndex, int sortId) {
            this.tabIndex = tabIndex;
            this.sortId = sortId;
        }

        public int getTabIndex() {
            return tabIndex;
        }

        public int getSortId() {
            return sortId;
        }
    }

    private final Activity activity;
    private final LinearLayout list;
    private final List<ForumPlateFilterEntity> filters = new ArrayList<>();
    private int tabIndex;
    private int sortId;

    public FilterPopup(Activity activity) {
        super(activity);
        this.activity = activity;
        list = new LinearLayout(activity);
        list.setOrientation(LinearLayout.VERTICAL);
        list.setBackgroundColor(Color.WHITE);
        setContentView(list);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Outside touch, focus and a background drawable together let a tap outside or the back
        // key close the popup.
        setOutsideTouchable(true);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public void setTabIndex(int tabIndex) {
        this.tabIndex = tabIndex;
    }

    public int getTabIndex() {
        return tabIndex;
    }

    public void setData(List<ForumPlateFilterEntity> data, int sortId) {
        this.sortId = sortId;
        // Entries are copied into filters, so later changes to the caller's list do not alter the
        // menu, but the entry objects are shared and their select flags change there too; null
        // data leaves the menu empty.
        filters.clear();
        if (data != null) {
            filters.addAll(data);
        }
        for (ForumPlateFilterEntity f : filters) {
            // Marked by id: every entry with that sortid, or none if no entry matches.
            f.setSelect(f.getSortid() == sortId);
        }
        rebuild();
    }

    private void rebuild() {
        list.removeAllViews();
        // 12 dp of padding, for example 24 px at density 2.
        int pad = (int) (12 * activity.getResources().getDisplayMetrics().density);
        for (final ForumPlateFilterEntity f : filters) {
            TextView tv = new TextView(activity);
            tv.setPadding(pad, pad, pad, pad);
            tv.setText(f.getName());
            tv.setSelected(f.isSelect());
            tv.setTextColor(f.isSelect() ? Color.parseColor("#FF5A5F") : Color.parseColor("#333333"));
            tv.setOnClickListener(v -> choose(f));
            list.addView(tv);
        }
    }

    private void choose(ForumPlateFilterEntity chosen) {
        sortId = chosen.getSortid();
        for (ForumPlateFilterEntity f : filters) {
            // Marked by identity here, so only the tapped row stays marked even if others share
            // its sortid.
            f.setSelect(f == chosen);
        }
        rebuild();
        // Posted after sortId is updated, so getSortId already returns the new value when handlers
        // run; tabIndex is the last value set, 0 by default.
        MyApplication.getBus().post(new SortSelectedEvent(tabIndex, sortId));
        hide();
    }

    public int getSortId() {
        return sortId;
    }

    public void show(View anchor) {
        // Does nothing without an anchor, when already open, or once the activity is finishing, so
        // no window is shown for a closing screen.
        if (anchor != null && !isShowing() && !activity.isFinishing()) {
            showAsDropDown(anchor);
        }
    }

    public void hide() {
        if (isShowing()) {
            dismiss();
        }
    }
}
