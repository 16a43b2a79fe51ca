/*
 * Builds one row per filter in the array given at construction. setCurrentFilter both records the
 * current name and rebuilds every row, so the check mark follows it. A row's tap calls it before
 * telling the listener and closing.
 */
package com.pelmevex.app247567.wedgit.camera.filter;

import android.app.Dialog;
import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qianfanyun.base.business.photo.CameraConfig;
import com.qiniu.pili.droid.shortvideo.PLBuiltinFilter;

/**
 * The sheet of filters; the current one is marked, a tap picks one and closes the sheet.
 */
public class FilterDialog extends Dialog {

    public interface OnFilterSelectedListener {
        void onFilterSelected(int position, String filterName);
    }

    private final PLBuiltinFilter[] filters;
    private final LinearLayout list;
    private String currentFilter;
    private OnFilterSelectedListener listener;

    public FilterDialog(Context context, PLBuiltinFilter[] filters, String currentFilter) {
        super(context);
        this.filters = filters;
        list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        list.setBackgroundColor(0xFFFFFFFF);
        setContentView(list);
        setCurrentFilter(currentFilter);
    }

    public void setOnFilterSelectedListener(OnFilterSelectedListener listener) {
        this.listener = listener;
    }

    public void setCurrentFilter(String currentFilter) {
        this.currentFilter = currentFilter;
        list.removeAllViews();
        for (int i = 0; i < filters.length; i++) {
            final int position = i;
            final String name = filters[i].getName();
            TextView item = new TextView(getContext());
            // Raw pixels, not dp, so rows look smaller on denser screens.
            item.setPadding(40, 24, 40, 24);
            // A name matching currentFilter gets a check mark before its description; with a null
            // currentFilter no row is marked.
            item.setText((name.equals(this.currentFilter) ? "✓ " : "") + CameraConfig.getFilterDescription(name));
            item.setOnClickListener(v -> {
                // Rebuilds the list so a later show of the same dialog marks this filter.
                setCurrentFilter(name);
                if (listener != null) {
                    listener.onFilterSelected(position, name);
                }
                dismiss();
            });
            list.addView(item);
        }
    }
}
