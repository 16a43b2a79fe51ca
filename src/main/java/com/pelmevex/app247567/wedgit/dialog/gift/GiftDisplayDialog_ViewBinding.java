/*
 * ButterKnife view binding for GiftDisplayDialog. The constructor finds each required view by id
 * and assigns it to the dialog's field, failing with the field's name if a view is missing or of
 * the wrong type. unbind sets those fields to null and may run only once.
 */
package com.pelmevex.app247567.wedgit.dialog.gift;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmevex.app247567.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class GiftDisplayDialog_ViewBinding implements Unbinder {
  private GiftDisplayDialog target;

  public GiftDisplayDialog_ViewBinding(GiftDisplayDialog target, View source) {
    this.target = target;

    target.sdvAvatar = Utils.findRequiredViewAsType(source, R.id.sdv_avatar, "field 'sdvAvatar'", SimpleDraweeView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvGiftName = Utils.findRequiredViewAsType(source, R.id.tv_gift_name, "field 'tvGiftName'", TextView.class);
    target.sdvGiftCover = Utils.findRequiredViewAsType(source, R.id.sdv_gift_cover, "field 'sdvGiftCover'", SimpleDraweeView.class);
    target.tvGiftNum = Utils.findRequiredViewAsType(source, R.id.tv_gift_num, "field 'tvGiftNum'", TextView.class);
  }

  @Override
  public void unbind() {
    GiftDisplayDialog target = this.target;
    // The target is cleared before the fields, so a second unbind throws instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sdvAvatar = null;
    target.tvUserName = null;
    target.tvGiftName = null;
    target.sdvGiftCover = null;
    target.tvGiftNum = null;
  }
}
