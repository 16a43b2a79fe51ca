/*
 * Renders each publish task as a row with a thumbnail, a video marker, a progress bar, a
 * finished/total file count and a cancel button. convert branches on three task types,
 * OldPublishForumTask, ForumPublishTask and PaiPublishTask, and reads each type's own page data to
 * get its file lists. A row click opens UploadFileDetailActivity for the task. The cancel button
 * opens a two-button confirm dialog, and its positive button cancels every file upload and then
 * the task. The list itself is owned by PublishUploadingFragment, which refills it and calls
 * notifyDataSetChanged.
 */
package com.pelmevex.app247567.activity.My.fragment;

import android.view.View;

import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.pelmevex.app247567.R;
import com.pelmevex.app247567.activity.My.UploadFileDetailActivity;
import com.pelmevex.app247567.entity.forum.OldPublishForumTask;
import com.pelmevex.app247567.entity.pai.PaiPublishTask;
import com.pelmevex.app247567.newforum.entity.NewAddImgTextEntity;
import com.pelmevex.app247567.newforum.entity.OldPublishForumPageData;
import com.qianfanyun.base.BaseView;
import com.qianfanyun.base.entity.forum.newforum.PublishForumPageData;
import com.qianfanyun.base.entity.pai.PaiPublishPageData;
import com.qianfanyun.base.entity.photo.FileEntity;
import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog;
import com.qianfanyun.qfui.recycleview.adapter.BaseQuickAdapter;
import com.qianfanyun.qfui.rlayout.RImageView;

import image.ImageLoader;

import java.util.List;

import publish.FileUploadTask;
import publish.ForumPublishTask;
import publish.PublishTask;

import listener.NoDoubleClickListener;

public class UploadTaskAdapter extends BaseQuickAdapter<PublishTask, BaseView> {
    private PublishUploadingFragment fragment;

    public UploadTaskAdapter(PublishUploadingFragment fragment, int layoutId, List<PublishTask> data) {
        super(layoutId,data);
        this.fragment = fragment;

    }

    @Override
    public void convert(@NonNull BaseView helper, PublishTask item) {
        // Every task type fills the same row views. The three type checks below are separate if
        // statements, so each item is tested against all three.
        TextView tv_progress_tip = helper.getView(R.id.tv_progress_tip);
        TextView cancel = helper.getView(R.id.cancel);
        ImageView iv_video_begin = helper.getView(R.id.iv_video_begin);
        ProgressBar progress = helper.getView(R.id.progress);
        RImageView iv_pic = helper.getView(R.id.iv_pic);
        if (item instanceof OldPublishForumTask) {
            OldPublishForumTask forumTask = (OldPublishForumTask) item;
            helper.itemView.setOnClickListener(new OpenTaskDetailListener(this, forumTask));
            OldPublishForumPageData taskData = forumTask.pageData;
            // The thumbnail comes only from the first file of the first text-image block, so both
            // the block list and that block's file list must be non-empty.
            if(taskData.mAddList.size() > 0 && taskData.mAddList.get(0).getImagePath().size() > 0){
                ImageLoader.INSTANCE.loadImage(iv_pic, taskData.mAddList.get(0).getImagePath().get(0).getPath());
                // A file of type 0 hides the play marker; any other type shows it.
                if(taskData.mAddList.get(0).getImagePath().get(0).getType() == 0){
                    iv_video_begin.setVisibility(View.GONE);
                }else{
                    iv_video_begin.setVisibility(View.VISIBLE);
                }
            }
            int count = 0;
            int finishedCount = 0;
            // count sums the files across every block; for example, blocks holding 2 and 3 files
            // give a count of 5.
            for (NewAddImgTextEntity entity : taskData.mAddList) {
                count += entity.getImagePath().size();
            }
            for (NewAddImgTextEntity mAddImgTextEntity : taskData.mAddList) {
                for (FileEntity entity : mAddImgTextEntity.getImagePath()) {
                    // Only upload state 2 counts as finished; if 4 of those 5 files are in state
                    // 2, the tip reads 4/5 and cancel stays visible.
                    if(entity.getUploadState()==2){
                        finishedCount++;
                    }
                }
            }
            // Both progress values are multiplied by 100 and truncated by the int cast; for
            // example, a total of 2.0 and a current of 1.234 give max 200 and progress 123.
            progress.setMax((int) (forumTask.getTotalProgress()*100));
            progress.setProgress((int) (forumTask.getCurrentProgress()*100));
            tv_progress_tip.setText("正在上传中（" + finishedCount + "/" + count+")");
            // When the task has no files, count and finishedCount are both 0, so cancel is hidden.
            // The cancel listener is attached only when the button is shown.
            if(finishedCount==count){//所有上传完成
                cancel.setVisibility(View.GONE);
            }else{
                cancel.setVisibility(View.VISIBLE);
                cancel.setOnClickListener(new ForumTaskCancelListener(this, forumTask));
            }
        }
        if (item instanceof ForumPublishTask) {
            ForumPublishTask forumTask = (ForumPublishTask) item;
            helper.itemView.setOnClickListener(new OpenPublishDetailListener(this, forumTask));
            PublishForumPageData taskData = forumTask.pageData;
            // Media files are used for the thumbnail first. The attachment icon is loaded only
            // when there is no media file but at least one attachment.
            if (taskData.uploadFiles.size() > 0){
                ImageLoader.INSTANCE.loadImage(iv_pic,taskData.uploadFiles.get(0).getPath());
                if(taskData.uploadFiles.get(0).getType() == 0){
                    iv_video_begin.setVisibility(View.GONE);
                }else{
                    iv_video_begin.setVisibility(View.VISIBLE);
                }
            }else if(taskData.fujianFiles.size() > 0){//展示附件默认图标
                ImageLoader.INSTANCE.loadResource(iv_pic,R.mipmap.fujian_icon);
            }
            int count = 0;
            int finishedCount = 0;
            // Finished files are counted over both the media and the attachment lists.
            for (FileEntity entity :taskData.uploadFiles) {
                if(entity.getUploadState() == 2){
                    finishedCount ++ ;
                }
            }
            for (FileEntity file : taskData.fujianFiles) {
                if(file.getUploadState() == 2){
                    finishedCount ++ ;
                }
            }
            // count is the combined size of both lists; for example, 3 media files and 1
            // attachment with 2 files in state 2 give the tip 2/4.
            count += taskData.uploadFiles.size();
            count += taskData.fujianFiles.size();
            progress.setMax((int) (forumTask.getTotalProgress()*100));
            progress.setProgress((int) (forumTask.getCurrentProgress()*100));
            tv_progress_tip.setText("正在上传中（" + finishedCount + "/" + count+")");
            if(finishedCount==count){//所有上传完成
                cancel.setVisibility(View.GONE);
            }else{
                cancel.setVisibility(View.VISIBLE);
                cancel.setOnClickListener(new PublishCancelListener(this, forumTask));
            }
        }
        if(item instanceof PaiPublishTask){
            PaiPublishTask paiTask = (PaiPublishTask) item;
            helper.itemView.setOnClickListener(new OpenPaiDetailListener(this,paiTask));
            PaiPublishPageData taskData = paiTask.uploadData;
            // The pai task takes its thumbnail and play marker from the first entry of
            // fileEntityList.
            if (taskData.fileEntityList.size() > 0){
                ImageLoader.INSTANCE.loadImage(iv_pic,taskData.fileEntityList.get(0).getPath());
                if(taskData.fileEntityList.get(0).getType() == 0){
                    iv_video_begin.setVisibility(View.GONE);
                }else{
                    iv_video_begin.setVisibility(View.VISIBLE);
                }
            }
            int finishedCount = 0;
            for (FileEntity entity :taskData.fileEntityList) {
                if(entity.getUploadState() == 2){
                    finishedCount ++ ;
                }
            }
            progress.setMax((int) (paiTask.getTotalProgress()*100));
            progress.setProgress((int) (paiTask.getCurrentProgress()*100));
            // The total here is fileEntityList.size(), so a pai task with no files shows 0/0 and
            // its cancel button is hidden.
            tv_progress_tip.setText("正在上传中（" + finishedCount + "/" + taskData.fileEntityList.size()+")");
            if(finishedCount == taskData.fileEntityList.size()){//所有上传完成
                cancel.setVisibility(View.GONE);
            }else{
                cancel.setVisibility(View.VISIBLE);
                cancel.setOnClickListener(new PaiPublishCancelListener(this, paiTask));
            }
        }

    }

    /**
     * Confirm-then-cancel flow for a PaiPublishTask. As a static nested class it has no implicit
     * outer reference, so it holds the adapter and the task in its own fields.
     */
    private static class PaiPublishCancelListener implements View.OnClickListener {
        private final UploadTaskAdapter adapter;
        private final PaiPublishTask task;

        public PaiPublishCancelListener(UploadTaskAdapter adapter, PaiPublishTask task) {
            this.adapter = adapter;
            this.task = task;
        }

        @Override
        public void onClick(View view) {
            // A new dialog is built on every click using the adapter's mContext; only the negative
            // button's text is recoloured.
            Custom2btnDialog dialog = new Custom2btnDialog(adapter.mContext);
            dialog.showInfo("确定取消", "确定", "取消");
            dialog.getContentView().setTextColor(ContextCompat.getColor(adapter.mContext, R.color.color_account_dialog_content));
            dialog.getNegativeButton().setTextColor(ContextCompat.getColor(adapter.mContext, R.color.color_account_dialog_confirm));
            // The negative button only closes the dialog, and the upload keeps running.
            dialog.getNegativeButton().setOnClickListener(new DismissDialogListener(this, dialog));
            // The positive button performs the actual cancellation.
            dialog.getPositiveButton().setOnClickListener(new CancelUploadListener(this, dialog));
        }

        private static class DismissDialogListener implements View.OnClickListener {
            private final Custom2btnDialog dialog;
            private final PaiPublishCancelListener listener;

            private DismissDialogListener(PaiPublishCancelListener listener, Custom2btnDialog dialog) {
                this.listener = listener;
                this.dialog = dialog;
            }

            @Override
            public void onClick(View view) {
                // This only dismisses the dialog; no task or file upload is touched.
                this.dialog.dismiss();
            }
        }

        private static class CancelUploadListener extends NoDoubleClickListener {
            private final Custom2btnDialog dialog;
            private final PaiPublishCancelListener listener;

            public CancelUploadListener(PaiPublishCancelListener listener, Custom2btnDialog dialog) {
                this.listener = listener;
                this.dialog = dialog;
            }

            @Override
            public void onNoDoubleClick(View v) {
                // Every file upload of the task is cancelled first, then the task itself, then the
                // dialog closes. The row stays until the fragment's next reloadTasks, which keeps
                // only tasks in state 1.
                for (FileUploadTask uploadTask : listener.task.getFileUploadTasks()) {
                    uploadTask.cancelUpload();
                }
                listener.task.cancel();
                dialog.dismiss();
            }
        }
    }

    /**
     * A row click on a pai task hands the task to UploadFileDetailActivity.naveToActivity, using
     * the adapter's context.
     */
    private static class OpenPaiDetailListener implements View.OnClickListener {
        private final UploadTaskAdapter adapter;
        private final PaiPublishTask task;

        public OpenPaiDetailListener(UploadTaskAdapter adapter, PaiPublishTask task) {
            this.adapter = adapter;
            this.task = task;
        }

        @Override
        public void onClick(View view) {
            UploadFileDetailActivity.naveToActivity(adapter.mContext,task);
        }
    }

    /**
     * A row click on a ForumPublishTask opens the same detail screen with that task.
     */
    private static class OpenPublishDetailListener implements View.OnClickListener {
        private final UploadTaskAdapter adapter;
        private final ForumPublishTask task;

        public OpenPublishDetailListener(UploadTaskAdapter adapter, ForumPublishTask task) {
            this.adapter = adapter;
            this.task = task;
        }

        @Override
        public void onClick(View view) {
            UploadFileDetailActivity.naveToActivity(adapter.mContext,task);
        }
    }

    /**
     * The same confirm dialog flow as PaiPublishCancelListener, built for a ForumPublishTask.
     */
    private static class PublishCancelListener implements View.OnClickListener {
        private final UploadTaskAdapter adapter;
        private final ForumPublishTask task;

        public PublishCancelListener(UploadTaskAdapter adapter, ForumPublishTask task) {
            this.adapter = adapter;
            this.task = task;
        }

        @Override
        public void onClick(View view) {
            Custom2btnDialog dialog = new Custom2btnDialog(adapter.mContext);
            dialog.showInfo("确定取消", "确定", "取消");
            dialog.getContentView().setTextColor(ContextCompat.getColor(adapter.mContext, R.color.color_account_dialog_content));
            dialog.getNegativeButton().setTextColor(ContextCompat.getColor(adapter.mContext, R.color.color_account_dialog_confirm));
            // Dismiss-only negative button, as in the pai flow.
            dialog.getNegativeButton().setOnClickListener(new DismissDialogListener(this, dialog));
            dialog.getPositiveButton().setOnClickListener(new CancelUploadListener(this, dialog));
        }

        private static class DismissDialogListener implements View.OnClickListener {
            private final Custom2btnDialog dialog;
            private final PublishCancelListener listener;

            private DismissDialogListener(PublishCancelListener listener, Custom2btnDialog dialog) {
                this.listener = listener;
                this.dialog = dialog;
            }

            @Override
            public void onClick(View view) {
                this.dialog.dismiss();
            }
        }

        private static class CancelUploadListener extends NoDoubleClickListener {
            private final Custom2btnDialog dialog;
            private final PublishCancelListener listener;

            public CancelUploadListener(PublishCancelListener listener, Custom2btnDialog dialog) {
                this.listener = listener;
                this.dialog = dialog;
            }

            @Override
            public void onNoDoubleClick(View v) {
                // Cancels each FileUploadTask of the forum task, then the task, then closes the
                // dialog.
                for (FileUploadTask uploadTask : listener.task.getFileUploadTasks()) {
                    uploadTask.cancelUpload();
                }
                listener.task.cancel();
                dialog.dismiss();
            }
        }
    }
    /**
     * A row click on an OldPublishForumTask opens the detail screen with that task.
     */
    private static class OpenTaskDetailListener implements View.OnClickListener {
        private final UploadTaskAdapter adapter;
        private final OldPublishForumTask task;

        public OpenTaskDetailListener(UploadTaskAdapter adapter, OldPublishForumTask task) {
            this.adapter = adapter;
            this.task = task;
        }

        @Override
        public void onClick(View view) {
            UploadFileDetailActivity.naveToActivity(adapter.mContext,task);
        }
    }

    /**
     * Confirm dialog flow for OldPublishForumTask, built the same way as the other two cancel
     * listeners.
     */
    private static class ForumTaskCancelListener implements View.OnClickListener {
        private final UploadTaskAdapter adapter;
        private final OldPublishForumTask task;
        public ForumTaskCancelListener(UploadTaskAdapter adapter, OldPublishForumTask task) {
            this.adapter = adapter;
            this.task = task;
        }

        @Override
        public void onClick(View view) {
            Custom2btnDialog dialog = new Custom2btnDialog(adapter.mContext);
            dialog.showInfo("确定取消", "确定", "取消");
            dialog.getContentView().setTextColor(ContextCompat.getColor(adapter.mContext, R.color.color_account_dialog_content));
            dialog.getNegativeButton().setTextColor(ContextCompat.getColor(adapter.mContext, R.color.color_account_dialog_confirm));
            dialog.getNegativeButton().setOnClickListener(new DismissDialogListener(this, dialog));
            dialog.getPositiveButton().setOnClickListener(new CancelUploadListener(this, dialog));
        }

        private static class DismissDialogListener implements View.OnClickListener {
            private final Custom2btnDialog dialog;
            private final ForumTaskCancelListener listener;

            private DismissDialogListener(ForumTaskCancelListener listener, Custom2btnDialog dialog) {
                this.listener = listener;
                this.dialog = dialog;
            }

            @Override
            public void onClick(View view) {
                this.dialog.dismiss();
            }
        }

        private static class CancelUploadListener extends NoDoubleClickListener {
            private final Custom2btnDialog dialog;
            private final ForumTaskCancelListener listener;

            public CancelUploadListener(ForumTaskCancelListener listener, Custom2btnDialog dialog) {
                this.listener = listener;
                this.dialog = dialog;
            }

            @Override
            public void onNoDoubleClick(View v) {
                // Cancels each file upload of the old forum task before cancelling the task
                // itself, then closes the dialog.
                for (FileUploadTask uploadTask : listener.task.getFileUploadTasks()) {
                    uploadTask.cancelUpload();
                }
                listener.task.cancel();
                dialog.dismiss();
            }
        }
    }
}
