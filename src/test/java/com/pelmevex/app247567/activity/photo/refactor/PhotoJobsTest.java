/*
 * Robolectric tests run the picture picker started through PhotoSelector. They cover browsing and
 * previewing choices, editing a chosen picture with doodles, and cropping a single picture, with
 * the chosen files collected into result by the selector's callback. openGallery writes two small
 * files into the app's gallery folder, sets the pick limit, starts the selector and opens the
 * picker from the intent the application started. Each test moves between screens by opening the
 * next started intent itself. Where a screen was started for a result, the test hands that result
 * back by hand.
 */
package com.pelmevex.app247567.activity.photo.refactor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import com.pelmevex.app247567.R;
import com.pelmevex.app247567.activity.photo.NewCropImageActivity;
import com.pelmevex.app247567.activity.photo.editpic.EditPicActivity;
import com.qianfanyun.base.entity.photo.FileEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import com.qianfanyun.base.entity.js.JsUploadOptions;
import picker.PhotoSelector;
import testing.Host;

/** Pictures chosen in the gallery, browsed and previewed, edited and handed back. */
@RunWith(RobolectricTestRunner.class)
public class PhotoJobsTest {

    /**
     * Filled by the selector's callback. JUnit makes a new test instance for each test, so each
     * test starts with an empty list.
     */
    private final List<FileEntity> result = new ArrayList<>();

    private NewPhotoActivity openGallery(int max) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File gallery = new File(app.getFilesDir(), "gallery");
        gallery.mkdirs();
        // Two one-byte files make the gallery's two pictures. a.png is dated 1000 ms after the
        // epoch, far older than the just-written b.png, and the browse test finds b.png on the
        // first page.
        Files.write(new File(gallery, "a.png").toPath(), new byte[]{1});
        Files.write(new File(gallery, "b.png").toPath(), new byte[]{2});
        new File(gallery, "a.png").setLastModified(1000);
        JsUploadOptions options = new JsUploadOptions();
        options.setNum(max);
        // The selector hands chosen files to result::addAll and starts the picker from the
        // application. That next started intent is what opens NewPhotoActivity.
        PhotoSelector.getInstance().setOptions(options).start(result::addAll);
        return Host.open(NewPhotoActivity.class, shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void browsingAllPicturesChoosesThePageShownAndPreviewShowsTheChosen() throws Exception {
        NewPhotoActivity picker = openGallery(9);
        picker.findViewById(R.id.btn_photo_browse).performClick();
        Intent browse = shadowOf(picker).getNextStartedActivityForResult().intent;
        NewFilePhotoSeeSelectedActivity see = Host.open(NewFilePhotoSeeSelectedActivity.class, browse);
        // The first of two pages, not yet chosen. A tap on the label must change it to the chosen
        // text.
        assertEquals("1/2  选择", ((TextView) see.findViewById(R.id.tv_select)).getText().toString());
        see.findViewById(R.id.tv_select).performClick();
        assertEquals("1/2  已选择", ((TextView) see.findViewById(R.id.tv_select)).getText().toString());
        see.findViewById(R.id.btn_preview_done).performClick();
        // Robolectric does not deliver the browse screen's result by itself, so receiveResult
        // passes its result intent back to the picker.
        shadowOf(picker).receiveResult(browse, Activity.RESULT_OK, shadowOf(see).getResultIntent());
        picker.findViewById(R.id.btn_photo_preview).performClick();
        NewFilePhotoSeeSelectedActivity preview = Host.open(NewFilePhotoSeeSelectedActivity.class, shadowOf(picker).getNextStartedActivityForResult().intent);
        // Preview pages through only the chosen pictures, so it shows one page, already chosen.
        assertEquals("1/1  已选择", ((TextView) preview.findViewById(R.id.tv_select)).getText().toString());
        picker.findViewById(R.id.btn_photo_confirm).performClick();
        // Confirm hands the chosen file, b.png, to the callback.
        assertEquals("b.png", result.get(0).getFileName());
    }

    @Test
    public void chosenPictureIsEditedAndHandedBackEdited() throws Exception {
        NewPhotoActivity picker = openGallery(9);
        // Tapping the item chooses it. Edit opens the edit list, where the first page's first
        // child opens the editor.
        picker.findViewById(R.id.tv_photo_item).performClick();
        picker.findViewById(R.id.btn_photo_edit).performClick();
        NewEditPicListActivity list = Host.open(NewEditPicListActivity.class, shadowOf(picker).getNextStartedActivity());
        ((android.view.ViewGroup) list.viewPager.getChildAt(0)).getChildAt(0).performClick();
        EditPicActivity edit = Host.open(EditPicActivity.class, shadowOf(list).getNextStartedActivity());
        edit.findViewById(R.id.tuya).performClick();
        // The doodle tool must show its layout. Finishing returns to the list, and commit must
        // hand back an edited picture saved as a .jpg file.
        assertTrue(edit.findViewById(R.id.layout_doodle).isShown());
        edit.findViewById(R.id.tv_last_finish).performClick();
        assertTrue(edit.isFinishing());
        list.findViewById(R.id.btn_commit).performClick();
        assertTrue(result.get(0).getPath(), result.get(0).isHasEdited() && result.get(0).getPath().endsWith(".jpg") && new File(result.get(0).getPath()).isFile());
    }

    @Test
    public void aSinglePictureAskedCroppedIsCroppedAndHandedBack() throws Exception {
        // Crop is turned on before the gallery opens, so commit goes to the crop screen. Its
        // confirm must finish the crop, list and picker screens and hand back a .jpg file.
        PhotoSelector.getInstance().setEnableCrop(true);
        NewPhotoActivity picker = openGallery(9);
        picker.findViewById(R.id.tv_photo_item).performClick();
        picker.findViewById(R.id.btn_photo_edit).performClick();
        NewEditPicListActivity list = Host.open(NewEditPicListActivity.class, shadowOf(picker).getNextStartedActivity());
        list.findViewById(R.id.btn_commit).performClick();
        NewCropImageActivity crop = Host.open(NewCropImageActivity.class, shadowOf(list).getNextStartedActivity());
        crop.findViewById(R.id.tv_confirm).performClick();
        assertTrue(crop.isFinishing() && list.isFinishing() && picker.isFinishing());
        assertTrue(result.get(0).getPath(), result.get(0).getPath().endsWith(".jpg") && new File(result.get(0).getPath()).isFile());
    }
}
