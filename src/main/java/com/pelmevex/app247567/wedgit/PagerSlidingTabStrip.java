/*
 * Builds a row of text tabs inside a horizontal scroll view from a ViewPager's adapter and keeps
 * the tab colors in step with the current page. setViewPager must come first: it creates the tab
 * row, hooks page selection to restyling and builds the tabs. notifyDataSetChanged rebuilds them
 * when the adapter changes, and setOnPageChangeListener also relies on the pager being set.
 */
package com.pelmevex.app247567.wedgit;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

public class PagerSlidingTabStrip extends HorizontalScrollView {

    public PagerSlidingTabStrip(Context context) {
        super(context);
    }

    public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ViewPager pager;
    public LinearLayout tabsContainer;
    /**
     * Both colors are read at each restyle, so a change shows at the next page change or rebuild.
     */
    public int selectedColor = Color.parseColor("#333333");
    public int normalColor = Color.parseColor("#999999");

    /**
     * One tab per page of pager, titled by its adapter's page titles; a tap on a tab shows its page
     * and the tab of the page shown is highlighted.
     */
    public void setViewPager(ViewPager pager) {
        this.pager = pager;
        // The row is added once; later calls reuse it, since a HorizontalScrollView holds only one
        // direct child.
        if (tabsContainer == null) {
            tabsContainer = new LinearLayout(getContext());
            tabsContainer.setOrientation(LinearLayout.HORIZONTAL);
            addView(tabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            // Stretches the row to the strip's width so the weighted tabs fill it.
            setFillViewport(true);
        }
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateTabStyles();
            }
        });
        notifyDataSetChanged();
    }

    /**
     * listener hears the page changes of the pager given to setViewPager.
     */
    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        pager.addOnPageChangeListener(listener);
    }

    /**
     * Rebuilds the tabs from the pager's adapter.
     */
    public void notifyDataSetChanged() {
        tabsContainer.removeAllViews();
        PagerAdapter adapter = pager.getAdapter();
        // With no adapter there are no tabs, and the row is left empty.
        int count = adapter == null ? 0 : adapter.getCount();
        for (int i = 0; i < count; i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            CharSequence title = adapter.getPageTitle(i);
            tab.setText(title == null ? "" : title);
            tab.setGravity(Gravity.CENTER);
            tab.setTextSize(15);
            tab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    pager.setCurrentItem(position);
                }
            });
            // Width 0 with weight 1 splits the row evenly: three tabs in a 900 px strip get 300 px
            // each.
            tabsContainer.addView(tab, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1f));
        }
        // New tabs start with default styling, so the current page is marked right after the
        // rebuild.
        updateTabStyles();
    }

    private void updateTabStyles() {
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            TextView tab = (TextView) tabsContainer.getChildAt(i);
            // Tab index is matched against the pager's current item; with no tabs the loop does
            // nothing.
            boolean selected = i == pager.getCurrentItem();
            tab.setTextColor(selected ? selectedColor : normalColor);
            tab.getPaint().setFakeBoldText(selected);
            tab.setSelected(selected);
            // Fake bold is a paint change the view does not notice, hence the redraw.
            tab.invalidate();
        }
    }
}
