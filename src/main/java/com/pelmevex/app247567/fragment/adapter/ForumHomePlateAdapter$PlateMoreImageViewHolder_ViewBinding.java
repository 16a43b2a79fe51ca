/*
 * Wires the views of a three-image forum row into its holder's fields and clears them again. The
 * constructor looks up each of the sixteen views by resource id in the row's root view and stores
 * it on the holder. unbind nulls the same sixteen fields and can run only once per binding,
 * because a second call throws.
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

public class ForumHomePlateAdapter$PlateMoreImageViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. unbind sets this to null, and that null is what marks the binding as
   * cleared.
   */
  private ForumHomePlateAdapter.PlateMoreImageViewHolder target;

  public ForumHomePlateAdapter$PlateMoreImageViewHolder_ViewBinding(
      ForumHomePlateAdapter.PlateMoreImageViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception naming the quoted field if the id is missing
    // or the view has another type, so the layout must contain every id below.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // Field names and ids differ here: tv_author reads the tv_source view, tv_comments_num reads
    // tv_view_num and tv_post_time reads tv_time.
    target.tv_author = Utils.findRequiredViewAsType(source, R.id.tv_source, "field 'tv_author'", TextView.class);
    target.tv_comments_num = Utils.findRequiredViewAsType(source, R.id.tv_view_num, "field 'tv_comments_num'", TextView.class);
    target.tv_post_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_post_time'", TextView.class);
    target.icon_spread = Utils.findRequiredViewAsType(source, R.id.icon_spread, "field 'icon_spread'", ImageView.class);
    target.image_first = Utils.findRequiredViewAsType(source, R.id.image_first, "field 'image_first'", SimpleDraweeView.class);
    target.image_second = Utils.findRequiredViewAsType(source, R.id.image_second, "field 'image_second'", SimpleDraweeView.class);
    target.image_third = Utils.findRequiredViewAsType(source, R.id.image_third, "field 'image_third'", SimpleDraweeView.class);
    target.tv_image_num = Utils.findRequiredViewAsType(source, R.id.tv_image_num, "field 'tv_image_num'", TextView.class);
    target.rl_first = Utils.findRequiredViewAsType(source, R.id.rl_first, "field 'rl_first'", RelativeLayout.class);
    target.rl_second = Utils.findRequiredViewAsType(source, R.id.rl_second, "field 'rl_second'", RelativeLayout.class);
    target.rl_third = Utils.findRequiredViewAsType(source, R.id.rl_third, "field 'rl_third'", RelativeLayout.class);
    target.ll_image = Utils.findRequiredViewAsType(source, R.id.ll_image, "field 'll_image'", LinearLayout.class);
    // The three GIF badges are looked up as SimpleDraweeView, so the layout must declare them with
    // that class or a subclass.
    target.icon_gif_first = Utils.findRequiredViewAsType(source, R.id.icon_gif_first, "field 'icon_gif_first'", SimpleDraweeView.class);
    target.icon_gif_second = Utils.findRequiredViewAsType(source, R.id.icon_gif_second, "field 'icon_gif_second'", SimpleDraweeView.class);
    target.icon_gif_third = Utils.findRequiredViewAsType(source, R.id.icon_gif_third, "field 'icon_gif_third'", SimpleDraweeView.class);
  }

  @Override
  public void unbind() {
    ForumHomePlateAdapter.PlateMoreImageViewHolder target = this.target;
    // The target is copied to a local and the field is nulled before the views are cleared, so a
    // repeated call reaches this check and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tv_author = null;
    target.tv_comments_num = null;
    target.tv_post_time = null;
    target.icon_spread = null;
    target.image_first = null;
    target.image_second = null;
    target.image_third = null;
    target.tv_image_num = null;
    target.rl_first = null;
    target.rl_second = null;
    target.rl_third = null;
    target.ll_image = null;
    target.icon_gif_first = null;
    target.icon_gif_second = null;
    target.icon_gif_third = null;
  }
}
