/*
 * Covers NewForumPublish2Activity against the shared server "app": publishing a new post in forum
 * 5, loading an existing post 1 for editing (also with null attachments and types), reopening a
 * draft of a published post, and the video button's picker. Each test fires a real launcher from a
 * throwaway activity and builds the page from the recorded intent, then settles so server answers
 * are in place. The test that swaps answers restores them from the resource files, because the
 * server and its answers outlive each test.
 */
package com.pelmevex.app247567.newforum.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.pelmevex.app247567.R;
import com.pelmevex.app247567.activity.Forum.ForumPlateActivity;
import com.pelmevex.app247567.newforum.widget.RichEditor;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import testing.AppServer;
import testing.Host;

@RunWith(RobolectricTestRunner.class)
public class PublishJobsTest {

    /**
     * A class rule, so the server and any answers a test sets are shared by every test in the
     * class.
     */
    @ClassRule
    public static AppServer server = new AppServer("app");

    @Test
    public void newEditorLoadsTheForumsConfigChecksTheBodyAndPublishes() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        NewForumPublish2Activity.navToActivityWithFid(Robolectric.buildActivity(Activity.class).setup().get(), 5);
        NewForumPublish2Activity page = Host.open(NewForumPublish2Activity.class, shadowOf(app).getNextStartedActivity());
        Host.settle();
        // Opening by forum id asks for the publish config with fid 5, sid 0 and type 1, and the
        // forum name shown comes from its answer.
        assertTrue(server.requests().toString(), server.requests().toString().contains("/forum/publish-init-config query={fid=5, sid=0, type=1}"));
        assertEquals("Walking", ((TextView) page.findViewById(R.id.publish_forum_title)).getText().toString());
        page.findViewById(R.id.tv_forum_publish).performClick();
        // Publishing with no body only shows a toast.
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());

        ((EditText) page.findViewById(R.id.et_title)).setText("Market day");
        RichEditor editor = page.findViewById(R.id.rich_webView);
        ((RichEditor.EditorBridge) shadowOf(editor).getJavascriptInterface("QfEditor")).onTextChange("<p>Stalls open at nine</p>");
        // Running the main looper 600 ms ahead lets delayed work posted after the text change run
        // before publishing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        page.findViewById(R.id.tv_forum_publish).performClick();
        // The sleep gives work off the main thread time to send the publish before settling.
        Thread.sleep(500);
        Host.settle();
        // (?s) lets .* cross line breaks; the body must hold the text first and then the title.
        assertTrue(server.requests().toString(), server.requests().toString().matches("(?s).*POST /forum/publish query=\\{need_pay=0\\} body=.*Stalls open at nine.*Market day.*"));
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
        // After success the page opens the forum's plate page, passing fid as the string "5".
        Intent plate = shadowOf(page).getNextStartedActivity();
        assertEquals(ForumPlateActivity.class.getName(), plate.getComponent().getClassName());
        assertEquals("5", plate.getStringExtra("fid"));
    }

    @Test
    public void editingAPostLoadsItsPageDataIntoTheEditor() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        NewForumPublish2Activity.navToActivityWithTid(Robolectric.buildActivity(Activity.class).setup().get(), 1);
        NewForumPublish2Activity page = Host.open(NewForumPublish2Activity.class, shadowOf(app).getNextStartedActivity());
        Host.settle();
        // Opening by post id asks for the post's page data with target_type 0 and target_id 1.
        assertTrue(server.requests().toString(), server.requests().toString().contains("/forum/publish-page-data query={target_type=0, target_id=1}"));
        assertEquals("Spring walk", ((EditText) page.findViewById(R.id.et_title)).getText().toString());
        assertEquals("<p>Meet at ten</p>", ((RichEditor) page.findViewById(R.id.rich_webView)).getHtml());
        // A post being edited shows the no-draft notice instead of saving drafts.
        assertEquals("本次编辑不保存草稿", ((TextView) page.findViewById(R.id.tv_draft_state)).getText().toString());
    }

    @Test
    public void editingAPostWithNoAttachmentsOrTypesStillShowsItInTheEditor() throws Exception {
        // Both answers carry nulls where lists are normally given: attach_files, and the types
        // under forum_type.
        server.answer("forum/publish-page-data", "{\"ret\":0,\"text\":\"\",\"data\":{\"target_id\":1,\"target_fid\":5,\"title\":\"Spring walk\","
                + "\"attach_files\":null,\"items_data\":[{\"type\":7,\"content\":\"<p>Meet at ten</p>\"}]}}");
        server.answer("forum/publish-init-config", "{\"ret\":0,\"text\":\"\",\"data\":{\"allow_publish\":1,\"forum_name\":\"Walking\",\"forum_type\":{\"types\":null}}}");
        try {
            NewForumPublish2Activity.navToActivityWithTid(Robolectric.buildActivity(Activity.class).setup().get(), 1);
            NewForumPublish2Activity page = Host.open(NewForumPublish2Activity.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
            Host.settle();
            // The nulls must not put the loading view into its failed state.
            assertFalse(page.mLoadingView.failed);
            assertEquals("Spring walk", ((EditText) page.findViewById(R.id.et_title)).getText().toString());
            assertEquals("<p>Meet at ten</p>", ((RichEditor) page.findViewById(R.id.rich_webView)).getHtml());
        } finally {
            // Each answer is restored from the resource file with the same path, even when an
            // assertion fails.
            for (String path : new String[]{"forum/publish-page-data", "forum/publish-init-config"}) {
                server.answer(path, new String(java.nio.file.Files.readAllBytes(
                        java.nio.file.Paths.get("src/test/resources/data/app/" + path + ".json")), "UTF-8"));
            }
        }
    }

    /** A draft of an already published post (target_id 1) opens from the drafts in the edit state: no draft is saved. */
    @Test
    public void aDraftOfAPublishedPostOpensInTheEditState() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // A draft whose JSON has target_id 1 stands for an already published post.
        drafts.DraftHelper.saveDraft(null, 1, "{\"target_id\":1,\"target_fid\":5,\"title\":\"Spring walk\","
                + "\"items_data\":[{\"type\":7,\"content\":\"<p>Meet at ten</p>\"}]}", 0);
        com.pelmevex.app247567.activity.My.MyDraftActivity drafts = Host.open(com.pelmevex.app247567.activity.My.MyDraftActivity.class,
                new Intent(app, com.pelmevex.app247567.activity.My.MyDraftActivity.class));
        TextView item = drafts.findViewById(R.id.tv_draft_item);
        // The drafts list shows the title after a draft label.
        assertEquals("草稿：Spring walk", item.getText().toString());
        item.performClick();
        NewForumPublish2Activity page = Host.open(NewForumPublish2Activity.class, shadowOf(drafts).getNextStartedActivity());
        Host.settle();
        assertEquals("Spring walk", ((EditText) page.findViewById(R.id.et_title)).getText().toString());
        // The draft reopens in the edit state: no draft is saved, and both the draft button and
        // the text counter are hidden.
        assertEquals("本次编辑不保存草稿", ((TextView) page.findViewById(R.id.tv_draft_state)).getText().toString());
        assertEquals(android.view.View.GONE, page.findViewById(R.id.tv_draft).getVisibility());
        assertEquals(android.view.View.GONE, page.findViewById(R.id.tv_text_number).getVisibility());
    }

    /** The editor's 视频 opens the picker on the videos of the gallery alone, though a picture is newer. */
    @Test
    public void theEditorsVideoButtonOpensThePickerOnVideosOnly() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        java.io.File gallery = new java.io.File(app.getFilesDir(), "gallery");
        gallery.mkdirs();
        java.nio.file.Files.write(new java.io.File(gallery, "clip.mp4").toPath(), new byte[]{1});
        java.io.File picture = new java.io.File(gallery, "a.png");
        java.nio.file.Files.write(picture.toPath(), new byte[]{1});
        // The picture is dated a minute ahead so it is the newest file in the gallery.
        picture.setLastModified(System.currentTimeMillis() + 60_000);
        NewForumPublish2Activity.navToActivityWithFid(Robolectric.buildActivity(Activity.class).setup().get(), 5);
        NewForumPublish2Activity page = Host.open(NewForumPublish2Activity.class, shadowOf(app).getNextStartedActivity());
        Host.settle();
        page.findViewById(R.id.tv_nav_video).performClick();
        Activity picker = Host.open(com.pelmevex.app247567.activity.photo.refactor.NewPhotoActivity.class, shadowOf(app).getNextStartedActivity());
        // findViewById returns the first item, so the picker's first entry being the clip shows
        // the newer picture was left out.
        assertEquals("clip.mp4", ((TextView) picker.findViewById(R.id.tv_photo_item)).getText().toString());
    }
}
