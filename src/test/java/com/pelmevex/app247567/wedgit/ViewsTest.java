/*
 * Lays out and taps the app's custom views under Robolectric, each over a freshly started
 * activity. The album grid is checked on child count, three-column positions and tap index. The
 * image grid is checked on which cells it shows for each count, and on the viewer it opens. The
 * flipper, the max-width layout, the four-box password entry and the like-count digits follow.
 * Shared helpers build attachment lists and lay a view out at an exact width.
 */
package com.pelmevex.app247567.wedgit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.MeasureSpec;
import android.widget.EditText;
import android.widget.TextView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.pelmevex.app247567.R;
import com.pelmevex.app247567.activity.Setting.DisclaimerActivity;
import com.pelmevex.app247567.activity.photo.PhotoSeeAndSaveActivity;
import com.pelmevex.app247567.wedgit.AlbumLayout.AlbumLayout;
import com.pelmevex.app247567.wedgit.LikeJet.LikeNumber;
import com.qianfanyun.base.entity.AttachesEntity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ViewsTest {

    private Activity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(DisclaimerActivity.class).setup().get();
    }

    /**
     * Every attachment is 400 by 300. Only the first is a local .gif path and the rest are http
     * .jpg URLs, which lets the grid test tell the gif marker of cell one from the others.
     */
    private static List<AttachesEntity> attaches(int count) {
        List<AttachesEntity> list = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            AttachesEntity entity = new AttachesEntity();
            entity.setUrl(i == 0 ? "/sdcard/a.gif" : "http://127.0.0.1/" + i + ".jpg");
            entity.setWidth(400);
            entity.setHeight(300);
            list.add(entity);
        }
        return list;
    }

    /**
     * The width is exact and the height is unspecified, so the view itself decides how tall it is
     * and the test can assert that height.
     */
    private static void layOut(View view, int width) {
        view.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
    }

    @Test
    public void albumLayoutKeepsOneImagePerAttachmentInThreeColumnsAndReportsTaps() {
        AlbumLayout album = new AlbumLayout(activity);
        List<Integer> tapped = new ArrayList<>();
        album.setOnAlbumClickListener(tapped::add);
        // Setting five attachments and then four must leave four children, so a reset drops the
        // extra image views instead of keeping stale ones.
        album.setAttaches(attaches(5));
        assertEquals(5, album.getChildCount());
        album.setAttaches(attaches(4));
        assertEquals(4, album.getChildCount());
        // 316 wide with two gaps of 8 gives (316 - 16) / 3 = 100 per item. Four items make two
        // rows, 2 × itemHeight + 8 tall, and item 3 starts the second row at left 0.
        layOut(album, 316);
        assertEquals(100, album.itemWidth);
        assertEquals(2 * album.itemHeight + 8, album.getMeasuredHeight());
        assertEquals(0, album.getChildAt(3).getLeft());
        assertEquals(album.itemHeight + 8, album.getChildAt(3).getTop());
        album.getChildAt(3).performClick();
        assertEquals(Arrays.asList(3), tapped);
        // A null list clears the album rather than failing.
        album.setAttaches(null);
        assertEquals(0, album.getChildCount());
    }

    @Test
    public void autoSudokuShowsTheLayoutForTheImageCountAndOpensTheViewer() {
        // Fresco is initialised only once per JVM, so the check skips it when an earlier test has
        // already done it.
        if (!Fresco.hasBeenInitialized()) {
            Fresco.initialize(activity.getApplicationContext());
        }
        AutoSudokuLinearLayout sudoku = new AutoSudokuLinearLayout(activity);
        // Five images leave the sixth cell invisible and the third row gone. Only the first cell,
        // whose URL is the .gif, shows its gif marker.
        sudoku.setData(attaches(5), false, activity);
        assertEquals(View.INVISIBLE, sudoku.findViewById(R.id.rel_six).getVisibility());
        assertEquals(View.GONE, sudoku.findViewById(R.id.ll_three_row).getVisibility());
        assertEquals(View.VISIBLE, sudoku.findViewById(R.id.img_hasgif_one).getVisibility());
        assertEquals(View.GONE, sudoku.findViewById(R.id.img_hasgif_two).getVisibility());
        sudoku.setData(attaches(7), false, activity);
        assertEquals(View.VISIBLE, sudoku.findViewById(R.id.ll_three_row).getVisibility());
        assertEquals(View.INVISIBLE, sudoku.findViewById(R.id.rel_eight).getVisibility());

        // Two images switch to a layout of two children: the first is hidden, and the second holds
        // the cells. Tapping cell two starts the photo viewer with position 1 and both photos.
        sudoku.setData(attaches(2), false, activity);
        assertEquals(2, sudoku.getChildCount());
        assertEquals(View.GONE, sudoku.getChildAt(0).getVisibility());
        View cells = sudoku.getChildAt(1);
        assertEquals(View.INVISIBLE, cells.findViewById(R.id.rel_three).getVisibility());
        cells.findViewById(R.id.simpleDraweeView_two).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(PhotoSeeAndSaveActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(1, started.getIntExtra("position", -1));
        assertEquals(2, ((List<?>) started.getSerializableExtra("photo_list")).size());

        // An empty list hides the whole view.
        sudoku.setData(new ArrayList<>(), false, activity);
        assertEquals(View.GONE, sudoku.getVisibility());
    }

    @Test
    public void autoTextViewFlipsOnlyWhenThereIsAnotherText() {
        // One text must not start flipping; two texts start it. A null list leaves the last two
        // children in place.
        AutoTextView flipper = new AutoTextView(activity, null);
        TextView one = new TextView(activity);
        one.setText("one");
        flipper.setViews(Arrays.asList(one));
        assertFalse(flipper.isFlipping());
        TextView two = new TextView(activity);
        flipper.setViews(Arrays.asList(new TextView(activity), two));
        assertEquals(2, flipper.getChildCount());
        assertTrue(flipper.isFlipping());
        flipper.setViews(null);
        assertEquals(2, flipper.getChildCount());
    }

    @Test
    public void maxWidthLinearLayoutCapsItsWidth() {
        MaxWidthLinearLayout layout = new MaxWidthLinearLayout(activity);
        // With no cap set, the layout takes the full 300 it is given.
        layOut(layout, 300);
        assertEquals(300, layout.getMeasuredWidth());
        layout.setMaxWidth(120);
        layout.requestLayout();
        layOut(layout, 300);
        assertEquals(120, layout.getMeasuredWidth());
        // A percentage caps the width at that share of the screen width in pixels, so 0.5 on a
        // 1080-pixel screen gives 540.
        layout.setMaxWidthPercent(0.5f);
        assertEquals(activity.getResources().getDisplayMetrics().widthPixels / 2, layout.getMaxWidth());
    }

    @Test
    public void passwordGroupViewCollectsFourDigitsAndDeletesTheLast() {
        PasswordGroupView group = new PasswordGroupView(activity, Robolectric.buildAttributeSet().build());
        List<String> done = new ArrayList<>();
        // The listener is a Kotlin function type, so the Java lambda must return Unit.INSTANCE.
        group.setOnInputPasswordSuccess(p -> {
            done.add(p);
            return kotlin.Unit.INSTANCE;
        });
        assertEquals(4, group.getChildCount());
        ((EditText) group.getChildAt(0)).setText("1");
        ((EditText) group.getChildAt(0)).setText("27");
        // A delete key sent to the group empties the second box, as asserted below.
        group.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
        assertEquals("", ((EditText) group.getChildAt(1)).getText().toString());
        ((EditText) group.getChildAt(3)).setText("2");
        ((EditText) group.getChildAt(2)).setText("0");
        // Up to this point, with the boxes filled in this order, the callback has not fired. After
        // the next entry it fires once with all four digits joined as "1209".
        assertTrue(done.isEmpty());
        ((EditText) group.getChildAt(1)).setText("9");
        assertEquals(Arrays.asList("1209"), done);
        assertEquals("9", ((EditText) group.getChildAt(3)).getText().toString());
    }

    @Test
    public void likeNumberSizesToItsDigitImages() {
        LikeNumber number = new LikeNumber(activity);
        // The expected width is taken from the decoded digit-0 image, and each digit is taken to
        // be that wide.
        int digitWidth = BitmapFactory.decodeResource(activity.getResources(), R.mipmap.icon_like_num_0).getWidth();
        // 120 has three digits, so the measured width is 3 × digitWidth; 7 has one digit, so it is
        // 1 × digitWidth.
        number.setNumber(120);
        number.measure(0, 0);
        assertEquals(3 * digitWidth, number.getMeasuredWidth());
        number.setNumber(7);
        number.measure(0, 0);
        assertEquals(digitWidth, number.getMeasuredWidth());
    }
}
