/*
 * Binds and releases the two views of a PostAlbumAdapter item holder: the constructor finds
 * item_image and icon_pic_del in the item view and assigns them to the holder, failing if either
 * is missing or of another type, and unbind clears both fields and the target, so a second unbind
 * throws.
 */
package com.pelmevex.app247567.activity.Forum.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmevex.app247567.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class PostAlbumAdapter$ItemViewHolder_ViewBinding implements Unbinder {
    private PostAlbumAdapter.ItemViewHolder target;

    public PostAlbumAdapter$ItemViewHolder_ViewBinding(PostAlbumAdapter.ItemViewHolder target, View source) {
        this.target = target;

        target.image = Utils.findRequiredViewAsType(source, R.id.item_image, "field 'image'", SimpleDraweeView.class);
        target.icon_pic_del = Utils.findRequiredViewAsType(source, R.id.icon_pic_del, "field 'icon_pic_del'", SimpleDraweeView.class);
    }

    @Override
    public void unbind() {
        PostAlbumAdapter.ItemViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.image = null;
        target.icon_pic_del = null;
    }
}
