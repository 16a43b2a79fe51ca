/*
 * Builds one TextView per pager page inside a horizontal LinearLayout and draws a rounded
 * indicator under the tab at currentTab, sliding it toward the next tab by the pager's scroll
 * offset. setViewPager has to come before notifyDataSetChanged, because rebuilding reads the
 * pager's adapter. Page scroll callbacks feed currentTab and currentOffset to onDraw, and page
 * selection restyles the titles and tells the listener. Style setters either restyle the titles at
 * once or only request a redraw.
 */
package com.qianfanyun.qfui.tablelayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import tablayout.OnTabSelectListener;

/**
 * A row of tab titles over a ViewPager, with an indicator under the selected one. Titles come from
 * the pager adapter's page titles; a tap selects the page.
 */
public class QFSlidingTabLayout extends HorizontalScrollView implements ViewPager.OnPageChangeListener {

    /**
     * Holds the tab TextViews in adapter order, so child index i is page i; onDraw and
     * updateTabStyles both rely on that match.
     */
    private final LinearLayout tabsContainer;
    private final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ViewPager viewPager;
    private OnTabSelectListener listener;
    /**
     * Tab the indicator is drawn from and the title styled as selected; while the pager scrolls it
     * is the left page of the visible pair, so it can differ from selectedTab.
     */
    private int currentTab;
    /**
     * Last page reported as selected, kept so onPageSelected can send onTabUnselected for the
     * previous page.
     */
    private int selectedTab;
    /**
     * Fraction from 0 to 1 of the way from currentTab toward the next tab, as given by the pager.
     */
    private float currentOffset;
    private int textBold;
    private int indicatorStyle;
    private float indicatorCornerRadius;
    private float indicatorHeight;
    private boolean indicatorWidthEqualTitle;
    private boolean indicatorWidthHalfTitle;
    private float indicatorPaddingLeft, indicatorPaddingTop, indicatorPaddingRight, indicatorPaddingBottom;
    private int selectedColor = Color.parseColor("#333333");
    private int unselectedColor = Color.parseColor("#999999");
    /**
     * Sizes are in sp, because TextView.setTextSize(float) reads its argument as sp.
     */
    private float textSize = 15, textUnselectSize = 15;

    public QFSlidingTabLayout(Context context) {
        this(context, null);
    }

    public QFSlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Stretches the container to the scroll view's width so the weight-1 tabs share the full
        // width.
        setFillViewport(true);
        // ViewGroups skip onDraw by default; without this line the indicator would never be drawn.
        setWillNotDraw(false);
        setHorizontalScrollBarEnabled(false);
        tabsContainer = new LinearLayout(context);
        addView(tabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicatorHeight = dp(2);
        indicatorPaint.setColor(Color.parseColor("#4B8DFF"));
    }

    /**
     * Converts dp to pixels with the screen density; for example 2 dp at density 3 gives 6 px.
     */
    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /**
     * 1 draws the selected title bold.
     */
    public void setTextBold(int textBold) {
        this.textBold = textBold;
        updateTabStyles();
    }

    public int getTextBold() {
        return textBold;
    }

    /** Size in sp of the selected title (and of all titles until setTextUnselectSize). */
    public void setTextsize(float size) {
        // Sets both sizes, so setTextUnselectSize has to be called after this one or its value is
        // overwritten.
        textSize = size;
        textUnselectSize = size;
        updateTabStyles();
    }

    /** Size in sp of the titles not selected. */
    public void setTextUnselectSize(int size) {
        textUnselectSize = size;
        updateTabStyles();
    }

    public void setIndicatorStyle(int indicatorStyle) {
        this.indicatorStyle = indicatorStyle;
        invalidate();
    }

    /**
     * In dp.
     */
    public void setIndicatorCornerRadius(float radius) {
        // The dp values are converted to pixels when set, so onDraw can use the stored fields
        // directly.
        this.indicatorCornerRadius = dp(radius);
        invalidate();
    }

    /**
     * In dp.
     */
    public void setIndicatorHeight(float height) {
        this.indicatorHeight = dp(height);
        invalidate();
    }

    /**
     * When both width flags are set, equal-to-title wins over half-title; with neither set, the
     * indicator is a fixed 20 dp.
     */
    public void setIndicatorWidthEqualTitle(boolean equal) {
        this.indicatorWidthEqualTitle = equal;
        invalidate();
    }

    public void setIndicatorWidthHalfTitle(boolean half) {
        this.indicatorWidthHalfTitle = half;
        invalidate();
    }

    /**
     * In dp.
     */
    public void setIndicatorPadding(float left, float top, float right, float bottom) {
        // Left and right padding narrow the indicator, top padding adds to its height above the
        // bottom edge, and bottom padding lifts it off the view's bottom.
        indicatorPaddingLeft = dp(left);
        indicatorPaddingTop = dp(top);
        indicatorPaddingRight = dp(right);
        indicatorPaddingBottom = dp(bottom);
        invalidate();
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        this.listener = listener;
    }

    public void setViewPager(ViewPager viewPager) {
        if (viewPager == null || viewPager.getAdapter() == null) {
            throw new IllegalStateException("ViewPager or its adapter can not be null");
        }
        this.viewPager = viewPager;
        // Removing first keeps a second call with the same pager from registering this listener
        // twice.
        viewPager.removeOnPageChangeListener(this);
        viewPager.addOnPageChangeListener(this);
        // Both indices start at the pager's page, so the first onPageSelected reports the right
        // tab as unselected.
        currentTab = viewPager.getCurrentItem();
        selectedTab = currentTab;
        notifyDataSetChanged();
    }

    public void notifyDataSetChanged() {
        // Rebuilds every tab from the adapter; call it again after the page count or titles
        // change.
        tabsContainer.removeAllViews();
        PagerAdapter adapter = viewPager.getAdapter();
        int count = adapter.getCount();
        for (int i = 0; i < count; i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            CharSequence title = adapter.getPageTitle(i);
            tab.setText(title == null ? "" : title);
            tab.setGravity(Gravity.CENTER);
            // Every tab starts at the selected size; updateTabStyles at the end then applies the
            // unselected size and colours.
            tab.setTextSize(textSize);
            int pad = (int) dp(14);
            tab.setPadding(pad, 0, pad, 0);
            tab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap on another page sends onTabPreselect before the pager moves, and the
                    // move then leads to onPageSelected; a tap on the current page only sends
                    // onTabReselected.
                    if (viewPager.getCurrentItem() != position) {
                        if (listener != null) {
                            listener.onTabPreselect(position);
                        }
                        viewPager.setCurrentItem(position);
                    } else if (listener != null) {
                        listener.onTabReselected(position);
                    }
                }
            });
            // Zero width with weight 1 gives every tab an equal share of the container, whatever
            // the length of its title.
            tabsContainer.addView(tab, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1f));
        }
        updateTabStyles();
    }

    private void updateTabStyles() {
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            TextView tab = (TextView) tabsContainer.getChildAt(i);
            // Styling follows currentTab, not selectedTab, and bold is applied only when textBold
            // is exactly 1.
            boolean selected = i == currentTab;
            tab.setTextColor(selected ? selectedColor : unselectedColor);
            tab.setTypeface(selected && textBold == 1 ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
            tab.setTextSize(selected ? textSize : textUnselectSize);
        }
        invalidate();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Only the indicator moves here; title colours stay until onPageSelected calls
        // updateTabStyles.
        currentTab = position;
        currentOffset = positionOffset;
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        int old = selectedTab;
        selectedTab = position;
        currentTab = position;
        updateTabStyles();
        if (listener != null) {
            // onTabUnselected is sent only when the page really changed, while onTabSelected is
            // sent on every call.
            if (old != position) {
                listener.onTabUnselected(old);
            }
            listener.onTabSelected(position);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Draws nothing before tabs exist, or when currentTab is past the last tab.
        if (tabsContainer.getChildCount() == 0 || currentTab >= tabsContainer.getChildCount()) {
            return;
        }
        TextView tab = (TextView) tabsContainer.getChildAt(currentTab);
        float left = tab.getLeft();
        float right = tab.getRight();
        // Interpolates the edges toward the next tab; for example, a tab at 0..100 with the next
        // at 100..200 and offset 0.5 gives 50..150.
        if (currentOffset > 0 && currentTab < tabsContainer.getChildCount() - 1) {
            View next = tabsContainer.getChildAt(currentTab + 1);
            left += currentOffset * (next.getLeft() - left);
            right += currentOffset * (next.getRight() - right);
        }
        float width = right - left;
        // The title width comes from the current tab's own text and paint, so it does not blend
        // toward the next title during a scroll.
        float textWidth = tab.getPaint().measureText(tab.getText().toString());
        float indicatorWidth = indicatorWidthEqualTitle ? textWidth : indicatorWidthHalfTitle ? textWidth / 2 : dp(20);
        float center = left + width / 2;
        float bottom = getHeight() - indicatorPaddingBottom;
        // For example, center 100 with a 20 dp width at density 3 (60 px) and no padding gives a
        // rectangle from 70 to 130.
        RectF rect = new RectF(center - indicatorWidth / 2 + indicatorPaddingLeft, bottom - indicatorHeight - indicatorPaddingTop,
                center + indicatorWidth / 2 - indicatorPaddingRight, bottom);
        canvas.drawRoundRect(rect, indicatorCornerRadius, indicatorCornerRadius, indicatorPaint);
    }
}
