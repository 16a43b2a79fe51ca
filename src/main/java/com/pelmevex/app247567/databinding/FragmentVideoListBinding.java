/*
 * Wraps the fragment_video_list layout so callers reach its root RelativeLayout and its
 * QfPullRefreshRecycleView list through typed final fields. Both inflate overloads end in bind.
 * bind looks up the single required child by id and either builds the binding or throws an
 * exception that names the missing id. The one-argument inflate uses no parent.
 */
package com.pelmevex.app247567.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmevex.app247567.R;
import com.pelmevex.app247567.wedgit.QfPullRefreshRecycleView;

/**
 * A view binding for the fragment_video_list layout.
 */
public final class FragmentVideoListBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final QfPullRefreshRecycleView recyclerView;

  public FragmentVideoListBinding(@NonNull RelativeLayout root,
      @NonNull QfPullRefreshRecycleView recyclerView) {
    this.root = root;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentVideoListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVideoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so it can supply layout parameters. Because attach is false here
    // and addView runs afterwards, the returned view is the layout's own top view, which is what
    // bind expects. If attachToParent is true with a null parent, addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_video_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVideoListBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, used in the error message.
    int id;
    missingId: {
      id = R.id.rv_list;
      QfPullRefreshRecycleView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast expects the layout's top element to be a RelativeLayout; any other root type
      // throws ClassCastException here.
      return new FragmentVideoListBinding((RelativeLayout) rootView, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
