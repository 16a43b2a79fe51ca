/*
 * Binds the fragment_group_red_packet layout, a LinearLayout root holding a Material TabLayout and
 * a NoScrollViewPager. The inflate methods and bind share one path. bind fails with a
 * NullPointerException naming the first missing id, checking tabLayout before vp_content.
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
import com.pelmevex.app247567.wedgit.NoScrollViewPager;
import com.google.android.material.tabs.TabLayout;

public final class FragmentGroupRedPacketBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * Read from the view with the id vp_content, not from an id named viewPager. The layout must
   * keep vp_content for bind to succeed.
   */
  @NonNull
  public final NoScrollViewPager viewPager;

  public FragmentGroupRedPacketBinding(@NonNull LinearLayout rootView,
      @NonNull TabLayout tabLayout, @NonNull NoScrollViewPager viewPager) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGroupRedPacketBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, leaving the caller to add the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGroupRedPacketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_group_red_packet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGroupRedPacketBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // A view of another class with this id fails the typed assignment with ClassCastException,
      // not the missing-view message.
      id = R.id.vp_content;
      NoScrollViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new FragmentGroupRedPacketBinding((LinearLayout) rootView, tabLayout, viewPager);
    }
    // Reached only through a break, with id still holding the id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
