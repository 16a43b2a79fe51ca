package com.pelmevex.app247567.fragment.pai;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.TextView;

import com.pelmevex.app247567.R;
import com.pelmevex.app247567.activity.MiPushActivity;
import com.pelmevex.app247567.activity.Pai.PaiDetailActivity;
import com.pelmevex.app247567.activity.redpacket.SendRedPacketActivity;
import com.qianfanyun.base.entity.packet.SendPacketEntity;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import account.LoginManager;
import testing.AppServer;
import testing.Host;

@RunWith(RobolectricTestRunner.class)
public class PaiDetailVideoJobsTest {

    @ClassRule
    public static AppServer server = new AppServer("settings");

    /** A video moment plays in PaiDetailVideoFragment; with red_packet_switch 1 its author's share panel adds a red packet. */
    @Test
    public void theAuthorsSharePanelOpensTheRedPacketScreen() throws Exception {
        LoginManager.getInstance().login(7, "alice", "");
        Activity link = Host.open(MiPushActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse("app247567://paidetail?id=31")));
        Host.settle();
        PaiDetailActivity moment = Host.open(PaiDetailActivity.class, shadowOf(link).getNextStartedActivity());
        Host.settle();
        moment.findViewById(R.id.fl_share).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("分享红包", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.text_title)).getText().toString());
        ShadowDialog.getLatestDialog().findViewById(R.id.icon_share_cus).performClick();
        Intent send = shadowOf(moment).getNextStartedActivity();
        assertEquals(SendRedPacketActivity.class.getName(), send.getComponent().getClassName());
        assertEquals(31, ((SendPacketEntity) send.getSerializableExtra("red_packet_entity")).getTargetId());
    }
}
