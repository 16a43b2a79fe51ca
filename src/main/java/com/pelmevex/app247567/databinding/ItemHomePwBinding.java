/*
 * Binds the item_home_pw layout: a FrameLayout root with an ImageView under iv_delete and an
 * AutoResizeTextView under tv_name. Inflate creates the views and hands the root to bind, which
 * resolves the two children in order and either returns the filled instance or throws a
 * NullPointerException with the resource name of the first missing id.
 */
package com.pelmevex.app247567.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmevex.app247567.R;
import com.pelmevex.app247567.wedgit.AutoResizeTextView;

public final class ItemHomePwBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView deleteIcon;

  @NonNull
  public final AutoResizeTextView nameText;

  public ItemHomePwBinding(@NonNull FrameLayout rootView, @NonNull ImageView deleteIcon,
      @NonNull AutoResizeTextView nameText) {
    this.rootView = rootView;
    this.deleteIcon = deleteIcon;
    this.nameText = nameText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomePwBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the result carries no parent-derived
    // layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomePwBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false; attaching is done by addView below so that bind always receives
    // the layout root, not parent.
    View root = inflater.inflate(R.layout.item_home_pw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomePwBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_delete;
      ImageView deleteIcon = ViewBindings.findChildViewById(rootView, id);
      if (deleteIcon == null) {
        break missingId;
      }

      id = R.id.tv_name;
      // The lookup's result is cast on assignment, so a view under tv_name that is not an
      // AutoResizeTextView throws ClassCastException instead of the missing-view error.
      AutoResizeTextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      // rootView must be a FrameLayout for this cast to succeed.
      return new ItemHomePwBinding((FrameLayout) rootView, deleteIcon, nameText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
