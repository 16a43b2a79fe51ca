/*
 * updateMatrix works out a scale that makes the image cover the whole padded area, centres it
 * across, and offsets it vertically by the align type. It is re-run whenever an input changes: the
 * align type, the view size or the drawable. It only acts when the scale type is MATRIX.
 */
package com.pelmevex.app247567.wedgit;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image view that, with scale type MATRIX, scales its image to fill its width and keeps the
 * image's top, center or bottom in view (setAlignType).
 */
public class AlignedImageView extends AppCompatImageView {

    public enum AlignType {
        TOP, CENTER, BOTTOM
    }

    private AlignType alignType = AlignType.TOP;

    public AlignedImageView(Context context) {
        super(context);
    }

    public AlignedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAlignType(AlignType alignType) {
        this.alignType = alignType;
        // The matrix depends on the align type, so it is rebuilt at once, and invalidate makes the
        // change show.
        updateMatrix();
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateMatrix();
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        updateMatrix();
    }

    private void updateMatrix() {
        Drawable drawable = getDrawable();
        // Other scale types are left to ImageView's own handling.
        if (getScaleType() != ScaleType.MATRIX || drawable == null) {
            return;
        }
        int viewWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        int viewHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        int imageWidth = drawable.getIntrinsicWidth();
        int imageHeight = drawable.getIntrinsicHeight();
        // Sizes are 0 before layout, and drawables with no intrinsic size report -1, so nothing is
        // applied then.
        if (viewWidth <= 0 || viewHeight <= 0 || imageWidth <= 0 || imageHeight <= 0) {
            return;
        }
        // Example: a 1080x600 area and a 540x600 image give ratios 2 and 1, so the scale is 2 and
        // the image becomes 1080x1200; dx = 0, CENTER gives dy = -300 and BOTTOM gives dy = -600.
        float scale = Math.max((float) viewWidth / imageWidth, (float) viewHeight / imageHeight);
        float dx = (viewWidth - imageWidth * scale) / 2f;
        float dy;
        switch (alignType) {
            case BOTTOM:
                dy = viewHeight - imageHeight * scale;
                break;
            case CENTER:
                dy = (viewHeight - imageHeight * scale) / 2f;
                break;
            case TOP:
            default:
                dy = 0;
                break;
        }
        Matrix matrix = new Matrix();
        matrix.setScale(scale, scale);
        // The translation is posted after the scale, so dx and dy are in view pixels.
        matrix.postTranslate(dx, dy);
        setImageMatrix(matrix);
    }
}
