package util;

import android.text.Editable;
import android.widget.EditText;

import com.qianfanyun.base.entity.emoji.Emojicon;

/**
 * Writes emoji into an input box as their tokens ("[微笑]") and deletes them whole.
 */
public class EmojiInputUtil {

    /** Puts the emoji's token at the cursor (in place of a selection). */
    public static void insertEmoji(EditText editText, Emojicon emojicon) {
        if (editText == null || emojicon == null) {
            return;
        }
        int start = Math.max(editText.getSelectionStart(), 0);
        int end = Math.max(editText.getSelectionEnd(), 0);
        editText.getText().replace(Math.min(start, end), Math.max(start, end), emojicon.getEmojiStr());
    }

    /** Deletes what is before the cursor: a whole token when one ends there, else one character. */
    public static void deleteEmoji(EditText editText) {
        if (editText == null) {
            return;
        }
        Editable text = editText.getText();
        int end = Math.max(editText.getSelectionStart(), 0);
        if (end == 0) {
            return;
        }
        int start = end - 1;
        if (text.charAt(end - 1) == ']') {
            int open = text.toString().lastIndexOf('[', end - 1);
            if (open >= 0) {
                start = open;
            }
        }
        text.delete(start, end);
    }
}
