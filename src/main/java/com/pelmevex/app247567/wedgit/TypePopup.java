/*
 * A drop-down list of thread types. setData copies the given beans into types, and rebuild turns
 * each bean into a tappable row. show rebuilds again before it appears below its anchor, so any
 * select flag changed on the shared beans since setData is drawn. The popup never closes itself on
 * a tap: it only posts the chosen id over the app's bus, and hide dismisses it.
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
import com.wangjing.dbhelper.model.TypesBean;

import java.util.ArrayList;
import java.util.List;

import event.TypeSelectedEvent;

/**
 * The thread types of a forum board ("全部" first), under the board's name. Choosing one posts
 * TypeSelectedEvent with its type id; the board marks it and closes the menu.
 */
public class TypePopup extends PopupWindow {

    private final Activity activity;
    private final LinearLayout list;
    private final List<TypesBean> types = new ArrayList<>();

    public TypePopup(Activity activity) {
        super(activity);
        this.activity = activity;
        list = new LinearLayout(activity);
        list.setOrientation(LinearLayout.VERTICAL);
        list.setBackgroundColor(Color.WHITE);
        setContentView(list);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Outside-touchable and focusable with a non-null background, so a touch outside or the
        // back key dismisses the popup.
        setOutsideTouchable(true);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    /** The list is kept (not copied): the board changes the entries' select flags. */
    public void setData(List<TypesBean> data) {
        types.clear();
        if (data != null) {
            types.addAll(data);
        }
        rebuild();
    }

    private void rebuild() {
        list.removeAllViews();
        // 12 dp in pixels, e.g. 36 px at density 3.0.
        int pad = (int) (12 * activity.getResources().getDisplayMetrics().density);
        for (final TypesBean t : types) {
            TextView tv = new TextView(activity);
            tv.setPadding(pad, pad, pad, pad);
            tv.setText(t.getTypename());
            tv.setTextColor(t.isSelect() ? Color.parseColor("#FF5A5F") : Color.parseColor("#333333"));
            // The row captures its own bean, so the event carries that bean's id whatever the list
            // holds later.
            tv.setOnClickListener(v -> MyApplication.getBus().post(new TypeSelectedEvent(t.getTypeid())));
            list.addView(tv);
        }
    }

    public void show(View anchor) {
        if (anchor != null && !isShowing() && !activity.isFinishing()) {
            rebuild();
            showAsDropDown(anchor);
        }
    }

    public void hide() {
        if (isShowing()) {
            dismiss();
        }
    }
}
