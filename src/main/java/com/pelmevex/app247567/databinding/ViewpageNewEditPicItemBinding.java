/*
 * Wraps the viewpage_new_edit_pic_item layout, whose top view is an EditCollectView. bind checks
 * for null, casts the root once into viewContainer and again for root, so both fields refer to the
 * same EditCollectView. There are no child lookups, so the only failures are a null root or a root
 * of another type.
 */
package com.pelmevex.app247567.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelmevex.app247567.R;
import com.pelmevex.app247567.activity.photo.editpic.EditCollectView;

/**
 * A view binding class for the layout named {@code R.layout.viewpage_new_edit_pic_item}.
 */
public final class ViewpageNewEditPicItemBinding implements ViewBinding {
  @NonNull
  public final EditCollectView root;

  /**
   * Same instance as root.
   */
  @NonNull
  public final EditCollectView viewContainer;

  public ViewpageNewEditPicItemBinding(@NonNull EditCollectView root,
      @NonNull EditCollectView viewContainer) {
    this.root = root;
    this.viewContainer = viewContainer;
  }

  @Override
  @NonNull
  public EditCollectView getRoot() {
    return root;
  }

  @NonNull
  public static ViewpageNewEditPicItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewpageNewEditPicItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached; it joins parent only through the addView below.
    View root = inflater.inflate(R.layout.viewpage_new_edit_pic_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewpageNewEditPicItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // This cast and the one on the next line act on the same object, so a wrong root type fails
    // here first.
    EditCollectView viewContainer = (EditCollectView) rootView;
    return new ViewpageNewEditPicItemBinding((EditCollectView) rootView, viewContainer);
  }
}
