/*
 * Holds what a post's web comment page needs and opens it. The constructor fixes the post's
 * numbers, source and replyUrl. forumId and onReplySuccess are set later through setters and are
 * only stored here, in public fields.
 */
package com.pelmevex.app247567.wedgit.video;

import android.content.Context;

import androidx.fragment.app.FragmentManager;

import com.pelmevex.app247567.util.LinkRouter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The comments of a post served as a web page (replyUrl): show opens the page; onReplySuccess is
 * called for each reply sent from it.
 */
public class JsCommentListView {

    public final Context context;
    public final FragmentManager fragmentManager;
    public final int replyNum;
    public final int targetId;
    public final String sourcePage;
    public final String replyUrl;
    public int forumId;
    public Function0<Unit> onReplySuccess;

    public JsCommentListView(Context context, FragmentManager fragmentManager, int replyNum, int targetId,
                             String sourcePage, String replyUrl) {
        this.context = context;
        this.fragmentManager = fragmentManager;
        this.replyNum = replyNum;
        this.targetId = targetId;
        this.sourcePage = sourcePage;
        this.replyUrl = replyUrl;
    }

    public void setForumId(int forumId) {
        this.forumId = forumId;
    }

    public void setOnReplySuccess(Function0<Unit> onReplySuccess) {
        this.onReplySuccess = onReplySuccess;
    }

    /**
     * Routes replyUrl through LinkRouter with false as the third argument, where the pay page
     * passes true; no other field is used here.
     */
    public void show() {
        LinkRouter.openUrl(context, replyUrl, false);
    }
}
