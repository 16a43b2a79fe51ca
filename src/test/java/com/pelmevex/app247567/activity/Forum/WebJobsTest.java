/*
 * Tests the forum post screen's page bridges under Robolectric by calling them the way the loaded
 * page would. Each test first calls openPost, which opens thread 1 against a local server serving
 * the app data set, stores the activity in post and returns its WebView. The tests then call the
 * QFH5 or QFNewPost interface, or the WebView's client, directly. Each result is checked through
 * the last JavaScript evaluated on the page, toasts, the clipboard, dialogs, the queue of started
 * activities or the server's request log.
 */
package com.pelmevex.app247567.activity.Forum;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.http.SslCertificate;
import android.net.http.SslError;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;

import androidx.appcompat.app.AlertDialog;

import com.pelmevex.app247567.R;
import com.pelmevex.app247567.activity.LoginActivity;
import com.pelmevex.app247567.activity.photo.refactor.NewPhotoActivity;
import com.pelmevex.app247567.js.WapAppInterface;
import com.pelmevex.app247567.js.WebAppInterface;
import com.pelmevex.app247567.webviewlibrary.SystemWebviewActivity;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import testing.AppServer;
import testing.Host;

/** The post page's JS bridges, called as its page calls them (QFH5 and QFNewPost). */
@RunWith(RobolectricTestRunner.class)
public class WebJobsTest {

    /**
     * One server for the whole class, serving the app data set; a test that overrides a reply sets
     * it back before it ends, so the next test sees the default answer.
     */
    @ClassRule
    public static AppServer server = new AppServer("app");

    /**
     * Set by openPost; the bridge test reads its wapAppInterface and its shareFlag, pageSize and
     * commentFlag fields.
     */
    private SystemPostActivity post;

    /**
     * Opens the post with tid as a string extra and settles. It then runs Host.finishPages over
     * the whole window and settles again, and only then looks up the WebView, so the page content
     * is in place before the view is read.
     */
    private WebView openPost() throws Exception {
        post = Host.open(SystemPostActivity.class, new Intent().putExtra("tid", "1"));
        Host.settle();
        Host.finishPages(post.getWindow().getDecorView());
        Host.settle();
        // The page's WebView is taken as the first child of web_layout; the cast fails if the
        // layout puts another view first.
        WebView web = (WebView) ((ViewGroup) post.findViewById(R.id.web_layout)).getChildAt(0);
        // On a device the address of a page loaded with a base URL is that URL; Robolectric's is null.
        shadowOf(web).pushEntryToHistory(shadowOf(web).getLastLoadDataWithBaseURL().baseUrl);
        return web;
    }

    /** The page asks QFH5 to upload one picture; returns the picker it opened. */
    private ActivityController<NewPhotoActivity> upload(WebView web) throws Exception {
        // Creates a gallery folder under the app's files dir holding a single one-byte a.png, the
        // file name the first test expects in the address handed back to the page.
        Application app = RuntimeEnvironment.getApplication();
        File gallery = new File(app.getFilesDir(), "gallery");
        gallery.mkdirs();
        // The bridge is then asked for one picture (num 1) with the callback name done; later
        // assertions look for done(...) in the last JavaScript evaluated.
        Files.write(new File(gallery, "a.png").toPath(), new byte[]{1});
        ((WebAppInterface) shadowOf(web).getJavascriptInterface("QFH5")).uploadImageOrVideo(0, "{\"num\":1}", "done");
        Host.settle();
        // The picker's intent is taken from the application's started queue, and the activity is
        // built and set up by hand so the test can click in it or drive its lifecycle.
        return Robolectric.buildActivity(NewPhotoActivity.class, shadowOf(app).getNextStartedActivity()).setup();
    }

    @Test
    public void thePageUploadsAPickedPictureWithItsTokenAndGetsItsAddress() throws Exception {
        WebView web = openPost();
        // Clicking the photo item picks the one gallery file, which is expected to request an
        // upload token and then upload.
        upload(web).get().findViewById(R.id.tv_photo_item).performClick();
        Host.settle();
        // The token is requested with type 0 in its query.
        assertTrue(server.requests().toString().contains("/upload/get-token query={type=0}"));
        // tk1 is the token the data set's reply holds; finding it in the log shows the upload
        // carried it.
        assertTrue(server.requests().toString(), server.requests().toString().contains("tk1"));
        // On success done gets 1 and an array holding the uploaded file's address.
        assertTrue(shadowOf(web).getLastEvaluatedJavascript(), shadowOf(web).getLastEvaluatedJavascript().contains("done(1,[\"http://127.0.0.1:18247/f/a.png\"])"));
    }

    @Test
    public void aTokenFailureAndACancelledPickerAnswerThePageWithAnError() throws Exception {
        WebView web = openPost();
        // The token reply now has ret 1 and text busy; the error handed to the page ends with that
        // text.
        server.answer("upload/get-token", "{\"ret\":1,\"text\":\"busy\",\"data\":null}");
        upload(web).get().findViewById(R.id.tv_photo_item).performClick();
        Host.settle();
        // The normal tk1 reply is restored at once, before the assertion, which only reads
        // JavaScript that was already evaluated.
        server.answer("upload/get-token", "{\"ret\":0,\"text\":\"\",\"data\":\"tk1\"}");
        assertTrue(shadowOf(web).getLastEvaluatedJavascript(), shadowOf(web).getLastEvaluatedJavascript().contains("done(0,{\"error\":\"获取七牛token失败busy\"})"));
        // A second picker is closed with a back press and then taken through pause, stop and
        // destroy; only after that does the page get done with 0 and the cancel error.
        ActivityController<NewPhotoActivity> picker = upload(web);
        picker.get().onBackPressed();
        picker.pause().stop().destroy();
        Host.settle();
        assertTrue(shadowOf(web).getLastEvaluatedJavascript(), shadowOf(web).getLastEvaluatedJavascript().contains("done(0,{\"error\":\"用户返回…\"})"));
    }

    @Test
    public void thePagesPostCallsCopyOpenLinksWarnAndAskForLogin() throws Exception {
        openPost();
        WapAppInterface page = post.wapAppInterface;
        // The three arguments are expected back, in order, as shareFlag, pageSize and commentFlag.
        page.changeReadStatus(1, 0, 1);
        page.contentCopy("river at ten");
        Host.settle();
        assertEquals("1 0 1", post.shareFlag + " " + post.pageSize + " " + post.commentFlag);
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
        ClipboardManager clip = (ClipboardManager) post.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("river at ten", clip.getPrimaryClip().getItemAt(0).getText().toString());
        // An empty address is refused with a toast and must start nothing, or the next started
        // intent read below would not be the web screen.
        page.openUrl("");
        Host.settle();
        assertEquals("参数不能为空哦", ShadowToast.getTextOfLatestToast());
        page.openUrl("http://example.com/a");
        Host.settle();
        // Each getNextStartedActivity call takes one intent off the queue, so the checks below
        // rely on each bridge call starting at most one screen, in order.
        Intent web = shadowOf(post).getNextStartedActivity();
        assertEquals(SystemWebviewActivity.class.getName(), web.getComponent().getClassName());
        // The web screen gets forum 5, thread 1 and author 7 as int extras; thread 1 is the tid
        // the post was opened with.
        assertEquals("5 1 7", web.getIntExtra("fid", 0) + " " + web.getIntExtra("tid", 0) + " " + web.getIntExtra("fourm_author_id", 0));
        // Reply 7 of thread 1 is opened, and the reply id travels as a string extra.
        page.jumpThreadTargetReply(1, 7);
        Host.settle();
        assertEquals("7", shadowOf(post).getNextStartedActivity().getStringExtra("reply_id"));
        page.client_ping_thread("cb");
        Host.settle();
        assertEquals(LoginActivity.class.getName(), shadowOf(post).getNextStartedActivity().getComponent().getClassName());
        // Managing comment 11 is refused with a toast for a user who is not an admin.
        page.manageComment(11);
        Host.settle();
        assertEquals("只有管理员可以进行此操作哦~", ShadowToast.getTextOfLatestToast());
        // Reporting an untrusted host only has to show a dialog; its buttons are not pressed.
        page.showUnTrust("evil.example");
        Host.settle();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    /** A certificate error on the page: the dialog's 确定 cancels the load, it does not go on to the page. */
    @Test
    public void aCertificateErrorIsCancelledWhenItsDialogIsConfirmed() throws Exception {
        WebView web = openPost();
        List<String> answers = new ArrayList<>();
        // Records which of its two methods is called, so the dialog's choice can be checked
        // without a network connection.
        SslErrorHandler handler = new SslErrorHandler() {
            @Override
            public void proceed() {
                answers.add("proceed");
            }

            @Override
            public void cancel() {
                answers.add("cancel");
            }
        };
        // A certificate with no validity dates and the untrusted error type are enough to raise
        // the dialog.
        SslCertificate certificate = new SslCertificate("example.com", "Example CA", (Date) null, (Date) null);
        SslError error = new SslError(SslError.SSL_UNTRUSTED, certificate, "https://example.com/a");
        // Calls the client's error callback directly, as the WebView would on a bad certificate.
        shadowOf(web).getWebViewClient().onReceivedSslError(web, handler, error);
        // After settling, the positive button of the latest dialog is pressed; the log must then
        // hold cancel alone, with no proceed.
        Host.settle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Host.settle();
        assertEquals("[cancel]", answers.toString());
    }
}
