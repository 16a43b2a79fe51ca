/*
 * Wraps the warning_view layout: a RelativeLayout root with a TextView found by the warning_text
 * id. bind looks the TextView up under the root, casts the root, and returns both in a binding.
 * When the TextView is absent, it throws a NullPointerException naming the id instead. inflate
 * only creates the tree before calling bind.
 */
package com.pelmevex.app247567.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmevex.app247567.R;

/**
 * A view binding class for the layout named {@code R.layout.warning_view}.
 */
public final class WarningViewBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final TextView warningText;

  public WarningViewBinding(@NonNull RelativeLayout root, @NonNull TextView warningText) {
    this.root = root;
    this.warningText = warningText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static WarningViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WarningViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; parent only shapes LayoutParams unless attachToParent triggers
    // the addView below.
    View root = inflater.inflate(R.layout.warning_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WarningViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Assigned before the lookup, so the id is still available after the break for the error
      // message.
      id = R.id.warning_text;
      TextView warningText = ViewBindings.findChildViewById(rootView, id);
      if (warningText == null) {
        break missingId;
      }

      return new WarningViewBinding((RelativeLayout) rootView, warningText);
    }
    // Reached only when warning_text was not found under the root; the id is turned into its
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
