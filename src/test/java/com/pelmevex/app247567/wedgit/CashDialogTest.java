/*
 * Opens the cash-out dialog over a started activity, fills its three rows through showTexts and
 * checks three things: the third row is visible, the second row shows its text, and a tap on the
 * second row reaches the listener set for it.
 */
package com.pelmevex.app247567.wedgit;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;

import com.pelmevex.app247567.activity.Setting.DisclaimerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** CashDialog has no caller in the app: its rows as its own code shows them. */
@RunWith(RobolectricTestRunner.class)
public class CashDialogTest {

    @Test
    public void showsTheCashOutRowsAndCallsBackTheOneChosen() {
        // setup() takes the activity through create, start and resume, which gives the dialog a
        // live activity context to show in.
        Activity activity = Robolectric.buildActivity(DisclaimerActivity.class).setup().get();
        List<String> clicks = new ArrayList<>();
        CashDialog dialog = new CashDialog(activity);
        // The listener is set before showTexts and show, and it records only "wechat". A tap
        // reaching any other row would leave the list unchanged or fail the last assertion.
        dialog.setSecondClickListener(v -> clicks.add("wechat"));
        dialog.showTexts("提现到支付宝", "提现到微信", "取消");
        dialog.show();
        assertEquals(View.VISIBLE, dialog.getThirdText().getVisibility());
        assertEquals("提现到微信", dialog.getSecondText().getText().toString());
        dialog.getSecondText().performClick();
        assertEquals("[wechat]", clicks.toString());
    }
}
