/*
 * Exercises the forum post editors against the shared server "media". The older editor is checked
 * on its way from empty-field preview to publish, the map picker writes the device's position into
 * the editor's page data, and NewForumPublish2Activity shows an upload that is still running as a
 * draft that can be cancelled. openEditor fires the launcher for forum 12 from a throwaway
 * activity and builds the editor from the recorded intent. The Host.settle calls let queued work
 * and server answers land before each check.
 */
package com.pelmevex.app247567.newforum.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.widget.EditText;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelmevex.app247567.R;
import com.pelmevex.app247567.activity.Chat.BaiduMapActivity;
import com.pelmevex.app247567.activity.My.MyDraftActivity;
import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.PipedInputStream;
import java.io.PipedOutputStream;

import testing.AppServer;
import testing.Host;

@RunWith(RobolectricTestRunner.class)
public class NewForumPublishActivityTest {

    /**
     * A class rule, so all tests share one server and its request log.
     */
    @ClassRule
    public static AppServer server = new AppServer("media");

    /** The editor for forum 12, as its launcher opens it. */
    private static NewForumPublishActivity openEditor() throws InterruptedException {
        NewForumPublishActivity.navToActivityWithFid(Robolectric.buildActivity(Activity.class).setup().get(), 12);
        NewForumPublishActivity editor = Host.open(NewForumPublishActivity.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        Host.settle();
        return editor;
    }

    @Test
    public void postInAForumIsCheckedPreviewedAndPublished() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        NewForumPublishActivity activity = openEditor();
        // Opening the editor asks for the forum's publish config, and the forum name shown comes
        // from that answer.
        assertTrue(server.requests().toString(), server.requests().toString().contains("/forum/publish-init-config query={"));
        assertEquals("Town talk", ((TextView) activity.findViewById(R.id.publish_forum_title)).getText().toString());
        activity.findViewById(R.id.tv_forum_preview).performClick();
        // Previewing with empty title and body only shows a toast; no preview opens.
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        ((EditText) activity.findViewById(R.id.et_title)).setText("Market day");
        ((EditText) activity.findViewById(R.id.et_content)).setText("Stalls open at nine");
        Host.settle();
        activity.findViewById(R.id.tv_forum_preview).performClick();
        Intent next = shadowOf(app).getNextStartedActivity();
        // Intents started earlier are skipped until one carries a "data" extra, the preview's
        // payload; running out gives null.
        while (next != null && next.getSerializableExtra("data") == null) {
            next = shadowOf(app).getNextStartedActivity();
        }
        // The latest toast is the failure message, so a refused preview says why.
        assertTrue(ShadowToast.getTextOfLatestToast(), next != null);
        ForumPreviewActivity preview = Host.open(ForumPreviewActivity.class, next);
        assertEquals("Market day", ((TextView) preview.findViewById(R.id.tv_preview_title)).getText().toString());
        preview.findViewById(R.id.btn_preview_publish).performClick();
        // The sleep gives work off the main thread time to send the publish before the looper is
        // settled.
        Thread.sleep(500);
        Host.settle();
        // (?s) lets .* cross line breaks in the request log; the publish must use need_pay=0 and
        // carry the body text.
        assertTrue(server.requests().toString(), server.requests().toString().matches("(?s).*POST /forum/publish query=\\{need_pay=0\\} body=.*Stalls open at nine.*"));
    }

    @Test
    public void thePlaceTheDeviceIsAtIsPickedOnTheMapForThePost() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        NewForumPublishActivity editor = openEditor();
        // Without the fine location grant the map page could not read the fix set next.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(30.5);
        fix.setLongitude(114.3);
        // The fix is registered as the last known GPS location, latitude 30.5 and longitude 114.3.
        shadowOf(app.getSystemService(LocationManager.class)).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        editor.findViewById(R.id.tv_choose_address).performClick();
        BaiduMapActivity map = Host.open(BaiduMapActivity.class, shadowOf(app).getNextStartedActivity());
        Host.settle();
        ((ViewGroup) ((ViewGroup) map.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0).performClick(); // the device's place
        // The picked place is stored in the editor's page data, its latitude as the string "30.5".
        assertEquals("30.5", NewForumPublishActivity.getPublishForumPageData(editor).latitude);
    }

    @Test
    public void attachmentStillUploadingIsListedWithItsProgressAndCancelled() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Uri doc = Uri.parse("content://docs/notes.pdf");
        PipedOutputStream slow = new PipedOutputStream();
        // a document its provider hands over slowly: the upload still runs while the list is looked at
        shadowOf(app.getContentResolver()).registerInputStream(doc, new PipedInputStream(slow));
        // The finally block closes the pipe so the upload reading from it can end once the test is
        // done.
        try {
            NewForumPublish2Activity.navToActivityWithFid(Robolectric.buildActivity(Activity.class).setup().get(), 12);
            NewForumPublish2Activity editor = Host.open(NewForumPublish2Activity.class, shadowOf(app).getNextStartedActivity());
            Host.settle();
            // The attachment button starts a picker for a result; that request is answered at once
            // with the slow document.
            editor.findViewById(R.id.tv_nav_fujian).performClick();
            shadowOf(editor).receiveResult(shadowOf(editor).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().setData(doc));
            // Publishing while the document is still being read leaves the upload running in the
            // background.
            editor.findViewById(R.id.tv_forum_publish).performClick();
            MyDraftActivity drafts = Host.open(MyDraftActivity.class, new Intent(app, MyDraftActivity.class));
            Host.settle();
            // The drafts page lists the running upload with its progress, none of one file done.
            assertEquals("正在上传中（0/1)", ((TextView) drafts.findViewById(R.id.tv_progress_tip)).getText().toString());
            drafts.findViewById(R.id.cancel).performClick();
            ((Custom2btnDialog) ShadowDialog.getLatestDialog()).getPositiveButton().performClick();
            Host.settle();
            assertNull(drafts.findViewById(R.id.tv_progress_tip));
        } finally {
            slow.close();
        }
    }
}
