/*
 * Shows the selected photos in a swipeable pager with one editing view per file, and saves all
 * edited photos when asked. Each page's view is created on first request and cached by position,
 * so the pager gets the same view back when it re-instantiates a page. Each view reports its
 * current edit mode, and any mode other than NONE locks swiping so gestures go to the editor.
 * saveEdits ends editing on the cached views, counts the files flagged as edited and saves those
 * asynchronously behind a progress dialog that cannot be cancelled. It reports true once every
 * save succeeds, or false on a failure.
 */
package com.pelmevex.app247567.activity.photo.refactor;

import android.app.ProgressDialog;
import android.content.Context;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.pelmevex.app247567.activity.photo.editpic.EditCollectView;
import com.pelmevex.app247567.activity.photo.editpic.core.IMGMode;
import com.pelmevex.app247567.wedgit.EditPicViewPager;
import com.qianfanyun.base.entity.photo.FileEntity;
import com.wangjing.utilslibrary.AppActivityManager;

import java.util.List;

import callback.DataCallback;

public class EditPicListViewPageAdapter extends PagerAdapter {

    public EditPicViewPager viewPager;
    public Context context;
    public List<FileEntity> files;
    /**
     * Cache of page views keyed by position; entries are never removed, so a page's view and its
     * edits survive being swiped off screen.
     */
    public SparseArray<View> views;

    /**
     * Counters shared between saveEdits and its asynchronous save callbacks; both are reset at the
     * start of each save run.
     */
    public int finishedCount = 0;
    public int editedCount = 0;

    public EditPicListViewPageAdapter(Context context, List<FileEntity> files, EditPicViewPager viewPager) {
        this.context = context;
        this.files = files;
        this.viewPager = viewPager;
        views = new SparseArray<>(files.size());
    }

    public final View createItemView(final int position) {
        EditCollectView view = new EditCollectView(context);
        view.bindData(context, files.get(position), new DataCallback<IMGMode>() {
            @Override
            public void getData(IMGMode data) {
                // NONE means no editing tool is active, so swiping between photos is allowed
                // again.
                if (data == IMGMode.NONE) {
                    viewPager.setScrollable(true);
                } else {
                    viewPager.setScrollable(false);
                }
            }
        });
        return view;
    }

    public void saveEdits(DataCallback<Boolean> callback) {
        finishedCount = 0;
        editedCount = 0;
        // Editing is ended on every page first, so the edited flags counted below are read only
        // after each view has finished its edit; this expects a cached view at every position.
        for (int i = 0; i < files.size(); i++) {
            EditCollectView view = (EditCollectView) views.get(i);
            view.finishEditing();
        }
        // 最终走了编辑操作的图片的数量
        for (int j = 0; j < files.size(); j++) {
            FileEntity ef = files.get(j);
            if (ef.isHasEdited()) {
                editedCount++;
            }
        }
        // With zero edited files no dialog is shown and success is reported at once.
        if (editedCount > 0) {
            final ProgressDialog dialog = new ProgressDialog(AppActivityManager.getTopActivity());
            dialog.setMessage("正在加载...");
            dialog.setCancelable(false);
            dialog.show();
            for (int i = 0; i < files.size(); i++) {
                FileEntity ef = files.get(i);
                if (ef.isHasEdited()) {
                    EditCollectView view = (EditCollectView) views.get(i);
                    view.saveEditedImage(new DataCallback<Boolean>() {
                        @Override
                        public void getData(Boolean data) {
                            if (data) {
                                finishedCount++;
                                // Success is reported only when the last save completes; with 3
                                // edited files, true is delivered on the third successful
                                // callback. If one of the 3 fails, false is delivered, and the
                                // other 2 successes only reach a count of 2, so true never
                                // follows.
                                if (finishedCount == editedCount) {
                                    dialog.dismiss();
                                    callback.getData(true);
                                }
                            } else {
                                dialog.dismiss();
                                callback.getData(false);
                            }
                        }
                    });
                }
            }
        } else {
            callback.getData(true);
        }
    }

    @Override
    public int getCount() {
        return files.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // A cached view is reused instead of being rebuilt, which keeps its edit state.
        View view = views.get(position);
        if (view == null) {
            view = createItemView(position);
            views.put(position, view);
        }

        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Only detaches the view from the pager; the cache entry stays for reuse.
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the pager re-instantiate every page on a data change, and
        // instantiateItem then serves the cached views.
        return POSITION_NONE;
    }
}
