/*
 * ButterKnife binder for the edit-video screen: the constructor looks up six views by id in the
 * given root and writes them into the activity's fields, and unbind clears those fields again.
 * findRequiredViewAsType throws if a view is missing or has another type, and its message names
 * the field.
 */
package com.pelmevex.app247567.activity.publish.edit.video;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmevex.app247567.R;
import com.pelmevex.app247567.wedgit.camera.UnClickGLSurfaceView;

public class PublishEditVideoActivity_ViewBinding implements Unbinder {
  private PublishEditVideoActivity target;

  public PublishEditVideoActivity_ViewBinding(PublishEditVideoActivity target, View source) {
    this.target = target;

    target.glSurfaceView = Utils.findRequiredViewAsType(source, R.id.glSurfaceView, "field 'glSurfaceView'", UnClickGLSurfaceView.class);
    target.rlBack = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    target.llFilter = Utils.findRequiredViewAsType(source, R.id.ll_filter, "field 'llFilter'", LinearLayout.class);
    target.llCover = Utils.findRequiredViewAsType(source, R.id.ll_cover, "field 'llCover'", LinearLayout.class);
    target.btnNextStep = Utils.findRequiredViewAsType(source, R.id.btn_next_step, "field 'btnNextStep'", Button.class);
    target.tvFilterDesc = Utils.findRequiredViewAsType(source, R.id.tv_filter_desc, "field 'tvFilterDesc'", TextView.class);
  }

  @Override
  public void unbind() {
    PublishEditVideoActivity target = this.target;
    // The stored target doubles as the bound flag, so a second unbind throws instead of clearing
    // twice. It is nulled before the fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.glSurfaceView = null;
    target.rlBack = null;
    target.llFilter = null;
    target.llCover = null;
    target.btnNextStep = null;
    target.tvFilterDesc = null;
  }
}
