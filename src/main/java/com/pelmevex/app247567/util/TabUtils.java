package com.pelmevex.app247567.util;

import android.app.Activity;

import com.pelmevex.app247567.MainTabActivity;

/**
 * Switches the tab of the main screen.
 */
public class TabUtils {

    /**
     * Shows tab number tabType (1 = the first tab) in activity when it is the main screen; other
     * activities and numbers outside the tab bar are left as they are.
     */
    public static void switchTab(Activity activity, int tabType) {
        if (activity instanceof MainTabActivity) {
            ((MainTabActivity) activity).switchTab(tabType - 1);
        }
    }
}
