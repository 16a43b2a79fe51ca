package com.pelmevex.app247567.wedgit.video;

import android.content.Context;
import android.util.AttributeSet;
import androidx.appcompat.widget.AppCompatTextView;

public class ExpandTextView extends AppCompatTextView {

    public ExpandTextView(Context context) {
        super(context);
    }

    public ExpandTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public interface OnExpandListener {
        void onExpand(ExpandTextView view);

        void onCollapse(ExpandTextView view);
    }

    /** Lines shown while collapsed. */
    public static final int COLLAPSED_LINES = 3;

    private OnExpandListener expandListener;
    private boolean expanded;

    public void setExpandListener(OnExpandListener expandListener) {
        this.expandListener = expandListener;
    }

    /**
     * Shows text, expanded or in COLLAPSED_LINES lines; a tap toggles it when canToggle (else a tap
     * only asks to expand), telling the listener. maxWidth is the width the text is laid out in.
     */
    public void setupContent(CharSequence text, int maxWidth, boolean expanded, final boolean canToggle) {
        this.expanded = expanded;
        setMaxWidth(maxWidth);
        setText(text);
        setMaxLines(expanded ? Integer.MAX_VALUE : COLLAPSED_LINES);
        setOnClickListener(v -> {
            if (this.expanded && canToggle) {
                this.expanded = false;
                setMaxLines(COLLAPSED_LINES);
                if (expandListener != null) {
                    expandListener.onCollapse(this);
                }
            } else if (!this.expanded) {
                if (canToggle) {
                    this.expanded = true;
                    setMaxLines(Integer.MAX_VALUE);
                }
                if (expandListener != null) {
                    expandListener.onExpand(this);
                }
            }
        });
    }
}
