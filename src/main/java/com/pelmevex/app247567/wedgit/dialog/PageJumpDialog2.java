/*
 * Shows a page list in a focusable PopupWindow dropped under an anchor view, rebuilt from scratch
 * on every show call. Each row is a TextView labelled with its page number; tapping one first
 * dismisses the popup, which fires the listener's onDismiss, and then reports onPageSelected.
 * onShow fires right after the popup appears, so a listener hears onShow, then onDismiss, then, if
 * a row was tapped, onPageSelected. The two animation getters are independent helpers that a
 * caller runs on its own cover view.
 */
package com.pelmevex.app247567.wedgit.dialog;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

/**
 * Drop-down list of the pages of a post under an anchor view; choosing a page tells the
 * OnPageListener, which also hears when the list opens and closes.
 */
public class PageJumpDialog2 {

    public interface OnPageListener {
        void onShow();

        void onDismiss();

        void onPageSelected(int page);
    }

    private final Context context;
    private OnPageListener listener;
    /**
     * Replaced on each show; dismiss acts only on the latest popup.
     */
    private PopupWindow popup;

    public PageJumpDialog2(Context context) {
        this.context = context;
    }

    public void setOnPageListener(OnPageListener listener) {
        this.listener = listener;
    }

    /**
     * Lists pages 1 to totalPages under anchor, marking currentPage.
     */
    public void show(int totalPages, int currentPage, View anchor) {
        LinearLayout list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        list.setBackgroundColor(0xffffffff);
        // Math.max keeps at least one row: a totalPages of 0 or below still lists page 1.
        for (int i = 1; i <= Math.max(1, totalPages); i++) {
            final int page = i;
            TextView item = new TextView(context);
            item.setText("第" + i + "页");
            item.setPadding(40, 24, 40, 24);
            // Only the row equal to currentPage is highlighted; a currentPage outside
            // 1..totalPages highlights nothing.
            item.setTextColor(i == currentPage ? 0xff0b84ff : 0xff333333);
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Dismissing before notifying means onDismiss reaches the listener before
                    // onPageSelected.
                    dismiss();
                    if (listener != null) {
                        listener.onPageSelected(page);
                    }
                }
            });
            list.addView(item);
        }
        ScrollView scroll = new ScrollView(context);
        scroll.addView(list);
        // The true focusable flag lets the popup take key input, so the back key closes it and
        // also reaches onDismiss.
        popup = new PopupWindow(scroll, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (listener != null) {
                    listener.onDismiss();
                }
            }
        });
        popup.showAsDropDown(anchor);
        if (listener != null) {
            listener.onShow();
        }
    }

    public void dismiss() {
        if (popup != null) {
            popup.dismiss();
        }
    }

    /**
     * Fade-in of the cover behind the list.
     */
    public Animation getShowAnimation(Context context) {
        Animation a = new AlphaAnimation(0f, 1f);
        a.setDuration(200);
        return a;
    }

    /**
     * Fade-out of the cover behind the list.
     */
    public Animation getDismissAnimation(Context context) {
        Animation a = new AlphaAnimation(1f, 0f);
        a.setDuration(200);
        return a;
    }
}
