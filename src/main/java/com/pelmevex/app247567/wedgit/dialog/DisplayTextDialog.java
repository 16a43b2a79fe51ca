/*
 * A DialogFragment that builds a plain Dialog around a scrollable TextView each time
 * onCreateDialog runs, reading the text from content.
 */
package com.pelmevex.app247567.wedgit.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

/**
 * Shows a long text whole (a quoted message); a tap on it closes the dialog.
 */
public class DisplayTextDialog extends DialogFragment {

    private String content = "";

    public void setContent(String content) {
        // Null becomes empty. Call this before showing, since the text is read only when the
        // dialog is built.
        this.content = content == null ? "" : content;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(requireContext());
        TextView text = new TextView(requireContext());
        text.setText(content);
        text.setTextSize(18);
        text.setPadding(40, 40, 40, 40);
        text.setOnClickListener(v -> dismiss());
        ScrollView scroll = new ScrollView(requireContext());
        // Wrapping in a ScrollView lets text taller than the window scroll.
        scroll.addView(text);
        dialog.setContentView(scroll);
        return dialog;
    }
}
