/*
 * Wraps the toast_fail layout, which has the same shape as the experience-up toast binding: a
 * LinearLayout root and one TextView found by the num_add_experience id. bind either returns both
 * views in a binding or throws a NullPointerException naming the id. inflate is a thin front end
 * that creates the tree first.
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

/**
 * A view binding class for the layout named {@code R.layout.toast_fail}.
 */
public final class ToastFailBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  /**
   * The field takes its name from the id, so in this layout too it reads as numAddExperience.
   */
  @NonNull
  public final TextView numAddExperience;

  public ToastFailBinding(@NonNull LinearLayout root, @NonNull TextView numAddExperience) {
    this.root = root;
    this.numAddExperience = numAddExperience;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ToastFailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToastFailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the view returned here is the layout root even when a parent is
    // passed.
    View root = inflater.inflate(R.layout.toast_fail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToastFailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.num_add_experience;
      TextView numAddExperience = ViewBindings.findChildViewById(rootView, id);
      if (numAddExperience == null) {
        break missingId;
      }

      // The cast to LinearLayout comes after the lookup, and a root of another type throws
      // ClassCastException.
      return new ToastFailBinding((LinearLayout) rootView, numAddExperience);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
