package com.pelmevex.app247567.util;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.Patterns;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import java.util.regex.Matcher;

/**
 * Chat text as shown: emoji codes such as "[微笑]" stay as text here; web addresses are coloured
 * with linkColorRes when one is given.
 */
public class SmileUtils {

    public static SpannableStringBuilder getSmiledText(Context context, String text) {
        return new SpannableStringBuilder(text == null ? "" : text);
    }

    public static SpannableStringBuilder getSmiledText(Context context, String text, TextView textView, int linkColorRes) {
        SpannableStringBuilder builder = getSmiledText(context, text);
        Matcher matcher = Patterns.WEB_URL.matcher(builder);
        while (linkColorRes != 0 && matcher.find()) {
            builder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, linkColorRes)),
                    matcher.start(), matcher.end(), SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return builder;
    }
}
