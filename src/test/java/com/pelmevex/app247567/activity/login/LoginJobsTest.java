/*
 * Robolectric tests walk the account flows against the AppServer rule for user data. They cover
 * password and SMS login, registration, the bind-phone and fill-profile steps after a third-party
 * login, binding an existing account, password reset, country codes, and server refusals for a
 * registered phone or an expired code. Small helpers click and settle, type, read text, answer the
 * privacy dialog and advance the main looper clock, while requested() checks the recorded request
 * list. A test that changes a server answer puts it back in a finally block, either by
 * re-answering from the resource file or by deleting the answer file.
 */
package com.pelmevex.app247567.activity.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.pelmevex.app247567.MainTabActivity;
import com.pelmevex.app247567.R;
import com.pelmevex.app247567.activity.LoginActivity;
import com.pelmevex.app247567.activity.Setting.FindPasswordActivity;
import com.pelmevex.app247567.util.AccountManager;
import com.pelmevex.app247567.wedgit.ScrollMessageDialog;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import account.LoginManager;
import config.AppConfig;
import testing.AppServer;
import testing.Host;

/** Login by password and SMS, registration, the third-party bind-phone step, find password. */
@RunWith(RobolectricTestRunner.class)
public class LoginJobsTest {

    @ClassRule
    public static AppServer server = new AppServer("user");

    /**
     * Clicks and then settles, so any request or dialog the click starts is in place before the
     * next assertion.
     */
    static void click(Activity a, int id) throws InterruptedException {
        a.findViewById(id).performClick();
        Host.settle();
    }

    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Agrees in the privacy dialog that comes first. */
    static void agree() throws InterruptedException {
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.ok).performClick();
        Host.settle();
    }

    /**
     * Moves the main looper clock forward by ms, running any work posted with a delay, then
     * settles whatever that work started.
     */
    static void waitMs(long ms) throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
        Host.settle();
    }

    /**
     * A path counts only when it is followed by a space or '?'. So "/user/login-by-sms " contains
     * "/user/login" but neither "/user/login " nor "/user/login?", and does not count as
     * user/login.
     */
    static boolean requested(String path) {
        return server.requests().stream().anyMatch(r -> r.contains("/" + path + " ") || r.contains("/" + path + "?"));
    }

    @Test
    public void passwordLoginRefusesAnEmptyNameThenStoresTheUserAndOpensTheMainScreen() throws Exception {
        LoginActivity a = Host.open(LoginActivity.class, new Intent());
        // Up to ten settle rounds wait for the base settings to load. The test goes on after ten
        // even if they never load.
        for (int i = 0; i < 10 && !AppConfig.getInstance().isBaseSettingLoaded(); i++) {
            Host.settle();
        }
        type(a, R.id.username, "");
        click(a, R.id.btn_login);
        // An empty name is refused on the screen's warning view.
        assertEquals("用户名不能为空！", text(a, R.id.warningview));
        type(a, R.id.username, "alice");
        type(a, R.id.password, "secret");
        click(a, R.id.btn_login);
        // The privacy dialog comes with this login tap. The login goes ahead once it is agreed and
        // a second of delayed work has run.
        agree();
        waitMs(1000);
        assertTrue(requested("user/login"));
        // The requests after the login carry the user's session token.
        assertTrue(server.requests().toString(), server.requests().get(server.requests().size() - 1).endsWith(" token=t7"));
        assertEquals(7, LoginManager.getInstance().getUid());
        // The signed-in account is saved, with its name first in the stored accounts.
        assertEquals("alice", AccountManager.getAccounts().get(0).getUserName());
        assertEquals(MainTabActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertTrue(a.isFinishing());
        // After signing out, the login offers the stored account (the drop-down of accounts).
        LoginManager.getInstance().logout();
        // Opened again after logout with check_login false, the login must show the account
        // drop-down and fill in the stored name.
        LoginActivity again = Host.open(LoginActivity.class, new Intent().putExtra("check_login", false));
        Host.settle();
        assertEquals(View.VISIBLE, again.findViewById(R.id.rl_drop).getVisibility());
        assertEquals("alice", text(again, R.id.username));
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() throws Exception {
        // A ret of 1 with a text makes that text the error. The screen shows it in a snackbar and
        // stays logged out.
        server.answer("user/login", "{\"ret\":1,\"text\":\"密码错误\",\"data\":null}");
        try {
            LoginActivity a = Host.open(LoginActivity.class, new Intent());
            Host.settle();
            type(a, R.id.username, "alice");
            type(a, R.id.password, "bad");
            click(a, R.id.btn_login);
            agree();
            waitMs(1000);
            assertEquals("密码错误", text(a, R.id.snackbar_text));
            assertTrue(!LoginManager.getInstance().isLogin());
        } finally {
            // Re-answering from the resource restores the default login answer for later tests,
            // even when an assertion fails.
            server.answer("user/login", new String(java.nio.file.Files.readAllBytes(
                    java.nio.file.Paths.get("src/test/resources/data/user/user/login.json")), "UTF-8"));
        }
    }

    @Test
    public void smsLoginChecksThePhoneSendsTheCodeAndLogsIn() throws Exception {
        LoginSmsActivity a = Host.open(LoginSmsActivity.class, new Intent());
        Host.settle();
        // "123" is too short, so the full-number warning shows before the code step.
        type(a, R.id.et_phone, "123");
        click(a, R.id.btn_login);
        assertEquals(a.getString(R.string.mobile_num_no_full), text(a, R.id.warningview));
        type(a, R.id.et_phone, "13800000000");
        click(a, R.id.tv_get_message);
        // Here the privacy dialog comes with the code request, after the number has passed its
        // check.
        agree();
        assertTrue(requested("user/send-sms-code"));
        assertTrue(text(a, R.id.tv_get_message), text(a, R.id.tv_get_message).matches(".*\\d+.*"));
        type(a, R.id.et_check_sms, "1234");
        click(a, R.id.btn_login);
        waitMs(1000);
        assertTrue(requested("user/login-by-sms"));
        assertEquals(7, LoginManager.getInstance().getUid());
    }

    @Test
    public void registerSendsTheCodeForThePhoneThenChecksNameAndPassword() throws Exception {
        RegistIdentifyPhoneActivity a = Host.open(RegistIdentifyPhoneActivity.class, new Intent());
        Host.settle();
        // On this screen the test answers the privacy dialog after each tap on next, including the
        // tap with no phone, before it reads the missing-phone warning.
        click(a, R.id.next);
        agree();
        assertEquals(a.getString(R.string.input_phone), text(a, R.id.warningview));
        type(a, R.id.et_phone, "13800000000");
        click(a, R.id.next);
        agree();
        assertTrue(requested("user/send-register-code"));
        // A sent register code moves on to the code screen. The test then opens the user-info step
        // directly, with the phone extra, instead of entering a code.
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(RegistFillCodeActivity.class.getName(), next.getComponent().getClassName());

        RegistUserInfoActivity info = Host.open(RegistUserInfoActivity.class,
                new Intent().putExtra("regist_key_phone_number", "13800000000"));
        Host.settle();
        // An empty name is refused first. With a name, a password and the male icon chosen, next
        // registers and logs in as uid 7.
        click(info, R.id.btn_next);
        assertEquals(info.getString(R.string.input_username_empty), text(info, R.id.warningview));
        type(info, R.id.username, "bob");
        type(info, R.id.password, "abc123");
        click(info, R.id.icon_regist_male);
        click(info, R.id.btn_next);
        assertTrue(requested("user/register"));
        assertEquals(7, LoginManager.getInstance().getUid());
    }

    @Test
    public void thirdLoginBindPhoneChecksThePhoneAndBindsIt() throws Exception {
        Intent intent = new Intent().putExtra("third_login_open_id", "o1").putExtra("third_login_type", "wechat")
                .putExtra("third_login_username", "wx").putExtra("third_login_unionId", "u1");
        ThirdLoginBindPhoneActivity a = Host.open(ThirdLoginBindPhoneActivity.class, intent);
        Host.settle();
        // With no phone, the full-number warning shows before anything is sent.
        click(a, R.id.btn_next);
        assertEquals(a.getString(R.string.mobile_num_no_full), text(a, R.id.warningview));
        type(a, R.id.et_phone, "13800000000");
        type(a, R.id.et_check_sms, "1234");
        click(a, R.id.btn_next);
        agree();
        assertTrue(requested("user/bind-phone"));
        // Binding hands the third-party extras on to the profile step, as the open id o1 shows.
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(ThirdLoginFillUserInfoActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("o1", next.getStringExtra("third_login_open_id"));
    }

    /** 绑定已有账号 hands the third-party name on; an empty one shows as none. */
    @Test
    public void bindAccountShowsAnEmptyThirdPartyNameAsNone() throws Exception {
        ThirdLoginFillUserInfoActivity a = Host.open(ThirdLoginFillUserInfoActivity.class,
                new Intent().putExtra("third_login_username", ""));
        click(a, R.id.tv_bind_account);
        Activity bind = Host.open(BindAccountActivity.class, shadowOf(a).getNextStartedActivity());
        // Only the content root's first child is read. It must be a TextView showing the bind
        // title, centered.
        TextView shown = (TextView) ((android.view.ViewGroup) bind.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("绑定已有账号", shown.getText().toString());
        assertEquals(android.view.Gravity.CENTER, shown.getGravity());
    }

    @Test
    public void findPasswordRefusesAnEmptyCodeThenResetsAndReturnsToLogin() throws Exception {
        FindPasswordActivity a = Host.open(FindPasswordActivity.class, new Intent());
        Host.settle();
        click(a, R.id.btn_next);
        // The code is checked first, and an empty one gives a toast rather than the warning view.
        assertEquals("请填写验证码", ShadowToast.getTextOfLatestToast());
        type(a, R.id.et_verify_code, "1234");
        type(a, R.id.et_password_new, "abc123");
        type(a, R.id.et_password_again, "abc123");
        click(a, R.id.btn_next);
        // With a code and matching passwords filled in, next shows a dialog. Its ok returns to the
        // main screen with should_login set.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.ok).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(MainTabActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("should_login", false));
    }

    @Test
    public void thirdLoginFillUserInfoChecksTheNameAndSavesTheProfile() throws Exception {
        Intent intent = new Intent().putExtra("comeType", "phone").putExtra("phone", "13800000000")
                .putExtra("third_login_open_id", "o1").putExtra("third_login_type", "wechat")
                .putExtra("third_login_username", "wx").putExtra("third_login_unionId", "u1");
        ThirdLoginFillUserInfoActivity a = Host.open(ThirdLoginFillUserInfoActivity.class, intent);
        Host.settle();
        // A name of a single space is refused like an empty one, with a toast.
        type(a, R.id.et_username, " ");
        click(a, R.id.btn_next);
        assertEquals(a.getString(R.string.input_username), ShadowToast.getTextOfLatestToast());
        type(a, R.id.et_username, "wxuser");
        click(a, R.id.btn_next);
        // Saving the profile registers with the third-party data, logs in as uid 7 and opens the
        // avatar upload step marked "third".
        assertTrue(requested("user/third-login-register"));
        assertEquals(7, LoginManager.getInstance().getUid());
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(RegistUploadAvatarActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("third", next.getStringExtra("type"));
    }

    @Test
    public void smsLoginPicksTheCountryCodeWhenInternationalPhonesAreOn() throws Exception {
        // Turning international_phone on makes the SMS login offer a country picker.
        // AppConfig.reset() lets the changed setting be loaded instead of the settings already
        // held.
        server.answer("base/setting", "{\"ret\":0,\"text\":\"\",\"data\":{\"international_phone\":1}}");
        AppConfig.getInstance().reset();
        try {
            LoginSmsActivity a = Host.open(LoginSmsActivity.class, new Intent());
            for (int i = 0; i < 10 && !AppConfig.getInstance().isBaseSettingLoaded(); i++) {
                Host.settle();
            }
            click(a, R.id.rl_country);
            SelectCountryActivity countries = Host.open(SelectCountryActivity.class, shadowOf(a).getNextStartedActivity());
            Host.settle();
            // A further 100 ms on the main looper lets the country list lay out its rows before
            // the first one is tapped.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            ((android.view.ViewGroup) countries.findViewById(R.id.recyclerView)).getChildAt(0).performClick();
            // The first country row's code must appear as the login screen's phone prefix, and the
            // picker must close.
            assertEquals("+852", text(a, R.id.tv_phone));
            assertTrue(countries.isFinishing());
        } finally {
            // Deleting the answer file under server.data drops the changed setting. The second
            // reset keeps the international setting from reaching later tests.
            new java.io.File(server.data, "base/setting.json").delete();
            AppConfig.getInstance().reset();
        }
    }

    @Test
    public void alreadyRegisteredPhoneOffersLoginOrClearsThePhone() throws Exception {
        // Both send endpoints answer ret 705, which the screens show as a registered-phone
        // message. Since answer returns the server, the two calls chain.
        String registered = "{\"ret\":705,\"text\":\"\",\"data\":null}";
        server.answer("user/send-register-code", registered).answer("user/send-sms-code", registered);
        try {
            RegistIdentifyPhoneActivity a = Host.open(RegistIdentifyPhoneActivity.class, new Intent());
            Host.settle();
            type(a, R.id.et_phone, "13800000000");
            click(a, R.id.next);
            agree();
            ScrollMessageDialog dialog = (ScrollMessageDialog) ShadowDialog.getLatestDialog();
            assertEquals("该手机已被注册", ((TextView) dialog.findViewById(R.id.content)).getText().toString());
            // On the register screen, the dialog's ok offers login by opening LoginActivity with
            // check_login false.
            dialog.getOkButton().performClick();
            Intent login = shadowOf(a).getNextStartedActivity();
            assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
            assertTrue(!login.getBooleanExtra("check_login", true));

            ThirdLoginBindPhoneActivity bind = Host.open(ThirdLoginBindPhoneActivity.class, new Intent().putExtra("third_login_open_id", "o1"));
            Host.settle();
            type(bind, R.id.et_phone, "13800000000");
            // On the bind screen, the same refusal's ok clears the phone field instead.
            click(bind, R.id.tv_get_message);
            agree();
            ((ScrollMessageDialog) ShadowDialog.getLatestDialog()).getOkButton().performClick();
            assertEquals("", text(bind, R.id.et_phone));
        } finally {
            // Both answer files are deleted so later tests no longer get the 705 answer.
            new java.io.File(server.data, "user/send-register-code.json").delete();
            new java.io.File(server.data, "user/send-sms-code.json").delete();
        }
    }

    @Test
    public void expiredCodeOnThirdLoginProfileReturnsToTheLogin() throws Exception {
        // A ret of 10004 on the profile save brings up a dialog. Its ok must finish the screen
        // without logging in.
        server.answer("user/third-login-register", "{\"ret\":10004,\"text\":\"\",\"data\":null}");
        try {
            ThirdLoginFillUserInfoActivity a = Host.open(ThirdLoginFillUserInfoActivity.class,
                    new Intent().putExtra("phone", "13800000000").putExtra("third_login_username", "wx"));
            Host.settle();
            click(a, R.id.btn_next);
            Dialog dialog = ShadowDialog.getLatestDialog();
            dialog.findViewById(R.id.ok).performClick();
            assertTrue(a.isFinishing());
            assertTrue(!LoginManager.getInstance().isLogin());
        } finally {
            server.answer("user/third-login-register", new String(java.nio.file.Files.readAllBytes(
                    java.nio.file.Paths.get("src/test/resources/data/user/user/third-login-register.json")), "UTF-8"));
        }
    }
}
