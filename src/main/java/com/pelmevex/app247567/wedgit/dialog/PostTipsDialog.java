/*
 * Builds a themed dialog from a layout resource. The Builder collects the layout id, the cancel
 * behaviour, and per-view texts and click listeners. create inflates the layout and applies them
 * by view id.
 */
package com.pelmevex.app247567.wedgit.dialog;

import android.app.Dialog;
import android.content.Context;
import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

import com.pelmevex.app247567.R;

/**
 * A tip dialog made from a layout: the Builder sets texts and button listeners on the layout's
 * views by id.
 */
public class PostTipsDialog extends Dialog {

    public PostTipsDialog(Context context) {
        super(context, R.style.DialogTheme);
    }

    public static class Builder {

        private final Context context;
        private int layoutId;
        private boolean cancelable = true;
        /**
         * Keyed by view id; setting the same id again replaces the earlier text or listener.
         */
        private final SparseArray<CharSequence> texts = new SparseArray<>();
        private final SparseArray<View.OnClickListener> listeners = new SparseArray<>();

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setLayout(int layoutId) {
            this.layoutId = layoutId;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        /**
         * Text of the TextView viewId.
         */
        public Builder setText(int viewId, CharSequence text) {
            texts.put(viewId, text);
            return this;
        }

        /**
         * Text and click listener of the button viewId.
         */
        public Builder setButton(int viewId, CharSequence text, View.OnClickListener listener) {
            texts.put(viewId, text);
            listeners.put(viewId, listener);
            return this;
        }

        /**
         * setLayout must have been called first, since every lookup below searches the inflated
         * layout.
         */
        public PostTipsDialog create() {
            PostTipsDialog dialog = new PostTipsDialog(context);
            dialog.setContentView(layoutId);
            dialog.setCancelable(cancelable);
            // One flag drives both back-key and outside-touch cancelling.
            dialog.setCanceledOnTouchOutside(cancelable);
            for (int i = 0; i < texts.size(); i++) {
                View view = dialog.findViewById(texts.keyAt(i));
                // Texts go only to TextView instances, Buttons included since Button extends
                // TextView; ids missing from the layout or naming other views are skipped.
                if (view instanceof TextView) {
                    ((TextView) view).setText(texts.valueAt(i));
                }
            }
            for (int i = 0; i < listeners.size(); i++) {
                View view = dialog.findViewById(listeners.keyAt(i));
                // A listener goes on any view found, even one that is not a TextView.
                if (view != null) {
                    view.setOnClickListener(listeners.valueAt(i));
                }
            }
            return dialog;
        }
    }
}
