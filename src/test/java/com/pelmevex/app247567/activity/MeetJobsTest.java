/*
 * Tests the friend-meet screen and the flows it starts against a local server serving the pai data
 * set: likes and passes on the card stack, the membership offered by undo and its paid order,
 * greetings, the new-name prompt and the charm ranking. Most tests sign in or out through
 * LoginManager, open the screen, act on the card at adapter position 0 and then check card names,
 * dialogs, toasts, started screens and the last matching logged request. Config and accepted
 * payments are shared by every test, so tearDown resets both.
 */
package com.pelmevex.app247567.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app247567.R;
import com.pelmevex.app247567.activity.My.EditDatingNameActivity;
import com.pelmevex.app247567.activity.My.PayMakeFriendsActivity;
import com.pelmevex.app247567.activity.My.wallet.PayActivity;
import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog;

import org.junit.After;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import account.LoginManager;
import config.AppConfig;
import testing.AppServer;
import testing.Host;

@RunWith(RobolectricTestRunner.class)
public class MeetJobsTest {

    /**
     * One server for the class; the pai data set supplies the cards, greetings, prices and ranking
     * the tests expect.
     */
    @ClassRule
    public static AppServer server = new AppServer("pai");

    @After
    public void tearDown() {
        // The config is reset so a base setting loaded by one test does not change how the meet
        // screen opens in the next.
        AppConfig.getInstance().reset();
        server.acceptPayments(false); // a payment accepted lasts for the test that accepted it
    }

    /**
     * Opens with an empty intent and settles so the card list is filled before a test reads it.
     */
    private NewFriendMeetActivity openMeet() throws Exception {
        NewFriendMeetActivity activity = Host.open(NewFriendMeetActivity.class, new Intent());
        Host.settle();
        return activity;
    }

    /**
     * Reads the view with id from the card at adapter position 0. After a like the next card takes
     * position 0, so the same call reads the new top card. findViewHolderForAdapterPosition
     * returns null when no holder is laid out there, and the call then throws a
     * NullPointerException.
     */
    private View topCard(Activity activity, int id) {
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        return list.findViewHolderForAdapterPosition(0).itemView.findViewById(id);
    }

    /**
     * Keeps overwriting found as it walks the log, so the latest match wins: with two POST
     * /meet/choose entries it returns the second. It returns null when none match.
     */
    private String lastRequest(String prefix) {
        String found = null;
        for (String request : server.requests()) {
            if (request.startsWith(prefix)) {
                found = request;
            }
        }
        return found;
    }

    /**
     * Joins the text of every TextView under view, depth first, each followed by a newline. A
     * TextView's own children are not visited, and a view that is neither gives an empty string.
     */
    private static String texts(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText() + "\n";
        }
        StringBuilder all = new StringBuilder();
        // The instanceof check runs on every pass, so a view that is not a ViewGroup ends the loop
        // before any cast.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            all.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return all.toString();
    }

    @Test
    public void meetShowsTheCardsAndALikeIsSent() throws Exception {
        // Signs in as user 5 named me; the payment page later shows this name.
        LoginManager.getInstance().login(5, "me", "");
        NewFriendMeetActivity activity = openMeet();
        assertEquals("Lina", ((TextView) topCard(activity, R.id.tv_name_meet_card)).getText().toString());
        topCard(activity, R.id.tv_like_meet_card).performClick();
        Host.settle();
        // The liked card's user id 31 must be in the choose request.
        assertTrue(lastRequest("POST /meet/choose"), lastRequest("POST /meet/choose").contains("user_id=31"));
        // After the like the next card is on top.
        assertEquals("Mira", ((TextView) topCard(activity, R.id.tv_name_meet_card)).getText().toString());
    }

    @Test
    public void undoOffersTheMembershipWhosePaidOrderLetsUndo() throws Exception {
        LoginManager.getInstance().login(5, "me", "");
        NewFriendMeetActivity meet = openMeet();
        // Undo without membership shows a confirm dialog whose OK starts the membership page.
        topCard(meet, R.id.tv_undo_meet_card).performClick();
        ((Custom2btnDialog) ShadowDialog.getLatestDialog()).getOkView().performClick();
        // The membership page is opened with the intent the meet screen started, so it gets the
        // same extras.
        PayMakeFriendsActivity pay = Host.open(PayMakeFriendsActivity.class, shadowOf(meet).getNextStartedActivity());
        Host.settle();
        // The name, the year card price and its monthly figure are checked together in one string.
        assertEquals("me 240元 20元/月", pay.binding.tvNamePayDating.getText() + " " + pay.binding.tvYearCardPrice.getText()
                + " " + pay.binding.tvYearCardMonthlyAveragePrice.getText());
        // The first pay attempt, before the agreement is ticked, is refused with the agreement
        // toast; the attempt after ticking sends the buy request.
        pay.binding.rlYearCard.performClick();
        pay.binding.ivOpenpayDating.performClick();
        assertEquals("请先阅读并同意《会员服务协议》", ShadowToast.getTextOfLatestToast());
        pay.binding.ivCheckAgreementVip.performClick();
        pay.binding.ivOpenpayDating.performClick();
        Host.settle();
        // The buy request carries card_id 13 for the year card picked.
        assertTrue(lastRequest("POST /meet/buy-vip").contains("card_id=13"));
        PayActivity order = Host.open(PayActivity.class, shadowOf(pay).getNextStartedActivity());
        // Payments are accepted only from here, so the order made by this test is paid; tearDown
        // turns this off again.
        server.acceptPayments(true);
        order.payButton.performClick();
        Host.settle();
        // Once the membership is paid, undo no longer offers it and shows the no_other toast.
        topCard(meet, R.id.tv_undo_meet_card).performClick();
        assertEquals(meet.getString(R.string.no_other), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void meetLoggedOutPutsTheCardBackAndAsksForLogin() throws Exception {
        LoginManager.getInstance().logout();
        NewFriendMeetActivity activity = openMeet();
        // Signed out, a pass on the top card is expected to be put back.
        topCard(activity, R.id.tv_pass_meet_card).performClick();
        Host.settle();
        assertEquals("Lina", ((TextView) topCard(activity, R.id.tv_name_meet_card)).getText().toString());
        // The dialog's OK then starts the login screen.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ((Custom2btnDialog) ShadowDialog.getLatestDialog()).getOkView().performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void sayHiShowsTheGreetingsAndSendsTheOneChosen() throws Exception {
        LoginManager.getInstance().login(5, "me", "");
        NewFriendMeetActivity activity = openMeet();
        topCard(activity, R.id.tv_greet_meet_card).performClick();
        Host.settle();
        Dialog greet = ShadowDialog.getLatestDialog();
        // greet_item_first holds the first greeting offered by the data set.
        TextView first = greet.findViewById(R.id.greet_item_first);
        assertEquals("Hello there", first.getText().toString());
        first.performClick();
        Host.settle();
        // The greet request carries the card's uid 31 and the chosen greeting's notifytext_id 5.
        assertTrue(lastRequest("POST /meet/greet").contains("uid=31"));
        assertTrue(lastRequest("POST /meet/greet").contains("notifytext_id=5"));
        assertEquals(activity.getString(R.string.sayhi_success), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void sayHiAsksForANewNameWhenTheServerWantsOne() throws Exception {
        // The base setting reply is overridden with app_mode 1, then the config is reset and
        // reloaded with no callback, so the new mode is in place before the screen opens.
        server.answer("base/setting", "{\"ret\":0,\"text\":\"\",\"data\":{\"app_mode\":1}}");
        try {
            AppConfig.getInstance().reset();
            AppConfig.getInstance().requestBaseSetting(null);
            Host.settle();
            NewFriendMeetActivity activity = openMeet();
            // With this mode a dialog is expected as soon as the screen opens.
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertTrue(dialog.isShowing());
            ((Custom2btnDialog) dialog).getConfirmView().performClick();
            Intent edit = shadowOf(activity).getNextStartedActivity();
            // Takes intents off the queue until the name editor's is found. If the queue runs out,
            // edit becomes null and the next line throws.
            while (edit != null && !EditDatingNameActivity.class.getName().equals(edit.getComponent().getClassName())) {
                edit = shadowOf(activity).getNextStartedActivity();
            }
            // The editor gets the current name guest as its extra.
            assertEquals("guest", edit.getStringExtra("name"));
        } finally {
            // Deletes the override's reply file from the server's data folder and resets the
            // config, so later tests get the default base setting.
            new java.io.File(server.data, "base/setting.json").delete();
            AppConfig.getInstance().reset();
        }
    }

    @Test
    public void charmRankingFromItsLinkShowsTheRankedUsers() throws Exception {
        LoginManager.getInstance().login(5, "me", "");
        // The link is opened through the push activity, which starts the ranking screen; that
        // intent is then used to open it.
        Activity link = Host.open(MiPushActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse("app247567://meetcharmrank")));
        Intent intent = shadowOf(link).getNextStartedActivity();
        DatingCharmListActivity activity = Host.open(DatingCharmListActivity.class, intent);
        Host.settle();
        // The ranking is requested with type 0.
        assertTrue(server.requests().toString().contains("GET /meet/charm-rank query={type=0"));
        // texts gathers every TextView under the pager, so the rank, name and charm value of one
        // row are matched as one piece of text.
        assertTrue(texts(activity.findViewById(R.id.view_pager)).contains("1. Ava  魅力值 99"));
    }
}
