package com.pelmevex.app247567.newforum.utils;

import com.qianfanyun.base.entity.forum.newforum.PublishInitConfig;

/**
 * Holds the publish config of the forum plate the post editor is writing to, shared by the editor
 * and its bottom bar.
 */
public class ForumPublishDataManager {

    private static final ForumPublishDataManager INSTANCE = new ForumPublishDataManager();

    public PublishInitConfig publishInitConfig;

    public static ForumPublishDataManager getInstance() {
        return INSTANCE;
    }
}
