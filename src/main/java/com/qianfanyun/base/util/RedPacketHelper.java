/*
 * Opens a chat red packet from the activity on top. An entity with a non-empty failure message
 * only toasts that message; otherwise the detail screen starts with the packet's pid.
 */
package com.qianfanyun.base.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.qianfanyun.base.entity.chat.ChatRedPacketEntity;
import com.wangjing.utilslibrary.AppActivityManager;

/**
 * Opens a chat red packet: a failed one only tells why; the others open its detail screen.
 */
public class RedPacketHelper {

    public static void openRedPacket(ChatRedPacketEntity entity) {
        // With no top activity there is no context to show anything on, so the call does nothing.
        Context context = AppActivityManager.getTopActivity();
        if (context == null || entity == null) {
            return;
        }
        if (entity.getFailureMsg() != null && !entity.getFailureMsg().isEmpty()) {
            Toast.makeText(context, entity.getFailureMsg(), Toast.LENGTH_SHORT).show();
            return;
        }
        Intent intent = new Intent(context, com.pelmevex.app247567.activity.redpacket.RedPacketDetailsActivity.class);
        intent.putExtra("pid", entity.getPid());
        // A non-activity context cannot start an activity without a new task.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
