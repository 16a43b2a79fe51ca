/*
 * Finds the eleven views of one message row in the inflated item and assigns them to the
 * MyViewHolder fields, and releases them again in unbind. Binding happens once per holder, from
 * its constructor. unbind nulls the stored target before clearing the fields, so a repeated call
 * throws IllegalStateException instead of running twice.
 */
package com.pelmevex.app247567.activity.Chat.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmevex.app247567.R;
import com.qianfanyun.base.wedgit.LayerIconsAvatar;

public class MessageLikeAdapter$MyViewHolder_ViewBinding implements Unbinder {
  public MessageLikeAdapter.MyViewHolder target;

  @UiThread
  public MessageLikeAdapter$MyViewHolder_ViewBinding(MessageLikeAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // A required lookup: if the layout lacks this id or the view is of another type, construction
    // fails with a message naming the field. The avatar must be a LayerIconsAvatar, because
    // bindContent calls setAvatar on it.
    target.customAvatar = Utils.findRequiredViewAsType(source, R.id.ca_avatar, "field 'customAvatar'", LayerIconsAvatar.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.message_like_name, "field 'name'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.message_like_time, "field 'time'", TextView.class);
    target.from = Utils.findRequiredViewAsType(source, R.id.message_like_from, "field 'from'", TextView.class);
    target.txt = Utils.findRequiredViewAsType(source, R.id.message_like_txt, "field 'txt'", TextView.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.message_like_img, "field 'img'", ImageView.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", RelativeLayout.class);
    target.conTv = Utils.findRequiredViewAsType(source, R.id.message_like_con, "field 'conTv'", TextView.class);
    target.goChatLl = Utils.findRequiredViewAsType(source, R.id.ll_go_chat_zan, "field 'goChatLl'", LinearLayout.class);
    target.goChatIv = Utils.findRequiredViewAsType(source, R.id.iv_go_chat_zan, "field 'goChatIv'", ImageView.class);
    target.goChatTv = Utils.findRequiredViewAsType(source, R.id.tv_go_chat_zan, "field 'goChatTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is read into a local before the field is nulled, so the lines below can still
    // clear the holder's views while the binding already counts as released.
    MessageLikeAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.customAvatar = null;
    target.name = null;
    target.time = null;
    target.from = null;
    target.txt = null;
    target.img = null;
    target.container = null;
    target.conTv = null;
    target.goChatLl = null;
    target.goChatIv = null;
    target.goChatTv = null;
  }
}
