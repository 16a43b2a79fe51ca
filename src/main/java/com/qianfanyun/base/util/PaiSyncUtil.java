package com.qianfanyun.base.util;

import com.qianfanyun.base.entity.event.pai.PaiNewLikeEvent;
import com.qianfanyun.base.entity.event.pai.PaiNewReplyEvent;
import com.qianfanyun.base.entity.pai.newpai.PaiReplyEntity;

/**
 * Tells the other moment lists that a moment was liked or replied to on another screen.
 */
public class PaiSyncUtil {

    public static void syncLikeState(int sideId, boolean liked) {
        EventBusHelper.getInstance().post(new PaiNewLikeEvent(sideId, liked));
    }

    public static void syncReply(int sideId, PaiReplyEntity reply) {
        EventBusHelper.getInstance().post(new PaiNewReplyEvent(sideId, reply));
    }
}
