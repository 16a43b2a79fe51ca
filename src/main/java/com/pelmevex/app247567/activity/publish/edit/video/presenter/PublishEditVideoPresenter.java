/*
 * Holds the edit state for one video file: the chosen filter index, the video's length and the
 * cover range. start reads the length and sets the range to the whole video; sheet and swipe
 * callbacks change the filter and range; onNextStep grabs the frame at the cover start as a JPEG
 * and opens PaiPublishActivity with the video entry and the filter name, then finishes the
 * activity. start must run before the cover sheet opens, or the range's end is still 0.
 */
package com.pelmevex.app247567.activity.publish.edit.video.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.widget.Toast;

import com.pelmevex.app247567.activity.Pai.PaiPublishActivity;
import com.pelmevex.app247567.activity.publish.edit.video.contract.PublishEditVideoContract;
import com.qianfanyun.base.business.photo.CameraConfig;
import com.qianfanyun.base.entity.photo.FileEntity;
import com.qiniu.pili.droid.shortvideo.PLBuiltinFilter;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

/**
 * Decides for the video edit screen: the filter chosen (by the sheet or a swipe), the part of the
 * video the cover is taken from, and the next step, which hands the video with its cover to the
 * moment's publish page. The preview player of the video SDK is not in this build: the video is
 * not played, only its file is used.
 */
public class PublishEditVideoPresenter implements PublishEditVideoContract.Presenter {

    private final Context context;
    private final PublishEditVideoContract.View view;
    private final String originVideoPath;
    private final PLBuiltinFilter[] filters;
    private int filterIndex;
    private long durationMs;
    private long coverStartMs;
    private long coverEndMs;

    public PublishEditVideoPresenter(Context context, PublishEditVideoContract.View view, String originVideoPath) {
        this.context = context;
        this.view = view;
        this.originVideoPath = originVideoPath;
        // One filter per CameraConfig.FILTERS entry, in the same order; filterIndex starts at 0,
        // so the first entry is the default.
        filters = new PLBuiltinFilter[CameraConfig.FILTERS.length];
        for (int i = 0; i < filters.length; i++) {
            filters[i] = new PLBuiltinFilter(CameraConfig.FILTERS[i]);
        }
    }

    /**
     * Checked in start and again in onNextStep, so a file removed after start is caught before
     * publishing.
     */
    private boolean videoExists() {
        return originVideoPath != null && new File(originVideoPath).isFile();
    }

    @Override
    public void start() {
        // A missing file only shows a toast; durationMs keeps its earlier value, 0 on the first
        // call, so the cover range becomes 0 to 0.
        if (!videoExists()) {
            Toast.makeText(context, "视频不存在", Toast.LENGTH_SHORT).show();
        } else {
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            try {
                retriever.setDataSource(originVideoPath);
                String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                // The duration metadata is a millisecond count as text; missing or unparsable text
                // leaves 0.
                durationMs = duration == null ? 0 : Long.parseLong(duration);
            } catch (Exception e) {
                durationMs = 0;
            } finally {
                // Released in finally on every path; an exception from release itself is swallowed
                // so it cannot replace the result.
                try {
                    retriever.release();
                } catch (Exception ignored) {
                }
            }
        }
        // The cover range defaults to the whole video: start stays 0, end is the length, e.g. 0 to
        // 12500 for a 12.5 s clip.
        coverEndMs = durationMs;
        view.detectFilterGesture();
        view.dispatchTouchEvent();
    }

    // resume, pause and release drive the SDK's preview player, which is not in this build.
    @Override
    public void resume() {
    }

    @Override
    public void pause() {
    }

    @Override
    public void release() {
    }

    @Override
    public void switchFilter(int direction) {
        // Java's % keeps the sign, so the length is added before the second modulo: with 5 filters
        // at index 0 and direction -1, (-1 % 5 + 5) % 5 = 4.
        filterIndex = ((filterIndex + direction) % filters.length + filters.length) % filters.length;
        view.showFilterDesc(filters[filterIndex].getName());
    }

    @Override
    public void setFilter(String filterName) {
        // The loop does not stop at a match, so with repeated names the last one wins; no match
        // leaves the index as it was.
        for (int i = 0; i < filters.length; i++) {
            if (filters[i].getName().equals(filterName)) {
                filterIndex = i;
            }
        }
    }

    public String getFilter() {
        return filters[filterIndex].getName();
    }

    @Override
    public void changeCoverStart(int startMs) {
        // Stored as given, with no clamp to the video's length.
        coverStartMs = startMs;
    }

    @Override
    public void changeCoverEnd(int endMs) {
        coverEndMs = endMs;
    }

    @Override
    public void onCoverDismissed() {
        // On closing the sheet an end before the start is raised to it, so a range of 3000 to 1000
        // becomes 3000 to 3000.
        if (coverEndMs < coverStartMs) {
            coverEndMs = coverStartMs;
        }
    }

    @Override
    public void onFilterClick() {
        view.showFilterBottomSheet(filters, getFilter());
    }

    @Override
    public void onCoverClick() {
        view.showCoverBottomSheet(originVideoPath, coverStartMs, coverEndMs);
    }

    @Override
    public void onNextStep(Activity activity) {
        if (!videoExists()) {
            Toast.makeText(context, "视频不存在", Toast.LENGTH_SHORT).show();
            return;
        }
        view.showProgress("正在处理视频...");
        FileEntity video = new FileEntity(originVideoPath);
        video.setType(2);
        // saveCover runs here, between showProgress and dismissProgress on the same call; its
        // result may be null, and the entry is sent anyway.
        video.setCoverImage(saveCover());
        ArrayList<FileEntity> files = new ArrayList<>();
        files.add(video);
        Intent intent = new Intent(activity, PaiPublishActivity.class);
        // The publish page gets a one-entry list and the chosen filter's name.
        intent.putExtra("BEFORESELECTLIST", files);
        intent.putExtra("video_filter", getFilter());
        view.dismissProgress();
        activity.startActivity(intent);
        release();
        activity.finish();
    }

    /**
     * The frame at the cover's start as a JPEG in the cache folder; null when the video has none
     * to give.
     */
    private String saveCover() {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(originVideoPath);
            // The retriever takes microseconds, hence the factor 1000 (2500 ms is 2,500,000 µs);
            // OPTION_CLOSEST_SYNC takes the nearest sync frame, which can sit off the exact time.
            Bitmap frame = retriever.getFrameAtTime(coverStartMs * 1000, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
            if (frame == null) {
                return null;
            }
            // The timestamp in the name makes a new file on each call.
            File cover = new File(context.getCacheDir(), "cover_" + System.currentTimeMillis() + ".jpg");
            try (FileOutputStream out = new FileOutputStream(cover)) {
                // Quality 90; try-with-resources closes the stream on every path, and any
                // exception makes the method return null.
                frame.compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            return cover.getAbsolutePath();
        } catch (Exception e) {
            return null;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }
}
