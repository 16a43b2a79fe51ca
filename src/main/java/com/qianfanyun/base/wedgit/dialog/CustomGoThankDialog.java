package com.qianfanyun.base.wedgit.dialog;

import android.content.Context;

/**
 * Asks before thanking someone by private message; the caller sets both buttons' listeners.
 */
public class CustomGoThankDialog extends Custom2btnDialog {

    public CustomGoThankDialog(Context context) {
        super(context);
        infoText.setText("将以私信的形式向对方发送感谢，确定发送吗？");
        confirmButton.setText("发送");
        cancelButton.setText("取消");
    }
}
