package com.qianfanyun.base.wedgit.dialog.permission;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wangjing.utilslibrary.DensityUtil;

/**
 * Tells the user, before the system asks, why storage access is needed (purpose); cancel and
 * confirm buttons, whose listeners the caller sets after show.
 */
public class StoragePermissionDialog extends Dialog {

    public TextView infoText;
    public Button confirmButton;
    public Button cancelButton;

    public StoragePermissionDialog(Context context, String purpose) {
        super(context);
        int pad = DensityUtil.dp2px(context, 16);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad);
        root.setBackgroundColor(Color.WHITE);
        infoText = new TextView(context);
        infoText.setTextColor(Color.parseColor("#333333"));
        infoText.setGravity(Gravity.CENTER);
        infoText.setPadding(0, pad, 0, pad);
        infoText.setText("需要获取存储权限，用于" + purpose);
        LinearLayout buttons = new LinearLayout(context);
        cancelButton = new Button(context);
        cancelButton.setText("取消");
        confirmButton = new Button(context);
        confirmButton.setText("去授权");
        buttons.addView(cancelButton, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        buttons.addView(confirmButton, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        root.addView(infoText);
        root.addView(buttons);
        setContentView(root);
    }

    public Button getConfirmButton() {
        return confirmButton;
    }

    public Button getCancelButton() {
        return cancelButton;
    }
}
