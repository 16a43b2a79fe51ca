/*
 * Wraps the toast_experience_up layout: a LinearLayout root with one required TextView,
 * num_add_experience. inflate creates the tree and bind finds that TextView under the root. bind
 * returns a binding holding both views, or throws a NullPointerException naming the id when the
 * TextView is absent.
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
 * A view binding class for the layout named {@code R.layout.toast_experience_up}.
 */
public final class ToastExperienceUpBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  /**
   * Found by num_add_experience. ToastFailBinding looks up the same id in its own layout.
   */
  @NonNull
  public final TextView numAddExperience;

  public ToastExperienceUpBinding(@NonNull LinearLayout root,
      @NonNull TextView numAddExperience) {
    this.root = root;
    this.numAddExperience = numAddExperience;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ToastExperienceUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToastExperienceUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, then added to parent by hand only when attachToParent is true.
    View root = inflater.inflate(R.layout.toast_experience_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToastExperienceUpBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, the labelled block only needs to carry the id out for the error
    // message.
    missingId: {
      id = R.id.num_add_experience;
      TextView numAddExperience = ViewBindings.findChildViewById(rootView, id);
      if (numAddExperience == null) {
        break missingId;
      }

      return new ToastExperienceUpBinding((LinearLayout) rootView, numAddExperience);
    }
    // Reached only when the lookup above returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
