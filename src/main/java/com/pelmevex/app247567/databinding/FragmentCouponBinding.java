/*
 * Holds typed references to eleven views of the fragment_coupon layout under a LinearLayout root.
 * The inflate methods inflate the layout detached from any parent, optionally add it to one, and
 * then call bind. bind resolves ten child ids in a fixed order inside a labeled block. Before each
 * lookup it stores the id, so a missing view breaks out with id naming it, and the method throws
 * with that resource name. A binding is built only when every lookup succeeds.
 */
package com.pelmevex.app247567.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmevex.app247567.R;

/**
 * Binds fragment_coupon: the state menu with history and manage buttons, the coupon list in its
 * refresh wrapper, and the bottom bar of manage mode.
 */
public final class FragmentCouponBinding implements ViewBinding {
  /**
   * bind casts the root to LinearLayout, so a layout with another root type fails with
   * ClassCastException.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * Looked up by id menu_recycler_view. It is a separate list from recyclerView, which uses id
   * recycler_view.
   */
  @NonNull
  public final RecyclerView menuRecyclerView;

  @NonNull
  public final TextView historyButton;

  @NonNull
  public final TextView manageButton;

  /**
   * Looked up separately from recyclerView, so this field holds the wrapper and recyclerView holds
   * the list, whatever their nesting in the layout.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * bottomBar, selectAllLayout, selectAllIcon, cancelButton and deleteButton are all required, so
   * the layout must contain them even when the bar is not shown.
   */
  @NonNull
  public final LinearLayout bottomBar;

  @NonNull
  public final LinearLayout selectAllLayout;

  @NonNull
  public final ImageView selectAllIcon;

  @NonNull
  public final TextView cancelButton;

  /**
   * Typed as Button, while cancelButton is a TextView. The layout must declare delete_button as a
   * Button or subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final Button deleteButton;

  /**
   * Stores the views as given with no checks. bind is the path that checks each one for null
   * before calling this.
   */
  public FragmentCouponBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView menuRecyclerView,
      @NonNull TextView historyButton, @NonNull TextView manageButton,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull RecyclerView recyclerView,
      @NonNull LinearLayout bottomBar, @NonNull LinearLayout selectAllLayout,
      @NonNull ImageView selectAllIcon, @NonNull TextView cancelButton, @NonNull Button deleteButton) {
    this.rootView = rootView;
    this.menuRecyclerView = menuRecyclerView;
    this.historyButton = historyButton;
    this.manageButton = manageButton;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.recyclerView = recyclerView;
    this.bottomBar = bottomBar;
    this.selectAllLayout = selectAllLayout;
    this.selectAllIcon = selectAllIcon;
    this.cancelButton = cancelButton;
    this.deleteButton = deleteButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must not be null, because addView is called on it directly.
    View root = inflater.inflate(R.layout.fragment_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCouponBinding bind(@NonNull View rootView) {
    // Updated before every lookup, so after a break it names the view that was not found.
    int id;
    missingId: {
      id = R.id.menu_recycler_view;
      // findChildViewById is generic, so the cast to RecyclerView happens on assignment. A view of
      // the wrong type throws ClassCastException, not the missing-view error.
      RecyclerView menuRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (menuRecyclerView == null) {
        break missingId;
      }
      id = R.id.history_button;
      TextView historyButton = ViewBindings.findChildViewById(rootView, id);
      if (historyButton == null) {
        break missingId;
      }
      id = R.id.manage_button;
      TextView manageButton = ViewBindings.findChildViewById(rootView, id);
      if (manageButton == null) {
        break missingId;
      }
      // swipe_refresh_layout is checked before recycler_view, so if both are missing, only
      // swipe_refresh_layout is reported.
      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }
      id = R.id.bottom_bar;
      LinearLayout bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }
      id = R.id.select_all_layout;
      LinearLayout selectAllLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectAllLayout == null) {
        break missingId;
      }
      id = R.id.select_all_icon;
      ImageView selectAllIcon = ViewBindings.findChildViewById(rootView, id);
      if (selectAllIcon == null) {
        break missingId;
      }
      id = R.id.cancel_button;
      TextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }
      id = R.id.delete_button;
      Button deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }
      // Reached only when all ten lookups returned a view.
      return new FragmentCouponBinding((LinearLayout) rootView, menuRecyclerView, historyButton,
          manageButton, swipeRefreshLayout, recyclerView, bottomBar, selectAllLayout, selectAllIcon,
          cancelButton, deleteButton);
    }
    // For example, if manage_button is found and swipe_refresh_layout is not, the break leaves id
    // set to R.id.swipe_refresh_layout, and the exception names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
