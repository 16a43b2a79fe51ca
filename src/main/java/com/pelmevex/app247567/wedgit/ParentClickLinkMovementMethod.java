/*
 * A link movement method that lets taps on a TextView's links work as usual, while a tap elsewhere
 * in the text clicks the view's parent layout. It shares one instance, which is created lazily.
 */
package com.pelmevex.app247567.wedgit;

import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.TextView;

public class ParentClickLinkMovementMethod extends LinkMovementMethod {

    public static ParentClickLinkMovementMethod instance;

    public static ParentClickLinkMovementMethod getInstance() {
        if (instance == null) {
            instance = new ParentClickLinkMovementMethod();
        }
        return instance;
    }

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        boolean onTouchEvent = super.onTouchEvent(widget, buffer, event);
        // super returns false when no link span consumed the touch. On ACTION_UP the parent's
        // performClick result is returned, and a parent that is not a ViewGroup leaves the false
        // result.
        if (!onTouchEvent && event.getAction() == MotionEvent.ACTION_UP) {
            //没有点中链接时，把点击交给父布局处理
            ViewParent parent = widget.getParent();
            if(parent instanceof ViewGroup){
                return ((ViewGroup)parent).performClick();
            }
        }
        return onTouchEvent;
    }
}
