/*
 * A plain View with only the two constructors; it draws and handles nothing beyond what View does.
 */
package com.pelmevex.app247567.wedgit;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class SideBar extends View {

    public SideBar(Context context) {
        super(context);
    }

    public SideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
