/*
 * ButterKnife view binding for GiftDialog. The constructor looks up each required view by id in
 * the inflated layout and assigns it to the matching field of the dialog. The lookup fails with an
 * error naming the field if a view is missing or of the wrong type. unbind clears these fields and
 * the target reference.
 */
package com.pelmevex.app247567.wedgit.dialog.gift;

import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmevex.app247567.R;
import com.pelmevex.app247567.wedgit.CircleIndicator;

public class GiftDialog_ViewBinding implements Unbinder {
  private GiftDialog target;

  /**
   * The string passed with each lookup names the field in the error raised when that view is
   * missing.
   */
  public GiftDialog_ViewBinding(GiftDialog target, View source) {
    this.target = target;

    target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.circleIndicator = Utils.findRequiredViewAsType(source, R.id.circleIndicator, "field 'circleIndicator'", CircleIndicator.class);
    target.tvRest = Utils.findRequiredViewAsType(source, R.id.tv_rest, "field 'tvRest'", TextView.class);
    target.rlReduce = Utils.findRequiredViewAsType(source, R.id.rl_reduce, "field 'rlReduce'", RelativeLayout.class);
    target.imvReduce = Utils.findRequiredViewAsType(source, R.id.imv_reduce, "field 'imvReduce'", ImageView.class);
    target.tvGiftNum = Utils.findRequiredViewAsType(source, R.id.tv_gift_num, "field 'tvGiftNum'", TextView.class);
    target.rlAdd = Utils.findRequiredViewAsType(source, R.id.rl_add, "field 'rlAdd'", RelativeLayout.class);
    target.imvAdd = Utils.findRequiredViewAsType(source, R.id.imv_add, "field 'imvAdd'", ImageView.class);
    target.btnGive = Utils.findRequiredViewAsType(source, R.id.btn_give, "field 'btnGive'", Button.class);
  }

  @Override
  public void unbind() {
    GiftDialog target = this.target;
    // unbind can run only once. The target is cleared first, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llRoot = null;
    target.viewpager = null;
    target.circleIndicator = null;
    target.tvRest = null;
    target.rlReduce = null;
    target.imvReduce = null;
    target.tvGiftNum = null;
    target.rlAdd = null;
    target.imvAdd = null;
    target.btnGive = null;
  }
}
