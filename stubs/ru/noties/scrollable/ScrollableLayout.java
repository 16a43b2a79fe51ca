// Stand-in for ru.noties.scrollable (Scrollable by Dimitry Ivanov): the library is not served here.
package ru.noties.scrollable;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * A header over scrolling content: the children are laid one under another (as the library does);
 * the layout scrolls by at most getMaxScrollY (0: the first child's height).
 */
public class ScrollableLayout extends FrameLayout {

    private CanScrollVerticallyDelegate canScrollVerticallyDelegate;
    private int maxScrollY;

    public ScrollableLayout(Context context) {
        super(context);
    }

    public ScrollableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCanScrollVerticallyDelegate(CanScrollVerticallyDelegate delegate) {
        this.canScrollVerticallyDelegate = delegate;
    }

    public int getMaxScrollY() {
        return maxScrollY > 0 || getChildCount() == 0 ? maxScrollY : getChildAt(0).getMeasuredHeight();
    }

    /** Stops a fling that is running (none here: the layout only scrolls when told to). */
    public void abortAnimation() {
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int y = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            child.layout(0, y, child.getMeasuredWidth(), y + child.getMeasuredHeight());
            y += child.getMeasuredHeight();
        }
    }
}
