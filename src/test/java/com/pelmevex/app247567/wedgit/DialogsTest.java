/*
 * Drives four dialogs from the widget package over a started activity: the input dialog, the
 * three-row text dialog, the draft-delete dialog and the scroll-message dialog. For each it checks
 * the labels and the row or button visibility that each show method sets, and that a click reaches
 * the listener recorded for it. Every test records its clicks in one list, and the expected order
 * of that list is part of each check.
 */
package com.pelmevex.app247567.wedgit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.pelmevex.app247567.R;
import com.pelmevex.app247567.activity.Setting.DisclaimerActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DialogsTest {

    /**
     * Rebuilt before every test, so each dialog gets a fresh, resumed host.
     */
    private Activity activity;
    /**
     * A new list for each test instance, so a test that expects "[ok]" sees only its own clicks.
     */
    private final List<String> clicks = new ArrayList<>();

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(DisclaimerActivity.class).setup().get();
    }

    /**
     * The name is fixed when the listener is made, not when the click happens.
     */
    private View.OnClickListener record(String name) {
        return v -> clicks.add(name);
    }

    @Test
    public void inputDialogHandsBackTheTypedTextAndAnEmptyOne() {
        InputDialog dialog = new InputDialog(activity);
        dialog.showWithLabels("Send", "Close");
        assertTrue(dialog.isShowing());
        assertEquals("Send", dialog.getOkButton().getText().toString());
        assertEquals("Close", dialog.getCancelButton().getText().toString());
        // With nothing typed, getInputText gives the empty string, not null.
        assertEquals("", dialog.getInputText());
        dialog.inputField.setText("hello");
        // record captures getInputText at this moment, when it is already "hello", and the click
        // then adds that captured value.
        dialog.getOkButton().setOnClickListener(record(dialog.getInputText()));
        dialog.getOkButton().performClick();
        assertEquals("[hello]", clicks.toString());
    }

    @Test
    public void tripleTextDialogCallsBackTheRowChosenAndHidesUnusedRows() {
        TripleTextDialog dialog = new TripleTextDialog(activity);
        dialog.setFirstClickListener(record("first"));
        dialog.setSecondClickListener(record("second"));
        dialog.setThirdClickListener(record("third"));
        dialog.showTwoItems("Copy", "Report");
        dialog.show();
        assertEquals("Report", dialog.getSecondText().getText().toString());
        assertEquals(View.GONE, dialog.getThirdText().getVisibility());
        dialog.getSecondText().performClick();
        dialog.showSingleItem("Delete");
        assertEquals(View.GONE, dialog.getSecondText().getVisibility());
        // Three items with an opaque black colour and a size of 15. The third row and divider_2
        // must be visible again after the earlier calls hid them.
        dialog.showStyledItems("a", "b", "c", 0xFF000000, 15f);
        assertEquals(View.VISIBLE, dialog.getThirdText().getVisibility());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.divider_2).getVisibility());
        dialog.getThirdText().performClick();
        assertEquals("[second, third]", clicks.toString());
    }

    @Test
    public void draftDeleteDialogShowsMessageWithOneOrTwoButtons() {
        // Calling showWithButtons and then showWithOkOnly on one dialog must hide the cancel
        // button, so each call sets the button mode rather than adding to the last one.
        DraftDeleteDialog dialog = new DraftDeleteDialog(activity);
        dialog.showWithButtons("Delete this draft?", "Delete", "Keep");
        assertEquals("Delete this draft?", dialog.getContentText().getText().toString());
        assertEquals(View.VISIBLE, dialog.getCancelButton().getVisibility());
        dialog.showWithOkOnly("Draft deleted", "OK");
        assertEquals(View.GONE, dialog.getCancelButton().getVisibility());
        assertEquals("OK", dialog.getOkButton().getText().toString());
        dialog.getOkButton().setOnClickListener(record("ok"));
        dialog.getOkButton().performClick();
        assertEquals("[ok]", clicks.toString());
    }

    @Test
    public void scrollMessageDialogSwitchesBetweenModes() {
        // The reverse order of the draft test: the ok-only mode first hides the cancel button, and
        // showWithButtons must make it visible again, then put the message in R.id.content.
        ScrollMessageDialog dialog = new ScrollMessageDialog(activity);
        dialog.showWithOkOnly("Bind your phone", "Go");
        assertEquals(View.GONE, dialog.getCancelButton().getVisibility());
        dialog.showWithButtons("Bind your phone", "Go", "Later");
        assertTrue(dialog.isShowing());
        assertEquals(View.VISIBLE, dialog.getCancelButton().getVisibility());
        assertEquals("Bind your phone", ((TextView) dialog.findViewById(R.id.content)).getText().toString());
        dialog.getCancelButton().setOnClickListener(record("later"));
        dialog.getCancelButton().performClick();
        assertEquals("[later]", clicks.toString());
    }
}
