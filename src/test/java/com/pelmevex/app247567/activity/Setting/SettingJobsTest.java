/*
 * Checks where the explain screen's three entries lead, judged by the url extra each one starts a
 * page with. It also checks that confirming a night choice on the theme screen finishes that
 * screen and restarts the main screen with the new mode. The theme test then opens a screen under
 * that mode to see the dark colours applied. In a finally block it resets AppCompat's process-wide
 * night mode so other tests keep the default.
 */
package com.pelmevex.app247567.activity.Setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.pelmevex.app247567.MainTabActivity;
import com.pelmevex.app247567.R;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import testing.AppServer;
import testing.Host;

/** Settings: the explanation pages and the dark theme choice. */
@RunWith(RobolectricTestRunner.class)
public class SettingJobsTest {

    @ClassRule
    public static AppServer server = new AppServer("user");

    @Test
    public void explainOpensTheAgreementPrivacyAndCollectedInfoPages() {
        ExplainActivity a = Host.open(ExplainActivity.class, new Intent());
        a.findViewById(R.id.explain_xieyi).performClick();
        // endsWith leaves the host part of the url free and fixes only the path. Each
        // getNextStartedActivity call takes the newest start.
        assertTrue(shadowOf(a).getNextStartedActivity().getStringExtra("url").endsWith("wap/agreement/user"));
        a.findViewById(R.id.explain_yinsi).performClick();
        assertTrue(shadowOf(a).getNextStartedActivity().getStringExtra("url").endsWith("wap/agreement/privacy"));
        a.findViewById(R.id.setting_app_collect_info).performClick();
        // The collected-info page is a bundled asset, so its url is compared in full.
        assertEquals("file:///android_asset/appprivacylist.html", shadowOf(a).getNextStartedActivity().getStringExtra("url"));
    }

    @Test
    public void darkThemeChoiceRestartsTheMainScreenWithTheMode() {
        DarkThemeActivity a = Host.open(DarkThemeActivity.class, new Intent());
        // Picking night changes nothing until the sure button and its confirm dialog are pressed.
        a.findViewById(R.id.tv_night).performClick();
        a.findViewById(R.id.btn_sure).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick();
        Intent restart = shadowOf(a).getNextStartedActivity();
        assertEquals(MainTabActivity.class.getName(), restart.getComponent().getClassName());
        // new_mode must be 2, the value the night choice sends. The default of 0 makes a missing
        // extra fail.
        assertEquals(2, restart.getIntExtra("new_mode", 0));
        assertTrue(a.isFinishing());
        try {
            // The main screen is opened with the restart intent first, so any mode it applies is
            // in force for the screen opened next.
            Host.open(MainTabActivity.class, restart);
            // The screens now show dark backgrounds and light texts.
            DisclaimerActivity page = Host.open(DisclaimerActivity.class, new Intent());
            // The first child of the content frame is the layout root. Its background must be a
            // plain colour drawable, or the cast fails.
            View root = ((android.view.ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0);
            assertEquals(0xFF1C1C1E, ((android.graphics.drawable.ColorDrawable) root.getBackground()).getColor());
            assertEquals(0xFFAAAAAA, ((TextView) page.findViewById(R.id.tv_disclaimer)).getCurrentTextColor());
        } finally {
            // setDefaultNightMode is static and outlives the test, so it is set back to
            // follow-system even when an assertion fails.
            androidx.appcompat.app.AppCompatDelegate.setDefaultNightMode(androidx.appcompat.app.AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
        }
    }
}
