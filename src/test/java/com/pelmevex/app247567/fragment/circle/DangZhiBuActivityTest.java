/*
 * Opens the tribe link for tid 7 into DangZhiBuActivity through the shared ChannelJobsTest
 * helpers, against an AppServer built with "media". It checks that the tabs and a list entry show
 * and that choosing the Members tab asks the server with tab_id=2. It then checks that tapping an
 * entry starts an Intent for the channel link.
 */
package com.pelmevex.app247567.fragment.circle;

import static com.pelmevex.app247567.activity.ChannelJobsTest.nextStarted;
import static com.pelmevex.app247567.activity.ChannelJobsTest.openLink;
import static com.pelmevex.app247567.activity.ChannelJobsTest.texts;
import static com.pelmevex.app247567.activity.ChannelJobsTest.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.net.Uri;
import android.view.View;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testing.AppServer;
import testing.Host;

@RunWith(RobolectricTestRunner.class)
public class DangZhiBuActivityTest {

    @ClassRule
    public static AppServer server = new AppServer("media");

    @Test
    public void tribeShowsItsTabsAndTheListOfTheTabChosen() throws Exception {
        View root = openLink(DangZhiBuActivity.class, "app247567://tribe?tid=7").getWindow().getDecorView();
        // The collected text is the failure message, so a missing tab shows what the screen held
        // instead.
        assertTrue(texts(root), texts(root).contains("Notices\nMembers\n"));
        assertTrue(texts(root), texts(root).contains("Branch meeting"));
        withText(root, "Members").performClick();
        Host.settle();
        // Tab 2 is the Members tab chosen above; the whole log is the message on failure.
        assertTrue(server.requests().toString(), server.requests().toString().contains("tab_id=2"));
        withText(root, "Branch meeting").performClick();
        // The entry's tap must start an Intent whose data is exactly the channel link with cid=1.
        assertEquals(Uri.parse("app247567://channel?cid=1"), nextStarted().getData());
    }
}
