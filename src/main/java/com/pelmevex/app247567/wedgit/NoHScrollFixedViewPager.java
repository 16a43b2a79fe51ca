/*
 * Adds only the two constructors to ViewPager, so swiping and paging behave exactly as in the
 * library class.
 */
package com.pelmevex.app247567.wedgit;

import android.content.Context;
import android.util.AttributeSet;
import androidx.viewpager.widget.ViewPager;

public class NoHScrollFixedViewPager extends ViewPager {

    public NoHScrollFixedViewPager(Context context) {
        super(context);
    }

    public NoHScrollFixedViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
