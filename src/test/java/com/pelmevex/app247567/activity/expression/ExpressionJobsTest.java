/*
 * Drives the expression sort screen for category 3 against an AppServer seeded with media data. It
 * covers loading the list, previewing a picture, manage mode with reorder and delete, and adding a
 * picture from the gallery. Pictures are found by walking the list's view tree for visible iv_pic
 * views, so tests work by on-screen position, not adapter data. Server effects are checked by
 * searching the recorded request log.
 */
package com.pelmevex.app247567.activity.expression;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelmevex.app247567.R;
import com.pelmevex.app247567.activity.photo.refactor.NewPhotoActivity;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import testing.AppServer;
import testing.Host;

/** The user's expressions: the list by page, preview, reorder, delete, add one from the gallery. */
@RunWith(RobolectricTestRunner.class)
public class ExpressionJobsTest {

    @ClassRule
    public static AppServer server = new AppServer("media");

    /**
     * category_id is passed as the string "3", and the list request must carry it as
     * category_id=3.
     */
    private ExpressionSortActivity open() throws InterruptedException {
        ExpressionSortActivity activity = Host.open(ExpressionSortActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ExpressionSortActivity.class).putExtra("category_id", "3"));
        Host.settle();
        return activity;
    }

    /**
     * A depth-first walk that adds each visible view with the id, parents before children, so
     * results follow tree order. A hidden view is not added, but its children are still searched.
     */
    private static List<View> all(View view, int id, List<View> found) {
        if (view.getId() == id && view.getVisibility() == View.VISIBLE) {
            found.add(view);
        }
        // The instanceof test sits in the loop condition, so a leaf view runs no iterations.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            all(((ViewGroup) view).getChildAt(i), id, found);
        }
        return found;
    }

    private static List<View> pictures(ExpressionSortActivity activity) {
        // Rebuilt on every call, so it reflects the tree after any reload or reorder.
        return all(activity.findViewById(R.id.rv_list), R.id.iv_pic, new ArrayList<>());
    }

    private String requests() {
        return server.requests().toString();
    }

    @Test
    public void listShowsTheExpressionsAndATapPreviewsOne() throws Exception {
        ExpressionSortActivity activity = open();
        assertTrue(requests(), requests().contains("/expression/list query={category_id=3, page=1"));
        // The title counts the two seeded expressions, matching the two pictures found.
        assertEquals("添加的表情(2)", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(2, pictures(activity).size());
        pictures(activity).get(1).performClick();
        // The preview is started from the application context, so its intent is read from the
        // application's shadow, not the activity's.
        Intent preview = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("http://127.0.0.1:18247/f/6.png", preview.getStringExtra("url"));
        SimileImageDetailActivity detail = Host.open(SimileImageDetailActivity.class, preview);
        // The imageUrl field is read directly to check that the preview kept the url from its
        // intent.
        assertEquals("http://127.0.0.1:18247/f/6.png", detail.imageUrl);
    }

    @Test
    public void manageModeMovesTheSelectedToTheFrontAndDeletesThem() throws Exception {
        ExpressionSortActivity activity = open();
        // Entering manage mode relabels the right button; with nothing selected, the move button
        // is disabled.
        activity.findViewById(R.id.tv_right_button).performClick();
        Host.settle();
        assertEquals("完成", ((TextView) activity.findViewById(R.id.tv_right_button)).getText().toString());
        assertFalse(activity.findViewById(R.id.tv_remove).isEnabled());
        pictures(activity).get(1).performClick();
        // Selecting the second picture puts the selection count into the delete label.
        assertEquals("删除(1)", ((TextView) activity.findViewById(R.id.tv_delete)).getText().toString());
        activity.findViewById(R.id.tv_remove).performClick();
        Host.settle();
        // Moving the selection to the front sends the whole new order, with 6 ahead of 5.
        assertTrue(requests(), requests().contains("/expression/sort query={} body={ids=6,5}"));
        pictures(activity).get(0).performClick();
        // Delete asks for confirmation in a dialog, and only its ok button sends the request.
        activity.findViewById(R.id.tv_delete).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.ok).performClick();
        // Runs main-looper tasks one at a time, sleeping 10 ms between checks so the server answer
        // can arrive, and stops once the dialog closes. The loop is capped at 1000 rounds.
        for (int i = 0; i < 1000 && confirm.isShowing(); i++) { // task by task until the delete is answered: the list not yet reloaded
            Thread.sleep(10);
            if (!shadowOf(Looper.getMainLooper()).isIdle()) {
                shadowOf(Looper.getMainLooper()).runOneTask();
            }
        }
        // Right after the delete answer, the label loses its count and the button is disabled.
        assertEquals("删除", ((TextView) activity.findViewById(R.id.tv_delete)).getText().toString());
        assertFalse(activity.findViewById(R.id.tv_delete).isEnabled());
        // Settling now lets the reload and any remaining requests finish before the log is
        // checked.
        Host.settle();
        assertTrue(requests(), requests().contains("/expression/delete query={} body={ids=5}"));
    }

    @Test
    public void addingAPictureFromTheGalleryUploadsAndAddsIt() throws Exception {
        ExpressionSortActivity activity = open();
        // Creates a gallery folder in the app's files dir holding one file that starts with the
        // PNG signature bytes, for the picker to list.
        File gallery = new File(activity.getFilesDir(), "gallery");
        gallery.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(gallery, "smile.png"))) {
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        }
        // The add tile is found the same way as the pictures, by id in the list tree, and the
        // first visible one is tapped.
        all(activity.findViewById(R.id.rv_list), R.id.iv_add, new ArrayList<>()).get(0).performClick();
        // The picker is started from the application context, and its intent is replayed to open
        // it.
        NewPhotoActivity picker = Host.open(NewPhotoActivity.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        // Tapping the photo item picks it; settling lets the upload and the add request run.
        picker.findViewById(R.id.tv_photo_item).performClick();
        Host.settle();
        assertTrue(requests(), requests().contains("/upload/upload-file"));
        // The add request carries the category and key=face/new.png, not the local file name.
        assertTrue(requests(), requests().contains("/expression/add query={} body={category_id=3, key=face/new.png"));
        assertEquals("上传表情成功", ShadowToast.getTextOfLatestToast());
    }
}
