/*
 * Binds the item_info_flow_forum_tab layout, a LinearLayout root with one CommonTabLayout under
 * tabLayout. Inflation passes the root to bind, which makes the single lookup and either returns
 * the instance or throws naming the id.
 */
package com.pelmevex.app247567.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmevex.app247567.R;
import com.pelmevex.app247567.wedgit.CommonTabLayout;

public final class ItemInfoFlowForumTabBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CommonTabLayout tabLayout;

  public ItemInfoFlowForumTabBinding(@NonNull LinearLayout rootView,
      @NonNull CommonTabLayout tabLayout) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInfoFlowForumTabBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives a detached root without parent-based layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInfoFlowForumTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false; addView below attaches the root only when attachToParent is true, and
    // then parent must be non-null.
    View root = inflater.inflate(R.layout.item_info_flow_forum_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInfoFlowForumTabBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.tabLayout;
      // Casting to CommonTabLayout on assignment means a differently typed view under this id
      // throws ClassCastException.
      CommonTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // The layout's root must be a LinearLayout, or this cast fails.
      return new ItemInfoFlowForumTabBinding((LinearLayout) rootView, tabLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
