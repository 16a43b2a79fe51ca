/*
 * Drives the paid video detail page under Robolectric against the shared canned server "app",
 * checking what the page asks for, how the player behaves around the free seconds, and how likes
 * and replies show up. Each test reaches the page through open(), which fires the real launcher
 * and builds the page from the intent it recorded. send() fills and submits whatever comment
 * dialog the last click opened. Tests that swap the "video/detail" answer put the file's answer
 * back, because the server outlives each test, and the logout after each test keeps one test's
 * login from leaking into the next.
 */
package com.pelmevex.app247567.fragment.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.pelmevex.app247567.R;
import com.pelmevex.app247567.activity.LoginActivity;

import org.junit.After;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;

import account.LoginManager;
import testing.AppServer;
import testing.Host;

/**
 * The h2000dp qualifier runs every test on a screen 2000dp tall.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class VideoJobsTest {

    /**
     * A class rule, so one server and its answers live across all tests here; any answer a test
     * changes stays changed for later tests unless restored.
     */
    @ClassRule
    public static AppServer server = new AppServer("app");

    @After
    public void logout() {
        // The unpaid test depends on being logged out, since its comment tap must lead to
        // LoginActivity.
        LoginManager.getInstance().logout();
    }

    /** As the videoDetail link opens it. */
    private PayContentVideoDetailActivity open() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The launcher runs from a throwaway set-up activity; the page is then built from the
        // intent it recorded, so its extras, id "11" here, are exactly what the launcher puts in.
        PayContentVideoDetailActivity.naveToActivity(Robolectric.buildActivity(Activity.class).setup().get(), "11");
        PayContentVideoDetailActivity page = Host.open(PayContentVideoDetailActivity.class, shadowOf(app).getNextStartedActivity());
        // Lets the detail request come back and the page fill in before any assertion reads it.
        Host.settle();
        return page;
    }

    private static String text(Activity page, int id) {
        // A missing id gives null, so getText throws a NullPointerException rather than returning
        // an empty string.
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    private void send(String text) throws Exception {
        // Settling first makes sure the dialog opened by the preceding click exists before
        // getLatestDialog picks it up.
        Host.settle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_video_comment)).setText(text);
        dialog.findViewById(R.id.btn_video_comment_send).performClick();
        // Settling after the click lets the comment request finish and the list update land.
        Host.settle();
    }

    /** A paid video bought (has_paid 1, this test's own answer) plays on past its free seconds. */
    @Test
    public void aBoughtVideoPlaysInFullWithItsCommentsAndTakesALikeAndReplies() throws Exception {
        // The name "Cat" comes back as the prefix of the posted reply checked at the end.
        LoginManager.getInstance().login(3, "Cat", "");
        String detail = new String(Files.readAllBytes(Paths.get("src/test/resources/data/app/video/detail.json")), "UTF-8");
        // Only the answer served while the page opens is the paid one; it is swapped back right
        // after open, so later tests get has_paid 0 again.
        server.answer("video/detail", detail.replace("\"has_paid\":0", "\"has_paid\":1"));
        PayContentVideoDetailActivity page = open();
        server.answer("video/detail", detail);
        // The whole request log is the failure message, so a miss shows what was actually asked.
        assertTrue(server.requests().toString(), server.requests().toString().contains("/video/detail query={id=11, cursor=0}"));
        assertEquals("River walk", text(page, R.id.tv_title));
        assertEquals(View.VISIBLE, page.playView.getVisibility());
        // 6000 ms is past the 5 free seconds; the looper then runs one more second so the player's
        // position check gets a chance to stop a video that was not bought.
        page.playView.videoView.seekTo(6000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(page.playView.videoView.isPlaying());
        assertEquals(View.GONE, page.playView.payLayout.getVisibility());
        assertEquals(View.GONE, page.playView.coverView.getVisibility());
        View player = page.findViewById(R.id.play_video);
        // The inline height is kept so it can be compared after leaving full screen.
        int height = player.getHeight();
        page.findViewById(R.id.iv_pay_video_fullscreen).performClick();
        Host.settle();
        // In full screen the player takes the full height of the content root.
        assertEquals(page.findViewById(android.R.id.content).getHeight(), player.getHeight());
        // The first back leaves full screen instead of closing the page, so the height returns and
        // the page is not finishing.
        page.onBackPressed();
        Host.settle();
        assertEquals(height, player.getHeight());
        assertTrue(!page.isFinishing());
        assertEquals("Lovely light", text(page, R.id.tv_comment_content));

        page.findViewById(R.id.ll_praise).performClick();
        Host.settle();
        // A like is a POST with type 0 and the video id, and the shown count becomes 4.
        assertTrue(server.requests().toString().contains("POST /video/praise query={} body={type=0, id=11}"));
        assertEquals("4", text(page, R.id.tv_praise_number));

        page.findViewById(R.id.tv_comment_reply).performClick();
        // The reply tap opens the comment dialog that send() fills.
        send("Going tomorrow");
        // The reply carries the video as side_id 11 and reply_id 21.
        assertTrue(server.requests().toString(), server.requests().toString().contains("side_id=11, reply_id=21"));
        // The reply becomes the first child row under the comment, prefixed with the logged-in
        // name and a full-width colon, and the comment count goes to 2.
        assertEquals("Cat：Going tomorrow", ((TextView) ((android.view.ViewGroup) page.findViewById(R.id.ll_comment_children)).getChildAt(0)).getText().toString());
        assertEquals("2", text(page, R.id.tv_comment_number));
    }

    /** Nobody bought it (the data's answer): it plays its free seconds (free_time 5), then stops at the pay prompt. */
    @Test
    public void anUnpaidVideoPlaysItsFreeSecondsThenShowsThePayPromptWhoseButtonOpensThePayPage() throws Exception {
        // No login and the file's has_paid 0 answer, so only the free part may play.
        PayContentVideoDetailActivity page = open();
        assertTrue(page.playView.videoView.isPlaying());
        assertEquals(View.GONE, page.playView.payLayout.getVisibility());
        // Seeking to exactly 5000 ms, the free limit, is enough to stop playback and show the pay
        // prompt.
        page.playView.videoView.seekTo(5000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(page.playView.videoView.isPlaying());
        assertEquals(View.VISIBLE, page.playView.payLayout.getVisibility());
        assertEquals("该视频为付费内容\n价格：2.00", text(page, R.id.tv_pay_tip));
        page.findViewById(R.id.btn_pay_video).performClick();
        // The pay button opens a page whose "url" extra points at the local server's pay path with
        // the video id.
        assertEquals("http://127.0.0.1:18247/pay?id=11", shadowOf(page).getNextStartedActivity().getStringExtra("url"));
        // The comment bar tapped while logged out opens the login page.
        page.findViewById(R.id.rl_comment).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
    }

    /** The detail answers a failing ret (1): the page shows the failure instead of spinning; a tap asks again and shows the video. */
    @Test
    public void aFailedDetailShowsItsFailureAndATapOnItLoadsTheVideo() throws Exception {
        String detail = new String(Files.readAllBytes(Paths.get("src/test/resources/data/app/video/detail.json")), "UTF-8");
        server.answer("video/detail", "{\"ret\":1,\"text\":\"no\"}");
        PayContentVideoDetailActivity page;
        // The finally block restores the file's answer even when an assertion fails, so the
        // failure answer cannot leak into other tests.
        try {
            page = open();
            // The failure message includes the ret code, 1 here, and the loading view stays
            // visible instead of the content.
            assertEquals("加载失败(1)，点击重试", page.mLoadingView.messageText.getText().toString());
            assertEquals(View.VISIBLE, page.mLoadingView.getVisibility());
        } finally {
            server.answer("video/detail", detail);
        }
        // With limit -1, split keeps trailing empty pieces, so the count is the number of detail
        // requests plus one; two requests give 3. The tap must then add exactly one.
        int asked = server.requests().toString().split("/video/detail ", -1).length;
        page.mLoadingView.performClick();
        Host.settle();
        assertEquals(server.requests().toString(), asked + 1, server.requests().toString().split("/video/detail ", -1).length);
        // After the retry succeeds, the loading view is gone and the title from the file is shown.
        assertEquals(View.GONE, page.mLoadingView.getVisibility());
        assertEquals("River walk", text(page, R.id.tv_title));
    }
}
