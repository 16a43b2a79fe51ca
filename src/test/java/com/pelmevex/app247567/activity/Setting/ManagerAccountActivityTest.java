/*
 * Exercises the screen that lists the accounts saved on this device, in three cases: switching to
 * one, removing one through its swipe menu, and adding one through the login screen. Each test
 * builds the same two saved accounts through open() before the screen opens. Tests that sign
 * someone in first seed the user/login answer on the shared wallet-data AppServer. Results are
 * checked both on screen, by finding rows through their username text, and in stored state through
 * LoginManager and AccountManager.
 */
package com.pelmevex.app247567.activity.Setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.pelmevex.app247567.R;
import com.pelmevex.app247567.activity.LoginActivity;
import com.pelmevex.app247567.MainTabActivity;
import com.pelmevex.app247567.util.AccountManager;
import com.wangjing.dbhelper.model.UserDataEntity;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import account.LoginManager;
import testing.AppServer;
import testing.Host;

/** Bob signed in on this device before alice, who is signed in now. */
@RunWith(RobolectricTestRunner.class)
public class ManagerAccountActivityTest {

    @ClassRule
    public static AppServer server = new AppServer("wallet");

    /**
     * Saves bob (id 8, password pw0) and then alice (id 7, password pw1), each as user info and as
     * a stored account. The order matters, because the later save is the current user.
     */
    private ManagerAccountActivity open() throws InterruptedException {
        String[] names = {"bob", "alice"};
        for (int i = 0; i < 2; i++) {
            UserDataEntity user = new UserDataEntity();
            user.setUser_id(8 - i);
            user.setUsername(names[i]);
            AccountManager.saveUserInfo(user);
            AccountManager.saveAccount(user, "pw" + i);
            // After each save, runs the work posted to the main thread and advances the looper
            // clock by a second before the next save.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        ManagerAccountActivity activity = Host.open(ManagerAccountActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ManagerAccountActivity.class));
        Host.settle();
        return activity;
    }

    /** The row of the account named name. */
    private static View row(ManagerAccountActivity activity, String name) {
        // Only rows the list has laid out as children are searched, so a row scrolled out of view
        // is not found.
        ViewGroup list = activity.findViewById(R.id.recyclerView);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView username = list.getChildAt(i).findViewById(R.id.tv_username);
            // contentEquals compares the CharSequence text directly, and children without a
            // username view are skipped.
            if (username != null && name.contentEquals(username.getText())) {
                return list.getChildAt(i);
            }
        }
        // null when no row matches, which the removal test uses as its check.
        return null;
    }

    @Test
    public void switchesToAnotherAccountAndRestartsTheMainScreen() throws Exception {
        // The login answer names bob with id 8, so after the switch bob must be the signed-in
        // user.
        server.answer("user/login", "{\"ret\":0,\"text\":\"\",\"data\":{\"user_id\":8,\"username\":\"bob\"}}");
        ManagerAccountActivity activity = open();
        // Tapping the row's choose area starts the switch to that account.
        row(activity, "bob").findViewById(R.id.rl_choose_account).performClick();
        Host.settle();
        // The switch logs in again with bob's stored credentials, posted with encode=1, and the
        // body must match in this field order.
        assertTrue(server.requests().toString().contains("POST /user/login query={} body={username=bob, password=cHcw, encode=1}"));
        assertEquals("已切换", ShadowToast.getTextOfLatestToast());
        // Uid 8 confirms the user from the answer became the current one.
        assertEquals(8, LoginManager.getInstance().getUid());
        // Leaving the screen after a switch starts the main screen with restart=true. The false
        // default makes a missing extra fail.
        activity.onBackPressed();
        Intent main = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainTabActivity.class.getName(), main.getComponent().getClassName());
        assertTrue(main.getBooleanExtra("restart", false));
    }

    @Test
    public void removesAnAccountFromItsSwipeMenu() throws Exception {
        ManagerAccountActivity activity = open();
        View bob = row(activity, "bob");
        // The row swiped open to its right menu.
        ((com.yanzhenjie.recyclerview.swipe.SwipeMenuLayout) bob).smoothOpenRightMenu(0);
        // The menu opens over a duration of 0, so a single computeScroll applies the scroll and
        // the menu is open before its first item is tapped.
        bob.computeScroll();
        ((ViewGroup) bob.findViewById(R.id.swipe_right)).getChildAt(0).performClick();
        Host.settle();
        // The row is gone from the list and account 8 is gone from storage.
        assertEquals(null, row(activity, "bob"));
        assertEquals(null, AccountManager.getAccount(8));
    }

    @Test
    public void addsAnAccountThroughLogin() throws Exception {
        // Carol, id 9, is the user the login answer returns for the added account.
        server.answer("user/login", "{\"ret\":0,\"text\":\"\",\"data\":{\"user_id\":9,\"username\":\"carol\"}}");
        ManagerAccountActivity activity = open();
        activity.findViewById(R.id.ll_add_account).performClick();
        Host.settle();
        // Tapping add signs the current user out first; uid 0 means no one is signed in.
        assertEquals(0, LoginManager.getInstance().getUid());
        Intent login = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // check_login must be false on this login intent. The default of true makes a missing
        // extra fail.
        assertEquals(false, login.getBooleanExtra("check_login", true));
        LoginActivity page = Host.open(LoginActivity.class, login);
        Host.settle();
        ((EditText) page.findViewById(R.id.username)).setText("carol");
        ((EditText) page.findViewById(R.id.password)).setText("pw");
        page.findViewById(R.id.btn_login).performClick();
        // The login raises a dialog whose ok button must be pressed before sign-in goes on.
        ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick();
        Host.settle();
        // A second of main-looper time lets delayed work after sign-in run, and the second settle
        // applies what that work started.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Host.settle();
        // The list beneath the login gets the account signed in, selected.
        assertTrue(row(activity, "carol").findViewById(R.id.imv_choose).isShown());
    }
}
