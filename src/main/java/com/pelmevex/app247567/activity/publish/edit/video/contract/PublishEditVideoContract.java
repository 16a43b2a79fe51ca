/*
 * Splits the video edit screen into a View, which owns the GL surface, the filter and cover
 * sheets, the filter label and the progress dialog, and a Presenter, which holds the filter and
 * cover state and is driven by the View's clicks, swipes and lifecycle calls.
 */
package com.pelmevex.app247567.activity.publish.edit.video.contract;

import android.app.Activity;
import android.opengl.GLSurfaceView;

import com.qiniu.pili.droid.shortvideo.PLBuiltinFilter;

/**
 * The video edit screen (View) and what decides for it (Presenter).
 */
public interface PublishEditVideoContract {

    interface View {
        GLSurfaceView getSurface();

        void detectFilterGesture();

        void showFilterBottomSheet(PLBuiltinFilter[] plBuiltinFilters, String currentFilter);

        void dispatchTouchEvent();

        void showFilterDesc(String filterName);

        /**
         * thumbnailStartMs and thumbnailEndMs are the cover range the Presenter holds; the sheet
         * reports changes back through changeCoverStart and changeCoverEnd.
         */
        void showCoverBottomSheet(String thumbnailPath, long thumbnailStartMs, long thumbnailEndMs);

        void showProgress(String msg);

        void dismissProgress();
    }

    interface Presenter {
        void start();

        void resume();

        void pause();

        void release();

        /**
         * direction is a step through the filter list, wrapping at both ends.
         */
        void switchFilter(int direction);

        void setFilter(String filterName);

        void changeCoverStart(int startMs);

        void changeCoverEnd(int endMs);

        void onCoverDismissed();

        void onFilterClick();

        void onCoverClick();

        void onNextStep(Activity activity);
    }
}
