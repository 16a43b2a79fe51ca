/*
 * Fills and clears the five view fields of a text-only forum row holder. The constructor finds
 * each view by id in the row root and fails if one is missing, and unbind nulls them again,
 * throwing if it is called a second time.
 */
package com.pelmevex.app247567.fragment.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmevex.app247567.R;

public class ForumHomePlateAdapter$PlateNoImageViewHolder_ViewBinding implements Unbinder {
  private ForumHomePlateAdapter.PlateNoImageViewHolder target;

  public ForumHomePlateAdapter$PlateNoImageViewHolder_ViewBinding(
      ForumHomePlateAdapter.PlateNoImageViewHolder target, View source) {
    this.target = target;

    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // tv_author and tv_comments_num come from the tv_source and tv_view_num ids, not from ids
    // matching their names.
    target.tv_author = Utils.findRequiredViewAsType(source, R.id.tv_source, "field 'tv_author'", TextView.class);
    target.tv_comments_num = Utils.findRequiredViewAsType(source, R.id.tv_view_num, "field 'tv_comments_num'", TextView.class);
    target.tv_post_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_post_time'", TextView.class);
    target.icon_spread = Utils.findRequiredViewAsType(source, R.id.icon_spread, "field 'icon_spread'", ImageView.class);
  }

  @Override
  public void unbind() {
    ForumHomePlateAdapter.PlateNoImageViewHolder target = this.target;
    // A null target means unbind already ran; the field is nulled before the views, so the next
    // call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tv_author = null;
    target.tv_comments_num = null;
    target.tv_post_time = null;
    target.icon_spread = null;
  }
}
