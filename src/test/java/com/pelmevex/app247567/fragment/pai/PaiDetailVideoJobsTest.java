package com.pelmevex.app247567.fragment.pai;

import static com.pelmevex.app247567.activity.Forum.ForumJobsTest.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app247567.R;
import com.pelmevex.app247567.activity.GiftListActivity;
import com.pelmevex.app247567.activity.MiPushActivity;
import com.pelmevex.app247567.activity.Pai.PaiDetailActivity;
import com.pelmevex.app247567.activity.Pai.VideoDetailActivity;
import com.pelmevex.app247567.activity.redpacket.SendRedPacketActivity;
import com.pelmevex.app247567.wedgit.video.PaiVideoView;
import com.pelmevex.app247567.wedgit.dialog.gift.GiftDialog;
import com.qianfanyun.base.entity.packet.SendPacketEntity;
import com.qianfanyun.base.wedgit.dialog.videodownload.DownVideoDialog;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import account.LoginManager;
import testing.AppServer;
import testing.Host;

@RunWith(RobolectricTestRunner.class)
public class PaiDetailVideoJobsTest {

    @ClassRule
    public static AppServer server = new AppServer("settings");

    /** The moment 31 as its link opens it. */
    private static PaiDetailActivity openMoment() throws InterruptedException {
        // The link screen comes first; the screen it starts is read from its shadow, and a settle
        // after each open lets the moment's data load before use.
        Activity link = Host.open(MiPushActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse("app247567://paidetail?id=31")));
        Host.settle();
        PaiDetailActivity moment = Host.open(PaiDetailActivity.class, shadowOf(link).getNextStartedActivity());
        Host.settle();
        return moment;
    }

    /** A video moment plays in PaiDetailVideoFragment once its gesture guide is tapped (继续播放 on mobile data first),
     *  past 6 s it shows the like hint once; with red_packet_switch 1 its author's share panel adds a red packet. */
    @Test
    public void theAuthorsSharePanelOpensTheRedPacketScreen() throws Exception {
        LoginManager.getInstance().login(7, "alice", "");
        PaiDetailActivity moment = openMoment();
        // The latest dialog here is the mobile-data question; ok answers 继续播放.
        ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick();
        PaiVideoView video = moment.findViewById(R.id.pai_video_view);
        assertFalse(video.isPlaying());
        ((View) withText(moment.getWindow().getDecorView(), "上滑查看更多视频").getParent()).performClick();
        // The tap on the guide text's parent starts play and the cover turns INVISIBLE, while the
        // like hint view is not yet in the tree, so findViewById returns null.
        assertTrue(video.isPlaying());
        assertEquals(View.INVISIBLE, moment.findViewById(R.id.pai_video_cover).getVisibility());
        assertEquals(null, moment.findViewById(R.id.videoLikeHintView));
        // 6100 ms of main looper time passes the 6 s mark with 100 ms to spare.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(6100));
        Host.settle(); // the hint's timer reads the position on its own thread
        assertTrue(moment.findViewById(R.id.videoLikeHintView).isShown());
        // Once shown, the preference must report the hint as no longer to show.
        assertFalse(com.pelmevex.app247567.util.PaiPreference.getInstance().isShowLikeHint());
        moment.findViewById(R.id.fl_share).performClick();
        // Idling runs the posted work that shows the share dialog before its title is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("分享红包", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.text_title)).getText().toString());
        ShadowDialog.getLatestDialog().findViewById(R.id.icon_share_cus).performClick();
        Intent send = shadowOf(moment).getNextStartedActivity();
        assertEquals(SendRedPacketActivity.class.getName(), send.getComponent().getClassName());
        // The red packet's target is the moment's id 31 from the link.
        assertEquals(31, ((SendPacketEntity) send.getSerializableExtra("red_packet_entity")).getTargetId());
    }

    /** The share panel's 保存到相册 (storage permission granted) downloads the video in DownVideoDialog, which closes with a toast. */
    @Test
    public void theSharePanelSavesTheVideo() throws Exception {
        LoginManager.getInstance().login(7, "alice", "");
        // Granted before the moment opens, as the save action needs it.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        PaiDetailActivity moment = openMoment();
        ShadowDialog.getLatestDialog().findViewById(R.id.cancel).performClick(); // 暂停播放: not on mobile data
        moment.findViewById(R.id.fl_share).performClick();
        // Idling lets the share panel show; its 保存到相册 entry is then found by its label, and the
        // icon_share_cus in the same parent is clicked.
        shadowOf(Looper.getMainLooper()).idle();
        ((View) withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "保存到相册").getParent()).findViewById(R.id.icon_share_cus).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // DownVideoDialog is looked up by its TAG in the activity's fragment manager; after the
        // settle it must be gone, with a toast starting 视频已保存到.
        assertTrue(moment.getSupportFragmentManager().findFragmentByTag(DownVideoDialog.TAG) instanceof DownVideoDialog);
        Host.settle();
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().startsWith("视频已保存到"));
        assertEquals(null, moment.getSupportFragmentManager().findFragmentByTag(DownVideoDialog.TAG));
    }

    /** A moment left before 6 s of play is paused, stopped and destroyed: its hint timer stops, so the hint is still to come on the next. */
    @Test
    public void aMomentLeftBefore6sLeavesTheLikeHintToTheNext() throws Exception {
        LoginManager.getInstance().login(7, "alice", "");
        com.pelmevex.app247567.MyApplication.setPlayVideoAnyway(false); // 继续播放 not yet answered in this process
        Activity link = Host.open(MiPushActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse("app247567://paidetail?id=31")));
        Host.settle();
        PaiDetailActivity first = Host.open(PaiDetailActivity.class, shadowOf(link).getNextStartedActivity());
        Host.settle();
        ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick();
        ((View) withText(first.getWindow().getDecorView(), "上滑查看更多视频").getParent()).performClick();
        // 5500 ms stays short of the 6 s mark before the moment is left.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(5500));
        first.findViewById(R.id.fl_back).performClick();
        Host.hide(first); // it finished: gone, as the host takes it
        // Another 7000 ms would carry the first moment well past 6 s if its hint timer still ran,
        // so the flag still being true shows the timer stopped.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(7000));
        Host.settle();
        assertTrue(com.pelmevex.app247567.util.PaiPreference.getInstance().isShowLikeHint());
        // Answers side/view with moment 32 so the next link loads a different video; finally puts
        // the usual answer back whatever the outcome.
        server.answer("side/view", "{\"ret\":0,\"text\":\"\",\"data\":{\"id\":32,\"content\":\"Up the hill\",\"author\":{\"user_id\":8,\"username\":\"bob\"},"
                + "\"attaches\":[{\"type\":2,\"url\":\"\",\"play_url\":\"http://127.0.0.1:18247/v32.mp4\",\"width\":720,\"height\":1280}]}}");
        try {
            link = Host.open(MiPushActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse("app247567://paidetail?id=32")));
            PaiDetailActivity next = Host.open(PaiDetailActivity.class, shadowOf(link).getNextStartedActivity());
            Host.settle();
            // 6100 ms after the next moment opens, its hint must show, since the first moment
            // never used it up.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(6100));
            Host.settle();
            assertEquals("Up the hill", ((TextView) next.findViewById(R.id.pai_video_content)).getText().toString());
            assertTrue(next.findViewById(R.id.videoLikeHintView).isShown());
        } finally {
            // Restores side/view from the fixture file, trimmed, so the class's other tests see
            // moment 31 again.
            server.answer("side/view", new String(java.nio.file.Files.readAllBytes(
                    java.nio.file.Paths.get("src/test/resources/data/settings/side/view.json")), "UTF-8").trim());
        }
    }

    /** A video rewarded by gifts (reward_mode 2): its reward row's count opens the gifts, the one chosen goes to the author; once sent
     *  the gifts close without RESULT_OK, which asks the video (request 564) for the gift panel. */
    @Test
    public void theRewardRowOpensTheGiftsAndSendsTheChosenOneToTheAuthor() throws Exception {
        LoginManager.getInstance().login(7, "alice", "");
        // Small-videos link for target 12 of type 1.
        Activity link = Host.open(MiPushActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse("app247567://smallvideos?target_id=12&target_type=1")));
        VideoDetailActivity videos = Host.open(VideoDetailActivity.class, shadowOf(link).getNextStartedActivity());
        Host.settle();
        // The first video page's reward row; position 2 in its list is the count that opens the
        // gifts.
        RecyclerView rewards = ((RecyclerView) videos.findViewById(R.id.recyclerView)).findViewHolderForAdapterPosition(0)
                .itemView.findViewById(R.id.rv_reward_list_player);
        rewards.findViewHolderForAdapterPosition(2).itemView.performClick();
        GiftListActivity gifts = Host.open(GiftListActivity.class, shadowOf(videos).getNextStartedActivity());
        Host.settle();
        GiftDialog panel = (GiftDialog) gifts.getSupportFragmentManager().findFragmentByTag("GiftDialog");
        // Answers gift/send for this test before the give button is pressed.
        server.answer("gift/send", "{\"ret\":0,\"text\":\"\",\"data\":{\"is_pay\":1,\"order_id\":41}}");
        panel.getDialog().findViewById(R.id.btn_give).performClick();
        Host.settle();
        // The body must carry gift 1, count 1 and target 12, with to_uid=40 as the author the gift
        // goes to.
        assertTrue(server.requests().toString(), server.requests().toString().contains("body={gid=1, num=1, type=1, target_id=12, to_uid=40, fid=0}"));
        assertTrue(gifts.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(gifts).getResultCode());
    }

    /** A moment allowing anonymous replies (reply_anonymous_type 1): its comment box offers 匿名, and checked the reply goes with anonymous=1. */
    @Test
    public void theCommentBoxOfAMomentAllowingAnonymousRepliesSendsACheckedReplyAnonymously() throws Exception {
        LoginManager.getInstance().login(7, "alice", "");
        // The fixture is read once, so it can be changed here and restored exactly in finally.
        String view = new String(java.nio.file.Files.readAllBytes(
                java.nio.file.Paths.get("src/test/resources/data/settings/side/view.json")), "UTF-8").trim();
        // Inserts reply_anonymous_type 1 right after reply_num 0; if the fixture lacked that exact
        // text, the replace would change nothing and the 匿名 check below would fail.
        server.answer("side/view", view.replace("\"reply_num\":0,", "\"reply_num\":0,\"reply_anonymous_type\":1,"));
        com.pelmevex.app247567.MyApplication.setPlayVideoAnyway(false); // the mobile-data question comes up first
        try {
            PaiDetailActivity moment = openMoment();
            ShadowDialog.getLatestDialog().findViewById(R.id.cancel).performClick(); // 暂停播放: not on mobile data
            // Tapping comment and settling opens the comment box as the latest dialog.
            moment.findViewById(R.id.pai_video_comment).performClick();
            Host.settle();
            android.app.Dialog box = ShadowDialog.getLatestDialog();
            ((android.widget.EditText) box.findViewById(R.id.et_video_comment)).setText("Nice clip");
            View anonymous = withText(box.getWindow().getDecorView(), "匿名");
            // A missing 匿名 view, or one that is not a CheckBox, fails here with the given message.
            assertTrue("no 匿名 in the comment box", anonymous instanceof android.widget.CheckBox);
            anonymous.performClick();
            box.findViewById(R.id.btn_video_comment_send).performClick();
            Host.settle();
            // The posted body must carry moment 31, reply_id 0, the text and anonymous=1 from the
            // checked box.
            assertTrue(server.requests().toString(), server.requests().toString().contains(
                    "POST /comment/reply query={} body={side_id=31, reply_id=0, content=Nice clip, anonymous=1}"));
        } finally {
            // Puts the unmodified fixture back for the class's other tests.
            server.answer("side/view", view);
        }
    }
}
