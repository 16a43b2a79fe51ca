package com.pelmevex.app247567.wedgit.video;

import android.content.Context;

import androidx.fragment.app.FragmentManager;

import com.qianfanyun.base.entity.common.CommonUserEntity;
import com.qianfanyun.base.entity.pai.newpai.PaiReplyCallBackEntity;
import com.qianfanyun.base.wedgit.VideoCommentView;

/**
 * The comments of a video post (native list): opens the comment box for the post, and tells the
 * reply listener of each reply sent.
 */
public class VideoCommentListView {

    public interface OnReplyListener {
        void onReply(PaiReplyCallBackEntity paiReplyCallBackEntity);
    }

    public OnReplyListener onReplyListener;
    public VideoCommentView commentView;

    public void setOnReplyListener(OnReplyListener onReplyListener) {
        this.onReplyListener = onReplyListener;
    }

    /**
     * Shows the comments of post targetId (replyNum of them) from sourceType; a reply quotes
     * content and answers title (the author); anonymousType 1 allows anonymous replies.
     */
    public void show(Context context, FragmentManager fragmentManager, int targetId, int replyNum, int sourceType,
                     String content, int anonymousType, String title, CommonUserEntity author) {
        commentView = new VideoCommentView();
        commentView.setOnReplyCallback(entity -> {
            if (onReplyListener != null) {
                onReplyListener.onReply(entity);
            }
            return null;
        });
        commentView.show(fragmentManager, targetId, 0, title, content, false, anonymousType);
    }
}
