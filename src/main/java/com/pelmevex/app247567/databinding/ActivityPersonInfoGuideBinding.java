/*
 * Holds the root of the activity_person_info_guide layout together with its close button and tip
 * text. Unlike the other bindings, it looks up the child views in the constructor with plain
 * findViewById and no null check. If the layout lacks close_button or tip_text, the matching field
 * holds null instead of binding failing. bind only casts the root and constructs the binding.
 */
package com.pelmevex.app247567.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.pelmevex.app247567.R;

/**
 * Binds activity_person_info_guide: the guide's tip and its close button.
 */
public final class ActivityPersonInfoGuideBinding implements ViewBinding {
  public final LinearLayout rootView;
  public final ImageView closeButton;
  public final TextView tipText;

  /**
   * Private, so instances come only through bind, which supplies the cast root.
   */
  private ActivityPersonInfoGuideBinding(LinearLayout rootView) {
    this.rootView = rootView;
    // findViewById returns null for an absent id, so callers cannot rely on this field being set.
    this.closeButton = rootView.findViewById(R.id.close_button);
    this.tipText = rootView.findViewById(R.id.tip_text);
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityPersonInfoGuideBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityPersonInfoGuideBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, then adds to parent only on request. parent must not be null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_person_info_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityPersonInfoGuideBinding bind(View rootView) {
    // Throws ClassCastException if the root is not a LinearLayout.
    return new ActivityPersonInfoGuideBinding((LinearLayout) rootView);
  }
}
