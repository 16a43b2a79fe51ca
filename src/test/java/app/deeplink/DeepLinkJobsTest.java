/*
 * Tests how app links are routed when a VIEW intent reaches MiPushActivity under Robolectric,
 * while an AppServer answers the app's requests. Each tap builds the activity with the link, lets
 * Host settle the background work, and reads the next activity it started. The assertions compare
 * the simple class name and extras of the started screen, the latest toast, values saved in
 * preferences and the server's request log. Login is cleared after every test. A test that changes
 * the base settings resets AppConfig and removes its answer in a finally block.
 */
package app.deeplink;

import static com.pelmevex.app247567.activity.Forum.ForumJobsTest.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.pelmevex.app247567.MainTabActivity;
import com.pelmevex.app247567.R;
import com.pelmevex.app247567.activity.Chat.NewGroupActivity;
import com.pelmevex.app247567.activity.My.AnonymousPersonHomeActivity;
import com.pelmevex.app247567.activity.photo.refactor.NewCameraActivity;
import com.pelmevex.app247567.activity.photo.refactor.NewPhotoActivity;
import com.pelmevex.app247567.activity.MiPushActivity;
import com.pelmevex.app247567.util.LinkRouter;

import preference.PreferenceHelper;

import org.junit.After;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import account.LoginManager;
import config.AppConfig;
import testing.AppServer;
import testing.Host;

/** The app's links, opened as a tap outside the app opens them (MiPushActivity, the manifest's VIEW filter). */
@RunWith(RobolectricTestRunner.class)
public class DeepLinkJobsTest {

    /**
     * One server serves the whole class, so any answer a test installs has to be removed before
     * that test ends.
     */
    @ClassRule
    public static AppServer server = new AppServer("links");

    /** link (host and query), screen opened, then extras (key, value) it must carry. */
    private static final String[][] SCREENS = {
            {"allforum?pagettitle=All", "ForumPlateActivity", "pagettitle", "All"},
            {"blackList", "BlackListActivity"},
            {"ccb", "SystemWebviewActivity"},
            {"echuzhou_ccb", "ChatActivity"},
            {"forum", "ChannelActivity"},
            {"chat?uid=2", "ChatActivity", "uid", "2"},
            {"collect_video", "UserCollectVideoActivity"},
            {"contentWorks?uid=3", "PersonArticleActivity", "uid", "3"},
            {"coupondetail?user_coupon_id=4", "CouponDesActivity", "coupon_id", "4"},
            {"create_live", "StartLiveActivity"},
            {"meet_visitor?type=1", "DatingFootprintActivity", "type", "1"},
            {"meetradar", "DatingRadarActivity"},
            {"encounter", "NewFriendMeetActivity"},
            {"friend", "MyFriendActivity"},
            {"myencounter?type=2", "MyMeetActivity", "type", "2"},
            {"forumpublish?fid=1", "NewForumPublish2Activity"},
            {"forumsearch", "ForumSearchActivity"},
            {"gold_recharge", "MyWalletPurchaseActivity"},
            {"hot_games", "CloudGameActivity", "history", "0"},
            {"joinForum?uid=5", "JoinBoardActivity", "uid", "5"},
            {"live?id=6", "LookLiveActivity", "roomId", "6"},
            {"meetmatchmaker", "ChatActivity"},
            {"meetcharmrank", "DatingCharmListActivity"},
            {"mycoupon", "CouponActivity"},
            {"chatgrouplist", "MyGroupActivity"},
            {"mymeetgift", "DatingGiftActivity"},
            {"read_novels", "NovelReadRecordActivity"},
            {"novel", "NovelActivity"},
            {"paimytopic?uid=7", "PaiMyTopicActivity", "uid", "7"},
            {"paipublish", "NewPhotoActivity"},
            {"paipublishvideo", "NewPhotoActivity"},
            {"mini_video", "PangolinFullVideoActivity"},
            {"video_list", "PangolinGridVideoActivity"},
            {"played_games", "CloudGameActivity", "history", "1"},
            {"powerfulsearch", "PowerfulSearchActivity"},
            {"privacyuser", "AnonymousPersonHomeActivity"},
            {"register", "RegistIdentifyPhoneActivity"},
            {"side?sid=8", "HomeSpecialTopicActivity", "sid", "8"},
            {"smallvideos", "VideoDetailActivity"},
            {"tabs_yun_info", "ArticleActivity", "type", "MULTI_TAB"},
            {"yun_info", "ArticleActivity", "type", "SINGLE_TAB"},
            {"tagFeed", "TagDetailActivity"},
            {"thread?tid=9", "SystemPostActivity", "tid", "9"},
            {"meetprofile?uid=10", "DatingHomeActivity", "user_id", "10"},
            {"videoDetail?videoId=11", "PayContentVideoDetailActivity", "videoId", "11"},
            {"videoList", "PayVideoListActivity"},
            {"webview?url=http://example.com/", "SystemWebviewActivity", "url", "http://example.com/"},
    };

    @After
    public void logout() {
        // Logging out after each test keeps the logged-out checks, such as mycoupon opening
        // LoginActivity, from depending on an earlier test's login.
        LoginManager.getInstance().logout();
    }

    private static Intent tap(String link) throws InterruptedException {
        // The link is parsed exactly as given, query included, so the router sees the same Uri
        // that a tap from outside the app would deliver.
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
        // setup() runs create, start and resume, so MiPushActivity does its routing inside that
        // lifecycle.
        MiPushActivity push = Robolectric.buildActivity(MiPushActivity.class, view).setup().get();
        // Settling lets asynchronous routing steps, such as waiting for the settings, finish
        // before the started intent is read.
        Host.settle();
        // Returns null when nothing was started, as happens for an unknown host or an action link.
        return shadowOf(push).getNextStartedActivity();
    }

    private static String screen(Intent intent) {
        // The greedy pattern removes everything up to the last dot, so
        // "com.pelmevex.app247567.activity.ChatActivity" becomes "ChatActivity". A null intent
        // gives null, which assertNull and assertEquals can compare.
        return intent == null ? null : intent.getComponent().getClassName().replaceAll(".*\\.", "");
    }

    @Test
    public void eachLinkOpensItsScreenWithItsExtras() throws Exception {
        // The loop runs signed in because some links, such as mycoupon, open LoginActivity when
        // the user is logged out.
        LoginManager.getInstance().login(1, "me", "");
        for (String[] row : SCREENS) {
            Intent opened = tap("app247567://" + row[0]);
            // The link serves as the assertion message, so a failure names the row that broke.
            assertEquals(row[0], row[1], screen(opened));
            // Pairs start at index 2. A row of length 4 checks only extra row[2] against row[3],
            // and a row of length 2 skips the loop.
            for (int i = 2; i < row.length; i += 2) {
                assertEquals(row[0], row[i + 1], String.valueOf(opened.getExtras().get(row[i])));
            }
        }
    }

    /** A link opened cold is routed once the settings have answered (search type 2: the big search). */
    @Test
    public void aColdLinkIsRoutedWithTheSettings() throws Exception {
        // Resetting the config makes the tap behave as a cold start, where routing has to wait for
        // the settings to arrive.
        AppConfig.getInstance().reset();
        // With search_type 2, forumsearch routes to PowerfulSearchActivity. Under the default
        // settings the same link opens ForumSearchActivity, as SCREENS expects.
        server.answer("base/setting", "{\"ret\":0,\"text\":\"\",\"data\":{\"search_type\":2}}");
        try {
            assertEquals("PowerfulSearchActivity", screen(tap("app247567://forumsearch")));
        } finally {
            // The answer file is removed and the config reset again, so later tests in this class
            // do not route with search_type 2.
            new java.io.File(server.data, "base/setting.json").delete();
            AppConfig.getInstance().reset();
        }
    }

    @Test
    public void needLoginOpensLoginWhenLoggedOutAndUnknownHostFallsBack() throws Exception {
        // need_login=1 sends a logged-out user to LoginActivity instead of the screen the host
        // names.
        assertEquals("LoginActivity", screen(tap("app247567://allforum?need_login=1")));
        assertEquals("LoginActivity", screen(tap("app247567://mycoupon")));
        // An unknown host starts no activity and only shows the unsupported-link toast.
        assertNull(tap("app247567://nosuchhost"));
        assertEquals("当前版本暂不支持该链接", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void webLinkInAScreenOpensTheWebView() throws Exception {
        MainTabActivity main = Host.open(MainTabActivity.class, new Intent());
        // When the router is called with a screen as context, an https link opens
        // SystemWebviewActivity and passes the address in the "url" extra.
        LinkRouter.route(main, "https://example.com/page", false);
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals("SystemWebviewActivity", screen(opened));
        assertEquals("https://example.com/page", opened.getStringExtra("url"));
        // This link starts no activity. With type=2 it moves the main screen to tab index 1.
        LinkRouter.route(main, "app247567://ccb_route?type=2", false);
        assertEquals(1, main.currentTab);
    }

    @Test
    public void actionLinksAskTheServerOrDoTheirAction() throws Exception {
        // The action links below are tested signed in.
        LoginManager.getInstance().login(1, "me", "");
        // Opening the face-authentication screen follows the /user/face-auth-status request that
        // the log checks further down.
        assertEquals("IdentificationInfoActivity", screen(tap("app247567://user_face_authentication")));
        Intent group = tap("app247567://newgroup");
        assertEquals("NewGroupActivity", screen(group));
        // The group limit of 5 arrives as an int extra. The 0 default would show if the extra were
        // missing.
        assertEquals(5, group.getIntExtra("max", 0));
        // A placeholder screen shows its title on its page.
        assertNotNull(withText(Host.open(NewGroupActivity.class, group).getWindow().getDecorView(), "创建群组"));
        // The takeout link starts nothing. Its platform "mt" must reach the server as platform=1
        // on /waimai/platform, as the log check shows.
        assertNull(tap("app247567://tbk-takeout?platform=mt"));
        assertNull(tap("app247567://gominiprogram?appid=a&path=p"));
        // The whole mini-program link is kept under the "miniprogram" preference key.
        assertEquals("app247567://gominiprogram?appid=a&path=p", PreferenceHelper.getInstance().getString("miniprogram", ""));
        assertNull(tap("app247567://clearallrecords"));
        // clearallrecords asks for confirmation first. /chat/clear-records appears in the log only
        // after the positive button is clicked and the host settles.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Host.settle();
        // The full log is used both as the string searched and as the failure message.
        String log = server.requests().toString();
        assertTrue(log, log.contains("/user/face-auth-status"));
        assertTrue(log, log.contains("/chat/group-can-create"));
        assertTrue(log, log.contains("/waimai/platform") && log.contains("platform=1"));
        assertTrue(log, log.contains("/waimai/link"));
        assertTrue(log, log.contains("/chat/clear-records"));
    }

    @Test
    public void linksKeptDuringStartUpOpenWhenItHasEnded() throws Exception {
        // With only the Application as context there is no screen to open the link over, so the
        // link is saved in preferences instead.
        LinkRouter.route(RuntimeEnvironment.getApplication(), "app247567://gominiprogram?pid=gh_2&path=q", false); // no screen up yet
        assertEquals("app247567://gominiprogram?pid=gh_2&path=q", PreferenceHelper.getInstance().getString("miniprogram", ""));
        // A tap on another mini-program link before start-up has ended also starts no activity.
        assertNull(tap("app247567://gominiprogram?pid=gh_1&path=p"));
        // The main screen finishes start-up here. It opens the thread link from its
        // "bg_msg_notify" extra and then acts on the kept mini-program link.
        MainTabActivity main = Host.open(MainTabActivity.class, new Intent().putExtra("bg_msg_notify", "app247567://thread?tid=9"));
        assertEquals("SystemPostActivity", screen(shadowOf(main).getNextStartedActivity()));
        // The mini program is handed to WeChat, which this device lacks.
        assertEquals("请先安装微信", ShadowToast.getTextOfLatestToast());
    }

    /** A mini-program link without a path, opened over a screen, is handed to WeChat as one with a path is. */
    @Test
    public void aMiniProgramLinkWithoutAPathIsHandedToWeChatToo() throws Exception {
        MainTabActivity main = Host.open(MainTabActivity.class, new Intent());
        // The link has no path parameter, yet it reaches the same WeChat step, shown by the
        // install toast.
        LinkRouter.route(main, "app247567://gominiprogram?pid=gh_1", false);
        assertEquals("请先安装微信", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void momentPickerTakesAPhotoWithTheCameraUnlessTheSiteTurnedItOff() throws Exception {
        // The picker is used signed in.
        LoginManager.getInstance().login(1, "me", "");
        // take.mp4 is placed in the files "camera" folder because the publish screen must later
        // receive a file with that name from the camera screen.
        java.io.File camera = new java.io.File(RuntimeEnvironment.getApplication().getFilesDir(), "camera");
        camera.mkdirs();
        java.nio.file.Files.write(new java.io.File(camera, "take.mp4").toPath(), new byte[]{1});
        NewPhotoActivity picker = Host.open(NewPhotoActivity.class, tap("app247567://paipublish"));
        picker.findViewById(R.id.btn_photo_camera).performClick();
        // The camera is started for a result, so its intent is read from the started-for-result
        // record.
        Intent take = shadowOf(picker).getNextStartedActivityForResult().intent;
        NewCameraActivity shot = Host.open(NewCameraActivity.class, take);
        // Setting the calling activity gives the camera screen a caller to return its result to.
        shadowOf(shot).setCallingActivity(picker.getComponentName());
        shot.findViewById(R.id.recordButton).performClick();
        shot.findViewById(R.id.imv_next_step).performClick();
        // The camera's result is handed to the picker by hand, because Robolectric does not
        // deliver results between activities on its own.
        shadowOf(picker).receiveResult(take, android.app.Activity.RESULT_OK, shadowOf(shot).getResultIntent());
        Intent publish = shadowOf(picker).getNextStartedActivity();
        assertEquals("PaiPublishActivity", screen(publish));
        assertEquals("take.mp4", ((java.util.List<com.qianfanyun.base.entity.photo.FileEntity>) publish.getSerializableExtra("BEFORESELECTLIST")).get(0).getFileName());
        // A camera_off list that contains "PAI" must remove the camera button from this picker.
        server.answer("base/setting", "{\"ret\":0,\"text\":\"\",\"data\":{\"camera_off\":[\"PAI\"]}}");
        try {
            AppConfig.getInstance().reset();
            // The settings are requested again and the host settles, so the new camera_off value
            // is in force before the picker opens.
            AppConfig.getInstance().requestBaseSetting(ok -> { });
            Host.settle();
            // findViewById returns null here because the button is no longer in the picker's
            // layout.
            assertNull(Host.open(NewPhotoActivity.class, tap("app247567://paipublish")).findViewById(R.id.btn_photo_camera));
        } finally {
            new java.io.File(server.data, "base/setting.json").delete();
            AppConfig.getInstance().reset();
        }
    }

    @Test
    public void linkValuesReachTheirScreensInTheTypesTheyRead() throws Exception {
        // The privacy-user link needs a signed-in user for its screen to open.
        LoginManager.getInstance().login(1, "me", "");
        // The gender arrives as the text "2" in the link and must reach the screen as the int 2.
        AnonymousPersonHomeActivity home = Host.open(AnonymousPersonHomeActivity.class, tap("app247567://privacyuser?username=Ann&gender=2"));
        assertEquals(2, home.gender);
        // a.png in the files "gallery" folder gives the picker one item to tap.
        java.io.File gallery = new java.io.File(RuntimeEnvironment.getApplication().getFilesDir(), "gallery");
        gallery.mkdirs();
        java.nio.file.Files.write(new java.io.File(gallery, "a.png").toPath(), new byte[]{1});
        // The site publishes threads on the old page, to forum 5 when a link names none.
        server.answer("base/setting", "{\"ret\":0,\"text\":\"\",\"data\":{\"publish_type\":2,\"default_fid\":5}}");
        try {
            AppConfig.getInstance().reset();
            AppConfig.getInstance().requestBaseSetting(ok -> { });
            Host.settle();
            // Because of publish_type 2, confirming the selection opens ForumPublishActivity
            // rather than the usual publish screen.
            NewPhotoActivity picker = Host.open(NewPhotoActivity.class, tap("app247567://paipublishvideo?type=1"));
            picker.findViewById(R.id.tv_photo_item).performClick();
            picker.findViewById(R.id.btn_photo_confirm).performClick();
            Intent publish = shadowOf(picker).getNextStartedActivity();
            assertEquals("ForumPublishActivity", screen(publish));
            // The link names no forum, so fid carries default_fid 5 as the String "5".
            assertEquals("5", publish.getStringExtra("fid"));
        } finally {
            new java.io.File(server.data, "base/setting.json").delete();
            AppConfig.getInstance().reset();
        }
    }
}
