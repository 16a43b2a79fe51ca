/*
 * Binds the camera screen's views to the fields of NewCameraActivity and clears them again, using
 * ButterKnife's Unbinder contract. The constructors look up each view by resource id in a root
 * view and assign it to the matching field. unbind drops the activity reference and nulls every
 * bound field, and it may be called only once.
 */
package com.pelmevex.app247567.activity.photo.refactor;

import android.view.View;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmevex.app247567.R;
import com.pelmevex.app247567.wedgit.camera.RecordButton;
import com.pelmevex.app247567.wedgit.camera.UnClickGLSurfaceView;
import com.pelmevex.app247567.wedgit.camera.filter.SingleLoopWrapContentRecyclerView;
import com.pelmevex.app247567.wedgit.camera.progress.SectionProgressBar;
import com.pelmevex.app247567.wedgit.camera.switchwheel.TextSwitchWheelView;

/**
 * Holds the activity only between construction and unbind; the target field is the single piece of
 * state and doubles as the already-unbound marker.
 */
public class NewCameraActivity_ViewBinding implements Unbinder {
  public NewCameraActivity target;

  @UiThread
  public NewCameraActivity_ViewBinding(NewCameraActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewCameraActivity_ViewBinding(NewCameraActivity target, View source) {
    // Stored first so unbind can find the activity whose fields it has to clear.
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException, naming the field in the quoted
    // description, when the id is missing from the layout or the view has a different type.
    // Binding therefore stops at the first such view, and the fields after it stay unset.
    target.clRoot = Utils.findRequiredViewAsType(source, R.id.cl_root, "field 'clRoot'", ConstraintLayout.class);
    target.glSurfaceView = Utils.findRequiredViewAsType(source, R.id.glSurfaceView, "field 'glSurfaceView'", UnClickGLSurfaceView.class);
    target.rlBack = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    target.llSwitchCamera = Utils.findRequiredViewAsType(source, R.id.ll_switch_camera, "field 'llSwitchCamera'", LinearLayout.class);
    target.imvCameraBeauty = Utils.findRequiredViewAsType(source, R.id.imv_camera_beauty, "field 'imvCameraBeauty'", ImageView.class);
    target.tvCameraBeauty = Utils.findRequiredViewAsType(source, R.id.tv_camera_beauty, "field 'tvCameraBeauty'", TextView.class);
    target.llBeauty = Utils.findRequiredViewAsType(source, R.id.ll_beauty, "field 'llBeauty'", LinearLayout.class);
    target.llFilter = Utils.findRequiredViewAsType(source, R.id.ll_filter, "field 'llFilter'", LinearLayout.class);
    target.llClock = Utils.findRequiredViewAsType(source, R.id.ll_clock, "field 'llClock'", LinearLayout.class);
    target.imvCameraFlash = Utils.findRequiredViewAsType(source, R.id.imv_camera_flash, "field 'imvCameraFlash'", ImageView.class);
    target.llFlash = Utils.findRequiredViewAsType(source, R.id.ll_flash, "field 'llFlash'", LinearLayout.class);
    target.llCameraParam = Utils.findRequiredViewAsType(source, R.id.ll_camera_param, "field 'llCameraParam'", LinearLayout.class);
    target.tvClock = Utils.findRequiredViewAsType(source, R.id.tv_clock, "field 'tvClock'", TextView.class);
    target.tvFilterDesc = Utils.findRequiredViewAsType(source, R.id.tv_filter_desc, "field 'tvFilterDesc'", TextView.class);
    target.recyclerViewFilter = Utils.findRequiredViewAsType(source, R.id.recyclerView_filter, "field 'recyclerViewFilter'", SingleLoopWrapContentRecyclerView.class);
    target.btnSpeedVerySlow = Utils.findRequiredViewAsType(source, R.id.btn_speed_very_slow, "field 'btnSpeedVerySlow'", Button.class);
    target.btnSpeedSlow = Utils.findRequiredViewAsType(source, R.id.btn_speed_slow, "field 'btnSpeedSlow'", Button.class);
    target.btnSpeedStandard = Utils.findRequiredViewAsType(source, R.id.btn_speed_standard, "field 'btnSpeedStandard'", Button.class);
    target.btnSpeedFast = Utils.findRequiredViewAsType(source, R.id.btn_speed_fast, "field 'btnSpeedFast'", Button.class);
    target.btnSpeedVeryFast = Utils.findRequiredViewAsType(source, R.id.btn_speed_very_fast, "field 'btnSpeedVeryFast'", Button.class);
    target.recordButton = Utils.findRequiredViewAsType(source, R.id.recordButton, "field 'recordButton'", RecordButton.class);
    target.llSpeed = Utils.findRequiredViewAsType(source, R.id.ll_speed, "field 'llSpeed'", LinearLayout.class);
    target.sectionProgressBar = Utils.findRequiredViewAsType(source, R.id.sectionProgressBar, "field 'sectionProgressBar'", SectionProgressBar.class);
    target.imvDeleteSection = Utils.findRequiredViewAsType(source, R.id.imv_delete_section, "field 'imvDeleteSection'", ImageView.class);
    target.imvNextStep = Utils.findRequiredViewAsType(source, R.id.imv_next_step, "field 'imvNextStep'", ImageView.class);
    target.tvRecordHint = Utils.findRequiredViewAsType(source, R.id.tv_record_hint, "field 'tvRecordHint'", TextView.class);
    target.switchWheelView = Utils.findRequiredViewAsType(source, R.id.switchWheelView, "field 'switchWheelView'", TextSwitchWheelView.class);
    // Bound through findRequiredView as a plain View, so any view type with this id is accepted;
    // only its absence fails.
    target.wheelIndicator = Utils.findRequiredView(source, R.id.wheel_indicator, "field 'wheelIndicator'");
    target.llAlbum = Utils.findRequiredViewAsType(source, R.id.ll_album, "field 'llAlbum'", LinearLayout.class);
    target.imvAlbum = Utils.findRequiredViewAsType(source, R.id.imv_album, "field 'imvAlbum'", ImageView.class);
    // Both fields hold the ViewStub itself; once a stub is inflated it is replaced in the
    // hierarchy, so these fields then point at a detached stub, not at the inflated layout.
    target.viewStubFilter = Utils.findRequiredViewAsType(source, R.id.viewStub_filter, "field 'viewStubFilter'", ViewStub.class);
    target.viewStubBrightness = Utils.findRequiredViewAsType(source, R.id.viewStub_brightness, "field 'viewStubBrightness'", ViewStub.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewCameraActivity target = this.target;
    // A cleared target means unbind already ran, so a second call fails instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropped before the fields are cleared, so this binding no longer keeps the activity
    // reachable.
    this.target = null;

    // Every field set in the constructor is nulled here, so the activity keeps no view references
    // after unbind; a field added to the binding needs a matching line in both places.
    target.clRoot = null;
    target.glSurfaceView = null;
    target.rlBack = null;
    target.llSwitchCamera = null;
    target.imvCameraBeauty = null;
    target.tvCameraBeauty = null;
    target.llBeauty = null;
    target.llFilter = null;
    target.llClock = null;
    target.imvCameraFlash = null;
    target.llFlash = null;
    target.llCameraParam = null;
    target.tvClock = null;
    target.tvFilterDesc = null;
    target.recyclerViewFilter = null;
    target.btnSpeedVerySlow = null;
    target.btnSpeedSlow = null;
    target.btnSpeedStandard = null;
    target.btnSpeedFast = null;
    target.btnSpeedVeryFast = null;
    target.recordButton = null;
    target.llSpeed = null;
    target.sectionProgressBar = null;
    target.imvDeleteSection = null;
    target.imvNextStep = null;
    target.tvRecordHint = null;
    target.switchWheelView = null;
    target.wheelIndicator = null;
    target.llAlbum = null;
    target.imvAlbum = null;
    target.viewStubFilter = null;
    target.viewStubBrightness = null;
  }
}
