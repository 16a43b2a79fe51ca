/*
 * Wraps the title_onclicklogin layout: a LinearLayout root holding four required children, namely
 * two ImageViews, a RelativeLayout and a plain View. inflate builds the tree and delegates to
 * bind. bind finds each child by id in a fixed order and builds the binding only once all four are
 * present. Lookup stops at the first absent child, and the NullPointerException names that id.
 */
package com.pelmevex.app247567.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmevex.app247567.R;

/**
 * A view binding class for the layout named {@code R.layout.title_onclicklogin}.
 */
public final class TitleOnclickloginBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  /**
   * Found by back_title_oneclick. It is a separate ImageView from backivTitleOneclick, which has
   * its own id.
   */
  @NonNull
  public final ImageView backTitleOneclick;

  @NonNull
  public final ImageView backivTitleOneclick;

  @NonNull
  public final RelativeLayout rlFinishTitleOneclick;

  /**
   * Typed as plain View, so widget-specific methods need a cast by the caller.
   */
  @NonNull
  public final View viewTitleOneclick;

  public TitleOnclickloginBinding(@NonNull LinearLayout root,
      @NonNull ImageView backTitleOneclick, @NonNull ImageView backivTitleOneclick,
      @NonNull RelativeLayout rlFinishTitleOneclick, @NonNull View viewTitleOneclick) {
    this.root = root;
    this.backTitleOneclick = backTitleOneclick;
    this.backivTitleOneclick = backivTitleOneclick;
    this.rlFinishTitleOneclick = rlFinishTitleOneclick;
    this.viewTitleOneclick = viewTitleOneclick;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static TitleOnclickloginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TitleOnclickloginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only shapes LayoutParams; adding the view to it is done by hand below,
    // and only if attachToParent is true.
    View root = inflater.inflate(R.layout.title_onclicklogin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TitleOnclickloginBinding bind(@NonNull View rootView) {
    int id;
    // The order of the four lookups decides which id is reported. For example, if
    // backiv_title_oneclick and view_title_oneclick are both absent, the block is left at the
    // second lookup and id still holds backiv_title_oneclick.
    missingId: {
      id = R.id.back_title_oneclick;
      ImageView backTitleOneclick = ViewBindings.findChildViewById(rootView, id);
      if (backTitleOneclick == null) {
        break missingId;
      }

      id = R.id.backiv_title_oneclick;
      ImageView backivTitleOneclick = ViewBindings.findChildViewById(rootView, id);
      if (backivTitleOneclick == null) {
        break missingId;
      }

      id = R.id.rl_finish_title_oneclick;
      RelativeLayout rlFinishTitleOneclick = ViewBindings.findChildViewById(rootView, id);
      if (rlFinishTitleOneclick == null) {
        break missingId;
      }

      id = R.id.view_title_oneclick;
      View viewTitleOneclick = ViewBindings.findChildViewById(rootView, id);
      if (viewTitleOneclick == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all four children are found. A wrong root type
      // therefore shows up as ClassCastException only when every id is present.
      return new TitleOnclickloginBinding((LinearLayout) rootView, backTitleOneclick,
          backivTitleOneclick, rlFinishTitleOneclick, viewTitleOneclick);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
