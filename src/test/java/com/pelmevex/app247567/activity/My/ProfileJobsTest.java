/*
 * Tests the signed-in user's own screens against a local server serving the user data set. These
 * include the anonymous home, authentication list, phone binding, audio recording, name and info
 * editing, the guide, the identification countdown, likes, friends, fans, moments and collections.
 * signIn stores the same account before every test. The static helpers open a screen and run the
 * main looper a little longer, find shown views by their text, check the request log by path, and
 * drive clicks and swipes. Views are mostly found by their visible text, so the tests depend on
 * the strings the screens and the data set produce.
 */
package com.pelmevex.app247567.activity.My;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.pelmevex.app247567.R;
import com.pelmevex.app247567.activity.My.identification.IdentificationFinishActivity;
import com.pelmevex.app247567.activity.My.mypai.MyPaiActivity;
import com.pelmevex.app247567.activity.My.myFriends.MyFriendActivity;
import com.pelmevex.app247567.util.AccountManager;
import com.wangjing.dbhelper.model.UserDataEntity;

import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import testing.AppServer;
import testing.Host;

/** The signed-in user's profile screens, friends, likes, moments and collections. */
@RunWith(RobolectricTestRunner.class)
public class ProfileJobsTest {

    /**
     * One server for the class, serving the user data set whose lists and folders the tests look
     * for.
     */
    @ClassRule
    public static AppServer server = new AppServer("user");

    /** Signs in as the password login does with the server's user. */
    @Before
    public void signIn() {
        // User 7 with a signature and birthday that the info and detail screens show, saved both
        // as the account with a password and as the user info.
        UserDataEntity user = new UserDataEntity();
        user.setUser_id(7);
        user.setUsername("alice");
        user.setSign("Walks at dawn");
        user.setBirthday("1995-04-12");
        AccountManager.saveAccount(user, "secret");
        AccountManager.saveUserInfo(user);
    }

    /**
     * Opens and settles, then runs the main looper 100 ms more so short delayed posts also run
     * before the test reads the screen.
     */
    static <T extends Activity> T open(Class<T> type, Intent intent) throws InterruptedException {
        T a = Host.open(type, intent);
        Host.settle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return a;
    }

    /** The shown view whose text is text, or null. */
    static View withText(View view, String text) {
        // A match must also be shown, so hidden copies of the same text are passed over. The
        // search is depth first and returns the first match.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString()) && view.isShown()) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Fails the test with the text and screen name when no shown view matches.
     */
    static View shown(Activity a, String text) {
        View view = withText(a.getWindow().getDecorView(), text);
        assertNotNull("no \"" + text + "\" on " + a.getClass().getSimpleName(), view);
        return view;
    }

    /**
     * Matches the path followed by a space, so user/like matches "POST /user/like query=..." but
     * not a /user/my-likes request.
     */
    static boolean requested(String path) {
        return server.requests().stream().anyMatch(r -> r.contains("/" + path + " "));
    }

    /**
     * Takes the next started intent off the queue and returns its class name; it throws when
     * nothing was started.
     */
    static String started(Activity a) {
        return shadowOf(a).getNextStartedActivity().getComponent().getClassName();
    }

    /** A person's swipe to the left over row of list. */
    static void swipeLeft(View list, View row) {
        // Starts 10 px inside the row's right edge at its vertical middle. getTop is relative to
        // the list, so the point is in the list's coordinates.
        float y = row.getTop() + row.getHeight() / 2f;
        float x = row.getWidth() - 10;
        long t = android.os.SystemClock.uptimeMillis();
        list.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        // Ten moves of 40 px, 10 ms apart, and then the up 400 px left of the start; a 1080 px
        // row, for example, is swiped from x 1070 to 670.
        for (int i = 1; i <= 10; i++) {
            list.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + i * 10, android.view.MotionEvent.ACTION_MOVE, x - i * 40, y, 0));
        }
        list.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 120, android.view.MotionEvent.ACTION_UP, x - 400, y, 0));
        // The main looper runs 500 ms so anything the swipe started can finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    /**
     * Every click is followed by a settle, so replies have arrived before the next check.
     */
    static void click(View v) throws InterruptedException {
        v.performClick();
        Host.settle();
    }

    @Test
    public void anonymousHomeShowsThePrivacyNotice() throws Exception {
        AnonymousPersonHomeActivity a = open(AnonymousPersonHomeActivity.class,
                new Intent().putExtra("username", "anon").putExtra("avatar", "").putExtra("gender", "01"));
        shown(a, "对方设置了隐私保护，\n您无法查看他的信息");
    }

    @Test
    public void ownAnonymousHomeOpensTheDetailOfTheKeptData() throws Exception {
        // The username matches the signed-in user's, so the edit button opens the detail of the
        // kept data.
        AnonymousPersonHomeActivity home = open(AnonymousPersonHomeActivity.class, new Intent().putExtra("username", "alice"));
        click(home.findViewById(R.id.btn_head_edit));
        Intent detail = shadowOf(home).getNextStartedActivity();
        assertEquals(PersonDetailActivity.class.getName(), detail.getComponent().getClassName());
        PersonDetailActivity a = open(PersonDetailActivity.class, detail);
        // Name, signature and gender label are checked together in one string.
        assertEquals("alice Walks at dawn 保密", a.binding.tvUsername.getText() + " " + a.binding.tvSignature.getText()
                + " " + a.binding.tvGender.getText());
    }

    @Test
    public void authApplyListShowsTheFirstPage() throws Exception {
        AuthApplyListActivity a = open(AuthApplyListActivity.class, new Intent());
        shown(a, "个人认证中心");
        shown(a, "applicant");
        // The first page is requested with page=1 in the same logged request.
        assertTrue(server.requests().stream().anyMatch(r -> r.contains("/auth/apply-list ") && r.contains("page=1")));
    }

    @Test
    public void bindPhoneChecksThePhoneAndCodeThenBinds() throws Exception {
        BindPhoneActivity a = open(BindPhoneActivity.class, new Intent());
        // Binding with no phone entered is refused first.
        click(a.findViewById(R.id.btn_bind));
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        ((EditText) a.findViewById(R.id.edit_phone)).setText("13800000000");
        // Once a phone is entered, the code request is sent.
        click(a.findViewById(R.id.btn_send_sms));
        assertTrue(requested("user/send-bind-sms"));
        // Without a code, the bind is refused again.
        click(a.findViewById(R.id.btn_bind));
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        ((TextView) a.findViewById(R.id.edit_sms_code)).setText("1234");
        click(a.findViewById(R.id.btn_bind));
        assertTrue(requested("user/bind-phone"));
        // A successful bind finishes with result code 108.
        assertEquals(108, shadowOf(a).getResultCode());
        assertTrue(a.isFinishing());
    }

    @Test
    public void recordAudioRefusesATooShortRecording() throws Exception {
        RecordAudioActivity a = open(RecordAudioActivity.class, new Intent());
        // Two clicks in a row stop the recording at once, and it is refused as too short.
        click(a.findViewById(R.id.btn_record));
        click(a.findViewById(R.id.btn_record));
        assertEquals("录音时间太短", ShadowToast.getTextOfLatestToast());
        click(a.findViewById(R.id.btn_record));
        // Three seconds of looper time pass between start and stop, and this time the recording
        // bar is shown.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        click(a.findViewById(R.id.btn_record));
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_yuyintiao).getVisibility());
    }

    @Test
    public void editDatingNameRefusesAShortNameAndSavesAGoodOne() throws Exception {
        EditDatingNameActivity a = open(EditDatingNameActivity.class, new Intent().putExtra("name", "old"));
        EditText input = a.findViewById(R.id.name_input);
        // One letter shows the low_limit toast directly from setText and leaves save disabled.
        input.setText("a");
        assertEquals(a.getString(R.string.low_limit), ShadowToast.getTextOfLatestToast());
        assertTrue(!a.findViewById(R.id.save_button).isEnabled());
        input.setText("Bobby");
        click(a.findViewById(R.id.save_button));
        assertTrue(requested("dating/update-nickname"));
        assertTrue(a.isFinishing());
    }

    @Test
    public void editPersonInfoShowsTheBirthdayAndKeepsTheSignature() throws Exception {
        EditPersonInfoActivity a = open(EditPersonInfoActivity.class, new Intent());
        assertEquals("alice Walks at dawn 1995-04-12", a.binding.tvName.getText() + " " + a.binding.tvSignature.getText()
                + " " + a.binding.tvBirthday.getText());
        assertEquals("性别", ((android.widget.TextView) a.findViewById(R.id.tv_gender_tag)).getText().toString());
        click(a.binding.llSave);
        // Saving posts only username and sign; the birthday is not in the body.
        assertTrue(server.requests().toString(), server.requests().contains("POST /user/update-info query={} body={username=alice, sign=Walks at dawn}"));
        assertTrue(a.isFinishing());
    }

    @Test
    public void personInfoGuideShowsItsTipAndCloses() throws Exception {
        PersonInfoGuideActivity a = open(PersonInfoGuideActivity.class, new Intent());
        assertTrue(a.findViewById(R.id.tip_text).isShown());
        click(a.findViewById(R.id.close_button));
        assertTrue(a.isFinishing());
    }

    @Test
    public void identificationFinishCountsDownAndReturns() throws Exception {
        IdentificationFinishActivity a = open(IdentificationFinishActivity.class, new Intent());
        // After 2 s the countdown text ends with its seconds suffix.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(((TextView) a.findViewById(R.id.tv_count_down)).getText().toString().endsWith("s后自动返回"));
        // After 5 more seconds, 7 s in all, the screen is finishing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertTrue(a.isFinishing());
    }

    @Test
    public void myLikesListTheUsersLikeBackAndOpenOne() throws Exception {
        MyLikeActiivty a = open(MyLikeActiivty.class, new Intent());
        View name = shown(a, "likerA");
        assertTrue(server.requests().stream().anyMatch(r -> r.contains("/user/my-likes ") && r.contains("page=1")));
        // Climbs from the name to the first ancestor that holds the like-back button.
        View row = (View) name.getParent();
        while (row.findViewById(R.id.tv_like_back) == null) {
            row = (View) row.getParent();
        }
        click(row.findViewById(R.id.tv_like_back));
        assertTrue(requested("user/like"));
        click(row);
        assertEquals(PersonHomeActivity.class.getName(), started(a));

        // The stranger list takes uid as an int extra.
        MyLikeStrangerActiivty stranger = open(MyLikeStrangerActiivty.class, new Intent().putExtra("uid", 2));
        shown(stranger, "likerB");
    }

    @Test
    public void myFriendsShowsTheTabsAndFollowsAndUnfollows() throws Exception {
        MyFriendActivity a = open(MyFriendActivity.class, new Intent());
        shown(a, "关注");
        shown(a, "粉丝");
        // After the unfollow no shown view carries that button's text.
        click(shown(a, a.getString(R.string.profile_unfollow)));
        assertTrue(requested("user/follow"));
        assertTrue(withText(a.getWindow().getDecorView(), a.getString(R.string.profile_unfollow)) == null);
    }

    @Test
    public void myFansCanBeRemoved() throws Exception {
        // toFans opens the screen on the fans list.
        MyFriendActivity a = open(MyFriendActivity.class, new Intent().putExtra("toFans", true));
        click(shown(a, a.getString(R.string.profile_remove_fan)));
        assertTrue(requested("user/remove-fan"));
    }

    @Test
    public void myMomentsShowsTheFirstPage() throws Exception {
        MyPaiActivity a = open(MyPaiActivity.class, new Intent());
        shown(a, "my moment");
        assertTrue(requested("user/my-pai"));
    }

    @Test
    public void collectionsShowTheFoldersAndTheItemsAndDeleteOne() throws Exception {
        MyCollectionActivity a = open(MyCollectionActivity.class, new Intent());
        View folder = shown(a, "Reading");
        // The folder's row is the parent of its title.
        click((View) folder.getParent());
        Intent items = shadowOf(a).getNextStartedActivity();
        // The folder items screen gets favorite_id 5 as an int extra.
        assertEquals(5, items.getIntExtra("favorite_id", 0));
        CollectFolderItemsActivity list = open(CollectFolderItemsActivity.class, items);
        View row = shown(list, "Saved post");
        // Climbs to the SwipeMenuLayout, whose parent is the list the swipe is sent to.
        while (!(row instanceof com.yanzhenjie.recyclerview.swipe.SwipeMenuLayout)) {
            row = (View) row.getParent();
        }
        swipeLeft((View) row.getParent(), row);
        // The delete text's clickable parent is what gets pressed.
        click((View) shown(list, list.getString(R.string.profile_delete)).getParent());
        assertTrue(requested("collect/delete"));
    }

    /** A rotation while a folder's menu is deleting it: the page is made again, and the delete's answer is still taken. */
    @Test
    public void aFolderDeletedAcrossARotationIsDeleted() throws Exception {
        // Built by hand so the controller can recreate the activity.
        org.robolectric.android.controller.ActivityController<MyCollectionActivity> page =
                org.robolectric.Robolectric.buildActivity(MyCollectionActivity.class, new Intent()).setup();
        Host.settle();
        click(page.get().findViewById(R.id.fl_collect_menu));
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.tv_delete).performClick();
        // The page is recreated after the delete click but before settling, so the reply arrives
        // once the page has been made again.
        page.recreate();
        Host.settle();
        assertTrue(server.requests().toString(), server.requests().toString().contains("/collect/delete-folder query={} body={favorite_id=5}"));
        assertEquals("已删除", ShadowToast.getTextOfLatestToast());
    }
}
