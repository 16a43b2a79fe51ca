/*
 * Holds the SwipeRefreshLayout root of fragment_collect_folder along with views looked up by id in
 * the constructor. Lookups use plain findViewById with no null check, so an absent id leaves its
 * field null instead of failing. findViewById also matches the root itself, so if the root carries
 * id swipe, swipe and rootView are the same object.
 */
package com.pelmevex.app247567.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import com.pelmevex.app247567.R;

/**
 * Binds fragment_collect_folder: the folder list in its refresh wrapper.
 */
public final class FragmentCollectFolderBinding implements ViewBinding {
  public final SwipeRefreshLayout rootView;
  public final SwipeRefreshLayout swipe;
  public final RecyclerView recyclerview;

  /**
   * Private, so instances are made only by bind from a root that is already cast.
   */
  private FragmentCollectFolderBinding(SwipeRefreshLayout rootView) {
    this.rootView = rootView;
    this.swipe = rootView.findViewById(R.id.swipe);
    // The id here is recyclerview in lower case, so the layout must use exactly that spelling, or
    // this field is null.
    this.recyclerview = rootView.findViewById(R.id.recyclerview);
  }

  @Override
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  public static FragmentCollectFolderBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentCollectFolderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching. parent must not be null when attachToParent is true, because
    // addView is then called on it.
    View root = inflater.inflate(R.layout.fragment_collect_folder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentCollectFolderBinding bind(View rootView) {
    // Throws ClassCastException if the root is not a SwipeRefreshLayout.
    return new FragmentCollectFolderBinding((SwipeRefreshLayout) rootView);
  }
}
