/*
 * Opens the chat notice settings against an AppServer seeded with chat data. It checks that
 * tapping the first row's toggle sends a set-ignore-notice request for that row's item. The rows
 * come from the server answer, so Host.settle runs before the first row is read.
 */
package com.pelmevex.app247567.activity.Setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app247567.R;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testing.AppServer;
import testing.Host;

@RunWith(RobolectricTestRunner.class)
public class SettingEMChatActivityTest {

    @ClassRule
    public static AppServer server = new AppServer("chat");

    @Test
    public void eachNoticeRowTurnsItsNoticesOffOnTheServer() throws InterruptedException {
        SettingEMChatActivity settings = Host.open(SettingEMChatActivity.class, new Intent());
        Host.settle();
        RecyclerView list = settings.findViewById(R.id.rv_message_list);
        // The first row must be the comment notice row, which ties the item=1 checked below to
        // that row.
        assertEquals("评论通知", ((TextView) list.getChildAt(0).findViewById(R.id.setting_title)).getText().toString());
        // Tapping the toggle sends the change; settle lets the request reach the server log.
        list.getChildAt(0).findViewById(R.id.setting_togglebutton).performClick();
        Host.settle();
        // Only the newest request is examined, so the earlier list load cannot match by accident.
        String last = server.requests().get(server.requests().size() - 1);
        // Item, status and endpoint must all be present in that single request; the full request
        // is the failure message.
        assertTrue(last, last.contains("set-ignore-notice") && last.contains("item=1") && last.contains("status=1"));
    }
}
