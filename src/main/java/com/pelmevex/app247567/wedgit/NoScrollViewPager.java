/*
 * Only passes both constructors through to ViewPager; no touch or paging behavior is changed, so
 * it swipes like any ViewPager.
 */
package com.pelmevex.app247567.wedgit;

import android.content.Context;
import android.util.AttributeSet;
import androidx.viewpager.widget.ViewPager;

public class NoScrollViewPager extends ViewPager {

    public NoScrollViewPager(Context context) {
        super(context);
    }

    public NoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
