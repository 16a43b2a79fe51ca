/*
 * Builds ViewPager pages for full-size photo preview in a chat. Each page shows the smaller image,
 * or an original that is already saved, plus a bar that offers to download the original. Each
 * entity's state (0 idle, 1 downloading, 2 done) and progress text are shared with
 * DownloadClickListener and its callbacks, so a page rebuilt after scrolling away shows where its
 * download stands. Taps on or outside the photo ask the activity's handler to close, and a long
 * press once the file is ready opens a share dialog.
 */
package com.pelmevex.app247567.activity.photo.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.pelmevex.app247567.R;
import com.pelmevex.app247567.activity.photo.PhotoSeeAndSaveChatActivity;
import com.pelmevex.app247567.entity.QiNiuImageInfo;
import com.pelmevex.app247567.photoview.PhotoImageView.PhotoImageView;
import com.pelmevex.app247567.wedgit.dialog.ShareDialog;
import com.qianfanyun.base.entity.photo.PhotoPreviewEntity;
import com.wangjing.utilslibrary.AppActivityManager;
import com.wangjing.utilslibrary.Logger;
import com.wangjing.utilslibrary.StringUtils;

import storage.StoragePaths;

import imagelistener.OnFileReadyListener;
import imagelistener.OnTapListener;

import java.io.File;
import java.net.HttpURLConnection;
import java.util.List;

import api.QiNiuApi;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import network.ApiClient;

import encoding.FileNameUtils;

import v4.OnOutsidePhotoTapListener;

import format.FileSizeUtils;

public class PhotoSeeAndSaveChatAdapter extends PagerAdapter {
    public Activity activity;
    public List<PhotoPreviewEntity> photos;
    public LayoutInflater inflater;
    public PhotoSeeAndSaveChatActivity.PhotoHandler handler = null;

    public PhotoSeeAndSaveChatAdapter(Activity activity, List<PhotoPreviewEntity> photos, PhotoSeeAndSaveChatActivity.PhotoHandler handler) {
        this.activity = activity;
        this.photos = photos;
        this.handler = handler;

        inflater = LayoutInflater.from(activity);
    }

    /**
     * Static accessor that SaveSuccessTask uses to check whether the activity is destroyed before
     * it touches the page.
     */
    public static Activity getActivity(PhotoSeeAndSaveChatAdapter adapter) {
        return adapter.activity;
    }

    public static PhotoSeeAndSaveChatActivity.PhotoHandler getListener(PhotoSeeAndSaveChatAdapter adapter) {
        return adapter.handler;
    }

    @Override
    public int getCount() {
        return photos.size();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);

    }

    public String getLocalPath(String url) {
        String localPath;
        if (url.contains(".gif") || url.contains(".GIF")) {
            localPath = StoragePaths.downloadDir + FileNameUtils.toFileName(url) + ".gif";
        } else {
            localPath = StoragePaths.downloadDir + FileNameUtils.toFileName(url) + ".png";
        }
        return localPath;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        final PhotoPreviewEntity photo = photos.get(position);
        View layout = inflater.inflate(R.layout.item_big_photo_preview, container, false);
        final PhotoImageView photoView = (PhotoImageView) layout.findViewById(R.id.image);
        final RelativeLayout originalBar = (RelativeLayout) layout.findViewById(R.id.rl_orignal);
        final TextView textView = (TextView) layout.findViewById(R.id.tv_state);
        // The long-press share action is registered only once the view reports the file ready.
        photoView.setOnFileReadyListener(new OnFileReadyListener() {
            @Override
            public void onFileReady(File file, String filePath) {
                Logger.info("onFileReady");
                photoView.setOnImageLongClickListener(new PhotoImageView.LongClickListener() {
                    @Override
                    public void onLongClick() {
                        ShareDialog shareDialog = new ShareDialog(AppActivityManager.getCurrentActivity());
                        shareDialog.showForImage(photo.getDownLoadPic());
                    }
                });
            }
        });
        // There is no separate original, or it has the same URL as the preview, so there is
        // nothing to download and the bar is hidden.
        if (StringUtils.isEmpty(photo.big_src) || photo.big_src.equals(photo.src)) {
            originalBar.setVisibility(View.GONE);
            photoView.loadImage(photo.src);
        } else {
//本地存在
            String localPath = getLocalPath(photo.big_src);
            File file = new File(localPath);
            // The original is not saved yet, so show the preview and ask the image host for the
            // original's info to label the bar.
            if (!file.exists()) {
                photoView.loadImage(photo.src);//默认显示

                String rul;
                if (photo.big_src.contains("?")) {
                    rul = photo.big_src + "|imageInfo";
                } else {
                    rul = photo.big_src + "?imageInfo";
                }
                ApiClient.getInstance().getService(QiNiuApi.class).getImageInfo(rul).enqueue(new Callback<QiNiuImageInfo>() {
                    @Override
                    public void onResponse(Call<QiNiuImageInfo> call, Response<QiNiuImageInfo> response) {
                        if (response.code() == HttpURLConnection.HTTP_OK) {
                            // The bar is shown only once the info request ends, whatever its
                            // outcome, and its label depends on the entity's download state.
                            originalBar.setVisibility(View.VISIBLE);
                            QiNiuImageInfo info = response.body();
                            // State 0 shows the file size, state 1 shows the last stored
                            // percentage, and any other state shows the completed text.
                            if (photo.state == 0) {
                                textView.setText("查看原图(" + FileSizeUtils.formatSize(info.size) + ")");
                            } else {
                                if (photo.state == 1) {
                                    textView.setText(photo.progress);
                                } else {
                                    textView.setText("已完成");
                                }
                            }
                        } else {
                            // Without a size the bar still appears with the plain label, so the
                            // download stays available.
                            originalBar.setVisibility(View.VISIBLE);
                            textView.setText("查看原图");
                        }
                    }

                    @Override
                    public void onFailure(Call<QiNiuImageInfo> call, Throwable t) {
                        originalBar.setVisibility(View.VISIBLE);
                        textView.setText("查看原图");

                    }
                });
            } else {
                // The original is already saved, so load it directly and hide the bar.
                photoView.loadImage(localPath);
                originalBar.setVisibility(View.GONE);
            }

        }
        // Attached even when the bar is hidden; the listener itself refuses to start unless the
        // entity's state is 0.
        originalBar.setOnClickListener(new DownloadClickListener(this, photo, textView, originalBar, photoView));
        photoView.setOnTapListener(new OnTapListener() {
            @Override
            public void onTap() {
                // Taps on the photo and outside it send the same message. `handler` must be
                // non-null here.
                handler.sendEmptyMessage(PhotoSeeAndSaveChatActivity.MSG_CLOSE);
            }
        });
        photoView.setOutsidePhotoTapListener(new OnOutsidePhotoTapListener() {
            @Override
            public void onOutsidePhotoTap(ImageView imageView) {
                handler.sendEmptyMessage(PhotoSeeAndSaveChatActivity.MSG_CLOSE);
            }
        });
        // The inflated page is also the key object returned to the pager, which isViewFromObject
        // and destroyItem rely on.
        container.addView(layout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return layout;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
