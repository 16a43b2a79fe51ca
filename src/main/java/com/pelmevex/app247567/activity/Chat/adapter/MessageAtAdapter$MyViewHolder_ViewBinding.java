/*
 * Connects each MessageAtAdapter.MyViewHolder to the seven views of one message row: avatar, name,
 * content, time, image, image text and the clickable container. ButterKnife.bind in the holder's
 * constructor creates this object, which looks the views up by id in the row layout. bindMessage
 * then fills those fields for every row, and unbind drops the references and is allowed once.
 */
package com.pelmevex.app247567.activity.Chat.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmevex.app247567.R;
import com.qianfanyun.base.wedgit.LayerIconsAvatar;

public class MessageAtAdapter$MyViewHolder_ViewBinding implements Unbinder {
  public MessageAtAdapter.MyViewHolder target;

  @UiThread
  public MessageAtAdapter$MyViewHolder_ViewBinding(MessageAtAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the row or the view has another
    // type, so a layout mismatch shows up when the row is created rather than when it is bound.
    target.customAvatar = Utils.findRequiredViewAsType(source, R.id.ca_avatar, "field 'customAvatar'", LayerIconsAvatar.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.message_at_name, "field 'name'", TextView.class);
    target.replay = Utils.findRequiredViewAsType(source, R.id.message_at_replay, "field 'replay'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.message_like_time, "field 'time'", TextView.class);
    target.txt = Utils.findRequiredViewAsType(source, R.id.message_like_txt, "field 'txt'", TextView.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.message_like_img, "field 'img'", ImageView.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageAtAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.customAvatar = null;
    target.name = null;
    target.replay = null;
    target.time = null;
    target.txt = null;
    target.img = null;
    target.container = null;
  }
}
