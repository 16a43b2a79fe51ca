package com.pelmevex.app247567.emoji.util;

import android.view.KeyEvent;
import android.widget.EditText;

import com.pelmevex.app247567.emoji.entity.EmojiItem;

/**
 * Writes an emoji into a text field at its cursor, or deletes what is before the cursor.
 */
public class EmojiUtil {

    public static void insertEmoji(EditText editText, EmojiItem item) {
        int start = Math.max(editText.getSelectionStart(), 0);
        editText.getText().insert(start, item.getText());
    }

    public static void deleteEmoji(EditText editText) {
        editText.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
    }
}
