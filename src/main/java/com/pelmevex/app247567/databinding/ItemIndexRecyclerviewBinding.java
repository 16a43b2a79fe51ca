/*
 * Binds the item_index_recyclerview layout: a RelativeLayout root holding a RecyclerView, a
 * SideBar and a TextView. bind looks up index_recyclerView, sideBar and tv_index_dialog in that
 * order, so the view tree must contain all three with matching types. The first absent id becomes
 * the NullPointerException message and later ids are skipped.
 */
package com.pelmevex.app247567.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmevex.app247567.R;
import com.pelmevex.app247567.wedgit.SideBar;

public final class ItemIndexRecyclerviewBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RecyclerView indexRecyclerView;

  @NonNull
  public final SideBar sideBar;

  @NonNull
  public final TextView indexDialogText;

  public ItemIndexRecyclerviewBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView indexRecyclerView, @NonNull SideBar sideBar,
      @NonNull TextView indexDialogText) {
    this.rootView = rootView;
    this.indexRecyclerView = indexRecyclerView;
    this.sideBar = sideBar;
    this.indexDialogText = indexDialogText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIndexRecyclerviewBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form returns a detached root; nothing is added to any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIndexRecyclerviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that bind gets the layout root; attaching, when requested,
    // happens through addView and requires a non-null parent.
    View root = inflater.inflate(R.layout.item_index_recyclerview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIndexRecyclerviewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Example: if index_recyclerView exists but sideBar does not, id is R.id.sideBar at the break,
    // tv_index_dialog is not checked, and the message names sideBar.
    missingId: {
      id = R.id.index_recyclerView;
      RecyclerView indexRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (indexRecyclerView == null) {
        break missingId;
      }

      id = R.id.sideBar;
      // A view under sideBar that is not a SideBar throws ClassCastException on this assignment.
      SideBar sideBar = ViewBindings.findChildViewById(rootView, id);
      if (sideBar == null) {
        break missingId;
      }

      id = R.id.tv_index_dialog;
      TextView indexDialogText = ViewBindings.findChildViewById(rootView, id);
      if (indexDialogText == null) {
        break missingId;
      }

      // rootView must be a RelativeLayout for this cast to succeed.
      return new ItemIndexRecyclerviewBinding((RelativeLayout) rootView, indexRecyclerView,
          sideBar, indexDialogText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
