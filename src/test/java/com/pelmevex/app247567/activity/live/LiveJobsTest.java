/*
 * Robolectric tests drive the live-streaming screens against the AppServer rule for the chat data.
 * A host starts, runs and closes a live and reads its end numbers. A finish screen is opened
 * straight from extras, a viewer watches a live with chat, gifts and a ranking, and an ended live
 * sends the viewer to its end screen. Each test opens an activity with Host.open, clicks views and
 * settles. It then checks the screen, the server's recorded requests or the next started intent.
 */
package com.pelmevex.app247567.activity.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelmevex.app247567.R;
import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import testing.AppServer;
import testing.Host;

@RunWith(RobolectricTestRunner.class)
public class LiveJobsTest {

    /**
     * One AppServer instance serves every test in the class. The last test therefore puts its
     * changed live/info answer back, so the other tests see the default.
     */
    @ClassRule
    public static AppServer server = new AppServer("chat");

    /**
     * Collects the text of every TextView under a view, depth first, each followed by '|'. A group
     * holding labels "A" and "B" gives "A|B|". Views that are neither TextViews nor groups add
     * nothing. Buttons and edit fields count, since they are TextViews.
     */
    private static String texts(View view) {
        StringBuilder out = new StringBuilder();
        if (view instanceof TextView) {
            out.append(((TextView) view).getText()).append('|');
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out.toString();
    }

    @Test
    public void startsALiveTicksAndClosesItToItsNumbers() throws InterruptedException {
        StartLiveActivity live = Host.open(StartLiveActivity.class, new Intent());
        live.binding.layoutSetting.startButton.performClick();
        // The first start is tapped with an empty title, so the title prompt must appear as the
        // latest toast.
        assertEquals("请输入直播标题", ShadowToast.getTextOfLatestToast());
        live.binding.layoutSetting.etLiveTitle.setText("My live");
        live.binding.layoutSetting.startButton.performClick();
        Host.settle();
        // Once the title is set and the work settles, the create call must be among the recorded
        // requests and the running live must show its watcher count.
        assertTrue(server.requests().toString().contains("live/create"));
        assertEquals("3观看", live.binding.layoutLiving.tvLook.getText().toString());
        // Advancing the main looper clock by two seconds drives the running timer, which must then
        // read 00:00:02.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("00:00:02", live.binding.layoutLiving.tvDurationLiving.getText().toString());
        // Closing asks for confirmation in a two-button dialog, and its confirm button ends the
        // live.
        live.findViewById(R.id.tv_close_startlive).performClick();
        ((Custom2btnDialog) ShadowDialog.getLatestDialog()).getConfirmButton().performClick();
        Host.settle();
        // The close starts the finish screen as a new activity. The test opens that intent itself
        // to read the numbers it carries: duration, hot, watchers and gifts, joined with '|'.
        Intent finish = shadowOf(live).getNextStartedActivity();
        assertEquals(LiveFinishActivity.class.getName(), finish.getComponent().getClassName());
        LiveFinishActivity numbers = Host.open(LiveFinishActivity.class, finish);
        assertEquals("00:00:02|12|3|4", ((TextView) numbers.findViewById(R.id.tv_duration)).getText() + "|"
                + ((TextView) numbers.findViewById(R.id.tv_hot)).getText() + "|"
                + ((TextView) numbers.findViewById(R.id.tv_look_num)).getText() + "|"
                + ((TextView) numbers.findViewById(R.id.tv_gift)).getText());
    }

    @Test
    public void aHostWithNoAvatarStillSeesTheLivesNumbersAndGoesBack() {
        // A null avatar checks that the finish screen still fills its numbers without a picture.
        // The "num" extra of 9 becomes the replay line.
        Intent finish = new Intent(RuntimeEnvironment.getApplication(), LiveFinishActivity.class) // as the close of a live sends it
                .putExtra("avatar", (String) null).putExtra("duration", "00:00:02").putExtra("hot", "12")
                .putExtra("look", "3").putExtra("gift", "4").putExtra("num", "9");
        LiveFinishActivity numbers = Host.open(LiveFinishActivity.class, finish);
        assertEquals("00:00:02|12|3|4|这是您的第9次直播", ((TextView) numbers.findViewById(R.id.tv_duration)).getText() + "|"
                + ((TextView) numbers.findViewById(R.id.tv_hot)).getText() + "|"
                + ((TextView) numbers.findViewById(R.id.tv_look_num)).getText() + "|"
                + ((TextView) numbers.findViewById(R.id.tv_gift)).getText() + "|"
                + ((TextView) numbers.findViewById(R.id.tv_replay_num)).getText());
        // The back button must finish the screen.
        numbers.findViewById(R.id.btn_back_livefinish).performClick();
        assertTrue(numbers.isFinishing());
    }

    @Test
    public void watchesALiveWithBulletsGiftsAndThePopularityRanking() throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LookLiveActivity.class)
                .putExtra("roomId", "r6").putExtra("liveId", "6");
        LookLiveActivity look = Host.open(LookLiveActivity.class, intent);
        Host.settle();
        Host.settle();
        assertEquals("7观看", look.binding.tvLookLooklive.getText().toString());
        // The chat list's text must contain both a chat message and a gift name, so chat and gifts
        // land in the same list.
        String barrage = texts(look.binding.rvChatLooklive);
        assertTrue(barrage, barrage.contains("Nice stream") && barrage.contains("玫瑰"));
        // Tapping the hot count requests the ranking list and shows it in a dialog. The text of
        // that dialog's whole window is searched for a ranked user.
        look.binding.tvHotLooklive.performClick();
        Host.settle();
        assertTrue(server.requests().toString().contains("rank/list"));
        String ranking = texts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        assertTrue(ranking, ranking.contains("Ann"));
    }

    @Test
    public void anEndedLiveOpensItsEndScreen() throws Exception {
        // The info answer is swapped before the screen opens, so it loads a live with status 2 and
        // a user named Bob.
        server.answer("live/info", "{\"ret\":0,\"text\":\"\",\"data\":{\"id\":6,\"status\":2,\"look_num\":\"7\",\"user\":{\"uid\":2,\"username\":\"Bob\"}}}");
        LookLiveActivity look = Host.open(LookLiveActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LookLiveActivity.class).putExtra("roomId", "r6").putExtra("liveId", "6"));
        Host.settle();
        // The default answer is restored from its resource right after the load and before the
        // assertions, so a failed check does not leave later tests with an ended live.
        server.answer("live/info", new String(java.nio.file.Files.readAllBytes(java.nio.file.Paths.get("src/test/resources/data/chat/live/info.json"))));
        // The ended live must open the viewer's end screen and hand it the host's username.
        Intent end = shadowOf(look).getNextStartedActivity();
        assertEquals(LiveLookFinishActivity.class.getName(), end.getComponent().getClassName());
        assertEquals("Bob", end.getStringExtra("username"));
    }
}
