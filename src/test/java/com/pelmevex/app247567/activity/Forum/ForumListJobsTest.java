/*
 * Robolectric tests that drive the forum screens against a local AppServer serving the "forum"
 * fixtures. Each test opens an activity through Host, taps views, and calls Host.settle before any
 * check that depends on the outcome. It then checks either the intent the screen started or the
 * requests the server logged. The server and its request log are shared by the whole class, while
 * the LoginManager and AppConfig singletons carry state between tests unless they are cleared.
 */
package com.pelmevex.app247567.activity.Forum;

import static com.pelmevex.app247567.activity.Forum.ForumJobsTest.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app247567.MainTabActivity;
import com.pelmevex.app247567.R;
import com.pelmevex.app247567.activity.ChooseSpecialTopicActivity;
import com.pelmevex.app247567.activity.photo.SeeSelectedPhotoActivity;
import com.pelmevex.app247567.activity.photo.refactor.NewPhotoActivity;
import com.pelmevex.app247567.newforum.activity.NewForumPublish2Activity;
import com.pelmevex.app247567.util.LinkRouter;

import org.junit.After;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import account.LoginManager;
import config.AppConfig;
import picker.PhotoSelector;
import testing.AppServer;
import testing.Host;

@RunWith(RobolectricTestRunner.class)
public class ForumListJobsTest {

    /**
     * As a class rule, one server lives for all tests, so its request log keeps growing. Checks
     * therefore look either at the newest entry or at the whole log.
     */
    @ClassRule
    public static AppServer server = new AppServer("forum");

    @After
    public void logout() {
        // Several tests log in as user 3 "Cat". Logging out after each test keeps the next test
        // from starting logged in.
        LoginManager.getInstance().logout();
    }

    private String lastRequest() {
        // Takes the newest entry of the log, so at least one request must already have been
        // recorded.
        return server.requests().get(server.requests().size() - 1);
    }

    /** The list row (the RecyclerView's child) that shows text. */
    private static View row(Activity activity, String text) {
        View view = withText(activity.getWindow().getDecorView(), text);
        // The text must sit inside a RecyclerView. Otherwise the climb runs past the view tree's
        // top and fails instead of ending.
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    @Test
    public void forumTabShowsPlatesAndHotThreadsOpensThemAndFollows() throws Exception {
        MainTabActivity main = Host.open(MainTabActivity.class, new Intent());
        // The find tab is what shows the forum lists checked below.
        main.findViewById(R.id.tv_main_tab_find).performClick();
        Host.settle();
        // Rows differ by layout: "Spring walk" has no image view, "Autumn hike" has one, and "Lake
        // photos" has a third image slot.
        assertNull(row(main, "Spring walk").findViewById(R.id.image));
        assertNotNull(row(main, "Autumn hike").findViewById(R.id.image));
        assertNotNull(row(main, "Lake photos").findViewById(R.id.image_third));
        assertNotNull(withText(main.getWindow().getDecorView(), "4图"));
        row(main, "Lake photos").performClick();
        // The tapped thread's id reaches PostActivity as the string extra "tid", here "3".
        Intent thread = shadowOf(main).getNextStartedActivity();
        assertEquals(PostActivity.class.getName(), thread.getComponent().getClassName());
        assertEquals("3", thread.getStringExtra("tid"));
        // The hot list is reached as the parent of one of its rows. Scrolling to its last item
        // brings the footer into view.
        RecyclerView hot = (RecyclerView) row(main, "Spring walk").getParent();
        hot.scrollToPosition(hot.getAdapter().getItemCount() - 1);
        Host.settle();
        ViewGroup footer = hot.findViewById(R.id.ll_footer);
        for (int i = 0; i < footer.getChildCount(); i++) { // the list is whole: only 没有更多了 shows
            // Each footer child must be visible exactly when it is the no-more view, so any other
            // footer view showing fails the test.
            assertEquals(footer.getChildAt(i).getId() == R.id.tv_footer_nomore, footer.getChildAt(i).isShown());
        }

        // The plate's clickable view is the parent of its name label, and the follow button is
        // looked up inside it.
        View plate = (View) withText(main.getWindow().getDecorView(), "Walking").getParent();
        plate.performClick();
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(ForumPlateActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("5", opened.getStringExtra("fid"));
        // Following is tried only once a user is logged in.
        LoginManager.getInstance().login(3, "Cat", "");
        TextView follow = plate.findViewById(R.id.tv_plate_follow);
        follow.performClick();
        Host.settle();
        // The request text is the assertion message, so a failure shows what was actually sent.
        // is_follow=1 marks a follow for plate 5.
        assertTrue(lastRequest(), lastRequest().startsWith("POST /forum/follow-plate") && lastRequest().contains("fid=5, is_follow=1"));
        // After the request, the button's text switches to the followed label.
        assertEquals(main.getString(R.string.forum_plate_followed), follow.getText().toString());

        withText(main.findViewById(R.id.tabLayout), main.getString(R.string.forum_tab_recommend)).performClick();
        Host.settle();
        // The whole log is searched rather than the newest entry, so requests sent after the
        // hot-data load don't fail the check.
        assertTrue(server.requests().toString(), server.requests().toString().contains("GET /module/forum-hot-data query={tab_id=0, channel_id=0, page=1"));
        assertNotNull(withText(main.getWindow().getDecorView(), "Best of the week"));
    }

    @Test
    public void allForumLinkShowsEveryBoardAndOpensOne() throws Exception {
        // The deep link goes through MiPushActivity, which starts the board screen. That started
        // intent is then opened as the "all forums" screen.
        Activity link = Host.open(com.pelmevex.app247567.activity.MiPushActivity.class, new Intent(Intent.ACTION_VIEW,
                android.net.Uri.parse("app247567://allforum?pagettitle=All")));
        ForumPlateActivity all = Host.open(ForumPlateActivity.class, shadowOf(link).getNextStartedActivity());
        Host.settle();
        // The board screen opened from this link loads every board from all-forums.
        assertTrue(lastRequest(), lastRequest().startsWith("GET /forum/all-forums"));
        assertNotNull(withText(all.getWindow().getDecorView(), "Town"));
        ((View) withText(all.getWindow().getDecorView(), "Food").getParent()).performClick();
        // Tapping the "Food" board starts a screen with fid "7".
        assertEquals("7", shadowOf(all).getNextStartedActivity().getStringExtra("fid"));
    }

    @Test
    public void filterLinkReloadsTheThreadsWithThemeAndOption() throws Exception {
        Activity caller = Robolectric.setupActivity(Activity.class);
        // A bare Activity serves as the caller so that the intent LinkRouter starts can be read
        // from its shadow.
        LinkRouter.openUrl(caller, "app247567://forumfilter?fid=5", false);
        ForumFilterActivity filter = Host.open(ForumFilterActivity.class, shadowOf(caller).getNextStartedActivity());
        Host.settle();
        // With no theme or sort chosen yet, the first load sends typeid=0 and sortid=0.
        assertTrue(lastRequest(), lastRequest().contains("GET /forum/filter-threads query={fid=5, typeid=0, sortid=0"));
        row(filter, "Gear").performClick();
        Host.settle();
        // Choosing the "Gear" theme reloads with typeid=8, and the sort stays at 0.
        assertTrue(lastRequest(), lastRequest().contains("typeid=8, sortid=0"));
        assertEquals("8", ((TextView) filter.findViewById(R.id.tv_text)).getText().toString());
        withText(filter.getWindow().getDecorView(), "Long").performClick();
        Host.settle();
        // The "Long" option adds sortid=3, kindid=1 and selectid=12 while keeping typeid=8, so
        // both choices combine in one request.
        assertTrue(lastRequest(), lastRequest().contains("typeid=8, sortid=3, kindid=1, selectid=12"));
        assertNotNull(withText(filter.getWindow().getDecorView(), "Spring walk"));
    }

    @Test
    public void customForumShowsItsModules() throws Exception {
        // The "pagettitle" extra, spelled as the code reads it, becomes the screen's title
        // "Clubs".
        Activity custom = Host.open(ForumCustomActivity.class, new Intent().putExtra("pagettitle", "Clubs"));
        Host.settle();
        assertTrue(lastRequest(), lastRequest().contains("GET /forum/custom-forum query={page=1}"));
        assertNotNull(withText(custom.getWindow().getDecorView(), "Clubs"));
        assertNotNull(withText(custom.getWindow().getDecorView(), "Clubs of the town"));
    }

    @Test
    public void specialTopicChooserHandsTheChosenTopicBack() throws Exception {
        LoginManager.getInstance().login(3, "Cat", "");
        Activity caller = Robolectric.setupActivity(Activity.class);
        // The editor is opened for fid 5 with sid 75. The chooser's search request must carry that
        // sid=75 along with an empty keyword.
        NewForumPublish2Activity.navToActivityWithFid(caller, 5, "", 75);
        Activity editor = Host.open(NewForumPublish2Activity.class, shadowOf(caller).getNextStartedActivity());
        Host.settle();
        TextView topic = editor.findViewById(R.id.tv_special_topic);
        topic.performClick();
        ChooseSpecialTopicActivity choose = Host.open(ChooseSpecialTopicActivity.class, shadowOf(editor).getNextStartedActivity());
        Host.settle();
        assertTrue(lastRequest(), lastRequest().contains("GET /module/search-topic query={page=1, keyword=, sid=75}"));
        row(choose, "River days").performClick();
        // The chosen topic is written straight into the editor's topic view with the "#专题 "
        // prefix, and the chooser then finishes.
        assertEquals("#专题 River days", topic.getText().toString());
        assertTrue(choose.isFinishing());
    }

    @Test
    public void boardChooserHandsTheBoardTappedToTheEditor() throws Exception {
        LoginManager.getInstance().login(3, "Cat", "");
        Activity caller = Robolectric.setupActivity(Activity.class);
        // Unlike the chooser test above, no sid is passed here.
        NewForumPublish2Activity.navToActivityWithFid(caller, 5);
        Activity editor = Host.open(NewForumPublish2Activity.class, shadowOf(caller).getNextStartedActivity());
        Host.settle();
        editor.findViewById(R.id.ll_center_title).performClick();
        Activity choose = Host.open(ForumPublishSelectActivity.class, shadowOf(editor).getNextStartedActivity());
        Host.settle();
        ((View) withText(choose.getWindow().getDecorView(), "Food").getParent()).performClick();
        Host.settle();
        // an editor of an earlier test, still on the bus, may ask too
        assertTrue(server.requests().toString(), server.requests().toString().contains("GET /forum/publish-init-config query={fid=7, sid=0, type=1}"));
        assertTrue(choose.isFinishing());
    }

    @Test
    public void postPublicChecksItsContentAndSendsTheReply() throws Exception {
        LoginManager.getInstance().login(3, "Cat", "");
        Activity post = Host.open(PostPublicActivity.class, new Intent().putExtra("fid", "5")
                .putExtra(PostPublicActivity.T_ID, "1").putExtra(PostPublicActivity.F_TITLE, "Spring walk"));
        // The first tap happens before any content is typed, so the empty-content toast must
        // appear.
        post.findViewById(R.id.tv_forum_publish).performClick();
        assertEquals("评论内容不能为空！", ShadowToast.getTextOfLatestToast());
        Host.settle();
        ((EditText) post.findViewById(R.id.rv_add_content).findViewById(R.id.et_content)).setText("I will come");
        post.findViewById(R.id.tv_forum_publish).performClick();
        Host.settle();
        // The reply is posted for thread 1 and carries the typed text.
        assertTrue(lastRequest(), lastRequest().startsWith("POST /forum/publish-reply") && lastRequest().contains("tid=1")
                && lastRequest().contains("I will come"));
        assertEquals("Reply sent", ShadowToast.getTextOfLatestToast());
        // A sent reply shows the server's message as a toast and closes the screen.
        assertTrue(post.isFinishing());
    }

    /** The app's picker that the screen started, asked for at most max pictures, its gallery holding one. */
    private static Intent pickerStarted(int max) throws Exception {
        File gallery = new File(RuntimeEnvironment.getApplication().getFilesDir(), "gallery");
        // The gallery folder is created and a one-byte a.png is written before the picker is
        // opened, so the picker finds a picture to select.
        gallery.mkdirs();
        Files.write(new File(gallery, "a.png").toPath(), new byte[]{1});
        // The intent is taken from the application's shadow, so it is the newest activity any
        // screen started.
        Intent picker = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // If EXTRA_MAX_NUM is missing, this reads 0, so the check fails for any nonzero max.
        assertEquals(max, picker.getIntExtra(PhotoSelector.EXTRA_MAX_NUM, 0));
        return picker;
    }

    @Test
    public void replyItemTakesPicturesUpToThePhotoCount() throws Exception {
        File setting = new File(server.data, "base/setting.json");
        // The fixture's bytes are saved so the finally block can write them back after the
        // override below.
        byte[] kept = Files.readAllBytes(setting.toPath());
        // A photo_count of 1 caps the reply item at one picture.
        server.answer("base/setting", "{\"ret\":0,\"text\":\"\",\"data\":{\"photo_count\":1}}");
        try {
            AppConfig.getInstance().reset();
            // After the reset, the base settings are requested again so the override is actually
            // loaded.
            AppConfig.getInstance().requestBaseSetting(null);
            Host.settle();
            Activity post = Host.open(PostPublicActivity.class, new Intent().putExtra("fid", "5").putExtra(PostPublicActivity.T_ID, "1"));
            // Adding an image-text item puts a second row (index 1) in the content list. Its
            // add-image button is what asks the picker for pictures.
            post.findViewById(R.id.tv_add_image_text).performClick();
            Host.settle();
            RecyclerView items = post.findViewById(R.id.rv_add_content);
            items.getChildAt(1).findViewById(R.id.tv_add_image).performClick();
            // The picker is started with a maximum of 1, the photo_count set above.
            NewPhotoActivity picker = Host.open(NewPhotoActivity.class, pickerStarted(1));
            picker.findViewById(R.id.tv_photo_item).performClick();
            Host.settle();
            assertEquals(1, ((ViewGroup) items.getChildAt(1).findViewById(R.id.ll_images)).getChildCount());
            // Once the one allowed picture is added, the add-image button is hidden.
            assertEquals(View.GONE, items.getChildAt(1).findViewById(R.id.tv_add_image).getVisibility());
        } finally {
            Files.write(setting.toPath(), kept);
            // Resetting again, after restoring the fixture, keeps later tests from seeing
            // photo_count 1.
            AppConfig.getInstance().reset();
        }
    }

    @Test
    public void plateOpensThePublishScreenWithAlbumThemeAndAnonymous() throws Exception {
        // The settings are loaded before publishing, and with the fixture's own settings the
        // picker allows 9 pictures.
        AppConfig.getInstance().requestBaseSetting(null);
        LoginManager.getInstance().login(3, "Cat", "");
        Activity plate = Host.open(ForumPlateActivity.class, new Intent().putExtra("fid", "5"));
        Host.settle();
        plate.findViewById(R.id.iv_publish).performClick();
        ForumPublishActivity publish = Host.open(ForumPublishActivity.class, shadowOf(plate).getNextStartedActivity());
        // The publish screen shows the name of plate 5, "Walking".
        assertEquals("Walking", publish.publish_forum_title.getText().toString());
        publish.imgPhoto.performClick();
        NewPhotoActivity picker = Host.open(NewPhotoActivity.class, pickerStarted(9));
        picker.findViewById(R.id.tv_photo_item).performClick();
        picker.findViewById(R.id.btn_photo_confirm).performClick();
        Host.settle();
        // One confirmed picture makes two rows in the content list.
        assertEquals(2, ((ViewGroup) publish.rv_add_content).getChildCount());
        publish.iv_fun_splash.performClick();
        Host.settle();
        // Tapping iv_fun_splash brings the list back to one row.
        assertEquals(1, ((ViewGroup) publish.rv_add_content).getChildCount());
        // A picture is picked again so the published thread carries one image.
        publish.imgPhoto.performClick();
        picker = Host.open(NewPhotoActivity.class, pickerStarted(9));
        picker.findViewById(R.id.tv_photo_item).performClick();
        picker.findViewById(R.id.btn_photo_confirm).performClick();
        Host.settle();

        // Choosing the "Trips" theme gives typeid=7 in the request.
        withText(publish.getWindow().getDecorView(), "Trips").performClick();
        publish.edit_forumPublishTitle.setText("Lake trip");
        ((EditText) publish.findViewById(R.id.forum_publish_et_content)).setText("Calm water at dawn");
        // Tapping tv_niming turns anonymous=1 on in the request.
        publish.tv_niming.performClick();
        publish.tv_forum_publish.performClick();
        Host.settle();
        // The images list holds the server URL of the uploaded file, not the local path. That is
        // why the upload-file request must also appear in the log.
        assertTrue(lastRequest(), lastRequest().startsWith("POST /forum/publish ")
                && lastRequest().contains("title=Lake trip, content=Calm water at dawn, typeid=7, sid=0, anonymous=1, images=[\"http://127.0.0.1:18247/f/1.png\"]"));
        assertTrue(server.requests().toString(), server.requests().toString().contains("POST /upload/upload-file"));
        assertTrue(publish.isFinishing());
    }

    @Test
    public void anAlbumPictureTappedShowsTheSelectedPicturesFromIt() throws Exception {
        ForumPublishActivity publish = Host.open(ForumPublishActivity.class, new Intent().putExtra("fid", "5"));
        publish.imgPhoto.performClick();
        File gallery = new File(RuntimeEnvironment.getApplication().getFilesDir(), "gallery");
        gallery.mkdirs();
        // A second file is written next to the a.png that pickerStarted adds, so the gallery
        // offers two pictures.
        Files.write(new File(gallery, "b.png").toPath(), new byte[]{1});
        NewPhotoActivity picker = Host.open(NewPhotoActivity.class, pickerStarted(9));
        View first = picker.findViewById(R.id.tv_photo_item);
        first.performClick();
        ViewGroup items = (ViewGroup) first.getParent();
        // The next sibling of the first item is the second picture, so two pictures end up
        // selected.
        items.getChildAt(items.indexOfChild(first) + 1).performClick();
        picker.findViewById(R.id.btn_photo_confirm).performClick();
        Host.settle();
        // Row 1 of the content list holds the pictures, and tapping its image opens the viewer.
        publish.rv_add_content.getChildAt(1).findViewById(R.id.item_image).performClick();
        Activity viewer = Host.open(SeeSelectedPhotoActivity.class, shadowOf(publish).getNextStartedActivity());
        TextView index = viewer.findViewById(R.id.tv_photo_index);
        // The viewer opens on the second of the two selected pictures.
        assertEquals("2/2", index.getText().toString());
        ((androidx.viewpager.widget.ViewPager) viewer.findViewById(R.id.vp_photo)).setCurrentItem(0);
        // The index label follows the pager: moving to page 0 shows "1/2".
        assertEquals("1/2", index.getText().toString());
    }
}
