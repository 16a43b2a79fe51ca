package com.pelmevex.app247567.newforum.utils;

import com.qianfanyun.base.entity.forum.newforum.PublishForumPageData;

/**
 * The post being published in the background, which the forum plate shows at the top of its list
 * until the server has it: fakeData is the post, publishEnter 1 while one is being shown,
 * mSendStatus 0 sending, 1 sent, 2 failed, and tid the new post's id once sent.
 */
public class FakeDataManager {

    public static final int SEND_STATUS_SENDING = 0;
    public static final int SEND_STATUS_SUCCESS = 1;
    public static final int SEND_STATUS_FAILED = 2;

    private static final FakeDataManager INSTANCE = new FakeDataManager();

    public PublishForumPageData fakeData;
    public int publishEnter;
    public int mSendStatus;
    public int tid;

    public static FakeDataManager getInstance() {
        return INSTANCE;
    }

    /**
     * Forgets the shown post.
     */
    public void resetData() {
        fakeData = null;
        publishEnter = 0;
        mSendStatus = SEND_STATUS_SENDING;
        tid = 0;
    }
}
