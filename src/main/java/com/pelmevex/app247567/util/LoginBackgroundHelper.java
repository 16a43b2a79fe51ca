package com.pelmevex.app247567.util;

import android.graphics.drawable.ColorDrawable;
import android.widget.ImageView;

import com.qianfanyun.skinlibrary.helper.ConfigHelper;

/**
 * The background of the login pages: the app's main colour.
 */
public class LoginBackgroundHelper {

    public static void loadBackground(ImageView imageView) {
        if (imageView != null) {
            imageView.setImageDrawable(new ColorDrawable(ConfigHelper.getColorMainInt(imageView.getContext())));
        }
    }
}
