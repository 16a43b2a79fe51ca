/*
 * Caps how wide a LinearLayout may measure itself. The cap is given in pixels or as a fraction of
 * the screen width read once at construction, and a cap of 0 leaves measuring unchanged.
 */
package com.pelmevex.app247567.wedgit;

import android.content.Context;
import android.widget.LinearLayout;

import com.wangjing.utilslibrary.DensityUtil;

public class MaxWidthLinearLayout extends LinearLayout {
    public int maxWidth;
    public int screenWidth;

    public MaxWidthLinearLayout(Context context) {
        super(context);
        screenWidth = DensityUtil.getScreenWidth(context);
    }

    public int getMaxWidth() {
        return this.maxWidth;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int max = this.maxWidth;
        if (max == 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        int mode = MeasureSpec.getMode(widthMeasureSpec);
        int size = MeasureSpec.getSize(widthMeasureSpec);
        // EXACTLY and AT_MOST keep their mode and only the size is lowered, UNSPECIFIED becomes AT_MOST max.
        if (mode == MeasureSpec.EXACTLY && size > max) {
            size = max;
        }
        if (mode == MeasureSpec.UNSPECIFIED) {
            size = max;
            mode = MeasureSpec.AT_MOST;
        }
        if (mode == MeasureSpec.AT_MOST && size > max) {
            size = max;
        }
        super.onMeasure(MeasureSpec.makeMeasureSpec(size, mode), heightMeasureSpec);
    }

    public void setMaxWidth(int maxWidth) {
        this.maxWidth = maxWidth;
    }

    /**
     * Uses the width captured in the constructor, so 0.8 on a 1080 px screen gives 864; a later
     * change of screen width does not update it.
     */
    public void setMaxWidthPercent(float percent) {
        maxWidth = (int) (screenWidth * percent);
    }
}
