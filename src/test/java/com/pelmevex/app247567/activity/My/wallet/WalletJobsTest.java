/*
 * Drives the wallet detail screen and its asset record list under Robolectric against an AppServer
 * seeded with wallet data. The signed-in tests save a user through AccountManager before opening
 * the screen, then call Host.settle so the server answers reach the views before they are read.
 * One test swaps the detail answer for one carrying a tip and writes the original file back
 * afterwards. Another opens the screen without saving a user, to check the redirect to login.
 */
package com.pelmevex.app247567.activity.My.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.pelmevex.app247567.R;
import com.pelmevex.app247567.activity.LoginActivity;
import com.pelmevex.app247567.util.AccountManager;
import com.wangjing.dbhelper.model.UserDataEntity;

import java.io.File;
import java.nio.file.Files;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testing.AppServer;
import testing.Host;

@RunWith(RobolectricTestRunner.class)
public class WalletJobsTest {

    @ClassRule
    public static AppServer server = new AppServer("wallet");

    /**
     * An explicit intent built on the Robolectric application, so the component is set when Host
     * opens the screen.
     */
    private static Intent intent(Class<?> type) {
        return new Intent(RuntimeEnvironment.getApplication(), type);
    }

    @Test
    public void showsTheBalanceAndItsRecords() throws Exception {
        UserDataEntity me = new UserDataEntity();
        me.setUser_id(7);
        me.setUsername("alice");
        AccountManager.saveUserInfo(me);
        MyWalletDetailActivity wallet = Host.open(MyWalletDetailActivity.class, intent(MyWalletDetailActivity.class));
        Host.settle();
        // Exact texts, units included, so any change in how the amounts are formatted fails here.
        assertEquals("12.50元", ((TextView) wallet.findViewById(R.id.tv_balance)).getText().toString());
        assertEquals("300个", ((TextView) wallet.findViewById(R.id.tv_gold)).getText().toString());
        assertEquals("提现 充值 购买", ((TextView) wallet.findViewById(R.id.btn_withdrawal)).getText() + " "
                + ((TextView) wallet.findViewById(R.id.btn_recharge)).getText() + " " + ((TextView) wallet.findViewById(R.id.btn_purchase)).getText());
        // no tips, no rebate, the balance rows in place of the wallet row: their texts go with them
        for (int id : new int[]{R.id.tv_tips, R.id.tv_rebate, R.id.des_rebate, R.id.tv_balance1, R.id.tv_gold1, R.id.tv_gold_title1}) {
            // isShown is false if the view or any ancestor is not visible, so a row hidden by its
            // parent counts as hidden even when the view itself is VISIBLE.
            assertTrue(!wallet.findViewById(id).isShown());
        }
        // A tap on the gold amount starts the record list. getNextStartedActivity removes that
        // intent from the queue, so later calls see only newer starts.
        wallet.findViewById(R.id.tv_gold).performClick();
        Intent records = shadowOf(wallet).getNextStartedActivity();
        // The record type the wallet passes must match the type query the list sends, checked at
        // the end.
        assertEquals(2, records.getIntExtra("type", -1));
        // The captured intent is replayed to open the list, so the list gets exactly the extras
        // the wallet sent.
        MyAssetDetailActivity list = Host.open(MyAssetDetailActivity.class, records);
        Host.settle();
        assertEquals("发红包", ((TextView) list.findViewById(R.id.tv_content)).getText().toString());
        assertEquals("-1.50", ((TextView) list.findViewById(R.id.tv_money)).getText().toString());
        // The first load asks for page 1 with the same type 2.
        assertTrue(server.requests().toString(), server.requests().toString().contains("GET /wallet/records query={type=2, page=1}"));
    }

    @Test
    public void aTipWithoutItsLinkPhraseIsShownAsItIs() throws Exception {
        // server.data is the folder the answers are served from. The file is read before answer()
        // overwrites it, so the finally block can write it back.
        File detail = new File(server.data, "wallet/detail.json");
        byte[] kept = Files.readAllBytes(detail.toPath());
        // tips_type 1 with a tips text that holds no link phrase; the screen must show that text
        // unchanged and visible.
        server.answer("wallet/detail", "{\"ret\":0,\"text\":\"\",\"data\":{\"balance\":\"12.50\",\"gold\":\"300\",\"gold_name\":\"金币\","
                + "\"tips_type\":1,\"tips\":\"为了资金安全，请先完善资料\"}}");
        // The original answer is written back even on failure, because the server is a class rule
        // shared by every test in this class.
        try {
            UserDataEntity me = new UserDataEntity();
            me.setUser_id(7);
            me.setUsername("alice");
            AccountManager.saveUserInfo(me);
            MyWalletDetailActivity wallet = Host.open(MyWalletDetailActivity.class, intent(MyWalletDetailActivity.class));
            Host.settle();
            assertEquals("为了资金安全，请先完善资料", ((TextView) wallet.findViewById(R.id.tv_tips)).getText().toString());
            assertTrue(wallet.findViewById(R.id.tv_tips).isShown());
        } finally {
            Files.write(detail.toPath(), kept);
        }
    }

    @Test
    public void aSignedOutUserIsSentToLogin() {
        // No user is saved here, so the screen finishes itself while opening, with no settle
        // needed, and starts the login screen.
        MyWalletDetailActivity wallet = Host.open(MyWalletDetailActivity.class, intent(MyWalletDetailActivity.class));
        assertTrue(wallet.isFinishing());
        assertEquals(LoginActivity.class.getName(), shadowOf(wallet).getNextStartedActivity().getComponent().getClassName());
    }
}
