/*
 * Opens the disclaimer screen through a full Robolectric lifecycle, with no server. It checks that
 * the bundled text is rendered from markup, starts with Disclaimer, and that the back button
 * finishes the screen.
 */
package com.pelmevex.app247567.activity.Setting;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.pelmevex.app247567.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class DisclaimerActivityTest {

    @Test
    public void showsTheBundledDisclaimerAsMarkupAndClosesOnBack() {
        // setup() runs create, start, resume and visible, so the layout is attached before any
        // view is read.
        ActivityController<DisclaimerActivity> controller = Robolectric.buildActivity(DisclaimerActivity.class).setup();
        DisclaimerActivity activity = controller.get();
        String shown = ((TextView) activity.findViewById(R.id.tv_disclaimer)).getText().toString();
        assertTrue(shown, shown.startsWith("Disclaimer"));
        // A literal <p> in the text would mean the markup was shown as plain text instead of being
        // rendered.
        assertFalse("markup is rendered, not shown", shown.contains("<p>"));

        activity.findViewById(R.id.btn_back).performClick();
        assertTrue(activity.isFinishing());
    }
}
