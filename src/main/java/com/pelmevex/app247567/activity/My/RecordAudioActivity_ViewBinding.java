/*
 * Looks up the views of RecordAudioActivity's layout by id with ButterKnife's Utils and stores
 * them in the activity's fields. Three of those views also get a debounced click listener that
 * forwards every click to the activity's single onClick method. The constructor must run after the
 * activity has its content view. unbind reverses the work: it clears the fields, detaches the
 * three listeners and leaves the binding unusable, so a second unbind call fails.
 */
package com.pelmevex.app247567.activity.My;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelmevex.app247567.R;

public class RecordAudioActivity_ViewBinding implements Unbinder {
    public RecordAudioActivity target;
    /**
     * These three fields keep the click targets only so that unbind can detach their listeners;
     * the other bound views need no such reference.
     */
    public View viewLlYuyintiao;
    public View viewLlDelete;
    public View viewRlFinish;

    @UiThread
    public RecordAudioActivity_ViewBinding(RecordAudioActivity target) {
        // Uses the window's decor view as the search root, so every id below must be reachable
        // from the activity's current view tree; a missing required id makes the lookup throw
        // instead of leaving a null field.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RecordAudioActivity_ViewBinding(final RecordAudioActivity target, View source) {
        this.target = target;

        target.btn_record = Utils.findRequiredViewAsType(source, R.id.btn_record, "field 'btn_record'", Button.class);
        target.tv_text_time = Utils.findRequiredViewAsType(source, R.id.tv_text_time, "field 'tv_text_time'", TextView.class);
        target.ll_time = Utils.findRequiredViewAsType(source, R.id.ll_time, "field 'll_time'", LinearLayout.class);
        target.tv_second = Utils.findRequiredViewAsType(source, R.id.tv_second, "field 'tv_second'", TextView.class);
        View view;
        // The description names both the field and the method, so an error for a missing id says
        // which binding needed it; castView then checks that the same view is a LinearLayout
        // before it is stored.
        view = Utils.findRequiredView(source, R.id.ll_yuyintiao, "field 'll_yuyintiao' and method 'onClick'");
        target.ll_yuyintiao = Utils.castView(view, R.id.ll_yuyintiao, "field 'll_yuyintiao'", LinearLayout.class);
        viewLlYuyintiao = view;
        // DebouncingOnClickListener ignores further clicks on any debounced view until the main
        // thread runs the re-enable step that the first click posts, so a quick double tap reaches
        // target.onClick once; the activity tells the three views apart by the View argument.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tv_description = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'tv_description'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_delete, "field 'll_delete' and method 'onClick'");
        target.ll_delete = Utils.castView(view, R.id.ll_delete, "field 'll_delete'", LinearLayout.class);
        viewLlDelete = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tv_yuyin_time = Utils.findRequiredViewAsType(source, R.id.tv_yuyin_time, "field 'tv_yuyin_time'", TextView.class);
        target.btn_play_anim = Utils.findRequiredViewAsType(source, R.id.btn_play_anim, "field 'btn_play_anim'", Button.class);
        view = Utils.findRequiredView(source, R.id.rl_finish, "field 'rl_finish' and method 'onClick'");
        target.rl_finish = Utils.castView(view, R.id.rl_finish, "field 'rl_finish'", LinearLayout.class);
        viewRlFinish = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tv_tips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tv_tips'", TextView.class);
        target.img_head = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'img_head'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RecordAudioActivity target = this.target;
        // Checking and clearing target first makes a second unbind throw here, rather than fail
        // later on the view fields that the first call already set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btn_record = null;
        target.tv_text_time = null;
        target.ll_time = null;
        target.tv_second = null;
        target.ll_yuyintiao = null;
        target.tv_description = null;
        target.ll_delete = null;
        target.tv_yuyin_time = null;
        target.btn_play_anim = null;
        target.rl_finish = null;
        target.tv_tips = null;
        target.img_head = null;

        // Removing the listeners drops the anonymous classes' reference to the activity, so these
        // views no longer route clicks into it after unbinding.
        viewLlYuyintiao.setOnClickListener(null);
        viewLlYuyintiao = null;
        viewLlDelete.setOnClickListener(null);
        viewLlDelete = null;
        viewRlFinish.setOnClickListener(null);
        viewRlFinish = null;
    }
}
