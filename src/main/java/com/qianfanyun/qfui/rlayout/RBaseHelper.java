package com.qianfanyun.qfui.rlayout;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

/**
 * The rounded background of an R-layout: its colour (the view's background colour, white if none)
 * with each corner's radius.
 */
public class RBaseHelper {

    private final View view;
    private final GradientDrawable background = new GradientDrawable();

    public RBaseHelper(View view) {
        this.view = view;
        background.setColor(view.getBackground() instanceof ColorDrawable
                ? ((ColorDrawable) view.getBackground()).getColor() : Color.WHITE);
    }

    public void setCornerRadius(float topLeft, float topRight, float bottomLeft, float bottomRight) {
        background.setCornerRadii(new float[]{topLeft, topLeft, topRight, topRight, bottomRight, bottomRight, bottomLeft, bottomLeft});
        view.setBackground(background);
    }
}
