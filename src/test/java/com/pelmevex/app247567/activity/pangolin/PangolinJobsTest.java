/*
 * Robolectric tests open the novel read-record, full-screen video and collected-video screens
 * against the AppServer rule for link data, and find items by their text. The content SDK is
 * initialised before each test. Each screen is then opened and settled, and its window is searched
 * with find, whose result's parent row is what gets tapped. The tests check the next started
 * intent, a playing label, or that a removed item is gone and its remove request was recorded.
 */
package com.pelmevex.app247567.activity.pangolin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelmevex.app247567.R;

import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testing.AppServer;
import testing.Host;

/** The novels and short-video screens, their items from the content SDK's stand-in. */
@RunWith(RobolectricTestRunner.class)
public class PangolinJobsTest {

    @ClassRule
    public static AppServer server = new AppServer("links");

    /** The content SDK as MyApplication.lateInit starts it for a user who agreed to the privacy policy. */
    @Before
    public void startSdk() {
        com.bytedance.sdk.dp.DPSdk.init(RuntimeEnvironment.getApplication(), "", RuntimeEnvironment.getApplication().getString(R.string.host));
    }

    /** The visible view that shows text (the row it sits in is what a person taps), else null. */
    private static TextView find(View view, String text) {
        // Searches depth first and returns the first match in child order. The text must be equal
        // exactly, and isShown needs the view and all its ancestors visible, so a hidden or
        // removed row gives null.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString()) && view.isShown()) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Opens with an empty intent and settles, so the screen's items are loaded before any search.
     */
    private static <T extends Activity> T open(Class<T> type) throws InterruptedException {
        T activity = Host.open(type, new Intent());
        Host.settle();
        return activity;
    }

    /**
     * The decor view is the root of the whole activity window, so find searches everything shown
     * in it.
     */
    private static View root(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    @Test
    public void readNovelsListedAndATapOpensTheNovel() throws Exception {
        NovelReadRecordActivity activity = open(NovelReadRecordActivity.class);
        // The read-records list must show a chapter label. Tapping the parent row of "Novel One"
        // must open the novel with its id.
        assertTrue(find(root(activity), "Chapter 3") != null);
        ((View) find(root(activity), "Novel One").getParent()).performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(NovelActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("n1", opened.getStringExtra("novel_id"));
    }

    @Test
    public void fullScreenVideoPlaysOnTap() throws Exception {
        PangolinFullVideoActivity activity = open(PangolinFullVideoActivity.class);
        ((View) find(root(activity), "Video One").getParent()).performClick();
        TextView playing = activity.findViewById(R.id.tv_pangolin_playing);
        assertTrue(playing.getText().toString(), playing.isShown() && playing.getText().toString().contains("Video One"));
    }

    @Test
    public void collectedVideoRemoved() throws Exception {
        UserCollectVideoActivity activity = open(UserCollectVideoActivity.class);
        // The remove button is looked up inside the row of "Kept One", so the right item is
        // removed. Afterwards find returns null because the item is gone or hidden, and the remove
        // call must be among the requests.
        View row = (View) find(root(activity), "Kept One").getParent();
        row.findViewById(R.id.tv_pangolin_remove).performClick();
        Host.settle();
        assertNull(find(root(activity), "Kept One"));
        assertTrue(server.requests().toString(), server.requests().toString().contains("dp/favourite/remove"));
    }
}
