package com.pelmevex.app247567.activity.Forum;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import account.LoginManager;
import config.AppConfig;
import testing.AppServer;
import testing.Host;

@RunWith(RobolectricTestRunner.class)
public class ForumJobsTest {

    @ClassRule
    public static AppServer server = new AppServer("forum");

    @After
    public void logout() {
        LoginManager.getInstance().logout();
    }

    /** As ThreadRouteHandler and the lists open a post; the page it was given finishes loading. */
    private SystemPostActivity openPost() throws Exception {
        SystemPostActivity post = Host.open(SystemPostActivity.class, new Intent().putExtra("tid", "1"));
        load(post);
        return post;
    }

    private static void load(Activity activity) throws Exception {
        Host.settle();
        Host.finishPages(activity.getWindow().getDecorView());
        Host.settle();
    }

    static View withText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = withText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private void panel(SystemPostActivity post, String item) throws Exception {
        post.findViewById(R.id.icon_share).performClick();
        Host.settle();
        tile(item).performClick();
        load(post);
    }

    /** The icon of the share panel's tile titled title. */
    private static View tile(String title) {
        View text = withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), title);
        return ((View) text.getParent()).findViewById(R.id.icon_share_cus);
    }

    private String lastRequest() {
        return server.requests().get(server.requests().size() - 1);
    }

    @Test
    public void openPostShowsItsPageAndSortsJumpsAndRefreshes() throws Exception {
        SystemPostActivity post = openPost();
        WebView web = (WebView) ((ViewGroup) post.findViewById(R.id.web_layout)).getChildAt(0);
        String page = shadowOf(web).getLastLoadDataWithBaseURL().data;
        assertTrue(page.contains("Spring walk") && page.contains("Ann") && page.contains("2F Bob"));
        assertEquals("1/3", ((TextView) post.findViewById(R.id.tv_page)).getText().toString());
        panel(post, "正序查看");
        assertTrue(lastRequest(), lastRequest().contains("order=2"));
        panel(post, "跳页");
        post.chooserDialog.getConfirmButton().performClick();
        assertEquals("请输入需要跳转的页数", ShadowToast.getTextOfLatestToast());
        post.chooserDialog.getEditText().setText("2");
        post.chooserDialog.getConfirmButton().performClick();
        load(post);
        assertTrue(lastRequest(), lastRequest().contains("page=2"));
        panel(post, "刷新");
        assertTrue(lastRequest(), lastRequest().contains("page=1, only_author=0, order=2"));
    }

    @Test
    public void collectShareAndReplyToThePost() throws Exception {
        SystemPostActivity post = openPost();
        post.findViewById(R.id.rl_collect).performClick();
        Host.settle();
        assertEquals("已收藏到「Default」", ShadowToast.getTextOfLatestToast());
        post.findViewById(R.id.rl_collect).performClick();
        Host.settle();
        assertEquals("取消收藏成功", ShadowToast.getTextOfLatestToast());
        assertTrue(server.requests().toString().contains("body={tid=1, state=1}"));
        assertTrue(lastRequest().contains("body={tid=1, state=0}"));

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
        assertEquals("请输入回复内容", ShadowToast.getTextOfLatestToast());
        ((EditText) findEdit(reply.getWindow().getDecorView())).setText("See you there");
        reply.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Host.settle();
        assertTrue(lastRequest(), lastRequest().startsWith("POST /forum/reply") && lastRequest().contains("content=See you there"));
    }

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

    @Test
    public void thePagesJsCallsReachThePost() throws Exception {
        SystemPostActivity post = openPost();
        LoginManager.getInstance().login(3, "Cat", "");
        post.wapAppInterface.updatePage(2);
        Host.settle();
        assertEquals("2/3", ((TextView) post.findViewById(R.id.tv_page)).getText().toString());
        post.wapAppInterface.client_follow_user(0, "cb");
        Host.settle();
        assertTrue(lastRequest(), lastRequest().startsWith("POST /user/follow") && lastRequest().contains("uid=7, type=1"));
        post.wapAppInterface.rewardTopList(7, "Ann", "a.png");
        Host.settle();
        Intent rank = shadowOf(post).getNextStartedActivity();
        assertEquals(RankListActivity.class.getName(), rank.getComponent().getClassName());
        assertEquals(1, rank.getIntExtra("tid", 0));
        post.wapAppInterface.client_comment_user("11", "8", "Bob", "2F", "cb");
        Host.settle();
        Dialog reply = ShadowDialog.getLatestDialog();
        assertTrue(reply.isShowing());
        post.wapAppInterface.openUrl("app247567://meetprofile?uid=8");
        Host.settle();
        assertEquals("8", shadowOf(post).getNextStartedActivity().getStringExtra("user_id"));
    }

    /** The page's reward and reply buttons (QFH5): the amounts dialog, the reward sent, too little gold; the reply box. */
    @Test
    public void rewardAndReplyFromThePageButtons() throws Exception {
        SystemPostActivity post = openPost();
        WebAppInterface page = (WebAppInterface) shadowOf((WebView) ((ViewGroup) post.findViewById(R.id.web_layout)).getChildAt(0))
                .getJavascriptInterface("QFH5");
        LoginManager.getInstance().login(3, "Cat", "");
        page.client_reward("2", "0");
        chooseAmount(2);
        assertTrue(lastRequest(), lastRequest().startsWith("POST /forum/reward") && lastRequest().contains("tid=1, type=2, pid=0, amount=10"));
        assertEquals("打赏成功", ShadowToast.getTextOfLatestToast());
        server.answer("forum/reward", "{\"ret\":1,\"text\":\"金币不足\",\"data\":null}");
        page.client_reward("2", "0");
        chooseAmount(3);
        assertEquals("金币不足", ShadowToast.getTextOfLatestToast());
        Dialog amounts = ShadowDialog.getLatestDialog();
        page.client_reply_thread();
        Host.settle();
        assertTrue(ShadowDialog.getLatestDialog() != amounts && ShadowDialog.getLatestDialog().isShowing());
    }

    private static void chooseAmount(int item) throws Exception {
        android.widget.ListView amounts = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        amounts.performItemClick(amounts.getAdapter().getView(item, null, amounts), item, item);
        Host.settle();
    }

    @Test
    public void forumPlateShowsItsThreadsFiltersAndPublish() throws Exception {
        AppConfig.getInstance().requestBaseSetting(null);
        Activity plate = Host.open(ForumPlateActivity.class, new Intent().putExtra("fid", "5"));
        Host.settle();
        assertEquals("Walking", ((TextView) plate.findViewById(R.id.tv_forum_name)).getText().toString());
        assertTrue(withText(plate.findViewById(R.id.rv_content), "Rules of the walking club").getHeight() > 0);
        View pager = plate.findViewById(R.id.viewpager);
        withText(plate.findViewById(R.id.tabLayout), "Best").performClick();
        withText(pager, "Spring walk").performClick();
        Intent thread = shadowOf(plate).getNextStartedActivity();
        assertEquals(SystemPostActivity.class.getName(), thread.getComponent().getClassName());
        assertEquals("1", thread.getStringExtra("tid"));

        plate.findViewById(R.id.imv_filter).performClick();
        withText(shadowOf(plate.getApplication()).getLatestPopupWindow().getContentView(), "Hottest").performClick();
        Host.settle();
        assertTrue(lastRequest(), lastRequest().contains("sortid=2"));
        plate.findViewById(R.id.tv_forum_name).performClick();
        withText(shadowOf(plate.getApplication()).getLatestPopupWindow().getContentView(), "Trips").performClick();
        Host.settle();
        assertTrue(lastRequest(), lastRequest().contains("typeid=7"));

        plate.findViewById(R.id.iv_publish).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(plate).getNextStartedActivity().getComponent().getClassName());
        LoginManager.getInstance().login(3, "Cat", "");
        plate.findViewById(R.id.iv_publish).performClick();
        Intent publish = shadowOf(plate).getNextStartedActivity();
        assertEquals(ForumPublishActivity.class.getName(), publish.getComponent().getClassName());
        assertEquals("5", publish.getStringExtra("fid"));

        plate.findViewById(R.id.icon_share).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.share2_follow_plate).performClick();
        Host.settle();
        assertTrue(lastRequest(), lastRequest().startsWith("POST /forum/follow-forum") && lastRequest().contains("fid=5, state=1"));
        plate.findViewById(R.id.icon_share).performClick();
        assertEquals("取消关注", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.share2_follow_plate)).getText().toString());
    }
}
