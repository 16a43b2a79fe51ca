/*
 * Robolectric tests of the app's start-up, main tabs, return to the foreground, router table, map
 * picker and IM connection, with an AppServer answering requests and Host opening activities and
 * settling background work. Each test drives screens through clicks and lifecycle calls. It then
 * checks the class of the next started activity, preference flags, and the requests and socket
 * frames the server recorded.
 */
package com.pelmevex.app247567;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import com.pelmevex.app247567.activity.Chat.BaiduMapActivity;
import com.pelmevex.app247567.activity.Chat.VoiceCallActivity;
import com.pelmevex.app247567.activity.GuideActivity;
import com.pelmevex.app247567.util.AccountManager;
import com.wangjing.dbhelper.model.UserDataEntity;
import com.pelmevex.app247567.activity.LoginActivity;
import com.pelmevex.app247567.activity.Setting.DisclaimerActivity;
import com.pelmevex.app247567.activity.StartActivity;
import com.pelmevex.app247567.fragment.ForumFragment;
import com.pelmevex.app247567.fragment.PaiFragment;
import com.pelmevex.app247567.fragment.channel.ChannelFragment;
import com.pelmevex.app247567.util.TabUtils;
import com.qianfanyun.base.entity.MapAddressResultData;
import com.qianfanyun.base.router.QfRouterClass;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

import account.LoginManager;
import appbase.AppMode;
import preference.PreferenceHelper;
import router.RouterCallback;
import router.RouterManager;
import testing.AppServer;
import testing.Host;

@RunWith(RobolectricTestRunner.class)
public class AppJobsTest {

    @ClassRule
    public static AppServer server = new AppServer("app");

    /**
     * Returns the full class name of the next started activity, or null when none was started.
     */
    private static String next(android.app.Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    @Test
    public void firstStartShowsTheGuideWhoseTapAfterTheVideoOpensTheMainScreen() throws Exception {
        // This confirms that the manifest's Application class, MyApplication, is running, because
        // the start-up steps below depend on it.
        assertTrue(RuntimeEnvironment.getApplication() instanceof MyApplication);
        // Refusing the agreement ends the start; the next start asks again.
        StartActivity refused = Host.open(StartActivity.class, new Intent());
        // Cancelling the privacy dialog finishes StartActivity without opening anything.
        ShadowDialog.getLatestDialog().findViewById(R.id.cancel).performClick();
        assertTrue(refused.isFinishing());
        assertNull(next(refused));
        StartActivity start = Host.open(StartActivity.class, new Intent());
        Host.settle();
        // No /base/setting request may go out before the user agrees. The settings are fetched
        // only after the ok click.
        assertFalse(server.requests().toString().contains("/base/setting"));
        ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick();
        Host.settle();
        assertTrue(PreferenceHelper.getInstance().getBoolean("checkIsAgreePrivacyPolicy", false));
        assertTrue(server.requests().toString().contains("/base/setting"));
        // The first start leads to the guide, and StartActivity finishes.
        assertEquals(GuideActivity.class.getName(), next(start));
        assertTrue(start.isFinishing());

        GuideActivity guide = Host.open(GuideActivity.class, new Intent());
        View video = guide.findViewById(R.id.surfaceview);
        // The video stays disabled at first. idleFor moves the main looper's clock forward 3.5 s
        // and runs the delayed posts, which enables the video.
        assertFalse(video.isEnabled());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3500));
        assertTrue(video.isEnabled());
        video.performClick();
        assertEquals(MainTabActivity.class.getName(), next(guide));
        assertTrue(guide.isFinishing());

        // A later start skips the guide and opens the main screen directly.
        StartActivity again = Host.open(StartActivity.class, new Intent());
        Host.settle();
        assertEquals(MainTabActivity.class.getName(), next(again));
    }

    @Test
    public void mainScreenSwitchesTabsShowsTheShadowAndRestarts() throws Exception {
        MainTabActivity main = Host.open(MainTabActivity.class, new Intent());
        // Tab 0 is built at start-up. The other tab slots are created only when their tab is
        // opened.
        assertTrue(main.tabFragments[0] instanceof ChannelFragment);
        // Opening the dynamic tab creates PaiFragment in slot 2 and loads /side/recommend.
        main.findViewById(R.id.tv_main_tab_dynamic).performClick();
        Host.settle();
        assertTrue(main.tabFragments[2] instanceof PaiFragment);
        assertTrue(server.requests().toString().contains("/side/recommend"));
        main.findViewById(R.id.sdv_icon).performClick();
        assertEquals(View.VISIBLE, main.findViewById(R.id.v_main_tab_shadow).getVisibility());
        // Back first hides the shadow that the icon tap showed.
        main.onBackPressed();
        assertEquals(View.GONE, main.findViewById(R.id.v_main_tab_shadow).getVisibility());
        // The argument 2 leads to tab index 1 holding ForumFragment, so switchTab's number is not
        // the index of the tab it selects.
        TabUtils.switchTab(main, 2);
        Host.settle();
        assertTrue(main.tabFragments[1] instanceof ForumFragment);
        assertEquals(1, main.currentTab);

        // A "restart" intent sends the main screen back to tab 0 and drops the fragment it held in
        // slot 1. Idling runs the work this posts.
        main.onNewIntent(new Intent(main, MainTabActivity.class).putExtra("restart", true));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, main.currentTab);
        assertNull(main.tabFragments[1]);
        // An "account_removed" intent opens LoginActivity.
        main.onNewIntent(new Intent(main, MainTabActivity.class).putExtra("account_removed", true));
        assertEquals(LoginActivity.class.getName(), next(main));
    }

    @Test
    public void foregroundBringsTheMainScreenOnConflictAndTheStartAfterThreeHours() {
        // The conflict flag is set only while DisclaimerActivity sets up, which is enough to start
        // the main screen. Clearing it right away keeps it out of the rest of the test.
        AppMode.setConflict(true);
        ActivityController<DisclaimerActivity> page = Robolectric.buildActivity(DisclaimerActivity.class).setup();
        AppMode.setConflict(false);
        assertEquals(MainTabActivity.class.getName(), next(page.get()));

        MyApplication.mIsConfigFirstConfig = false;
        // The last config update is set to 4 h ago, beyond three hours. With mIsConfigFirstConfig
        // false, the next screen to come to the foreground must go back to StartActivity.
        MyApplication.mConfigLastUpdateTime = System.currentTimeMillis() - 4 * 60 * 60 * 1000L;
        // Pausing and stopping the page puts the app in the background, so the next setup counts
        // as a return to the foreground.
        page.pause().stop();
        DisclaimerActivity back = Robolectric.buildActivity(DisclaimerActivity.class).setup().get();
        // The update time is set back to now, so later foreground checks do not restart again.
        MyApplication.mConfigLastUpdateTime = System.currentTimeMillis();
        Intent start = shadowOf(back).getNextStartedActivity();
        assertEquals(StartActivity.class.getName(), start.getComponent().getClassName());
        assertTrue(start.getBooleanExtra("update_config", false));
    }

    @Test
    public void eachRouterClassOpensAnActivityOfTheManifest() throws Exception {
        android.content.Context context = RuntimeEnvironment.getApplication();
        // Every router enum value must map to a class.
        for (QfRouterClass routerClass : QfRouterClass.values()) {
            Class<?> type = RouterManager.getActivityClass(routerClass);
            assertNotNull(routerClass.name(), type);
            // Only Activity subclasses are looked up. getActivityInfo throws NameNotFoundException
            // for a class the manifest does not declare, which fails the test.
            if (android.app.Activity.class.isAssignableFrom(type)) {
                context.getPackageManager().getActivityInfo(new ComponentName(context, type), 0);
            }
        }
        DisclaimerActivity page = Host.open(DisclaimerActivity.class, new Intent());
        // Routing to Login with a null bundle still opens LoginActivity.
        RouterManager.start(page, QfRouterClass.Login, null);
        assertEquals(LoginActivity.class.getName(), next(page));
    }

    /** The router's map picker (MyApplication's callback) hands the place picked to its caller's callback. */
    @Test
    public void theRoutersMapPickerHandsThePlacePickedToItsCallback() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Granting fine location and setting a GPS fix at 30.5, 114.3 gives the map a device
        // position to offer.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location fix = new Location("gps");
        fix.setLatitude(30.5);
        fix.setLongitude(114.3);
        shadowOf(app.getSystemService(LocationManager.class)).setLastKnownLocation("gps", fix);
        DisclaimerActivity page = Host.open(DisclaimerActivity.class, new Intent());
        // The router callback is a private static field, so it is read through reflection.
        RouterCallback router = ReflectionHelpers.getStaticField(RouterManager.class, "callback");
        // A one-element array lets the lambda store its result where the test can read it.
        MapAddressResultData[] picked = new MapAddressResultData[1];
        // The place passed in is "East Lake" at "30.55", "114.37", given as strings.
        router.openMapPicker(page, "30.55", "114.37", "East Lake", false, "", result -> picked[0] = result);
        BaiduMapActivity map = Host.open(BaiduMapActivity.class, shadowOf(page).getNextStartedActivity());
        Host.settle();
        // the place given ("East Lake"), then the device's, which is picked
        ((ViewGroup) ((ViewGroup) map.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(1).performClick();
        // The picked place carries the device fix, 30.5 and 114.3, under the name "我的位置". It does
        // not carry the 30.55 and 114.37 of the place passed in.
        assertEquals("我的位置 30.5,114.3", picked[0].poi_name + " " + picked[0].latitude + "," + picked[0].lontitude);
    }

    @Test
    public void imStartsOnceForTheSignedInUserAndAnIncomingCallOpensTheCallScreen() throws Exception {
        // A saved user, an IM account and the privacy agreement are all needed for lateInit to
        // start IM.
        UserDataEntity user = new UserDataEntity();
        user.setUser_id(1);
        user.setUsername("Ann");
        AccountManager.saveUserInfo(user);
        LoginManager.getInstance().saveImAccount("u1", "pw", "tok");
        PreferenceHelper.getInstance().putBoolean("checkIsAgreePrivacyPolicy", true);
        ((MyApplication) RuntimeEnvironment.getApplication()).lateInit();
        // The loop settles up to 20 times until the server receives its first socket frame.
        for (int i = 0; i < 20 && server.frames().isEmpty(); i++) {
            Host.settle();
        }
        // The first frame signs in as user id "1", sent as a string.
        assertTrue(server.frames().get(0).contains("\"uid\":\"1\""));

        // The incoming-call broadcast is limited to the app's package. It names caller "7" and
        // type "voice".
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent("com.pelmevex.app247567.action.INCOMING_CALL")
                .setPackage("com.pelmevex.app247567").putExtra("from", "7").putExtra("type", "voice"));
        Host.settle();
        Intent call = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(VoiceCallActivity.class.getName(), call.getComponent().getClassName());
        // The broadcast carries no nickname, so the "Mia" on the call screen was looked up by the
        // app.
        assertEquals("Mia", call.getStringExtra("nickname"));
        // Another screen's start keeps the connection: no second sign-in.
        Host.open(DisclaimerActivity.class, new Intent());
        // About half a second of sleeping and settling leaves time for any second sign-in to show
        // up.
        for (int i = 0; i < 10; i++) {
            Thread.sleep(50);
            Host.settle();
        }
        // Exactly one login frame may be sent: opening another screen must not connect again.
        assertEquals(1, server.frames().stream().filter(f -> f.contains("\"cmd\":\"login\"")).count());
        // Logging out leaves no signed-in user for the tests that follow.
        LoginManager.getInstance().logout();
    }
}
