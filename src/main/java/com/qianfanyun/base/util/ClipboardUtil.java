package com.qianfanyun.base.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import com.wangjing.utilslibrary.ApplicationUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Puts text on the system clipboard.
 */
public class ClipboardUtil {

    public static final ClipboardUtil INSTANCE = new ClipboardUtil();

    /**
     * Copies text under label; onCopied runs once it is on the clipboard (may be null).
     */
    public void copy(String label, String text, Function0<Unit> onCopied) {
        ClipboardManager manager = (ClipboardManager) ApplicationUtils.getApplication()
                .getSystemService(Context.CLIPBOARD_SERVICE);
        if (manager == null) {
            return;
        }
        manager.setPrimaryClip(ClipData.newPlainText(label, text));
        if (onCopied != null) {
            onCopied.invoke();
        }
    }
}
