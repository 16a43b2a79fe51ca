/*
 * Wires five required views of LiveLookFinishActivity so that each click, filtered through a
 * debouncing listener, calls the activity's onClick with the clicked view; unbind removes those
 * listeners and can run only once.
 */
package com.pelmevex.app247567.activity.live;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelmevex.app247567.R;

/**
 * Routes the clicks of LiveLookFinishActivity's five @OnClick views to onClick.
 */
public class LiveLookFinishActivity_ViewBinding implements Unbinder {
    private static final int[] IDS = {R.id.iv_back_livelookfinish, R.id.btn_user_livelookfinish,
            R.id.btn_follow_livelookfinish, R.id.btn_go_reservetlist, R.id.btn_back_livelookfinish};
    /**
     * Holds the found views so unbind can detach their listeners later.
     */
    private View[] views = new View[IDS.length];

    @UiThread
    public LiveLookFinishActivity_ViewBinding(LiveLookFinishActivity target) {
        // Looks the views up in the activity's whole window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LiveLookFinishActivity_ViewBinding(final LiveLookFinishActivity target, View source) {
        for (int i = 0; i < IDS.length; i++) {
            // Fails at once if any listed id is absent from the source view.
            views[i] = Utils.findRequiredView(source, IDS[i], "method 'onClick'");
            views[i].setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onClick(p0);
                }
            });
        }
    }

    @Override
    public void unbind() {
        // A second unbind throws because views was set to null by the first.
        if (views == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        for (View view : views) {
            view.setOnClickListener(null);
        }
        views = null;
    }
}
