/*
 * Fills and clears the nine view fields of a single-image forum row holder. The constructor looks
 * up each view by id in the row root and fails if any is absent or has the wrong type. unbind
 * nulls the same fields and throws on a second call, because the target reference is cleared
 * first.
 */
package com.pelmevex.app247567.fragment.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmevex.app247567.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class ForumHomePlateAdapter$PlateOneImageViewHolder_ViewBinding implements Unbinder {
  private ForumHomePlateAdapter.PlateOneImageViewHolder target;

  public ForumHomePlateAdapter$PlateOneImageViewHolder_ViewBinding(
      ForumHomePlateAdapter.PlateOneImageViewHolder target, View source) {
    this.target = target;

    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // tv_author comes from the tv_source id and tv_comments_num from tv_view_num, and the rlImage
    // field is bound from rl_image.
    target.tv_author = Utils.findRequiredViewAsType(source, R.id.tv_source, "field 'tv_author'", TextView.class);
    target.tv_comments_num = Utils.findRequiredViewAsType(source, R.id.tv_view_num, "field 'tv_comments_num'", TextView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", SimpleDraweeView.class);
    target.tv_image_num = Utils.findRequiredViewAsType(source, R.id.tv_image_num, "field 'tv_image_num'", TextView.class);
    target.icon_spread = Utils.findRequiredViewAsType(source, R.id.icon_spread, "field 'icon_spread'", ImageView.class);
    // Unlike the three-image row, the single GIF badge here is bound as a plain ImageView.
    target.icon_gif = Utils.findRequiredViewAsType(source, R.id.icon_gif, "field 'icon_gif'", ImageView.class);
    target.ll_bottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'll_bottom'", LinearLayout.class);
    target.rlImage = Utils.findRequiredViewAsType(source, R.id.rl_image, "field 'rlImage'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ForumHomePlateAdapter.PlateOneImageViewHolder target = this.target;
    // A null target means this binding was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tv_author = null;
    target.tv_comments_num = null;
    target.image = null;
    target.tv_image_num = null;
    target.icon_spread = null;
    target.icon_gif = null;
    target.ll_bottom = null;
    target.rlImage = null;
  }
}
