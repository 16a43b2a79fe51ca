/*
 * Wraps the warning_view2 layout: a LinearLayout root holding a TextView found by the warning_text
 * id. inflate creates the tree and passes its root to bind. bind returns a binding with both
 * views, or throws a NullPointerException naming warning_text when that child is missing.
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
 * A view binding class for the layout named {@code R.layout.warning_view2}.
 */
public final class WarningView2Binding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  /**
   * WarningViewBinding looks up the same id, but its root is a RelativeLayout rather than a
   * LinearLayout.
   */
  @NonNull
  public final TextView warningText;

  public WarningView2Binding(@NonNull LinearLayout root, @NonNull TextView warningText) {
    this.root = root;
    this.warningText = warningText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static WarningView2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WarningView2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so bind always receives the layout root rather than parent.
    View root = inflater.inflate(R.layout.warning_view2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WarningView2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before the lookup so that breaking out of the block leaves the missing id for
      // the message.
      id = R.id.warning_text;
      TextView warningText = ViewBindings.findChildViewById(rootView, id);
      if (warningText == null) {
        break missingId;
      }

      return new WarningView2Binding((LinearLayout) rootView, warningText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
