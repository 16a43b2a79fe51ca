/*
 * Looks up the video SurfaceView in a fragment's view and assigns it to the fragment's surfaceView
 * field. unbind clears that field and throws if called a second time.
 */
package com.pelmevex.app247567.activity.guide;

import android.view.SurfaceView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmevex.app247567.R;

public class GuideSurfaceViewFragment_ViewBinding implements Unbinder {
  private GuideSurfaceViewFragment target;

  public GuideSurfaceViewFragment_ViewBinding(GuideSurfaceViewFragment target, View source) {
    this.target = target;

    // Throws if the id is missing or the view found is not a SurfaceView.
    target.surfaceView = Utils.findRequiredViewAsType(source, R.id.surfaceview, "field 'surfaceView'", SurfaceView.class);
  }

  @Override
  public void unbind() {
    GuideSurfaceViewFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.surfaceView = null;
  }
}
