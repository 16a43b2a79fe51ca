package com.pelmevex.app247567.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.pelmevex.app247567.activity.Pai.PaiPublishActivity;
import com.qianfanyun.base.util.PublishCheckUtil;

/**
 * Entries that the moments screens open: the publish screen and links.
 */
public class InsertUtil {

    /** Opens the moment publish screen (login first for a user not logged in). */
    public static void startPublish(Activity activity) {
        if (activity == null) {
            return;
        }
        if (PublishCheckUtil.canPublish(activity, 2)) {
            activity.startActivity(new Intent(activity, PaiPublishActivity.class));
        }
    }

    /** Opens url the way the app opens links (extras go with it). */
    public static void openUrl(Context context, String url, Bundle extras) {
        AgreementLinks.openUrl(context, url, extras);
    }

    /**
     * Opens the contacts picker to @ users in the post item at position (as text); each user
     * picked comes back as a MentionEvent on the app bus.
     */
    public static void insertAt(Context context, final String position, int selectionStart) {
        com.pelmevex.app247567.activity.My.SelectContactsActivity.navToActivityFromForum((Activity) context, contacts -> {
            for (com.qianfanyun.base.entity.chat.ContactsDetailEntity contact : contacts) {
                com.pelmevex.app247567.MyApplication.getBus().post(
                        new com.pelmevex.app247567.event.chat.MentionEvent(1, position, contact));
            }
        });
    }
}
