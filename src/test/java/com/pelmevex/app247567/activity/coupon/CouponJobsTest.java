/*
 * Tests the coupon list, its detail and history screens, and the manage button against an
 * AppServer seeded with wallet data. A user is saved before every test, and open() starts the list
 * screen and settles it so the seeded coupon answer is on screen. One test replaces the
 * coupon/list answer with an empty one and restores it from the resource file in finally. Another
 * rebuilds the history screen through a recreate and checks that its list comes back.
 */
package com.pelmevex.app247567.activity.coupon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.pelmevex.app247567.R;
import com.pelmevex.app247567.util.AccountManager;
import com.wangjing.dbhelper.model.UserDataEntity;

import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import testing.AppServer;
import testing.Host;

@RunWith(RobolectricTestRunner.class)
public class CouponJobsTest {

    @ClassRule
    public static AppServer server = new AppServer("wallet");

    @Before
    public void signIn() {
        UserDataEntity me = new UserDataEntity();
        me.setUser_id(7);
        me.setUsername("alice");
        AccountManager.saveUserInfo(me);
    }

    private static CouponActivity open() throws InterruptedException {
        // As the my-coupon link opens it.
        CouponActivity activity = Host.open(CouponActivity.class, new Intent(RuntimeEnvironment.getApplication(), CouponActivity.class));
        Host.settle();
        return activity;
    }

    @Test
    public void listsCouponsOpensOneAndTheHistoryByState() throws Exception {
        CouponActivity activity = open();
        TextView name = activity.findViewById(R.id.tv_coupon_item_name);
        // findViewById returns the first matching view, so this is the first coupon's name.
        assertEquals("满100减10", name.getText().toString());
        // After the single seeded page, the no-more footer is shown and the retry footer is not.
        assertTrue(activity.findViewById(R.id.tv_footer_nomore).isShown());
        assertFalse(activity.findViewById(R.id.tv_footer_again).isShown());
        // The menu's kind goes under its own name, apart from the history's state.
        ((android.view.ViewGroup) activity.findViewById(R.id.menu_recycler_view)).getChildAt(1).performClick();
        Host.settle();
        // The second menu item asks with menuType=1 while type stays 0, so the two filters travel
        // as separate query fields.
        assertTrue(server.requests().toString(), server.requests().toString().contains("query={type=0, menuType=1, page=1}"));
        ((View) activity.findViewById(R.id.ll_coupon_item)).performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(CouponDesActivity.class.getName(), detail.getComponent().getClassName());
        // The detail screen gets the first coupon's id, 31. The default of 0 makes a missing extra
        // fail.
        assertEquals(31, detail.getIntExtra("coupon_id", 0));
        activity.findViewById(R.id.history_button).performClick();
        // The history intent is taken from the list screen, so the history opens with whatever
        // extras the list passes.
        CouponHistoryActivity history = Host.open(CouponHistoryActivity.class, shadowOf(activity).getNextStartedActivity());
        Host.settle();
        assertEquals("12-31到期", ((TextView) history.findViewById(R.id.tv_coupon_item_expire)).getText().toString());
        // The history's first request asks for status=2 on page 1.
        assertTrue(server.requests().toString(), server.requests().toString().contains("status=2, page=1"));
    }

    @Test
    public void manageWithNoCouponsSaysSo() throws Exception {
        // Empty order and list arrays leave nothing to manage.
        server.answer("coupon/list", "{\"ret\":0,\"text\":\"\",\"data\":{\"order\":[],\"list\":[]}}");
        try {
            CouponActivity activity = open();
            // Past the guard against a fast second tap.
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
            activity.findViewById(R.id.manage_button).performClick();
            // With no coupons, the manage tap does nothing but show this toast.
            assertEquals("暂无数据可操作", ShadowToast.getTextOfLatestToast());
        } finally {
            // The answer is restored from the resource file, whose path is relative to the test
            // run's working directory, because the server rule is shared across this class.
            server.answer("coupon/list", new String(java.nio.file.Files.readAllBytes(
                    java.nio.file.Paths.get("src/test/resources/data/wallet/coupon/list.json")), "UTF-8"));
        }
    }

    @Test
    public void theHistoryMadeAgainAfterARotationListsItsState() throws Exception {
        org.robolectric.android.controller.ActivityController<CouponHistoryActivity> history = org.robolectric.Robolectric.buildActivity(
                CouponHistoryActivity.class, new Intent(RuntimeEnvironment.getApplication(), CouponHistoryActivity.class)).setup();
        // recreate() destroys and rebuilds the activity the way a configuration change does, so
        // the new instance must load its list again.
        history.recreate();
        Host.settle();
        // history.get() now returns the rebuilt instance, so the check reads the new screen.
        assertEquals("12-31到期", ((TextView) history.get().findViewById(R.id.tv_coupon_item_expire)).getText().toString());
    }
}
