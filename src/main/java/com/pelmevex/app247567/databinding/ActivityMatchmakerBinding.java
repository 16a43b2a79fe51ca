/*
 * Holds typed references to the three child views of the activity_matchmaker layout under a
 * LinearLayout root. The inflate methods inflate the layout detached from any parent and then call
 * bind. bind uses a labeled block instead of a helper: before each lookup it stores the id being
 * searched, so a break leaves id holding the view that was not found. The method then throws with
 * that id's resource name.
 */
package com.pelmevex.app247567.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmevex.app247567.R;

/**
 * Binds activity_matchmaker: back, the matchmaker's QR code and WeChat account.
 */
public final class ActivityMatchmakerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RelativeLayout rlFinish;

  @NonNull
  public final ImageView ivCodeMatchmaker;

  @NonNull
  public final TextView tvWxAccount;

  /**
   * Stores the views as given with no checks. bind is the path that checks each one for null
   * first.
   */
  public ActivityMatchmakerBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout rlFinish, @NonNull ImageView ivCodeMatchmaker, @NonNull TextView tvWxAccount) {
    this.rootView = rootView;
    this.rlFinish = rlFinish;
    this.ivCodeMatchmaker = ivCodeMatchmaker;
    this.tvWxAccount = tvWxAccount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMatchmakerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMatchmakerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies only layout params here. Attaching happens next, and it needs a parent that
    // is not null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_matchmaker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMatchmakerBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup, so the code after the block can name the view that was
    // missing.
    int id;
    missingId: {
      id = R.id.rl_finish;
      // findChildViewById is generic, so the result is cast to RelativeLayout on assignment. A
      // view of another type under this id throws ClassCastException, not the missing-view error.
      RelativeLayout rlFinish = ViewBindings.findChildViewById(rootView, id);
      if (rlFinish == null) {
        break missingId;
      }
      id = R.id.iv_code_matchmaker;
      ImageView ivCodeMatchmaker = ViewBindings.findChildViewById(rootView, id);
      if (ivCodeMatchmaker == null) {
        break missingId;
      }
      id = R.id.tv_wx_account;
      TextView tvWxAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvWxAccount == null) {
        break missingId;
      }
      // Reached only when all three lookups returned a view. The root must be a LinearLayout, or
      // the cast throws.
      return new ActivityMatchmakerBinding((LinearLayout) rootView, rlFinish, ivCodeMatchmaker, tvWxAccount);
    }
    // For example, if rl_finish is found and iv_code_matchmaker is not, the break leaves id set to
    // R.id.iv_code_matchmaker, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
