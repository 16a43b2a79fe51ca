package com.wangjing.utilslibrary;

import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.StyleSpan;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds styled text piece by piece: append adds a piece, and each set... call styles the piece
 * appended last; create gives the whole text.
 */
public class SpanUtils {

    private final SpannableStringBuilder builder = new SpannableStringBuilder();
    private int start = 0;
    private final List<Object> pendingSpans = new ArrayList<>();

    /**
     * Adds text (null adds nothing) as the new last piece.
     */
    public SpanUtils append(CharSequence text) {
        applyPending();
        start = builder.length();
        if (text != null) {
            builder.append(text);
        }
        return this;
    }

    /**
     * The last piece in size size (sp when isSp, else px).
     */
    public SpanUtils setFontSize(int size, boolean isSp) {
        pendingSpans.add(new AbsoluteSizeSpan(size, isSp));
        return this;
    }

    /**
     * The last piece in bold.
     */
    public SpanUtils setBold() {
        pendingSpans.add(new StyleSpan(Typeface.BOLD));
        return this;
    }

    /**
     * The last piece taps through span (the TextView needs a LinkMovementMethod).
     */
    public SpanUtils setClickSpan(ClickableSpan span) {
        pendingSpans.add(span);
        return this;
    }

    public SpannableStringBuilder create() {
        applyPending();
        return builder;
    }

    private void applyPending() {
        int end = builder.length();
        if (end > start) {
            for (Object span : pendingSpans) {
                builder.setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        pendingSpans.clear();
    }
}
