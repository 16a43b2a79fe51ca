/*
 * Tests the personal home screen of another user as a signed-in viewer sees it, and the viewer's
 * own page, against a local server serving the wallet data set. Each test saves the viewer through
 * AccountManager and opens the screen with the target's uid as a string extra, then settles. It
 * then clicks, touches or posts bus events, and checks texts, started screens, dialogs, fragments
 * and the server's request log. Tests that override a reply for a failure path put a default reply
 * back afterwards, in a finally block or at the end of the test, so later tests in the class get
 * it.
 */
package com.pelmevex.app247567.activity.My;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelmevex.app247567.R;
import com.pelmevex.app247567.activity.Chat.ChatActivity;
import com.pelmevex.app247567.activity.photo.PhotoSeeAndSaveActivity;
import com.pelmevex.app247567.util.AccountManager;
import com.pelmevex.app247567.wedgit.dialog.gift.GiftDialog;
import com.pelmevex.app247567.wedgit.dialog.gift.GiftDisplayDialog;
import com.wangjing.dbhelper.model.UserDataEntity;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import testing.AppServer;
import testing.Host;

/** The personal home of a user (uid 9, "bob") as alice (uid 7) sees it, and her own. */
@RunWith(RobolectricTestRunner.class)
public class PersonHomeJobsTest {

    /**
     * One server for the class; the wallet data set holds the profile, data list, follow, gift and
     * balance replies these tests read.
     */
    @ClassRule
    public static AppServer server = new AppServer("wallet");

    /**
     * Opens uid with the default viewer, user 7.
     */
    private PersonHomeActivity open(String uid) throws InterruptedException {
        return open(uid, 7, "alice");
    }

    /**
     * Saves the viewer as the stored user info before opening. When myUid equals uid the page is
     * the viewer's own and its follow button is hidden, as ownPageOpensTheProfileEditor shows.
     */
    private PersonHomeActivity open(String uid, int myUid, String myName) throws InterruptedException {
        UserDataEntity me = new UserDataEntity();
        me.setUser_id(myUid);
        me.setUsername(myName);
        me.setAvatar("");
        AccountManager.saveUserInfo(me);
        // As the chat screen opens it: the uid as a string extra.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PersonHomeActivity.class).putExtra("uid", uid);
        PersonHomeActivity activity = Host.open(PersonHomeActivity.class, intent);
        Host.settle();
        return activity;
    }

    /**
     * Reads the text of the view with id under root. A missing id throws a NullPointerException,
     * and a view that is not a TextView throws a ClassCastException.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Sends a down and then an up 50 ms later at point (1,1). The gift count button is driven this
     * way in sendsAGiftAndShowsIt instead of with performClick.
     */
    private static void touch(View view) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 1, 1, 0));
    }

    @Test
    public void showsTheProfileAndItsDataList() throws Exception {
        PersonHomeActivity activity = open("9");
        assertEquals("bob", text(activity.getWindow().getDecorView(), R.id.tv_title_username));
        assertEquals("喜欢爬山", text(activity.getWindow().getDecorView(), R.id.tv_declaration));
        View header = activity.findViewById(R.id.rv_header);
        // The header must be laid out with a height above zero, not just present.
        assertTrue(header.getHeight() > 0);
        assertEquals("bob", text(header, R.id.tv_head_name));
        assertEquals("Lv3", text(header, R.id.tv_head_level));
        assertEquals("3 12 40", text(header, R.id.tv_head_follow_num) + " " + text(header, R.id.tv_head_fans_num)
                + " " + text(header, R.id.tv_head_like_num));
        // The data list is requested with uid 9 in its query.
        assertTrue(server.requests().toString().contains("GET /user/makefriends-data query={uid=9}"));
    }

    @Test
    public void aPhotoOfTheDataListOpensTheViewerAtItAndIsSaved() throws Exception {
        // Below, the second child of the photo frame's parent is clicked; the viewer opens at that
        // photo and shows 2/2.
        PersonHomeActivity activity = open("9");
        ((ViewGroup) activity.findViewById(R.id.fl_photo).getParent()).getChildAt(1).performClick();
        PhotoSeeAndSaveActivity viewer = Host.open(PhotoSeeAndSaveActivity.class, shadowOf(activity).getNextStartedActivity());
        // The save click is expected to end in the success toast.
        assertEquals("2/2", text(viewer.getWindow().getDecorView(), R.id.tv_photo_index));
        viewer.findViewById(R.id.tv_save).performClick();
        Host.settle();
        assertEquals("图片保存成功", ShadowToast.getTextOfLatestToast());
    }

    /** A follow refused by the server changes nothing; one that succeeds shows at once, counted once. */
    @Test
    public void followsAndUnfollows() throws Exception {
        PersonHomeActivity activity = open("9");
        // A follow reply with ret 1 must leave 12 fans and the unfollowed label.
        server.answer("user/follow", "{\"ret\":1,\"text\":\"busy\",\"data\":null}");
        activity.findViewById(R.id.btn_head_follow).performClick();
        Host.settle();
        assertEquals("12 关注", fansAndButton(activity));
        server.answer("user/follow", "{\"ret\":0,\"text\":\"\",\"data\":null}");
        // With ret 0 the follow is sent as type 1, and the count goes to 13 and the label changes
        // without a reload.
        activity.findViewById(R.id.btn_head_follow).performClick();
        Host.settle();
        assertTrue(server.requests().contains("POST /user/follow query={} body={uid=9, type=1}"));
        assertEquals("13 已关注", fansAndButton(activity));
        // The next click unfollows with type 0 and the count returns to 12.
        activity.findViewById(R.id.btn_head_follow).performClick();
        Host.settle();
        assertTrue(server.requests().contains("POST /user/follow query={} body={uid=9, type=0}"));
        assertEquals("12 关注", fansAndButton(activity));
    }

    /** A follow change of another user (as the share panel posts after an unfollow) leaves bob's page as it was. */
    @Test
    public void aFollowChangeOfAnotherUserLeavesThePageAsItWas() throws Exception {
        PersonHomeActivity activity = open("9");
        assertEquals("12 关注", fansAndButton(activity));
        // The event names uid 12, not the shown uid 9, so the count, label and button visibility
        // must stay as they were.
        com.pelmevex.app247567.MyApplication.getBus().post(new event.FollowChangedEvent("12", 1, true));
        Host.settle();
        assertEquals("12 关注", fansAndButton(activity));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.btn_head_follow).getVisibility());
        // one for bob himself is still applied
        com.pelmevex.app247567.MyApplication.getBus().post(new event.FollowChangedEvent("9", 1, true));
        Host.settle();
        // The same event for uid 9 switches the page to followed with 13 fans.
        assertEquals("13 已关注", fansAndButton(activity));
    }

    /** A second top module of the profile (bob's shop) gets its own row under the head. */
    @Test
    public void aTopModuleAfterTheHeadShowsInTheHeader() throws Exception {
        // The data set's profile reply is read from the test resources so a modified copy can be
        // served.
        String profile = new String(java.nio.file.Files.readAllBytes(
                java.nio.file.Paths.get("src/test/resources/data/wallet/user/profile.json")), "UTF-8");
        // A type 5 module is inserted after the existing one by replacing the text that closes the
        // module array before the empty head array. If the file's text differs, the replace
        // changes nothing and the row assertion fails.
        server.answer("user/profile", profile.replace("}],\"head\":[]",
                "},{\"type\":5,\"line\":0,\"data\":{\"title\":\"Bob's shop\"}}],\"head\":[]"));
        try {
            PersonHomeActivity activity = open("9");
            ViewGroup header = activity.findViewById(R.id.rv_header);
            assertEquals("bob", text(header, R.id.tv_head_name));
            StringBuilder rows = new StringBuilder();
            // Collects only the header's direct TextView children, each followed by a bar; the
            // expected result holds the module's title row alone.
            for (int i = 0; i < header.getChildCount(); i++) {
                if (header.getChildAt(i) instanceof TextView) {
                    rows.append(((TextView) header.getChildAt(i)).getText()).append('|');
                }
            }
            assertEquals("Bob's shop|", rows.toString());
        } finally {
            // The original profile is served again even when an assertion fails.
            server.answer("user/profile", profile);
        }
    }

    /**
     * Fans count and follow button label joined by a space, such as 12 followed by the unfollowed
     * label before any follow.
     */
    private static String fansAndButton(PersonHomeActivity activity) {
        return text(activity.findViewById(R.id.rv_header), R.id.tv_head_fans_num) + " "
                + text(activity.findViewById(R.id.rv_header), R.id.btn_head_follow);
    }

    @Test
    public void chatAsksForTheLoginThenOpensTheChatWithTheUser() throws Exception {
        PersonHomeActivity activity = open("9");
        // After a logout with the page already open, the chat button starts the login screen.
        account.LoginManager.getInstance().logout();
        activity.findViewById(R.id.btn_head_chat).performClick();
        assertEquals(com.pelmevex.app247567.activity.LoginActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // Opening again stores the viewer once more, after which the chat button starts the chat.
        activity = open("9");
        activity.findViewById(R.id.btn_head_chat).performClick();
        Intent chat = shadowOf(activity).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        // uid and nickname reach the chat as string extras.
        assertEquals("9 bob", chat.getStringExtra("uid") + " " + chat.getStringExtra("nickname"));
    }

    @Test
    public void ownPageOpensTheProfileEditor() throws Exception {
        // Viewer and target are both uid 9, so this is the viewer's own page.
        PersonHomeActivity activity = open("9", 9, "bob");
        assertEquals(View.GONE, activity.findViewById(R.id.btn_head_follow).getVisibility());
        activity.findViewById(R.id.btn_head_edit).performClick();
        // a dating member (is_join_meet 1): the editor's dating rows show the dating data
        EditPersonInfoActivity editor = Host.open(EditPersonInfoActivity.class, shadowOf(activity).getNextStartedActivity());
        Host.settle();
        // The editor's four dating rows are checked together in one string.
        assertEquals("180cm 本科 已购房 喜欢爬山", editor.binding.tvStature.getText() + " " + editor.binding.tvEducation.getText()
                + " " + editor.binding.tvSettlements.getText() + " " + editor.binding.tvDeclaration.getText());
        assertEquals(View.GONE, editor.binding.tvCheckText.getVisibility());
    }

    @Test
    public void pullsIntoTheBlacklistAndOutAgain() throws Exception {
        PersonHomeActivity activity = open("9");
        // rl_share opens the share panel, which the activity keeps in shareDialog.
        activity.findViewById(R.id.rl_share).performClick();
        TextView item = activity.shareDialog.findViewById(R.id.share2_blacklist);
        assertEquals("拉入黑名单", item.getText().toString());
        // The blacklist item asks for confirmation, and its positive button sends the request.
        item.performClick();
        activity.confirmDialog.getPositiveButton().performClick();
        Host.settle();
        assertEquals("拉进黑名单成功", ShadowToast.getTextOfLatestToast());
        // The panel is opened again and the item looked up anew, because its label now offers
        // removal.
        activity.findViewById(R.id.rl_share).performClick();
        item = activity.shareDialog.findViewById(R.id.share2_blacklist);
        assertEquals("移出黑名单", item.getText().toString());
        // Removal needs no confirmation: the click alone sends it.
        item.performClick();
        Host.settle();
        assertEquals("移出黑名单成功", ShadowToast.getTextOfLatestToast());
        // One logged blacklist request carries type 1 and uid 9.
        assertTrue(server.requests().toString().contains("body={type=1, uid=9}"));
    }

    @Test
    public void setsARemarkNameFromThePanelAndShowsIt() throws Exception {
        PersonHomeActivity activity = open("9");
        activity.findViewById(R.id.rl_share).performClick();
        Host.settle();
        // The first icon_share_cus found in the panel is the remark entry.
        activity.shareDialog.findViewById(R.id.icon_share_cus).performClick();
        SetBakNameActivity remark = Host.open(SetBakNameActivity.class, shadowOf(activity).getNextStartedActivity());
        android.widget.EditText name = remark.findViewById(R.id.et_bak_name);
        // The remark field's hint is the user's current name.
        assertEquals("bob", name.getHint().toString());
        name.setText("Bobby");
        remark.findViewById(R.id.btn_save).performClick();
        Host.settle();
        // The remark is posted as a JSON body, unlike the form bodies logged for the other
        // requests.
        assertTrue(server.requests().toString(), server.requests().toString().contains("POST /user/set-remark-name query={} body={\"uid\":9,\"remark_name\":\"Bobby\"}"));
        assertTrue(remark.isFinishing());
        assertEquals("（Bobby）", text(activity.getWindow().getDecorView(), R.id.tv_title_bakname));
    }

    /** With the settings' author entry (author_enabled 1) the panel's 管理 opens the user management of the author. */
    @Test
    public void theAuthorEntryOfTheSettingsManagesTheUser() throws Exception {
        // The base setting is loaded first so the author entry is known when the panel is built.
        config.AppConfig.getInstance().requestBaseSetting(null);
        Host.settle();
        PersonHomeActivity activity = open("9");
        activity.findViewById(R.id.rl_share).performClick();
        Host.settle();
        // The management tile is the second child of the panel's action list.
        View tile = ((ViewGroup) org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.rv_share_actions)).getChildAt(1);
        assertEquals("管理", text(tile, R.id.text_title));
        tile.findViewById(R.id.icon_share_cus).performClick();
        // The started screen gets a url ending in the user manager path for uid 9.
        assertTrue(shadowOf(activity).getNextStartedActivity().getStringExtra("url").endsWith("audit-view/userManager/9"));
    }

    @Test
    public void sendsAGiftAndShowsIt() throws Exception {
        PersonHomeActivity activity = open("9");
        // The company icon is clicked first and then the gift icon, which shows GiftDialog under
        // that tag.
        activity.findViewById(R.id.iv_active_company).performClick();
        Host.settle();
        activity.findViewById(R.id.iv_gift_company).performClick();
        Host.settle();
        GiftDialog dialog = (GiftDialog) activity.getSupportFragmentManager().findFragmentByTag("GiftDialog");
        View root = dialog.getDialog().getWindow().getDecorView();
        // The dialog shows the balance of 50.
        assertEquals("50", text(root, R.id.tv_rest));
        // One touch on the add button brings the count to 2.
        touch(root.findViewById(R.id.rl_add));
        Host.settle();
        assertEquals("2", text(root, R.id.tv_gift_num));
        root.findViewById(R.id.btn_give).performClick();
        Host.settle();
        // The send body carries gift 1, count 2, type 4, uid 9 as both target and receiver, and
        // fid 0.
        assertTrue(server.requests().toString().contains("body={gid=1, num=2, type=4, target_id=9, to_uid=9, fid=0}"));
        GiftDisplayDialog shown = null;
        // The display dialog is found by scanning the fragments; if there are several, the last
        // one wins.
        for (androidx.fragment.app.Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof GiftDisplayDialog) {
                shown = (GiftDisplayDialog) f;
            }
        }
        // It shows the count that was sent.
        assertEquals("×2", text(shown.getView(), R.id.tv_gift_num));
    }

    @Test
    public void aBalanceTooLowOffersWaysToGetGold() throws Exception {
        // ret 815 with its text makes the send fail.
        server.answer("gift/send", "{\"ret\":815,\"text\":\"金币不足\",\"data\":null}");
        try {
            PersonHomeActivity activity = open("9");
            activity.findViewById(R.id.iv_active_company).performClick();
            Host.settle();
            activity.findViewById(R.id.iv_gift_company).performClick();
            Host.settle();
            GiftDialog dialog = (GiftDialog) activity.getSupportFragmentManager().findFragmentByTag("GiftDialog");
            dialog.getDialog().findViewById(R.id.btn_give).performClick();
            Host.settle();
            android.app.Dialog shown = org.robolectric.shadows.ShadowDialog.getLatestDialog();
            // The failure is answered with a ConfirmDialog.
            assertTrue(shown instanceof dialog.ConfirmDialog);
        } finally {
            // A successful send reply with is_pay 1 and order 41 is served again.
            server.answer("gift/send", "{\"ret\":0,\"text\":\"\",\"data\":{\"is_pay\":1,\"order_id\":41}}");
        }
    }
}
