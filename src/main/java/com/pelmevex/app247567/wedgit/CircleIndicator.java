/*
 * Builds one round dot per page of a ViewPager's adapter and colours the current page's dot dark.
 * A page-change listener recolours the dots as pages change. Binding a new pager first detaches
 * the listener from the previous one.
 */
package com.pelmevex.app247567.wedgit;

import android.content.Context;
import android.util.AttributeSet;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

public class CircleIndicator extends LinearLayout {

    private ViewPager viewPager;
    private ViewPager.OnPageChangeListener pageListener;

    public CircleIndicator(Context context) {
        super(context);
    }

    public CircleIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * One dot per page of pager, the current page's dark; follows the pager's page changes.
     */
    public void setViewPager(ViewPager pager) {
        // Without this, the old pager's page changes would keep recolouring these dots.
        if (viewPager != null && pageListener != null) {
            viewPager.removeOnPageChangeListener(pageListener);
        }
        removeAllViews();
        // With no adapter there are no dots. The count is read only here, so a later change to the
        // adapter needs setViewPager to be called again.
        int count = pager.getAdapter() == null ? 0 : pager.getAdapter().getCount();
        // 6 dp: at density 3 that is 18 px dots with 9 px margins on each side, so 18 px between
        // dots.
        int size = (int) (6 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < count; i++) {
            View dot = new View(getContext());
            LayoutParams params = new LayoutParams(size, size);
            params.setMargins(size / 2, 0, size / 2, 0);
            addView(dot, params);
        }
        // Sets the starting colours before any page change arrives.
        select(pager.getCurrentItem());
        pageListener = new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                select(position);
            }
        };
        pager.addOnPageChangeListener(pageListener);
        viewPager = pager;
    }

    /**
     * Every dot gets a new drawable on each call. A position outside the dot range leaves all dots
     * light.
     */
    private void select(int position) {
        for (int i = 0; i < getChildCount(); i++) {
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            dot.setColor(i == position ? Color.parseColor("#666666") : Color.parseColor("#CCCCCC"));
            getChildAt(i).setBackground(dot);
        }
    }

    /** The same as setViewPager, for the banner pager (one dot per real banner). */
    public void setViewPager1(CyclePaiViewPager pager) {
        // The dot count comes from whatever this pager's adapter reports.
        setViewPager(pager);
    }
}
