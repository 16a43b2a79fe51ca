/*
 * Binds the item_homehot_adapter layout: a LinearLayout root holding a RecyclerView, an RImageView
 * and two TextViews for time and title. Inflate and bind share one path: the root is created, then
 * bind looks up hot_recyclerview, hot_simpleDraweeView, tv_hot_time and tv_hot_title in that
 * order. All four must exist and be of the declared types, or bind throws before any instance
 * exists.
 */
package com.pelmevex.app247567.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmevex.app247567.R;
import com.qianfanyun.qfui.rlayout.RImageView;

public final class ItemHomehotAdapterBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView hotRecyclerView;

  @NonNull
  public final RImageView hotImage;

  @NonNull
  public final TextView hotTimeText;

  @NonNull
  public final TextView hotTitleText;

  public ItemHomehotAdapterBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView hotRecyclerView, @NonNull RImageView hotImage,
      @NonNull TextView hotTimeText, @NonNull TextView hotTitleText) {
    this.rootView = rootView;
    this.hotRecyclerView = hotRecyclerView;
    this.hotImage = hotImage;
    this.hotTimeText = hotTimeText;
    this.hotTitleText = hotTitleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomehotAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached; no parent means no parent-based layout parameters on the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomehotAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching yields layout parameters suited to that parent;
    // addView below is the only attach step, and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_homehot_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomehotAdapterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Example: with the recycler view and image present but tv_hot_time absent, id is
    // R.id.tv_hot_time at the break and tv_hot_title is not searched.
    missingId: {
      id = R.id.hot_recyclerview;
      RecyclerView hotRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (hotRecyclerView == null) {
        break missingId;
      }

      id = R.id.hot_simpleDraweeView;
      // The view under hot_simpleDraweeView must be an RImageView; another type throws
      // ClassCastException on this assignment.
      RImageView hotImage = ViewBindings.findChildViewById(rootView, id);
      if (hotImage == null) {
        break missingId;
      }

      id = R.id.tv_hot_time;
      TextView hotTimeText = ViewBindings.findChildViewById(rootView, id);
      if (hotTimeText == null) {
        break missingId;
      }

      id = R.id.tv_hot_title;
      TextView hotTitleText = ViewBindings.findChildViewById(rootView, id);
      if (hotTitleText == null) {
        break missingId;
      }

      // rootView must be a LinearLayout for this cast.
      return new ItemHomehotAdapterBinding((LinearLayout) rootView, hotRecyclerView, hotImage,
          hotTimeText, hotTitleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
