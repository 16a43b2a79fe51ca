/*
 * Fills the nine widget fields of HomeForumHotAdapter.PlateOneImageViewHolder from a single-image
 * row's view and nulls them again on unbind. The constructor must run once on an inflated row that
 * holds all nine ids. unbind may be called only once, because a second call finds the target gone
 * and throws.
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

public class HomeForumHotAdapter$PlateOneImageViewHolder_ViewBinding implements Unbinder {
	private HomeForumHotAdapter.PlateOneImageViewHolder target;

	public HomeForumHotAdapter$PlateOneImageViewHolder_ViewBinding(HomeForumHotAdapter.PlateOneImageViewHolder plateOneImageViewHolder, View view) {
		this.target = plateOneImageViewHolder;
		plateOneImageViewHolder.tv_title = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'tv_title'", TextView.class);
		plateOneImageViewHolder.tv_author = Utils.findRequiredViewAsType(view, R.id.tv_source, "field 'tv_author'", TextView.class);
		plateOneImageViewHolder.tv_comments_num = Utils.findRequiredViewAsType(view, R.id.tv_view_num, "field 'tv_comments_num'", TextView.class);
		// The picture slot must be a drawee view so the adapter can load it by URI, while the GIF
		// badge below is a plain ImageView, unlike in the three-image row.
		plateOneImageViewHolder.image = Utils.findRequiredViewAsType(view, R.id.image, "field 'image'", SimpleDraweeView.class);
		plateOneImageViewHolder.tv_image_num = Utils.findRequiredViewAsType(view, R.id.tv_image_num, "field 'tv_image_num'", TextView.class);
		plateOneImageViewHolder.icon_spread = Utils.findRequiredViewAsType(view, R.id.icon_spread, "field 'icon_spread'", ImageView.class);
		plateOneImageViewHolder.icon_gif = Utils.findRequiredViewAsType(view, R.id.icon_gif, "field 'icon_gif'", ImageView.class);
		plateOneImageViewHolder.ll_bottom = Utils.findRequiredViewAsType(view, R.id.ll_bottom, "field 'll_bottom'", LinearLayout.class);
		// Field names do not always match ids: rlImage reads rl_image, tv_author reads tv_source
		// and tv_comments_num reads tv_view_num.
		plateOneImageViewHolder.rlImage = Utils.findRequiredViewAsType(view, R.id.rl_image, "field 'rlImage'", RelativeLayout.class);
	}

	@Override
	public void unbind() {
		HomeForumHotAdapter.PlateOneImageViewHolder plateOneImageViewHolder = this.target;
		if (plateOneImageViewHolder == null) {
			throw new IllegalStateException("Bindings already cleared.");
		}
		// Clearing target first marks the binding as spent, then each field is nulled so the
		// holder keeps no view references.
		this.target = null;
		plateOneImageViewHolder.tv_title = null;
		plateOneImageViewHolder.tv_author = null;
		plateOneImageViewHolder.tv_comments_num = null;
		plateOneImageViewHolder.image = null;
		plateOneImageViewHolder.tv_image_num = null;
		plateOneImageViewHolder.icon_spread = null;
		plateOneImageViewHolder.icon_gif = null;
		plateOneImageViewHolder.ll_bottom = null;
		plateOneImageViewHolder.rlImage = null;
	}
}
