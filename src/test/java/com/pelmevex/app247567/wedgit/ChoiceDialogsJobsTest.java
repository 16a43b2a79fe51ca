/*
 * Taps a row in the list-choice dialog and in the options dialog, and checks the ItemSelectEvent
 * each one posts to the application bus. The test registers itself on the bus so that onEvent
 * collects the events in the order they are posted; it unregisters before asserting.
 */
package com.pelmevex.app247567.wedgit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.widget.ListView;

import com.pelmevex.app247567.MyApplication;
import com.pelmevex.app247567.activity.Setting.DisclaimerActivity;
import com.qianfanyun.base.entity.my.MakeFriendsData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import event.ItemSelectEvent;

@RunWith(RobolectricTestRunner.class)
public class ChoiceDialogsJobsTest {

    /**
     * Filled by onEvent while this instance is registered; index 0 is the list dialog's event and
     * index 1 is the options dialog's.
     */
    public final List<ItemSelectEvent> events = new ArrayList<>();

    public void onEvent(ItemSelectEvent event) {
        events.add(event);
    }

    /**
     * Lays the list out at 600 by 2000, then fires the item click with a row view fresh from the
     * adapter, passing the position as both position and id, as a tap on that row would.
     */
    private static void tap(ListView list, int position) {
        list.measure(0, 0);
        list.layout(0, 0, 600, 2000);
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
    }

    @Test
    public void listAndOptionsDialogsPostTheChosenItem() {
        Activity activity = Robolectric.buildActivity(DisclaimerActivity.class).setup().get();
        MyApplication.getBus().register(this);
        ListChoiceDialog choice = new ListChoiceDialog(activity, new String[]{"Male", "Female"});
        // Tapping row 1 ("Female") must close the dialog, and the event it posts carries position
        // 2, as the first assertion below checks.
        choice.showWithRequestCode(5);
        tap(choice.getListView(), 1);
        assertFalse(choice.isShowing());

        MakeFriendsData.OptionsEntity option = new MakeFriendsData.OptionsEntity();
        option.setName("Tall");
        option.setVal("180");
        OptionsDialog options = new OptionsDialog(activity, Arrays.asList(option));
        // The position 3 given to showAt comes back in the event together with the option's name,
        // and its val "180" arrives as the int 180.
        options.showAt(3);
        tap(options.getListView(), 0);
        // Unregistered before the assertions, so a failing assertion cannot leave this instance
        // attached to the application-wide bus.
        MyApplication.getBus().unregister(this);

        assertEquals(2, events.get(0).getPosition());
        assertEquals("Tall", events.get(1).getName());
        assertEquals(180, events.get(1).getValue());
        assertEquals(3, events.get(1).getPosition());
    }
}
