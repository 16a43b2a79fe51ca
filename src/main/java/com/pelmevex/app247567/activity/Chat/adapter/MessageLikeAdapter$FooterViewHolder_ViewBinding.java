/*
 * Looks up the footer row's progress bar, three text views and container in an inflated item view
 * and stores them in the FooterViewHolder's fields, then clears those fields again on unbind. The
 * constructor must run before the holder touches any of these views. Each binding can be unbound
 * once, because a second call finds the target already null and throws.
 */
package com.pelmevex.app247567.activity.Chat.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmevex.app247567.R;

public class MessageLikeAdapter$FooterViewHolder_ViewBinding implements Unbinder {
  public MessageLikeAdapter.FooterViewHolder target;

  @UiThread
  public MessageLikeAdapter$FooterViewHolder_ViewBinding(
      MessageLikeAdapter.FooterViewHolder target, View source) {
    this.target = target;

    // Each lookup throws, with a message naming the field, if the id is missing or the view is not
    // of the requested class. A layout change therefore fails when the holder is created rather
    // than as a later null.
    target.proFooter = Utils.findRequiredViewAsType(source, R.id.pro_footer, "field 'proFooter'", ProgressBar.class);
    target.tvFooterNomore = Utils.findRequiredViewAsType(source, R.id.tv_footer_nomore, "field 'tvFooterNomore'", TextView.class);
    target.tvFooterAgain = Utils.findRequiredViewAsType(source, R.id.tv_footer_again, "field 'tvFooterAgain'", TextView.class);
    target.llFooter = Utils.findRequiredViewAsType(source, R.id.ll_footer, "field 'llFooter'", LinearLayout.class);
    target.tvFooterLoadmore = Utils.findRequiredViewAsType(source, R.id.tv_footer_loadmore, "field 'tvFooterLoadmore'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageLikeAdapter.FooterViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.proFooter = null;
    target.tvFooterNomore = null;
    target.tvFooterAgain = null;
    target.llFooter = null;
    target.tvFooterLoadmore = null;
  }
}
