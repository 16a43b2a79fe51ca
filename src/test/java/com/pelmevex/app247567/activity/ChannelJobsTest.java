/*
 * Tests home channels, column pages, the discover page and the follow row, with an AppServer named
 * "media" answering the app's requests. Activities are opened from VIEW links through openLink.
 * The test then reads the texts shown in the view tree with texts(), taps views found by
 * withText(), and checks the next started activity and the server's request log. The main-screen
 * test first loads the base settings and resets AppConfig when it ends.
 */
package com.pelmevex.app247567.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelmevex.app247567.R;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testing.AppServer;
import testing.Host;

/** Home channels: a channel and a column by their links, the discover page, the follow row. */
@RunWith(RobolectricTestRunner.class)
public class ChannelJobsTest {

    @ClassRule
    public static AppServer server = new AppServer("media");

    /** The shown texts of view and its children, one a line. */
    public static String texts(View view) {
        // A view that is not VISIBLE adds nothing, and neither does any of its children.
        if (view.getVisibility() != View.VISIBLE) {
            return "";
        }
        // A TextView adds its text and a newline, then a ViewGroup adds its children in order. A
        // title "Home" over a module "Town news" gives "Home\nTown news\n".
        StringBuilder out = new StringBuilder(view instanceof TextView ? ((TextView) view).getText() + "\n" : "");
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            out.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return out.toString();
    }

    public static View withText(View view, String text) {
        // Only a TextView whose whole text equals the given text matches. The search is depth
        // first and returns the first match, or null if there is none.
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

    public static <T extends Activity> T openLink(Class<T> type, String link) throws InterruptedException {
        // setClass aims the VIEW intent at the given class while the link stays as its data.
        T activity = Host.open(type, new Intent(Intent.ACTION_VIEW, Uri.parse(link)).setClass(RuntimeEnvironment.getApplication(), type));
        Host.settle();
        return activity;
    }

    public static Intent nextStarted() {
        // The start is read from the application's record rather than from one activity's.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void channelShowsItsModulesAndATapOpensTheModuleLink() throws Exception {
        Activity activity = openLink(ChannelActivity.class, "app247567://channel?cid=1&pagettitle=Home");
        View root = activity.getWindow().getDecorView();
        // The server logs the query as a map, so the check looks for "cid=1" right at its start.
        assertTrue(server.requests().toString(), server.requests().toString().contains("/channel/channel-data query={cid=1"));
        assertTrue(texts(root), texts(root).contains("Home\nTown news\n"));
        withText(root, "Town news").performClick();
        // Tapping a module starts an activity with the module's link as its data.
        assertEquals(Uri.parse("app247567://tribe?tid=7"), nextStarted().getData());
    }

    @Test
    public void followRowUnfollowsItsUserAndLeavesTheFlow() throws Exception {
        Activity activity = openLink(ChannelActivity.class, "app247567://channel?cid=1");
        View root = activity.getWindow().getDecorView();
        assertTrue(texts(root), texts(root).contains("Ann\nSunny walk\n赞 3\n已关注\n"));
        // A like raises the count from 3 to 4.
        root.findViewById(R.id.tv_follow_like).performClick();
        Host.settle();
        assertTrue(texts(root), texts(root).contains("赞 4\n"));
        // Unfollowing sends /user/follow and then removes that user's row from the flow.
        root.findViewById(R.id.tv_follow_btn).performClick();
        Host.settle();
        assertTrue(server.requests().toString(), server.requests().toString().contains("/user/follow"));
        assertFalse(texts(root), texts(root).contains("Ann"));
    }

    @Test
    public void columnLinkShowsTheColumnsModulesUnderItsName() throws Exception {
        Activity activity = openLink(ColumnContainerActivity.class, "app247567://column?colType=1&colId=9&colName=Town");
        View root = activity.getWindow().getDecorView();
        // colName becomes the toolbar title, and colId 9 is sent as channel_id.
        assertEquals("Town", ((TextView) root.findViewById(R.id.tv_toolbar_title)).getText().toString());
        assertTrue(server.requests().toString(), server.requests().toString().contains("channel_id=9"));
        assertTrue(texts(root), texts(root).contains("Town news"));
    }

    @Test
    public void cloudColumnShowsTheVideoGridItsColumnDataNames() throws Exception {
        // the content SDK as MyApplication.lateInit starts it after the privacy agreement
        com.bytedance.sdk.dp.DPSdk.init(RuntimeEnvironment.getApplication(), "", RuntimeEnvironment.getApplication().getString(R.string.host));
        Activity activity = openLink(ColumnContainerActivity.class, "app247567://column?colType=9&colId=3&colName=Clips");
        Host.settle();
        View root = activity.getWindow().getDecorView();
        // With colType 9, colId 3 is sent as the tab_id of the module data request.
        assertTrue(server.requests().toString(), server.requests().toString().contains("/module/module-data query={tab_id=3"));
        assertTrue(root.findViewById(R.id.grid_frame).isShown());
        assertTrue(texts(root), texts(root).contains("Clip One"));
    }

    @Test
    public void discoverChannelShowsTheDiscoverModulesAndOpensOne() throws Exception {
        Activity activity = openLink(ChannelActivity.class, "app247567://channel?cid=2");
        View root = activity.getWindow().getDecorView();
        assertTrue(server.requests().toString(), server.requests().toString().contains("/discover/discover-data"));
        withText(root, "Town column").performClick();
        // Tapping a discover module opens a column page.
        assertEquals(ColumnContainerActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    /** The main screen opened once the settings have come. */
    private static com.pelmevex.app247567.MainTabActivity openMain() throws InterruptedException {
        // The settings are reset, requested again and settled before the main screen opens, so its
        // tabs are built from the server's configuration.
        config.AppConfig.getInstance().reset();
        config.AppConfig.getInstance().requestBaseSetting(null);
        Host.settle();
        com.pelmevex.app247567.MainTabActivity main = Host.open(com.pelmevex.app247567.MainTabActivity.class, new Intent());
        Host.settle();
        return main;
    }

    /** The main screen's module tabs are built from the configuration the settings carry: the first is the first module, whatever its type. */
    @Test
    public void moduleTabsComeFromTheConfigurationOfTheSettings() throws Exception {
        try {
            com.pelmevex.app247567.MainTabActivity main = openMain();
            assertEquals("Town", ((TextView) main.findViewById(R.id.tv_main_tab_home)).getText().toString());
            String last = server.requests().get(server.requests().size() - 1);
            // The most recent request loads the first module by channel_id 9 with an empty cid.
            assertTrue(last, last.contains("channel-data query={cid=, channel_id=9"));
            assertTrue(texts(main.findViewById(R.id.fl_main_tab_content)), texts(main.findViewById(R.id.fl_main_tab_content)).contains("Town news"));
            main.findViewById(R.id.tv_main_tab_my).performClick();
            Host.settle();
            // The "my" tab keeps its fragment in slot 3, and that fragment shows the title "Me".
            assertEquals("Me", ((android.widget.TextView) main.tabFragments[3].getView().findViewById(R.id.tv_channel_title)).getText().toString());
        } finally {
            // Resetting the config keeps this test's settings from reaching the other tests.
            config.AppConfig.getInstance().reset();
        }
    }
}
