/*
 * Exercises the red packet screens against an AppServer rule built with "wallet", and checks what
 * the screens sent by searching the requests that server logged. signIn runs before each test, so
 * every test runs as user 7. Each test opens its activity with Host.open and waits with
 * Host.settle before reading views, so the server's answers are bound by then. The list tests read
 * the cash and activity tabs through the fragments held by the list's pagerAdapter. The send test
 * walks through the amount checks, then makes a valid send that must post the packet and start
 * PayActivity.
 */
package com.pelmevex.app247567.activity.redpacket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.pelmevex.app247567.R;
import com.pelmevex.app247567.activity.My.RedPacketListActivity;
import com.pelmevex.app247567.activity.My.wallet.PayActivity;
import com.pelmevex.app247567.util.AccountManager;
import com.qianfanyun.base.entity.packet.SendPacketEntity;
import com.wangjing.dbhelper.model.UserDataEntity;

import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import testing.AppServer;
import testing.Host;

@RunWith(RobolectricTestRunner.class)
public class RedPacketJobsTest {

    /**
     * As a class rule, one server is shared by every test in the class, so assertions search its
     * request log with contains rather than expecting its exact content.
     */
    @ClassRule
    public static AppServer server = new AppServer("wallet");

    /**
     * Runs before each test so every screen sees a signed-in user with id 7 and name alice.
     */
    @Before
    public void signIn() {
        UserDataEntity me = new UserDataEntity();
        me.setUser_id(7);
        me.setUsername("alice");
        AccountManager.saveUserInfo(me);
    }

    private static Intent intent(Class<?> type) {
        return new Intent(RuntimeEnvironment.getApplication(), type);
    }

    /**
     * Casts to TextView, so it throws ClassCastException if a looked-up id is not a text view.
     */
    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    @Test
    public void listsCashPacketsReceivedThenSent() throws Exception {
        // As the wallet's red packet record opens it: type 1, the cash (share) tab.
        RedPacketListActivity list = Host.open(RedPacketListActivity.class, intent(RedPacketListActivity.class).putExtra("type", 1));
        // Lets the list's loading finish so the fragments show the server's data before they are
        // read.
        Host.settle();
        View cash = list.pagerAdapter.shareFragment.getView();
        assertEquals("8.00元", text(cash.findViewById(R.id.tv_total_money)));
        assertEquals("bob", text(cash.findViewById(R.id.tv_title)));
        // The switch moves the cash tab to its other list; the log must then hold a first-page
        // request for type 2.
        cash.findViewById(R.id.tv_switch_type).performClick();
        Host.settle();
        assertTrue(server.requests().toString(), server.requests().toString().contains("GET /redpacket/share-list query={type=2, page=1}"));
    }

    @Test
    public void anActivityPacketOpensItsDetail() throws Exception {
        // No type extra here, unlike the cash test, and the activities fragment is the one read.
        RedPacketListActivity list = Host.open(RedPacketListActivity.class, intent(RedPacketListActivity.class));
        Host.settle();
        View row = list.pagerAdapter.activitiesFragment.getView().findViewById(R.id.tv_money);
        assertEquals("2.00元", text(row));
        ((View) row.getParent()).performClick();
        // The row's parent takes the click; the Intent it starts is opened as
        // RewardRedPackDetailActivity, which must show the same 2.00元 amount.
        Intent detail = shadowOf(list).getNextStartedActivity();
        RewardRedPackDetailActivity activity = Host.open(RewardRedPackDetailActivity.class, detail);
        Host.settle();
        assertEquals("2.00元", text(activity.findViewById(R.id.tv_money)));
    }

    @Test
    public void sendChecksTheAmountThenSendsAndPays() throws Exception {
        // As the share panel of a thread opens it.
        SendRedPacketActivity send = Host.open(SendRedPacketActivity.class, intent(SendRedPacketActivity.class)
                .putExtra("red_packet_entity", new SendPacketEntity(SendPacketEntity.RedPacketTargetType.RED_PACKET_TARGET_TYPE_POST, 5)));
        Host.settle();
        // Sending with both fields empty must stop at the amount check.
        send.findViewById(R.id.btn_send).performClick();
        assertEquals("请输入红包金额", ShadowToast.getTextOfLatestToast());
        ((TextView) send.findViewById(R.id.et_amount)).setText("300");
        ((TextView) send.findViewById(R.id.et_num)).setText("3");
        // 300 spread over 3 packets must fail the 200元 total cap.
        send.findViewById(R.id.btn_send).performClick();
        assertEquals("红包总金额不可超过200元", ShadowToast.getTextOfLatestToast());
        ((TextView) send.findViewById(R.id.et_amount)).setText("1.5");
        // 1.5 passes both checks; the logged body must show post 5 as target_type=3 and
        // target_id=5, the amount formatted to two decimals as 1.50, and num=3.
        send.findViewById(R.id.btn_send).performClick();
        Host.settle();
        assertTrue(server.requests().toString().contains("body={target_type=3, target_id=5, amount=1.50, num=3"));
        Intent pay = shadowOf(send).getNextStartedActivity();
        assertEquals(PayActivity.class.getName(), pay.getComponent().getClassName());
        // getIntExtra falls back to 0, so a missing pay_info extra fails this assertion just as a
        // wrong one does.
        assertEquals(51, pay.getIntExtra("pay_info", 0));
    }
}
