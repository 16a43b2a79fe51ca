/*
 * Binds the video editing screen's views to the fields of NewEditVideoActivity and clears them
 * again through ButterKnife's Unbinder contract. Construction looks up each view by id and assigns
 * it to the matching field. unbind drops the activity and nulls those fields, and it may be called
 * only once.
 */
package com.pelmevex.app247567.activity.photo.refactor;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmevex.app247567.R;
import com.pelmevex.app247567.video.edit.TwoSideSeekBar;
import com.qianfanyun.base.wedgit.playvideo.AliyunRenderView;

public class NewEditVideoActivity_ViewBinding implements Unbinder {
  public NewEditVideoActivity target;

  @UiThread
  public NewEditVideoActivity_ViewBinding(NewEditVideoActivity target) {
    // Searches the decor view, so the activity's content view must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewEditVideoActivity_ViewBinding(NewEditVideoActivity target, View source) {
    this.target = target;

    // A missing id or a mismatched view type throws IllegalStateException naming the quoted field,
    // so every id here must exist in the layout with the listed type.
    target.rlFinish = Utils.findRequiredViewAsType(source, R.id.rl_finish, "field 'rlFinish'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.btnCommit = Utils.findRequiredViewAsType(source, R.id.btn_commit, "field 'btnCommit'", Button.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.videoView = Utils.findRequiredViewAsType(source, R.id.videoView, "field 'videoView'", AliyunRenderView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.seekBar = Utils.findRequiredViewAsType(source, R.id.seekBar, "field 'seekBar'", TwoSideSeekBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewEditVideoActivity target = this.target;
    // A null target marks an earlier unbind; a repeated call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Mirrors the constructor field by field; a newly bound view needs a matching null assignment
    // here.
    target.rlFinish = null;
    target.tvTitle = null;
    target.btnCommit = null;
    target.toolbar = null;
    target.videoView = null;
    target.recyclerView = null;
    target.seekBar = null;
  }
}
