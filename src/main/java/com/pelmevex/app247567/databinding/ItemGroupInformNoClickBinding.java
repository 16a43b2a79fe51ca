/*
 * Holds a LinearLayout root and the two TextViews found under the ids tv_msg and tv_time, so
 * callers reach them without searching the tree. Inflation always passes through bind, which
 * checks the ids in that order and stops at the first one absent.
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

public final class ItemGroupInformNoClickBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView msgText;

  @NonNull
  public final TextView timeText;

  public ItemGroupInformNoClickBinding(@NonNull LinearLayout rootView,
      @NonNull TextView msgText, @NonNull TextView timeText) {
    this.rootView = rootView;
    this.msgText = msgText;
    this.timeText = timeText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGroupInformNoClickBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form gives a detached view that the caller must add to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGroupInformNoClickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent for its layout parameters but only added when
    // attachToParent is true, so a null parent is fine only with false.
    View root = inflater.inflate(R.layout.item_group_inform_no_click, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGroupInformNoClickBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // If tv_msg is missing, id still holds R.id.tv_msg at the break, tv_time is never searched,
    // and the exception names tv_msg.
    missingId: {
      id = R.id.tv_msg;
      TextView msgText = ViewBindings.findChildViewById(rootView, id);
      if (msgText == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout, otherwise ClassCastException.
      return new ItemGroupInformNoClickBinding((LinearLayout) rootView, msgText, timeText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
