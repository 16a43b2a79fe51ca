/*
 * A flow layout. setLabels rebuilds one TextView per tag, and onMeasure and onLayout walk the
 * children with the same wrapping rule, so the two must change together. A child starts a new line
 * when it is not first on its line and its right edge would pass the content width. spacing
 * separates labels within a line and also separates lines; onLayout reuses the sizes measured in
 * onMeasure.
 */
package com.pelmevex.app247567.wedgit.labelLayout;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.qianfanyun.base.entity.my.TagsData;

import java.util.List;

/**
 * Shows tags as labels in lines (a new line when the next does not fit), each with the tag's
 * text colour and background resource.
 */
public class LabelLayout extends ViewGroup {

    private int spacing;
    private boolean selectable;

    public LabelLayout(Context context) {
        this(context, null);
    }

    public LabelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        spacing = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, getResources().getDisplayMetrics());
    }

    /**
     * Replaces the labels; selectable lets a tap toggle a label's selected state.
     */
    public void setLabels(List<TagsData> labels, boolean selectable) {
        this.selectable = selectable;
        // Old labels are cleared even when labels is null, which leaves the layout empty.
        removeAllViews();
        if (labels == null) {
            return;
        }
        // With spacing 24px (8dp at density 3), labels get 36px horizontal and 12px vertical
        // padding.
        int padH = spacing * 3 / 2;
        int padV = spacing / 2;
        for (TagsData tag : labels) {
            TextView label = new TextView(getContext());
            label.setText(tag.getName());
            label.setTextSize(12);
            label.setGravity(Gravity.CENTER);
            label.setPadding(padH, padV, padH, padV);
            // 0 means no colour. The value is first tried as a colour resource id; if that lookup
            // throws, the same value is applied as a packed ARGB colour.
            if (tag.getTextColor() != 0) {
                try {
                    label.setTextColor(ContextCompat.getColor(getContext(), tag.getTextColor()));
                } catch (Exception e) {
                    label.setTextColor(tag.getTextColor());
                }
            }
            if (tag.getBackground() != 0) {
                label.setBackgroundResource(tag.getBackground());
            }
            if (selectable) {
                label.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        v.setSelected(!v.isSelected());
                    }
                });
            }
            addView(label, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        // With an UNSPECIFIED width there is no limit, so all labels stay on one line.
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            maxWidth = Integer.MAX_VALUE;
        }
        int x = 0;
        int y = 0;
        int lineHeight = 0;
        int usedWidth = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            // x > 0 lets a label wider than the row stay on the current line instead of first
            // moving down and leaving a blank line.
            if (x > 0 && x + w > maxWidth) {
                x = 0;
                y += lineHeight + spacing;
                lineHeight = 0;
            }
            // x carries a trailing spacing, which usedWidth takes back off. With maxWidth 300,
            // spacing 24 and widths 120 then 150: x becomes 144, then 144 + 150 = 294 fits, so x
            // becomes 318 and usedWidth 294. A third label of 10 wraps.
            x += w + spacing;
            usedWidth = Math.max(usedWidth, x - spacing);
            lineHeight = Math.max(lineHeight, h);
        }
        int height = y + lineHeight + getPaddingTop() + getPaddingBottom();
        // EXACTLY takes the parent's size; otherwise the width is the widest line plus padding,
        // which resolveSize caps under AT_MOST.
        int width = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.EXACTLY ? MeasureSpec.getSize(widthMeasureSpec)
                : usedWidth + getPaddingLeft() + getPaddingRight();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // This must match the width used in onMeasure, or children could wrap differently from how
        // they were measured.
        int maxWidth = r - l - getPaddingLeft() - getPaddingRight();
        int x = 0;
        int y = 0;
        int lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            if (x > 0 && x + w > maxWidth) {
                x = 0;
                y += lineHeight + spacing;
                lineHeight = 0;
            }
            child.layout(getPaddingLeft() + x, getPaddingTop() + y, getPaddingLeft() + x + w, getPaddingTop() + y + h);
            x += w + spacing;
            lineHeight = Math.max(lineHeight, h);
        }
    }
}
