package com.qianfanyun.skinlibrary.resource;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

/**
 * The app's resources as the skin shows them (this build has one skin: the app's own).
 */
public class ResourcesHelper {

    public static Drawable getSkinDrawableByAppResId(Context context, int resId) {
        return ContextCompat.getDrawable(context, resId);
    }
}
