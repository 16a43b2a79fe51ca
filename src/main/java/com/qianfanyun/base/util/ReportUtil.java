package com.qianfanyun.base.util;

import android.content.Context;

import com.pelmevex.app247567.util.LinkRouter;

import urls.WebUrls;

/**
 * Opens the report page for a thread, a moment, a content item or a comment.
 */
public class ReportUtil {

    /** Report page types. */
    public static final int TYPE_THREAD = 1;
    public static final int TYPE_PAI = 2;
    public static final int TYPE_CONTENT = 3;
    public static final int TYPE_COMMENT = 4;

    public static void reportThread(Context context, int tid, int authorId) {
        open(context, TYPE_THREAD, tid, authorId);
    }

    public static void reportPai(Context context, int belongId, int uid) {
        open(context, TYPE_PAI, belongId, uid);
    }

    public static void reportContent(Context context, int belongId) {
        open(context, TYPE_CONTENT, belongId, 0);
    }

    public static void reportComment(Context context, int belongId, int uid) {
        open(context, TYPE_COMMENT, belongId, uid);
    }

    /**
     * The report page address for type, item id and the reported user's id.
     */
    public static String reportUrl(int type, int id, int uid) {
        return WebUrls.get(WebUrls.REPORT) + "?type=" + type + "&id=" + id + "&uid=" + uid;
    }

    private static void open(Context context, int type, int id, int uid) {
        LinkRouter.openUrl(context, reportUrl(type, id, uid), true);
    }
}
