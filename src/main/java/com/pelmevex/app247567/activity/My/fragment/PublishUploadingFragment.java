/*
 * Shows the publish tasks whose state is 1 in a pull-refresh list and keeps that list current.
 * lazyLoad registers on the application bus, fills uploadingTasks through loadTasks, and starts a
 * Handler loop that calls reloadTasks every 3000 ms. loadTasks also attaches the adapter. Bus
 * events, a resume after a pause and the loop all lead to reloadTasks. onDestroy unregisters from
 * the bus and stops the loop.
 */
package com.pelmevex.app247567.activity.My.fragment;

import android.os.Handler;

import event.PublishFailEvent;
import event.PublishStateEvent;
import event.PublishSuccessEvent;
import event.ReloadEvent;

import butterknife.BindView;

import com.pelmevex.app247567.MyApplication;
import com.pelmevex.app247567.R;
import com.pelmevex.app247567.wedgit.LinearSpacesBottomItemDecoration;
import com.qianfanyun.base.base.fragment.BaseLazyFragment;
import com.qianfanyun.base.entity.photo.FileEntity;
import com.qianfanyun.qfui.recycleview.PullRefreshRecycleView;
import com.wangjing.utilslibrary.DensityUtil;

import java.util.ArrayList;
import java.util.List;

import publish.PublishTask;
import publish.PublishTaskManager;

public class PublishUploadingFragment extends BaseLazyFragment {
    @BindView(R.id.pull_recyclerView)
    PullRefreshRecycleView pullRecyclerView;
    /**
     * This list is the adapter's data; it is cleared and refilled but never replaced, so the
     * adapter always points at the current contents.
     */
    public List<PublishTask> uploadingTasks = new ArrayList<>();
    public Runnable refreshRunnable;
    public Handler handler;
    /**
     * Set on the first pause and never reset, so every later resume resets and reloads; a resume
     * before any pause does nothing.
     */
    public boolean hasPaused = false;

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_publish_uploading;
    }

    @Override
    public void init() {

    }

    @Override
    public void lazyLoad() {
        MyApplication.getBus().register(this);
        mLoadingView.showLoading(false);
        loadTasks();
        handler = new Handler();
        // refresh the list every 3 seconds
        refreshRunnable = new Runnable() {
            @Override
            public void run() {
                reloadTasks();
                // The runnable reposts itself, so the loop keeps running until onDestroy removes
                // it; pausing does not stop it.
                handler.postDelayed(this, 3000L);
            }
        };
        handler.postDelayed(refreshRunnable, 3000L);
    }

    @Override
    public void onFragmentPause() {
        super.onFragmentPause();
        hasPaused = true;
    }

    @Override
    public void onFragmentResume() {
        if (hasPaused) {
            pullRecyclerView.reset();
            reloadTasks();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MyApplication.getBus().unregister(this);
        // handler and refreshRunnable are only created in lazyLoad, so both are still null if the
        // fragment is destroyed before its lazy load ran.
        if (handler != null && refreshRunnable != null) {
            handler.removeCallbacks(refreshRunnable);
        }
    }

    private void loadTasks() {
        for (PublishTask task : PublishTaskManager.getInstance().allTasks) {
            if (task.getTaskState() == 1) {
                uploadingTasks.add(task);
            }
        }
        if (uploadingTasks.size() == 0) {
            mLoadingView.showEmpty("取消发送或发送失败的内容可以被存为草稿", false);
        } else {
            mLoadingView.dismissLoadingView();
        }
        pullRecyclerView.getRecycleView().setBackgroundColor(getResources().getColor(R.color.color_f7f7f7));
        // The adapter is given the same list instance that reloadTasks later clears and refills in
        // place.
        pullRecyclerView.setAdapter(new UploadTaskAdapter(this, R.layout.item_my_draft_uploading, uploadingTasks));
        pullRecyclerView.setmPageSize(999);
        pullRecyclerView.addItemDecoration(
                new LinearSpacesBottomItemDecoration(DensityUtil.dp2px(
                        getActivity(), 14.0F), true));
    }

    private void reloadTasks() {
        // The list is cleared first so repeated reloads don't duplicate rows; if one of three
        // tasks leaves state 1, the next reload shows two rows.
        uploadingTasks.clear();
        for (PublishTask task : PublishTaskManager.getInstance().allTasks) {
            if (task.getTaskState() == 1) {
                uploadingTasks.add(task);
            }
        }
        pullRecyclerView.notifyDataSetChanged();
        // With no rows left the empty-state hint is shown; otherwise the loading view is
        // dismissed.
        if (uploadingTasks.size() == 0) {
            mLoadingView.showEmpty("取消发送或发送失败的内容可以被存为草稿", false);
        } else {
            mLoadingView.dismissLoadingView();
        }
    }

    /**
     * Every bus handler ignores its payload and rebuilds the list from PublishTaskManager.
     */
    public void onEvent(ReloadEvent event) {
        reloadTasks();
    }

    public void onEvent(PublishSuccessEvent event) {
        reloadTasks();
    }

    public void onEvent(PublishFailEvent event) {
        reloadTasks();
    }

    public void onEvent(PublishStateEvent event) {
        reloadTasks();
    }

    public void onEvent(FileEntity event) {
        reloadTasks();
    }
}
