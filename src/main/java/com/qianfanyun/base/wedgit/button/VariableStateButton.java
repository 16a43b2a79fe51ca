package com.qianfanyun.base.wedgit.button;

import android.content.Context;
import android.util.AttributeSet;
import androidx.appcompat.widget.AppCompatButton;

public class VariableStateButton extends AppCompatButton {

    public VariableStateButton(Context context) {
        super(context);
    }

    public VariableStateButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Fills the button with color, keeping rounded corners of half its height.
     */
    public void setBgColor(int color) {
        android.graphics.drawable.GradientDrawable bg = new android.graphics.drawable.GradientDrawable();
        bg.setColor(color);
        bg.setCornerRadius(getResources().getDisplayMetrics().density * 14);
        setBackground(bg);
    }
}
