/*
 * Tests that a sign-in reported from another device ends this session. A signed-in user with an IM
 * account is saved, the main screen is opened, and lateInit starts the app's connections against
 * the AppServer. Once the token check at /user/with-token has been requested, the main screen is
 * started again. Delivering that intent signs the user out, shows the conflict toast, opens the
 * login screen and clears the conflict flag.
 */
package com.pelmevex.app247567;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.pelmevex.app247567.activity.LoginActivity;
import com.pelmevex.app247567.util.AccountManager;
import com.wangjing.dbhelper.model.UserDataEntity;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import account.LoginManager;
import appbase.AppMode;
import preference.PreferenceHelper;
import testing.AppServer;
import testing.Host;

/** The IM server tells of a sign-in on another device; the server says this session is over. */
@RunWith(RobolectricTestRunner.class)
public class LoginConflictTest {

    @ClassRule
    public static AppServer server = new AppServer("account");

    @Test
    public void signInElsewhereSignsOutAndOpensTheLoginOnce() throws Exception {
        UserDataEntity me = new UserDataEntity();
        me.setUser_id(1);
        me.setUsername("Me");
        AccountManager.saveUserInfo(me);
        LoginManager.getInstance().saveImAccount("1", "p1", "k1");
        // The main screen is opened before lateInit so that it is the screen brought back to the
        // front.
        MainTabActivity main = Host.open(MainTabActivity.class, new Intent());
        PreferenceHelper.getInstance().putBoolean("checkIsAgreePrivacyPolicy", true);
        ((MyApplication) RuntimeEnvironment.getApplication()).lateInit();
        // The loop settles up to 20 times until /user/with-token appears in the request log. One
        // more settle then lets its answer be handled.
        for (int i = 0; i < 20 && !server.requests().toString().contains("/user/with-token"); i++) {
            Host.settle();
        }
        Host.settle();
        // restartToMainTab brings the main screen back with CLEAR_TOP.
        Intent back = shadowOf(main).getNextStartedActivity();
        assertEquals(MainTabActivity.class.getName(), back.getComponent().getClassName());
        // The restart intent is delivered by hand, because Robolectric does not send it to the
        // running activity.
        main.onNewIntent(back);
        assertFalse(LoginManager.getInstance().isLogin());
        assertEquals("账号已在其他设备登录，请重新登录", ShadowToast.getTextOfLatestToast());
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // The conflict flag is cleared once the login screen opens, so a single conflict leads to
        // a single login screen.
        assertFalse(AppMode.isConflict());
    }
}
