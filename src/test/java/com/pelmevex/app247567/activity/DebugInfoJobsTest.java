/*
 * Robolectric tests of the debug screens. The menu, reached by its router route, leads to the
 * basic-information detail. Its error-log entry lists the crash files found in the crash
 * directory, each with its text. Each case follows the intent the menu started rather than letting
 * it run, opening the next screen through Host.
 */
package com.pelmevex.app247567.activity;

import static com.pelmevex.app247567.activity.Forum.ForumJobsTest.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.pelmevex.app247567.R;
import com.pelmevex.app247567.util.crash.CrashListActivity;
import com.qianfanyun.base.router.QfRouterClass;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import crash.CrashReportManager;
import router.RouterManager;
import testing.Host;

@RunWith(RobolectricTestRunner.class)
public class DebugInfoJobsTest {

    @Test
    public void debugMenuOpensTheBasicInformation() {
        // Reaches the menu as a route would, through RouterManager.
        Intent route = RouterManager.getIntent(RuntimeEnvironment.getApplication(), QfRouterClass.DebugInfoActivity);
        DebugInfoActivity menu = Host.open(DebugInfoActivity.class, route);
        menu.findViewById(R.id.rl_base_debuginfo).performClick();
        Intent next = shadowOf(menu).getNextStartedActivity();
        // type 1 selects the basic-information list.
        assertEquals(1, next.getIntExtra("type", 0));
        DebugDetailInfoActivity detail = Host.open(DebugDetailInfoActivity.class, next);
        assertEquals("基础信息", detail.getBinding().tvTitle.getText().toString());
        // Six rows; the fourth, index 3, holds the local server's address the app is pointed at.
        assertEquals(6, detail.getInfoAdapter().getItemCount());
        assertTrue(detail.getList().get(3).content.contains("127.0.0.1"));
    }

    @Test
    public void crashLogsListEachLogWithItsText() throws Exception {
        // The log is written before the list opens, so the list reads it when it opens.
        File log = new File(CrashReportManager.getCrashDir(RuntimeEnvironment.getApplication()), "crash_20261201_101500.txt");
        Files.write(log.toPath(), "thread: main\njava.lang.IllegalStateException: boom".getBytes(StandardCharsets.UTF_8));
        DebugInfoActivity menu = Host.open(DebugInfoActivity.class, new Intent());
        menu.findViewById(R.id.rl_error_log).performClick();
        Activity list = Host.open(CrashListActivity.class, shadowOf(menu).getNextStartedActivity());
        // Both the file name and its full text appear as views; withText compares whole texts.
        assertNotNull(withText(list.getWindow().getDecorView(), "crash_20261201_101500.txt"));
        assertNotNull(withText(list.getWindow().getDecorView(), "thread: main\njava.lang.IllegalStateException: boom"));
    }
}
