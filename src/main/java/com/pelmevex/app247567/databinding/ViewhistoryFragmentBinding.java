/*
 * Wraps the viewhistory_fragment layout: a RelativeLayout root with one required RecyclerView
 * child, found by the recyclerView id. inflate creates the tree, and bind either returns a binding
 * holding both views or throws a NullPointerException naming the id that was not found.
 */
package com.pelmevex.app247567.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmevex.app247567.R;

/**
 * A view binding class for the layout named {@code R.layout.viewhistory_fragment}.
 */
public final class ViewhistoryFragmentBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  /**
   * The generic result of findChildViewById is assigned straight to RecyclerView. A view of
   * another type under that id throws ClassCastException at the assignment.
   */
  @NonNull
  public final RecyclerView recyclerView;

  public ViewhistoryFragmentBinding(@NonNull RelativeLayout root,
      @NonNull RecyclerView recyclerView) {
    this.root = root;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ViewhistoryFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewhistoryFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used for LayoutParams, and for addView only when attachToParent is true.
    View root = inflater.inflate(R.layout.viewhistory_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewhistoryFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before the lookup so that the break below leaves it ready for the error message.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The RelativeLayout cast is reached only after the child is found.
      return new ViewhistoryFragmentBinding((RelativeLayout) rootView, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
