package com.pelmevex.app247567.newforum.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.pelmevex.app247567.R;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import testing.AppServer;
import testing.Host;

@RunWith(RobolectricTestRunner.class)
public class NewForumPublishActivityTest {

    @ClassRule
    public static AppServer server = new AppServer("media");

    @Test
    public void postInAForumIsCheckedPreviewedAndPublished() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        NewForumPublishActivity.navToActivityWithFid(Robolectric.buildActivity(Activity.class).setup().get(), 12);
        NewForumPublishActivity activity = Host.open(NewForumPublishActivity.class, shadowOf(app).getNextStartedActivity());
        Host.settle();
        assertTrue(server.requests().toString(), server.requests().toString().contains("/forum/publish-init-config query={"));
        assertEquals("Town talk", ((TextView) activity.findViewById(R.id.publish_forum_title)).getText().toString());
        activity.findViewById(R.id.tv_forum_preview).performClick();
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        ((EditText) activity.findViewById(R.id.et_title)).setText("Market day");
        ((EditText) activity.findViewById(R.id.et_content)).setText("Stalls open at nine");
        Host.settle();
        activity.findViewById(R.id.tv_forum_preview).performClick();
        Intent next = shadowOf(app).getNextStartedActivity();
        while (next != null && next.getSerializableExtra("data") == null) {
            next = shadowOf(app).getNextStartedActivity();
        }
        assertTrue(ShadowToast.getTextOfLatestToast(), next != null);
        ForumPreviewActivity preview = Host.open(ForumPreviewActivity.class, next);
        assertEquals("Market day", ((TextView) preview.findViewById(R.id.tv_preview_title)).getText().toString());
        preview.findViewById(R.id.btn_preview_publish).performClick();
        Thread.sleep(500);
        Host.settle();
        assertTrue(server.requests().toString(), server.requests().toString().matches("(?s).*POST /forum/publish query=\\{need_pay=0\\} body=.*Stalls open at nine.*"));
    }
}
