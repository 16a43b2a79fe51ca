/*
 * Drives a recorded video through the camera, edit and publish screens with Robolectric, building
 * each screen from the Intent the screen before it started. The first test checks that the camera
 * refuses the next step before any take and counts one take after the record button. It then
 * checks that the edit screen's cover opens a dialog and that its next step starts the publish
 * page with the same file in the BEFORESELECTLIST extra. The second test checks that the trim
 * screen's commit passes its video_path on as video_origin_path.
 */
package com.pelmevex.app247567.activity.publish.edit.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import com.pelmevex.app247567.R;
import com.pelmevex.app247567.activity.photo.refactor.NewCameraActivity;
import com.pelmevex.app247567.activity.photo.refactor.NewEditVideoActivity;
import com.qianfanyun.base.entity.photo.FileEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.List;


/** A video recorded with the camera, its edit screen (cover) and the hand-on to the moment's publish page. */
@RunWith(RobolectricTestRunner.class)
public class PublishEditVideoActivityTest {

    @Test
    public void recordedVideoIsEditedAndHandedToThePublishPage() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File video = new File(app.getCacheDir(), "take.mp4");
        // Writes four bytes so the path names a real, non-empty file in the app's cache; the
        // assertions compare only paths, never content.
        Files.write(video.toPath(), new byte[]{0, 0, 0, 24});
        NewCameraActivity camera = Robolectric.buildActivity(NewCameraActivity.class, new Intent(app, NewCameraActivity.class).putExtra("camera_input", video.getPath())).setup().get();
        // Next is pressed before recording to hit the guard; ShadowToast keeps the latest toast
        // shown, so its text can be read right after the click.
        camera.findViewById(R.id.imv_next_step).performClick();
        assertEquals("请先拍摄视频", ShadowToast.getTextOfLatestToast());
        camera.findViewById(R.id.recordButton).performClick();
        assertEquals("已拍摄1段", ((TextView) camera.findViewById(R.id.tv_record_hint)).getText().toString());
        camera.findViewById(R.id.imv_next_step).performClick();
        // getNextStartedActivity takes the Intent the camera's next step started, so the edit
        // screen is built from exactly what the camera sent, recorded path included.
        PublishEditVideoActivity edit = Robolectric.buildActivity(PublishEditVideoActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        edit.findViewById(R.id.ll_cover).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // The cover dialog is closed before the next step, as a user would close it.
        ShadowDialog.getLatestDialog().dismiss();
        edit.findViewById(R.id.btn_next_step).performClick();
        Intent publish = shadowOf(app).getNextStartedActivity();
        // The class name is the failure message, so a wrong target shows where the edit screen
        // went; only the class name's suffix is matched.
        assertTrue(publish.getComponent().getClassName(), publish.getComponent().getClassName().endsWith("PaiPublishActivity"));
        // The extra holds the selected files as a serializable list; its first entry must still
        // carry the path the camera was given.
        List<FileEntity> files = (List<FileEntity>) publish.getSerializableExtra("BEFORESELECTLIST");
        assertEquals(video.getPath(), files.get(0).getPath());
    }

    @Test
    public void videoTrimScreenOpensWithItsBoundViewsAndHandsTheVideoOn() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File video = new File(app.getCacheDir(), "trim.mp4");
        Files.write(video.toPath(), new byte[]{0, 0, 0, 24});
        NewEditVideoActivity trim = Robolectric.buildActivity(NewEditVideoActivity.class, new Intent(app, NewEditVideoActivity.class).putExtra("video_path", video.getPath())).setup().get();
        // The started Intent must carry the input path unchanged under video_origin_path.
        trim.findViewById(R.id.btn_commit).performClick();
        assertEquals(video.getPath(), shadowOf(app).getNextStartedActivity().getStringExtra("video_origin_path"));
    }
}
