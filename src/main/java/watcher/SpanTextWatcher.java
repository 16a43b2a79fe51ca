/*
 * Deletion that touches an image or coloured span removes the whole span and its text, using two
 * TextWatcher callbacks that share deletedSpan. beforeTextChanged picks the span before the text
 * changes, and afterTextChanged deletes what is left of it.
 */
package watcher;

import android.text.Editable;
import android.text.Spannable;
import android.text.TextWatcher;
import android.text.style.DynamicDrawableSpan;
import android.text.style.ForegroundColorSpan;

/**
 * Keeps marked-up text whole: a deletion that reaches into an image span or a coloured span (an
 * inserted mention or emoji) removes the whole span and its text.
 */
public class SpanTextWatcher implements TextWatcher {

    private Object deletedSpan;

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        deletedSpan = null;
        // Only a pure deletion counts (count > 0, after == 0); typing over a selection leaves
        // spans alone. Example: deleting one char at 5 inside a span [3,8): end 8 > 5 and start 3
        // < 6, so the span is chosen.
        if (count > 0 && after == 0 && s instanceof Spannable) {
            Spannable text = (Spannable) s;
            for (Object span : text.getSpans(start, start + count, Object.class)) {
                if ((span instanceof DynamicDrawableSpan || span instanceof ForegroundColorSpan)
                        && text.getSpanEnd(span) > start && text.getSpanStart(span) < start + count) {
                    deletedSpan = span;
                    // Only the first overlapping span found is handled; any others stay as they
                    // are.
                    return;
                }
            }
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (deletedSpan != null) {
            Object span = deletedSpan;
            // Cleared before the delete below because that delete runs this watcher again, and the
            // nested afterTextChanged must not act on the same span.
            deletedSpan = null;
            int spanStart = s.getSpanStart(span);
            int spanEnd = s.getSpanEnd(span);
            s.removeSpan(span);
            // Positions are read after the first deletion shrank the span, e.g. [3,8) becomes
            // [3,7) and those 4 chars go. A -1 start means the span is already gone, so nothing is
            // deleted.
            if (spanStart >= 0 && spanEnd > spanStart) {
                s.delete(spanStart, spanEnd);
            }
        }
    }
}
