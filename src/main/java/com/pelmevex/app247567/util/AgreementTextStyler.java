package com.pelmevex.app247567.util;

import android.widget.TextView;

import com.qianfanyun.skinlibrary.helper.ConfigHelper;

/**
 * Styles the "I have read and agree to" line of the login pages: the user-agreement and privacy
 * links in the app's main colour.
 */
public class AgreementTextStyler {

    public static final AgreementTextStyler INSTANCE = new AgreementTextStyler();

    public void applyStyle(TextView description, TextView privacy, TextView service) {
        int color = ConfigHelper.getColorMainInt(privacy.getContext());
        privacy.setText("《隐私政策》");
        privacy.setTextColor(color);
        service.setText("《用户协议》");
        service.setTextColor(color);
        if (description.getText().length() == 0) {
            description.setText("我已阅读并同意");
        }
    }
}
