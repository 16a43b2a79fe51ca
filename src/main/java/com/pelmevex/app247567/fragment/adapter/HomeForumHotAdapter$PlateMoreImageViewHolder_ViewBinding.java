/*
 * Looks up each widget of a three-image forum row in the row's view and stores it in the matching
 * field of HomeForumHotAdapter.PlateMoreImageViewHolder, then clears those fields again on unbind.
 * The constructor does all lookups at once, so it must run on an already inflated row before the
 * holder is bound. unbind may run only once per binding.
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

public class HomeForumHotAdapter$PlateMoreImageViewHolder_ViewBinding implements Unbinder {
	/**
	 * Holder whose fields this binding fills; it becomes null after unbind, which is how a second
	 * unbind is detected.
	 */
	private HomeForumHotAdapter.PlateMoreImageViewHolder target;

	/**
	 * Each lookup throws an exception naming the field if the id is missing from the view or the
	 * view has another type, so the layout must contain every id below. Some fields take a view
	 * under a differently named id: tv_author reads tv_source, tv_comments_num reads tv_view_num
	 * and tv_post_time reads tv_time.
	 */
	public HomeForumHotAdapter$PlateMoreImageViewHolder_ViewBinding(HomeForumHotAdapter.PlateMoreImageViewHolder plateMoreImageViewHolder, View view) {
		this.target = plateMoreImageViewHolder;
		plateMoreImageViewHolder.tv_title = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'tv_title'", TextView.class);
		plateMoreImageViewHolder.tv_author = Utils.findRequiredViewAsType(view, R.id.tv_source, "field 'tv_author'", TextView.class);
		plateMoreImageViewHolder.tv_comments_num = Utils.findRequiredViewAsType(view, R.id.tv_view_num, "field 'tv_comments_num'", TextView.class);
		plateMoreImageViewHolder.tv_post_time = Utils.findRequiredViewAsType(view, R.id.tv_time, "field 'tv_post_time'", TextView.class);
		plateMoreImageViewHolder.icon_spread = Utils.findRequiredViewAsType(view, R.id.icon_spread, "field 'icon_spread'", ImageView.class);
		plateMoreImageViewHolder.image_first = Utils.findRequiredViewAsType(view, R.id.image_first, "field 'image_first'", SimpleDraweeView.class);
		plateMoreImageViewHolder.image_second = Utils.findRequiredViewAsType(view, R.id.image_second, "field 'image_second'", SimpleDraweeView.class);
		plateMoreImageViewHolder.image_third = Utils.findRequiredViewAsType(view, R.id.image_third, "field 'image_third'", SimpleDraweeView.class);
		plateMoreImageViewHolder.tv_image_num = Utils.findRequiredViewAsType(view, R.id.tv_image_num, "field 'tv_image_num'", TextView.class);
		plateMoreImageViewHolder.rl_first = Utils.findRequiredViewAsType(view, R.id.rl_first, "field 'rl_first'", RelativeLayout.class);
		plateMoreImageViewHolder.rl_second = Utils.findRequiredViewAsType(view, R.id.rl_second, "field 'rl_second'", RelativeLayout.class);
		plateMoreImageViewHolder.rl_third = Utils.findRequiredViewAsType(view, R.id.rl_third, "field 'rl_third'", RelativeLayout.class);
		plateMoreImageViewHolder.ll_image = Utils.findRequiredViewAsType(view, R.id.ll_image, "field 'll_image'", LinearLayout.class);
		// The three GIF badges are typed as SimpleDraweeView, so the views under these ids must be
		// drawee views, not plain ImageViews.
		plateMoreImageViewHolder.icon_gif_first = Utils.findRequiredViewAsType(view, R.id.icon_gif_first, "field 'icon_gif_first'", SimpleDraweeView.class);
		plateMoreImageViewHolder.icon_gif_second = Utils.findRequiredViewAsType(view, R.id.icon_gif_second, "field 'icon_gif_second'", SimpleDraweeView.class);
		plateMoreImageViewHolder.icon_gif_third = Utils.findRequiredViewAsType(view, R.id.icon_gif_third, "field 'icon_gif_third'", SimpleDraweeView.class);
	}

	@Override
	public void unbind() {
		// The holder is read into a local before target is cleared so its fields can still be
		// nulled; a repeat call finds target null and throws.
		HomeForumHotAdapter.PlateMoreImageViewHolder plateMoreImageViewHolder = this.target;
		if (plateMoreImageViewHolder == null) {
			throw new IllegalStateException("Bindings already cleared.");
		}
		this.target = null;
		// Nulling every field drops the holder's references to the row's views, so the holder
		// cannot be used again until it gets a new binding.
		plateMoreImageViewHolder.tv_title = null;
		plateMoreImageViewHolder.tv_author = null;
		plateMoreImageViewHolder.tv_comments_num = null;
		plateMoreImageViewHolder.tv_post_time = null;
		plateMoreImageViewHolder.icon_spread = null;
		plateMoreImageViewHolder.image_first = null;
		plateMoreImageViewHolder.image_second = null;
		plateMoreImageViewHolder.image_third = null;
		plateMoreImageViewHolder.tv_image_num = null;
		plateMoreImageViewHolder.rl_first = null;
		plateMoreImageViewHolder.rl_second = null;
		plateMoreImageViewHolder.rl_third = null;
		plateMoreImageViewHolder.ll_image = null;
		plateMoreImageViewHolder.icon_gif_first = null;
		plateMoreImageViewHolder.icon_gif_second = null;
		plateMoreImageViewHolder.icon_gif_third = null;
	}
}
