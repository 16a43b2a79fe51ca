/*
 * Wraps an inflated activity_identification_finish tree and keeps references to its back button,
 * return button and count-down text. inflate creates the tree and hands its root to bind, which
 * wraps it without checking that the views exist.
 */
package com.pelmevex.app247567.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.pelmevex.app247567.R;

/**
 * Binds activity_identification_finish: the back and return buttons and the count-down.
 */
public final class ActivityIdentificationFinishBinding implements ViewBinding {
  public final LinearLayout rootView;
  public final ImageView btnBack;
  public final Button btnReturn;
  public final TextView tvCountDown;

  /**
   * findViewById results are stored as they come, so a field is null if the layout has no view
   * with that id.
   */
  private ActivityIdentificationFinishBinding(LinearLayout rootView) {
    this.rootView = rootView;
    this.btnBack = rootView.findViewById(R.id.btn_back);
    this.btnReturn = rootView.findViewById(R.id.btn_return);
    this.tvCountDown = rootView.findViewById(R.id.tv_count_down);
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityIdentificationFinishBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityIdentificationFinishBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; when attachToParent is true it must be non-null
    // for addView below.
    View root = inflater.inflate(R.layout.activity_identification_finish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityIdentificationFinishBinding bind(View rootView) {
    // The cast requires the root of the layout to be a LinearLayout.
    return new ActivityIdentificationFinishBinding((LinearLayout) rootView);
  }
}
