/*
 * Exercises the moments tab and the screens around it against an AppServer built with "pai",
 * mostly by checking the requests the server logged. The PaiFragment tests host the fragment in a
 * bare AppCompatActivity. The other tests open activities with Host or Robolectric and follow the
 * Intents and services each activity's shadow records. The local helpers texts and withText walk
 * the view tree depth-first, and requested searches the request log by prefix and substring.
 * Publishing is checked end to end: PaiPublishActivity starts UpLoadService, and the test then
 * builds and starts that service itself so its uploads and posts reach the server.
 */
package com.pelmevex.app247567.fragment.pai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app247567.R;
import com.pelmevex.app247567.activity.MiPushActivity;
import com.pelmevex.app247567.activity.Pai.PaiDetailActivity;
import com.pelmevex.app247567.activity.Pai.PaiNearActivity;
import com.pelmevex.app247567.activity.Pai.PaiPublishActivity;
import com.pelmevex.app247567.activity.Pai.PaiSubscribeActivity;
import com.pelmevex.app247567.activity.Pai.RewardActivity;
import com.pelmevex.app247567.activity.Pai.UploadVideoActivity;
import com.pelmevex.app247567.entity.pai.Pai_PublishEntity;
import com.pelmevex.app247567.fragment.PaiFragment;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import account.LoginManager;
import database.GreenDaoManager;
import ru.noties.scrollable.ScrollableLayout;
import testing.AppServer;
import testing.Host;

@RunWith(RobolectricTestRunner.class)
public class PaiJobsTest {

    @ClassRule
    public static AppServer server = new AppServer("pai");

    /**
     * Collects the text of every TextView under view, depth-first in child order, each followed by
     * a newline; visibility is not checked, so hidden views count too. For a layout holding
     * TextViews "A" and "B" it returns "A\nB\n", and for a view that is neither a TextView nor a
     * ViewGroup it returns "".
     */
    private static String texts(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText() + "\n";
        }
        StringBuilder all = new StringBuilder();
        // The instanceof test in the loop condition ends the loop at once for views that are not
        // groups.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            all.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return all.toString();
    }

    /**
     * Returns the first view, in depth-first pre-order, whose whole text equals text, or null when
     * none does; partial matches do not count.
     */
    private static View withText(View view, String text) {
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

    /**
     * True when any logged request starts with prefix and contains part anywhere, so part can name
     * a query or body entry, as in "latitude=30.5, longitude=114.3".
     */
    private boolean requested(String prefix, String part) {
        for (String request : server.requests()) {
            if (request.startsWith(prefix) && request.contains(part)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void paiTabListsTheNewestMomentsAndATapOpensOne() throws Exception {
        // Runs signed out; commitNow attaches the fragment at once, so the settle below sees its
        // first loads.
        LoginManager.getInstance().logout();
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new PaiFragment()).commitNow();
        Host.settle();
        assertNotNull(((ImageView) host.findViewById(R.id.sdv_icon)).getColorFilter());
        assertTrue(requested("GET /side/recommend", "page=1"));
        assertTrue(requested("GET /side/active-list", "page=1"));
        withText(host.getWindow().getDecorView(), "First moment").performClick();
        // The tap starts PaiDetailActivity with the moment id as the String extra "11", which the
        // detail screen then sends as id=11.
        Intent detail = shadowOf(host).getNextStartedActivity();
        assertEquals(PaiDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("11", detail.getStringExtra("id"));
        PaiDetailActivity moment = Host.open(PaiDetailActivity.class, detail);
        Host.settle();
        assertTrue(requested("GET /side/view", "id=11"));
        assertEquals("Lily", ((TextView) moment.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("First moment: a walk by the river", ((TextView) moment.findViewById(R.id.tv_content)).getText().toString());
        // The second image of the sudoku grid opens the photo viewer with both of the moment's
        // photos.
        moment.findViewById(R.id.sudoku_image).findViewById(R.id.simpleDraweeView_two).performClick();
        Intent viewer = shadowOf(moment).getNextStartedActivity();
        assertTrue(viewer.getComponent().getClassName().endsWith("PhotoSeeAndSaveActivity"));
        assertEquals(2, ((java.util.List<?>) viewer.getSerializableExtra("photo_list")).size());
    }

    @Test
    public void aTapOnTheScrolledMomentsTabReloadsItsMoments() throws Exception {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        PaiFragment tab = new PaiFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        Host.settle();
        // Counts active-list loads before the refresh, so exactly one more is expected after it.
        long loads = server.requests().stream().filter(r -> r.startsWith("GET /side/active-list")).count();
        ScrollableLayout page = host.findViewById(R.id.scrollablelayout);
        // Scrolled to the bottom so refreshFromTab acts on a scrolled page.
        page.scrollTo(0, page.getMaxScrollY());
        tab.refreshFromTab();
        // Idling the main looper for 1000 ms runs any delayed work the refresh posted, then settle
        // waits for the load.
        ShadowLooper.idleMainLooper(1000, TimeUnit.MILLISECONDS);
        Host.settle();
        assertEquals(loads + 1, server.requests().stream().filter(r -> r.startsWith("GET /side/active-list")).count());
        assertNotNull(withText(host.getWindow().getDecorView(), "First moment"));
    }

    @Test
    public void nearbyListsTheMomentsAndPeopleAroundTheDevicesFix() throws Exception {
        // The permission and a last known GPS fix are set before the activity opens, so the nearby
        // request must carry latitude 30.5 and longitude 114.3.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(30.5);
        fix.setLongitude(114.3);
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(LocationManager.class)).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        PaiNearActivity activity = Host.open(PaiNearActivity.class, new Intent());
        Host.settle();
        assertTrue(requested("GET /side/nearby-dynamic", "latitude=30.5, longitude=114.3"));
        assertTrue(texts(activity.getWindow().getDecorView()).contains("Coffee nearby"));
        // Selecting the second page of viewPager must load the first page of nearby people.
        activity.viewPager.setCurrentItem(1);
        Host.settle();
        assertTrue(requested("GET /side/nearby-people", "page=1"));
        assertTrue(texts(activity.getWindow().getDecorView()).contains("Neighbour Ann"));
    }

    @Test
    public void talentShowListsTheCustomMoments() throws Exception {
        PaiSubscribeActivity activity = Host.open(PaiSubscribeActivity.class, new Intent());
        Host.settle();
        assertTrue(texts(activity.getWindow().getDecorView()).contains("Talent: guitar"));
    }

    /** Signed in, the small-videos link of moment 7 opens its video pages. */
    private static Activity openVideoLinkSignedIn() throws Exception {
        // Signs in as user 5 and opens the small-videos link for target 7, returning the videos
        // page after its data loads.
        LoginManager.getInstance().login(5, "me", "");
        Activity link = Host.open(MiPushActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("app247567://smallvideos?target_id=7&target_type=1")));
        Activity activity = Host.open(com.pelmevex.app247567.activity.Pai.VideoDetailActivity.class,
                shadowOf(link).getNextStartedActivity());
        Host.settle();
        return activity;
    }

    @Test
    public void videoLinkPlaysPausesLikesAndGoesFullScreen() throws Exception {
        Activity activity = openVideoLinkSignedIn();
        assertTrue(requested("GET /side/video-list", "target_id=7"));
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        View item = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("@Rider", ((TextView) item.findViewById(R.id.tv_username)).getText().toString());
        // playState is a static of NewDetailVideoFragment; one tap on the video, a down and an up
        // 50 ms apart at the same point, must move it from 3 to 4 once the looper idles 500 ms.
        assertEquals(3, NewDetailVideoFragment.playState);
        View video = item.findViewById(R.id.videoView);
        long now = SystemClock.uptimeMillis();
        video.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        video.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 10, 10, 0));
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        assertEquals(4, NewDetailVideoFragment.playState);
        item.findViewById(R.id.imv_like).performClick();
        Host.settle();
        // The like must post to forum/thumbs-up with the video id 7 in the request.
        assertTrue(requested("POST /forum/thumbs-up", "7"));
        item.findViewById(R.id.iv_full_look).performClick();
        // Full screen shows iv_tiny; after 1500 ms of idling, a tap on it must hide it again.
        assertEquals(View.VISIBLE, item.findViewById(R.id.iv_tiny).getVisibility());
        ShadowLooper.idleMainLooper(1500, TimeUnit.MILLISECONDS);
        item.findViewById(R.id.iv_tiny).performClick();
        assertEquals(View.GONE, item.findViewById(R.id.iv_tiny).getVisibility());
    }

    @Test
    public void theVideosRewardSendsTheAmountPickedForItsAuthor() throws Exception {
        Activity activity = openVideoLinkSignedIn();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.imv_gift).performClick();
        RewardActivity reward = Host.open(RewardActivity.class, shadowOf(activity).getNextStartedActivity());
        android.widget.ListView amounts = reward.findViewById(R.id.lv_reward_amount);
        // The third amount row, index 2, is chosen; the reward request must carry amount=10 for
        // target 7, and the success toast must follow.
        amounts.performItemClick(amounts.getChildAt(2), 2, 2);
        Host.settle();
        assertTrue(requested("POST /forum/reward", "tid=7, type=1, pid=0, amount=10"));
        assertEquals("打赏成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void publishEmojiTapInsertsOneAndDeleteRemovesIt() throws Exception {
        PaiPublishActivity activity = Host.open(PaiPublishActivity.class, new Intent().putExtra("content", "Hi"));
        GridView grid = (GridView) activity.getSupportFragmentManager().findFragmentById(R.id.fl_pai_publish_emoji).getView();
        EditText input = activity.findViewById(R.id.pai_publish_et_input);
        // The first two emoji are read from the adapter, so the expected text does not depend on
        // the emoji set.
        String first = ((com.qianfanyun.base.entity.emoji.Emojicon) grid.getAdapter().getItem(0)).getEmojiStr();
        String second = ((com.qianfanyun.base.entity.emoji.Emojicon) grid.getAdapter().getItem(1)).getEmojiStr();
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        grid.performItemClick(grid.getChildAt(1), 1, 1);
        assertEquals("Hi" + first + second, input.getText().toString());
        int last = grid.getAdapter().getCount() - 1;
        // The last cell is the delete cell, clicked with a null view; it must remove the whole
        // second emoji, not a single character, leaving Hi plus the first emoji.
        grid.performItemClick(null, last, last);
        assertEquals("Hi" + first, input.getText().toString());
    }

    @Test
    public void withTheWholeTypeOnOnePageTheLastEmojiCellInsertsItsEmoji() throws Exception {
        config.AppConfig.emojiStyle = 2; // the page holds every emoji of the type and no delete cell
        try {
            PaiPublishActivity activity = Host.open(PaiPublishActivity.class, new Intent());
            EditText input = activity.findViewById(R.id.pai_publish_et_input);
            input.append("Hi");
            GridView grid = (GridView) activity.getSupportFragmentManager().findFragmentById(R.id.fl_pai_publish_emoji).getView();
            int last = grid.getAdapter().getCount() - 1;
            String emoji = ((com.qianfanyun.base.entity.emoji.Emojicon) grid.getAdapter().getItem(last)).getEmojiStr();
            // With no delete cell, the last cell is an ordinary emoji and must be inserted after
            // the appended Hi.
            grid.performItemClick(grid.getChildAt(last), last, last);
            assertEquals("Hi" + emoji, input.getText().toString());
        } finally {
            // Put back to 1 even on failure, since emojiStyle is a static the other tests share.
            config.AppConfig.emojiStyle = 1;
        }
    }

    @Test
    public void theEmojiGridOfARecreatedPublishScreenStillInsertsEmoji() throws Exception {
        org.robolectric.android.controller.ActivityController<PaiPublishActivity> controller =
                Robolectric.buildActivity(PaiPublishActivity.class, new Intent().putExtra("content", "Hi")).setup();
        controller.recreate(); // as after a rotation: the fragment is made again by the system
        PaiPublishActivity activity = controller.get();
        // The content extra survives recreation, so the input holds Hi again; the grid is looked
        // up in the new activity, and its first cell must still insert [微笑].
        GridView grid = (GridView) activity.getSupportFragmentManager().findFragmentById(R.id.fl_pai_publish_emoji).getView();
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        assertEquals("Hi[微笑]", ((EditText) activity.findViewById(R.id.pai_publish_et_input)).getText().toString());
    }

    @Test
    public void publishQueuesTheMomentAndTheServiceUploadsAndPostsIt() throws Exception {
        LoginManager.getInstance().login(5, "me", "");
        java.util.ArrayList<com.qianfanyun.base.entity.photo.FileEntity> pictures = new java.util.ArrayList<>();
        for (String name : new String[]{"a.png", "b.png"}) {
            // Two small picture files are written to the cache so each FileEntity path exists.
            java.io.File file = new java.io.File(RuntimeEnvironment.getApplication().getCacheDir(), name);
            java.nio.file.Files.write(file.toPath(), new byte[]{1, 2});
            pictures.add(new com.qianfanyun.base.entity.photo.FileEntity(file.getPath()));
        }
        PaiPublishActivity activity = Host.open(PaiPublishActivity.class, new Intent().putExtra("BEFORESELECTLIST", pictures));
        ((EditText) activity.findViewById(R.id.pai_publish_et_input)).setText("Two pictures");
        activity.findViewById(R.id.tv_publish).performClick();
        Intent start = shadowOf(activity).getNextStartedService();
        assertEquals(com.pelmevex.app247567.service.UpLoadService.class.getName(), start.getComponent().getClassName());
        // The started Intent is fed to a service built here; startCommand(0, 1) passes flags 0 and
        // start id 1.
        Robolectric.buildService(com.pelmevex.app247567.service.UpLoadService.class, start).create().startCommand(0, 1);
        Host.settle();
        // One upload-file request per picture, followed by the publish request carrying the
        // content.
        assertEquals(2, server.requests().stream().filter(r -> r.startsWith("POST /upload/upload-file")).count());
        assertTrue(server.requests().toString(), requested("POST /side/publish", "content=Two pictures"));
        UploadVideoActivity queue = Host.open(UploadVideoActivity.class, new Intent());
        // The queue screen must list the moment with two spaces before its 已发布 state.
        assertTrue(texts(queue.findViewById(R.id.recyclerView)).contains("Two pictures  已发布"));
    }

    @Test
    public void theEditedVideoIsUploadedAsAVideoAndPosted() throws Exception {
        LoginManager.getInstance().login(5, "me", "");
        java.io.File file = new java.io.File(RuntimeEnvironment.getApplication().getCacheDir(), "clip.mp4");
        java.nio.file.Files.write(file.toPath(), new byte[]{0, 0, 0, 24});
        com.qianfanyun.base.entity.photo.FileEntity video = new com.qianfanyun.base.entity.photo.FileEntity(file.getPath());
        // Type 2 is set on the file entity, which this test treats as a video.
        video.setType(2);
        PaiPublishActivity activity = Host.open(PaiPublishActivity.class,
                new Intent().putExtra("BEFORESELECTLIST", new java.util.ArrayList<>(java.util.Collections.singletonList(video))));
        activity.findViewById(R.id.tv_publish).performClick();
        // Created here and registered with the shadow application as the binder for its component,
        // so a bindService to UpLoadService gets this instance, and onStartCommand below runs on
        // the same object.
        com.pelmevex.app247567.service.UpLoadService service = Robolectric.buildService(com.pelmevex.app247567.service.UpLoadService.class).create().get();
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new android.content.ComponentName(RuntimeEnvironment.getApplication(), service.getClass()), service.onBind(null));
        // Publishing the video starts PaiDetailActivity, which then starts the service; that
        // Intent is taken from the detail screen's shadow.
        PaiDetailActivity pages = Host.open(PaiDetailActivity.class, shadowOf(activity).getNextStartedActivity());
        service.onStartCommand(shadowOf(pages).getNextStartedService(), 0, 1);
        Host.settle();
        // The upload must ask for a token of type 1, and the publish must carry the uploaded
        // address; a video-feed request must then follow for the new moment 11 with scenario
        // video-publish.
        assertTrue(requested("GET /upload/get-token", "type=1"));
        assertTrue(requested("POST /side/publish", "video=http://127.0.0.1:18247/p/1.png"));
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
        assertTrue(requested("GET /side/video-feed", "side_id=11, reply_id=0, cursor=0, type=1, scenario=video-publish"));
    }

    @Test
    public void anEmptyMomentIsRefused() throws Exception {
        // With no text and no files, publish must only toast, and no service is started, so
        // getNextStartedService returns null.
        PaiPublishActivity activity = Host.open(PaiPublishActivity.class, new Intent());
        activity.findViewById(R.id.tv_publish).performClick();
        assertEquals("说点什么吧", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(activity).getNextStartedService());
    }

    @Test
    public void uploadListShowsTheUsersQueuedVideos() throws Exception {
        LoginManager.getInstance().login(5, "me", "");
        // A queued row for user 5, the signed-in user, is written straight to the database; the
        // null id lets the database assign one.
        GreenDaoManager.getInstance().getDaoSession().getPai_PublishEntityDao()
                .insert(new Pai_PublishEntity(null, 5, 2, "My clip", "clip.mp4"));
        UploadVideoActivity activity = Host.open(UploadVideoActivity.class, new Intent());
        // The row must show its content, two spaces and the 上传中 state.
        assertTrue(texts(activity.findViewById(R.id.recyclerView)).contains("My clip  上传中"));
        activity.findViewById(R.id.btn_finish).performClick();
        assertTrue(activity.isFinishing());
    }
}
