/*
 * An AppCompatEditText that adds a SpanTextWatcher as a text change listener in each constructor,
 * so every instance gets exactly one watcher, whichever constructor is used.
 */
package com.pelmevex.app247567.wedgit.EditText;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import watcher.SpanTextWatcher;

public class SpanEditText extends AppCompatEditText {
    public SpanEditText(Context context) {
        super(context);
        addSpanWatcher();
    }

    public SpanEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        addSpanWatcher();
    }

    public SpanEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        addSpanWatcher();
    }

    /**
     * Creates a new watcher for each view, so editors share no watcher state.
     */
    private void addSpanWatcher() {
        addTextChangedListener(new SpanTextWatcher());
    }
}
