package com.pelmevex.app247567.util;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ImageSpan;

import com.wangjing.utilslibrary.ApplicationUtils;

/**
 * Adds an icon to a text, as an ImageSpan.
 */
public class SpanUtil {

    /** builder with the icon resId before (atStart) or after its text. */
    public static SpannableStringBuilder addImageSpan(SpannableStringBuilder builder, int resId, boolean atStart) {
        ImageSpan span = new ImageSpan(ApplicationUtils.getApplication(), resId);
        if (atStart) {
            builder.insert(0, "  ");
            builder.setSpan(span, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            int start = builder.length() + 1;
            builder.append("  ");
            builder.setSpan(span, start, start + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return builder;
    }
}
