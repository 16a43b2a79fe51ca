/*
 * Gives typed access to the fragment_wait_for_publish_draft layout: a FrameLayout root and the
 * PullRefreshRecycleView inside it. The inflate overloads create the view tree and hand it to
 * bind. bind fetches the one required child and fails with a named NullPointerException if the id
 * is absent.
 */
package com.pelmevex.app247567.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmevex.app247567.R;
import com.qianfanyun.qfui.recycleview.PullRefreshRecycleView;

/**
 * A view binding for the fragment_wait_for_publish_draft layout.
 */
public final class FragmentWaitForPublishDraftBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final PullRefreshRecycleView recyclerView;

  public FragmentWaitForPublishDraftBinding(@NonNull FrameLayout root,
      @NonNull PullRefreshRecycleView recyclerView) {
    this.root = root;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentWaitForPublishDraftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWaitForPublishDraftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and then adding by hand keeps the result pointing at the inflated
    // FrameLayout rather than at the parent. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_wait_for_publish_draft, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWaitForPublishDraftBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, used in the error message.
    int id;
    missingId: {
      id = R.id.pull_recyclerView;
      PullRefreshRecycleView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Casting rootView to FrameLayout throws ClassCastException if the layout's top element is
      // some other type.
      return new FragmentWaitForPublishDraftBinding((FrameLayout) rootView, recyclerView);
    }
    // getResourceName turns the stored id back into a package:type/entry name. For example, the
    // pull_recyclerView id yields a name ending in id/pull_recyclerView, so the message shows
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
