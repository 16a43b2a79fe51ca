/*
 * Inflates or binds layout_progress_loading, a LinearLayout root holding a TextView for a message.
 * The inflate overloads funnel into bind, which needs exactly one child lookup,
 * tv_progressbar_msg, and throws if it is absent, so callers never receive a binding with a null
 * field.
 */
package com.pelmevex.app247567.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmevex.app247567.R;

public final class LayoutProgressLoadingBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Alias of rootView, filled by casting the root in bind.
   */
  @NonNull
  public final LinearLayout rootlayout;

  @NonNull
  public final TextView tvProgressbarMsg;

  public LayoutProgressLoadingBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout rootlayout, @NonNull TextView tvProgressbarMsg) {
    this.rootView = rootView;
    this.rootlayout = rootlayout;
    this.tvProgressbarMsg = tvProgressbarMsg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutProgressLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutProgressLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself; only the attachToParent branch adds it, and
    // that branch needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_progress_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutProgressLoadingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child view that is missing.
    int id;
    missingId: {
      // The cast comes before the lookup, so a root that is not a LinearLayout fails with
      // ClassCastException even when the text view exists.
      LinearLayout rootlayout = (LinearLayout) rootView;

      id = R.id.tv_progressbar_msg;
      TextView tvProgressbarMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvProgressbarMsg == null) {
        break missingId;
      }

      return new LayoutProgressLoadingBinding((LinearLayout) rootView, rootlayout,
          tvProgressbarMsg);
    }
    // Only one id is looked up, so a failure here always names tv_progressbar_msg.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
