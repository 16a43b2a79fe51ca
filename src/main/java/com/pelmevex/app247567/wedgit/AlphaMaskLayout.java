/*
 * A FrameLayout that can lay a dark mask view over its other children and remove it again.
 */
package com.pelmevex.app247567.wedgit;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AlphaMaskLayout extends FrameLayout {

    public AlphaMaskLayout(Context context) {
        super(context);
    }

    public AlphaMaskLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private android.view.View maskView;

    /**
     * Lays a half-transparent dark mask over the content (while a popup is open above it).
     */
    public void showMask() {
        // The mask is created once and reused on later calls.
        if (maskView == null) {
            maskView = new android.view.View(getContext());
            maskView.setBackgroundColor(0x66000000);
            // Clickable, so taps land on the mask instead of the content beneath it.
            maskView.setClickable(true);
        }
        // The mask is added only when it is not yet attached, so repeated calls never add it
        // twice.
        if (maskView.getParent() == null) {
            addView(maskView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        maskView.setVisibility(VISIBLE);
        // Brought to the front so it also covers children added after it.
        maskView.bringToFront();
    }

    /**
     * Takes the mask away again.
     */
    public void hideMask() {
        if (maskView != null) {
            // GONE keeps the view attached, so the next showMask only shows it again.
            maskView.setVisibility(GONE);
        }
    }
}
