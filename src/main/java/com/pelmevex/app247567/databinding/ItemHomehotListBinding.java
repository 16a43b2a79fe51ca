/*
 * Binds the item_homehot_list layout: a ConstraintLayout root with an ImageView and a TextView.
 * bind resolves img_hotlist and tv_hotlist_title by id and reuses the root itself as the container
 * field, so only two lookups can fail. The result is thrown away only by an exception; otherwise
 * every field is non-null.
 */
package com.pelmevex.app247567.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmevex.app247567.R;

public final class ItemHomehotListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView hotListImage;

  @NonNull
  public final ConstraintLayout containerLayout;

  @NonNull
  public final TextView hotListTitle;

  public ItemHomehotListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView hotListImage, @NonNull ConstraintLayout containerLayout,
      @NonNull TextView hotListTitle) {
    this.rootView = rootView;
    this.hotListImage = hotListImage;
    this.containerLayout = containerLayout;
    this.hotListTitle = hotListTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomehotListBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation; the caller adds the returned root to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomehotListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the root gets parent-based layout parameters but is attached only
    // by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_homehot_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomehotListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.img_hotlist;
      // Throws ClassCastException rather than the missing-view error if img_hotlist is not an
      // ImageView.
      ImageView hotListImage = ViewBindings.findChildViewById(rootView, id);
      if (hotListImage == null) {
        break missingId;
      }

      // The root layout is also exposed as the container.
      ConstraintLayout containerLayout = (ConstraintLayout) rootView;

      // The container cast above happens before this lookup, so a root that is not a
      // ConstraintLayout fails with ClassCastException even when tv_hotlist_title is absent.
      id = R.id.tv_hotlist_title;
      TextView hotListTitle = ViewBindings.findChildViewById(rootView, id);
      if (hotListTitle == null) {
        break missingId;
      }

      // rootView and containerLayout are the same object, so changes through either field act on
      // one view.
      return new ItemHomehotListBinding((ConstraintLayout) rootView, hotListImage, containerLayout,
          hotListTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
