/*
 * Fills the five text and badge fields of HomeForumHotAdapter.PlateNoImageViewHolder from a
 * no-image row's view and clears them on unbind; the source, view-count and time ids feed the
 * fields tv_author, tv_comments_num and tv_post_time.
 */
package com.pelmevex.app247567.fragment.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmevex.app247567.R;

public class HomeForumHotAdapter$PlateNoImageViewHolder_ViewBinding implements Unbinder {
	private HomeForumHotAdapter.PlateNoImageViewHolder target;

	/**
	 * Any id that is absent from the view, or that holds another widget type, makes construction
	 * throw an exception that names the field.
	 */
	public HomeForumHotAdapter$PlateNoImageViewHolder_ViewBinding(HomeForumHotAdapter.PlateNoImageViewHolder plateNoImageViewHolder, View view) {
		this.target = plateNoImageViewHolder;
		plateNoImageViewHolder.tv_title = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'tv_title'", TextView.class);
		plateNoImageViewHolder.tv_author = Utils.findRequiredViewAsType(view, R.id.tv_source, "field 'tv_author'", TextView.class);
		plateNoImageViewHolder.tv_comments_num = Utils.findRequiredViewAsType(view, R.id.tv_view_num, "field 'tv_comments_num'", TextView.class);
		plateNoImageViewHolder.tv_post_time = Utils.findRequiredViewAsType(view, R.id.tv_time, "field 'tv_post_time'", TextView.class);
		plateNoImageViewHolder.icon_spread = Utils.findRequiredViewAsType(view, R.id.icon_spread, "field 'icon_spread'", ImageView.class);
	}

	@Override
	public void unbind() {
		HomeForumHotAdapter.PlateNoImageViewHolder plateNoImageViewHolder = this.target;
		// A null target means unbind already ran, so a second call throws instead of passing
		// silently.
		if (plateNoImageViewHolder == null) {
			throw new IllegalStateException("Bindings already cleared.");
		}
		this.target = null;
		plateNoImageViewHolder.tv_title = null;
		plateNoImageViewHolder.tv_author = null;
		plateNoImageViewHolder.tv_comments_num = null;
		plateNoImageViewHolder.tv_post_time = null;
		plateNoImageViewHolder.icon_spread = null;
	}
}
