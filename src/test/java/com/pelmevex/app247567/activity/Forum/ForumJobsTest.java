/*
 * Robolectric tests of the forum screens against an AppServer loaded with the "forum" data set:
 * the post page in its WebView, its share panel and bottom bar, the page's JavaScript interface,
 * the plate list with its filters and publish gates, screenshot sharing and the reload after a
 * paid red packet. Cases open activities with Host, settle queued work and check the last request
 * the server recorded, so the order of taps decides which request is last. logout runs after each
 * case; cases that replace the server's settings or post answer put them back in finally.
 */
package com.pelmevex.app247567.activity.Forum;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.pelmevex.app247567.R;
import com.pelmevex.app247567.activity.LoginActivity;
import com.pelmevex.app247567.js.WebAppInterface;

import org.junit.After;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import account.LoginManager;
import config.AppConfig;
import screenshot.ScreenshotDetector;
import testing.AppServer;
import testing.Host;

@RunWith(RobolectricTestRunner.class)
public class ForumJobsTest {

    /**
     * Shared by every case, so its request list grows across the class; lastRequest is read right
     * after the action under test.
     */
    @ClassRule
    public static AppServer server = new AppServer("forum");

    /**
     * Keeps a login made in one case from carrying into the next.
     */
    @After
    public void logout() {
        LoginManager.getInstance().logout();
    }

    /** As ThreadRouteHandler and the lists open a post; the page it was given finishes loading. */
    private SystemPostActivity openPost() throws Exception {
        // tid 1 is the post in the data set.
        SystemPostActivity post = Host.open(SystemPostActivity.class, new Intent().putExtra("tid", "1"));
        load(post);
        return post;
    }

    /**
     * Settles, lets the pages under the window finish loading, then settles again for the work
     * those finished loads posted.
     */
    private static void load(Activity activity) throws Exception {
        Host.settle();
        Host.finishPages(activity.getWindow().getDecorView());
        Host.settle();
    }

    /**
     * Depth-first search for the first TextView whose whole text equals text; returns null when
     * none matches. Public and static because DebugInfoJobsTest uses it too.
     */
    public static View withText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        // The loop condition fails at once for a view that is not a group, so leaves need no
        // separate branch.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = withText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * Opens the share panel, taps the tile titled item and waits for the page it reloads; callers
     * then read lastRequest.
     */
    private void panel(SystemPostActivity post, String item) throws Exception {
        post.findViewById(R.id.icon_share).performClick();
        Host.settle();
        tile(item).performClick();
        load(post);
    }

    /** The icon of the share panel's tile titled title. */
    private static View tile(String title) {
        // Finds the title in the latest dialog and takes the icon beside it in the same parent; a
        // missing title throws, which fails the case.
        View text = withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), title);
        return ((View) text.getParent()).findViewById(R.id.icon_share_cus);
    }

    /**
     * The request recorded last, which is the one the action made only if nothing else ran since.
     */
    private String lastRequest() {
        return server.requests().get(server.requests().size() - 1);
    }

    /**
     * The post page loads its content, and the share panel's order, jump and refresh items each
     * reload it with their parameters.
     */
    @Test
    public void openPostShowsItsPageAndSortsJumpsAndRefreshes() throws Exception {
        SystemPostActivity post = openPost();
        // The page is the first child of web_layout; its HTML went in through loadDataWithBaseURL.
        WebView web = (WebView) ((ViewGroup) post.findViewById(R.id.web_layout)).getChildAt(0);
        String page = shadowOf(web).getLastLoadDataWithBaseURL().data;
        assertTrue(page.contains("Spring walk") && page.contains("Ann") && page.contains("2F Bob"));
        // Page 1 of 3 as loaded.
        assertEquals("1/3", ((TextView) post.findViewById(R.id.tv_page)).getText().toString());
        // The order item reloads with order=2.
        panel(post, "正序查看");
        assertTrue(lastRequest(), lastRequest().contains("order=2"));
        panel(post, "跳页");
        // Confirming with the field empty only toasts and sends nothing.
        post.chooserDialog.getConfirmButton().performClick();
        assertEquals("请输入需要跳转的页数", ShadowToast.getTextOfLatestToast());
        post.chooserDialog.getEditText().setText("2");
        post.chooserDialog.getConfirmButton().performClick();
        load(post);
        assertTrue(lastRequest(), lastRequest().contains("page=2"));
        panel(post, "刷新");
        // Refresh goes back to page 1 and keeps the chosen order 2.
        assertTrue(lastRequest(), lastRequest().contains("page=1, only_author=0, order=2"));
    }

    /**
     * Favourite from the bar and the panel, the panel's sharing tiles, and a reply sent from its
     * dialog.
     */
    @Test
    public void collectShareAndReplyToThePost() throws Exception {
        SystemPostActivity post = openPost();
        // Two taps toggle the favourite: the first sends state=1, the second state=0.
        post.findViewById(R.id.rl_collect).performClick();
        Host.settle();
        assertEquals("已收藏到「Default」", ShadowToast.getTextOfLatestToast());
        post.findViewById(R.id.rl_collect).performClick();
        Host.settle();
        assertEquals("取消收藏成功", ShadowToast.getTextOfLatestToast());
        // Some request so far had state=1; the last one had state=0.
        assertTrue(server.requests().toString().contains("body={tid=1, state=1}"));
        assertTrue(lastRequest().contains("body={tid=1, state=0}"));

        // As user 3, favouriting through the panel sends state=1 and turns getFavorState to 1; the
        // panel then offers the unfavourite tile in its place.
        LoginManager.getInstance().login(3, "Cat", "");
        panel(post, "收藏");
        assertTrue(lastRequest(), lastRequest().contains("body={tid=1, state=1}"));
        assertEquals(1, SystemPostActivity.getFavorState(post));
        post.findViewById(R.id.icon_share).performClick();
        Host.settle();
        assertNotNull(withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "微信"));
        assertNotNull(tile("取消收藏"));

        post.findViewById(R.id.ll_say_post).performClick();
        Host.settle();
        AlertDialog reply = (AlertDialog) ShadowDialog.getLatestDialog();
        reply.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // An empty reply only toasts; the dialog stays for the next attempt.
        assertEquals("请输入回复内容", ShadowToast.getTextOfLatestToast());
        ((EditText) findEdit(reply.getWindow().getDecorView())).setText("See you there");
        reply.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Host.settle();
        // The reply is posted with its text in the body.
        assertTrue(lastRequest(), lastRequest().startsWith("POST /forum/reply") && lastRequest().contains("content=See you there"));
    }

    /** The emoticons come with the settings, so [s:1] in a reply reaches the page as its picture; the reply count grows from the one loaded. */
    @Test
    public void anEmoticonInAReplyReachesThePageAsItsPicture() throws Exception {
        // Fetches the settings afresh, since they bring the emoticons, before the post opens.
        AppConfig.getInstance().reset();
        AppConfig.getInstance().requestBaseSetting(null);
        SystemPostActivity post = openPost();
        LoginManager.getInstance().login(3, "Cat", "");
        post.findViewById(R.id.ll_say_post).performClick();
        Host.settle();
        AlertDialog reply = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) findEdit(reply.getWindow().getDecorView())).setText("Hi [s:1]");
        reply.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Host.settle();
        // The page is updated by evaluated JavaScript, not reloaded; the emoticon code has become
        // an inline PNG image.
        String js = shadowOf((WebView) ((ViewGroup) post.findViewById(R.id.web_layout)).getChildAt(0)).getLastEvaluatedJavascript();
        assertTrue(js, js.contains("Hi <img src='data:image/png;base64,iVBOR"));
        assertEquals("2", ((TextView) post.findViewById(R.id.tv_reply_num)).getText().toString());
    }

    /** A like on the loaded post reaches the server and the count shown goes on from the loaded one (10500 shown as 1.0w, then 1.1w). */
    @Test
    public void aLikeTappedOnTheLoadedPostIsSentAndCounted() throws Exception {
        // Reads the stock answer so it can be changed here and put back in finally.
        String post1 = new String(java.nio.file.Files.readAllBytes(
                java.nio.file.Paths.get("src/test/resources/data/forum/forum/system-post.json")), "UTF-8").trim();
        server.answer("forum/system-post", post1.replace("\"pingnum\":2", "\"pingnum\":10500"));
        try {
            SystemPostActivity post = openPost();
            LoginManager.getInstance().login(3, "Cat", "");
            assertEquals("1.0w", ((TextView) post.findViewById(R.id.post_zan_num)).getText().toString());
            post.findViewById(R.id.rl_forum_detail_like).performClick();
            // Advances the main looper half a second, so work the tap posted with a delay runs
            // before the settle.
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
            Host.settle();
            assertTrue(lastRequest(), lastRequest().startsWith("POST /forum/thumbs-up") && lastRequest().contains("type=1"));
            assertEquals("1.1w", ((TextView) post.findViewById(R.id.post_zan_num)).getText().toString());
        } finally {
            server.answer("forum/system-post", post1);
        }
    }

    /**
     * Depth-first search for the first EditText, used for the input inside the reply dialog; null
     * when there is none.
     */
    private static View findEdit(View view) {
        if (view instanceof EditText) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = findEdit(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * Calls the page makes through its interface reach the post: page counter, follow, reward
     * ranking, comment reply and a router link.
     */
    @Test
    public void thePagesJsCallsReachThePost() throws Exception {
        SystemPostActivity post = openPost();
        LoginManager.getInstance().login(3, "Cat", "");
        // updatePage moves the counter to 2 of 3.
        post.wapAppInterface.updatePage(2);
        Host.settle();
        assertEquals("2/3", ((TextView) post.findViewById(R.id.tv_page)).getText().toString());
        // The follow request carries the author's uid 7 from the data set, with type 1.
        post.wapAppInterface.client_follow_user(0, "cb");
        Host.settle();
        assertTrue(lastRequest(), lastRequest().startsWith("POST /user/follow") && lastRequest().contains("uid=7, type=1"));
        // The ranking opens for the open post, tid 1, not the 7 passed here.
        post.wapAppInterface.rewardTopList(7, "Ann", "a.png");
        Host.settle();
        Intent rank = shadowOf(post).getNextStartedActivity();
        assertEquals(RankListActivity.class.getName(), rank.getComponent().getClassName());
        assertEquals(1, rank.getIntExtra("tid", 0));
        RankListActivity ranking = Host.open(RankListActivity.class, rank);
        Host.settle();
        assertTrue(lastRequest(), lastRequest().startsWith("GET /rank/list query={id=1, type=1, page=1}"));
        View first = ((ViewGroup) ranking.findViewById(R.id.rv_rank)).getChildAt(0);
        // The name is the third child of the first ranking row.
        assertEquals("Ann", ((TextView) ((ViewGroup) first).getChildAt(2)).getText().toString());
        // Replying to a floor opens the reply dialog.
        post.wapAppInterface.client_comment_user("11", "8", "Bob", "2F", "cb");
        Host.settle();
        Dialog reply = ShadowDialog.getLatestDialog();
        assertTrue(reply.isShowing());
        // A link from the page goes through the router; the profile screen gets uid 8 as user_id.
        post.wapAppInterface.openUrl("app247567://meetprofile?uid=8");
        Host.settle();
        assertEquals("8", shadowOf(post).getNextStartedActivity().getStringExtra("user_id"));
    }

    /** The page's reward and reply buttons (QFH5): the amounts dialog, the reward sent, too little gold; the reply box. */
    @Test
    public void rewardAndReplyFromThePageButtons() throws Exception {
        SystemPostActivity post = openPost();
        // The same object the WebView reaches under the name QFH5.
        WebAppInterface page = (WebAppInterface) shadowOf((WebView) ((ViewGroup) post.findViewById(R.id.web_layout)).getChildAt(0))
                .getJavascriptInterface("QFH5");
        LoginManager.getInstance().login(3, "Cat", "");
        page.client_reward("2", "0");
        // Item 2 of the amounts list; its request carries amount=10.
        chooseAmount(2);
        assertTrue(lastRequest(), lastRequest().startsWith("POST /forum/reward") && lastRequest().contains("tid=1, type=2, pid=0, amount=10"));
        assertEquals("打赏成功", ShadowToast.getTextOfLatestToast());
        // The next reward is refused with ret 1, and the server's text becomes the toast.
        server.answer("forum/reward", "{\"ret\":1,\"text\":\"金币不足\",\"data\":null}");
        page.client_reward("2", "0");
        chooseAmount(3);
        assertEquals("金币不足", ShadowToast.getTextOfLatestToast());
        // Kept to show that the reply button opens a new dialog, not the amounts one.
        Dialog amounts = ShadowDialog.getLatestDialog();
        page.client_reply_thread();
        Host.settle();
        assertTrue(ShadowDialog.getLatestDialog() != amounts && ShadowDialog.getLatestDialog().isShowing());
    }

    /**
     * Clicks row item of the latest AlertDialog's list as a tap would, building the row view from
     * the adapter because performItemClick takes one, then settles so the reward request
     * completes.
     */
    private static void chooseAmount(int item) throws Exception {
        android.widget.ListView amounts = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        amounts.performItemClick(amounts.getAdapter().getView(item, null, amounts), item, item);
        Host.settle();
    }

    /** A login on the login screen asks for the settings again, so publish opens the editor they choose. */
    @Test
    public void afterALoginPublishOpensTheEditorOfTheSettings() throws Exception {
        // The plate opens first, so it is the screen publish is tapped on after the login.
        Activity plate = Host.open(ForumPlateActivity.class, new Intent().putExtra("fid", "5"));
        LoginActivity login = Host.open(LoginActivity.class, new Intent());
        // Up to ten settles for the settings the login screen requests; the loop stops as soon as
        // they are loaded.
        for (int i = 0; i < 10 && !AppConfig.getInstance().isBaseSettingLoaded(); i++) {
            Host.settle();
        }
        ((EditText) login.findViewById(R.id.username)).setText("alice");
        ((EditText) login.findViewById(R.id.password)).setText("secret");
        login.findViewById(R.id.btn_login).performClick();
        Host.settle();
        // Confirms the dialog the login shows.
        ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick();
        Host.settle();
        // A second of looper time runs the work the login delayed.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(1000));
        Host.settle();
        // Drains every intent the plate started during the login, so the next one read is the one
        // publish starts.
        while (shadowOf(plate).getNextStartedActivity() != null) {
            // the screens the login opened
        }
        plate.findViewById(R.id.iv_publish).performClick();
        // The editor class comes from the settings loaded after the login.
        assertEquals(ForumPublishActivity.class.getName(), shadowOf(plate).getNextStartedActivity().getComponent().getClassName());
    }

    /** Only a user whose data gives an admin level manages a comment from the page. */
    @Test
    public void onlyAnAdminManagesACommentFromThePage() throws Exception {
        SystemPostActivity post = openPost();
        LoginManager.getInstance().login(3, "Cat", "");
        // Managing comment 5 as a user without an admin level only toasts.
        post.wapAppInterface.manageComment(5);
        Host.settle();
        assertEquals("只有管理员可以进行此操作哦~", ShadowToast.getTextOfLatestToast());
        // With admin_level 1 saved in the user's data, the same call opens the management page for
        // pid 5.
        com.pelmevex.app247567.util.AccountManager.saveUserInfo(com.alibaba.fastjson.JSON.parseObject(
                "{\"user_id\":3,\"username\":\"Cat\",\"admin_level\":1}", com.wangjing.dbhelper.model.UserDataEntity.class));
        post.wapAppInterface.manageComment(5);
        Host.settle();
        assertTrue(shadowOf(post).getNextStartedActivity().getStringExtra("url").endsWith("?pid=5"));
    }

    /** Publishing is gated by the user's data (a permission lacking) and the settings (face verification first). */
    @Test
    public void publishIsGatedByTheUsersPermissionsAndTheSettings() throws Exception {
        Activity plate = Host.open(ForumPlateActivity.class, new Intent().putExtra("fid", "5"));
        Host.settle();
        // denied_permissions [1] stops publishing with the no-permission toast.
        com.pelmevex.app247567.util.AccountManager.saveUserInfo(com.alibaba.fastjson.JSON.parseObject(
                "{\"user_id\":3,\"username\":\"Cat\",\"denied_permissions\":[1]}", com.wangjing.dbhelper.model.UserDataEntity.class));
        plate.findViewById(R.id.iv_publish).performClick();
        assertEquals("暂无权限", ShadowToast.getTextOfLatestToast());
        // Another user with no denial saved passes that gate; the settings decide next.
        LoginManager.getInstance().login(4, "Dan", "");
        // face_auth_limit [0] makes publishing wait for face verification, so nothing starts and a
        // toast asks for it.
        server.answer("base/setting", "{\"ret\":0,\"text\":\"\",\"data\":{\"publish_type\":0,\"face_auth_limit\":[0]}}");
        try {
            AppConfig.getInstance().reset();
            AppConfig.getInstance().requestBaseSetting(null);
            Host.settle();
            plate.findViewById(R.id.iv_publish).performClick();
            assertEquals(null, shadowOf(plate).getNextStartedActivity());
            assertEquals("请先完成人脸认证", ShadowToast.getTextOfLatestToast());
        } finally {
            // Puts the stock settings back and resets, so later cases load them.
            server.answer("base/setting", new String(java.nio.file.Files.readAllBytes(
                    java.nio.file.Paths.get("src/test/resources/data/forum/base/setting.json")), "UTF-8").trim());
            AppConfig.getInstance().reset();
        }
    }

    @Test
    public void forumPlateShowsItsThreadsFiltersAndPublish() throws Exception {
        // Settings fetched first, before the plate reads them.
        AppConfig.getInstance().requestBaseSetting(null);
        Activity plate = Host.open(ForumPlateActivity.class, new Intent().putExtra("fid", "5"));
        Host.settle();
        assertEquals("Walking", ((TextView) plate.findViewById(R.id.tv_forum_name)).getText().toString());
        // A height above 0 means the rules row was laid out, not just present.
        assertTrue(withText(plate.findViewById(R.id.rv_content), "Rules of the walking club").getHeight() > 0);
        View pager = plate.findViewById(R.id.viewpager);
        // The Best tab, then a thread in it, starts the post with tid 1.
        withText(plate.findViewById(R.id.tabLayout), "Best").performClick();
        withText(pager, "Spring walk").performClick();
        Intent thread = shadowOf(plate).getNextStartedActivity();
        assertEquals(SystemPostActivity.class.getName(), thread.getComponent().getClassName());
        assertEquals("1", thread.getStringExtra("tid"));

        plate.findViewById(R.id.imv_filter).performClick();
        // The filter popup's Hottest item sends sortid=2.
        withText(shadowOf(plate.getApplication()).getLatestPopupWindow().getContentView(), "Hottest").performClick();
        Host.settle();
        assertTrue(lastRequest(), lastRequest().contains("sortid=2"));
        plate.findViewById(R.id.tv_forum_name).performClick();
        // The name opens the type popup; Trips sends typeid=7.
        withText(shadowOf(plate.getApplication()).getLatestPopupWindow().getContentView(), "Trips").performClick();
        Host.settle();
        assertTrue(lastRequest(), lastRequest().contains("typeid=7"));

        // Logged out, publish leads to login; logged in as user 3, it opens the editor for fid 5.
        plate.findViewById(R.id.iv_publish).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(plate).getNextStartedActivity().getComponent().getClassName());
        LoginManager.getInstance().login(3, "Cat", "");
        plate.findViewById(R.id.iv_publish).performClick();
        Intent publish = shadowOf(plate).getNextStartedActivity();
        assertEquals(ForumPublishActivity.class.getName(), publish.getComponent().getClassName());
        assertEquals("5", publish.getStringExtra("fid"));

        plate.findViewById(R.id.icon_share).performClick();
        // Following the plate posts state=1; the panel then labels the tile to unfollow.
        ShadowDialog.getLatestDialog().findViewById(R.id.share2_follow_plate).performClick();
        Host.settle();
        assertTrue(lastRequest(), lastRequest().startsWith("POST /forum/follow-forum") && lastRequest().contains("fid=5, state=1"));
        plate.findViewById(R.id.icon_share).performClick();
        assertEquals("取消关注", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.share2_follow_plate)).getText().toString());
    }

    /** A screenshot taken on the post page is offered for sharing; 分享 hands it over as a content:// address of the app's FileProvider. */
    @Test
    public void aScreenshotOfThePostIsSharedThroughTheFileProvider() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The detector is one for the process: an earlier test's post page, never destroyed, left it started.
        ScreenshotDetector.getInstance(app).stopListen();
        SystemPostActivity post = openPost();
        // The system takes a screenshot: a row in the media store, the picture at its path, a change told to observers.
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, "s.png");
        values.put(MediaStore.Images.Media.RELATIVE_PATH, "Pictures/Screenshots/");
        Uri row = app.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        File shot;
        // The data column gives the file path the store chose; the picture is written there next.
        try (Cursor cursor = app.getContentResolver().query(row, new String[]{MediaStore.Images.Media.DATA}, null, null, null)) {
            cursor.moveToFirst();
            shot = new File(cursor.getString(0));
        }
        shot.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(shot)) {
            // A 4 by 4 PNG is picture enough for the detector.
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The change notice makes the detector read the row and show its dialog.
        app.getContentResolver().notifyChange(row, null);
        Host.settle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Host.settle();
        // Confirming that dialog started the share chooser.
        Intent chooser = shadowOf(post).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The shared picture is the stream of the intent wrapped in the chooser.
        Uri stream = chooser.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content://com.pelmevex.app247567.fileprovider", stream.getScheme() + "://" + stream.getAuthority());
    }

    /** A red packet paid for this post (as the share panel's 红包 opens it) reloads the post, its packet with it. */
    @Test
    public void aRedPacketPaidForThePostReloadsIt() throws Exception {
        SystemPostActivity post = openPost();
        // Opens the packet screen aimed at post 1, as the share panel would.
        Host.open(com.pelmevex.app247567.activity.redpacket.SendRedPacketActivity.class, new Intent().putExtra("red_packet_entity",
                new com.qianfanyun.base.entity.packet.SendPacketEntity(com.qianfanyun.base.entity.packet.SendPacketEntity.RedPacketTargetType.RED_PACKET_TARGET_TYPE_POST, 1)));
        Host.settle();
        // Requests counted before the payment event, so only those after it are checked.
        int before = server.requests().size();
        // as the pay screen tells of the paid order
        com.pelmevex.app247567.MyApplication.getBus().post(new com.qianfanyun.base.entity.event.my.PayResultEvent(
                com.pelmevex.app247567.activity.My.wallet.PayActivity.RESULT_SUCCESS, 51));
        // Order 51 paid: the post reloads, seen as a new system-post request.
        load(post);
        String after = server.requests().subList(before, server.requests().size()).toString();
        assertTrue(after, after.contains("/forum/system-post"));
    }
}
