/*
 * Backs a forum-post album of up to 9 chosen picture paths plus a trailing add cell. The adapter
 * keeps its own copy of the paths, filled through setImages. The add cell opens the picker, whose
 * results are appended to MyApplication's shared selection before the album is reloaded from that
 * list. Tapping a picture opens SeeSelectedPhotoActivity for a result, while the delete icon or a
 * long press removes the picture from both the album and the shared selection.
 */
package com.pelmevex.app247567.activity.Forum.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelmevex.app247567.MyApplication;
import com.pelmevex.app247567.R;
import com.pelmevex.app247567.activity.photo.SeeSelectedPhotoActivity;
import com.pelmevex.app247567.util.GifUtil;
import com.pelmevex.app247567.util.LogUtil;
import com.facebook.drawee.view.SimpleDraweeView;
import com.qianfanyun.base.entity.js.JsUploadOptions;
import com.qianfanyun.base.entity.photo.FileEntity;

import java.util.ArrayList;
import java.util.List;

import picker.PhotoSelector;

public class PostAlbumAdapter extends RecyclerView.Adapter {
    /**
     * Picture file paths in display order; each index matches an adapter position, and the add
     * cell sits one past the last index.
     */
    List<String> images = new ArrayList<>();
    Activity activity;
    Context context;

    public PostAlbumAdapter(Activity context) {
        this.context = context;
        this.activity = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_forum_publish_recyclerview, null);
        ItemViewHolder holder = new ItemViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ItemViewHolder h = (ItemViewHolder) holder;
        // With 8 or fewer pictures the count is at most 9, so the last position is the add cell;
        // for example 3 pictures give a count of 4, with pictures at positions 0 to 2 and the add
        // cell at 3.
        if (getItemCount() <= 9) {//相册显示区域的item不超过9，因为有添加和选择图片的item点击区域
            //内容显示具体数据
            h.image.setVisibility(View.VISIBLE);
            // The add cell has no delete icon. It opens the app's picker (pickImages).
            if (position + 1 == getItemCount()) {
                h.icon_pic_del.setVisibility(View.GONE);
                GifUtil.loadImage(h.image, "res://" + context.getPackageName() + "/2131558679", 150, 150);
                h.image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        pickImages();
                    }
                });
                // A recycled holder may still carry a picture cell's long-click listener, which
                // would remove a picture on a long press of the add cell, so it is cleared here.
                h.image.setOnLongClickListener(null);
                LogUtil.log("ycc", "position:" + position + "add");
            } else {
                GifUtil.loadImage(h.image, "file://" + images.get(position), 200, 200);
                // Listeners capture this position; every removal calls notifyDataSetChanged, so
                // all cells are rebound and get current positions.
                h.image.setOnClickListener(new ImageClickListener(position));
                h.image.setOnLongClickListener(new ImageLongClickListener(position));
                LogUtil.log("ycc", "position:" + position + images.get(position));

                h.icon_pic_del.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        removeImage(position);
                    }
                });
                h.icon_pic_del.setVisibility(View.VISIBLE);
            }
        } else {//已选满9张图片，添加的item不再显示
            // With 9 pictures the count is 10: positions 0 to 8 show pictures and position 9, the
            // add cell, is hidden.
            if (position < 9) {
                h.image.setVisibility(View.VISIBLE);
                h.icon_pic_del.setVisibility(View.VISIBLE);
                GifUtil.loadImage(h.image, "file://" + images.get(position), 200, 200);
                h.image.setOnClickListener(new ImageClickListener(position));
                h.image.setOnLongClickListener(new ImageLongClickListener(position));
                h.icon_pic_del.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        removeImage(position);
                    }
                });
            } else {
                h.image.setVisibility(View.GONE);
                h.icon_pic_del.setVisibility(View.GONE);
            }

        }
    }

    @Override
    public int getItemCount() {
        // The extra position is the add cell, so an empty album still shows one cell.
        return images.size() + 1;//默认有一个选择相片的
    }

    class ItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_image)
        SimpleDraweeView image;
        @BindView(R.id.icon_pic_del)
        SimpleDraweeView icon_pic_del;

        public ItemViewHolder(View itemView) {
            super(itemView);
            // ButterKnife.bind fills image and icon_pic_del through
            // PostAlbumAdapter$ItemViewHolder_ViewBinding.
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Copies the given paths into this adapter's own list, so later changes to the caller's list
     * show only after another setImages call.
     */
    public void setImages(List<String> images) {
        this.images.clear();
        this.images.addAll(0, images);
        notifyDataSetChanged();
    }

    /**
     * Opens the app's picker for as many pictures as the album's 9 leave; those chosen join the
     * selected images (MyApplication.getmSeletedImg) and the album.
     */
    public void pickImages() {
        if (images.size() >= 9) {
            Toast.makeText(context, "最多选择9个", Toast.LENGTH_SHORT).show();
            return;
        }
        JsUploadOptions options = new JsUploadOptions();
        // Asks only for the room left, e.g. with 6 pictures already chosen the picker returns up
        // to 3.
        options.setNum(9 - images.size());
        PhotoSelector.getInstance().setOptions(options).start(files -> {
            for (FileEntity file : files) {
                MyApplication.getmSeletedImg().add(file.getPath());
            }
            // The album is rebuilt from the whole shared selection, not just the files returned,
            // so it mirrors that list.
            setImages(MyApplication.getmSeletedImg());
        });
    }

    public void clearImages() {
        this.images.clear();
        notifyDataSetChanged();
    }

    private void removeImage(int position) {
        // The path is read before removal so the same string can be dropped from the shared
        // selection, where List.remove(Object) removes only the first equal entry.
        String s = images.get(position);
        images.remove(position);
        this.notifyDataSetChanged();
        MyApplication.getInstance().getmSeletedImg().remove(s);
    }

    class ImageClickListener implements View.OnClickListener {
        private int position;

        public ImageClickListener(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View view) {
            Intent intent = new Intent(context, SeeSelectedPhotoActivity.class);
            intent.putExtra("position",position);
            // The viewer's result comes back to the host activity's onActivityResult under request
            // code 720.
            activity.startActivityForResult(intent, 720);
        }
    }

    /**
     * A long press removes the image at the bound position. Returning true consumes the event.
     */
    class ImageLongClickListener implements View.OnLongClickListener {
        private int position;

        public ImageLongClickListener(int position) {
            this.position = position;
        }

        @Override
        public boolean onLongClick(View view) {
            removeImage(position);
            return true;
        }
    }
}
