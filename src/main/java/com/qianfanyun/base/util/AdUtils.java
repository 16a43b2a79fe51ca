package com.qianfanyun.base.util;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * Ad slots of a page. The ad SDKs are not part of this build, so ads stay off (adEnabled false):
 * nothing is loaded or shown and the container is left empty.
 */
public class AdUtils {

    public static boolean adEnabled = false;

    /** Fills container with the ads of items for slot; shows nothing while ads are off. */
    public static void loadAd(Activity activity, List<?> items, ViewGroup container, String slot) {
        if (!adEnabled || container == null) {
            return;
        }
        container.removeAllViews();
    }

    public static void destroyAd(View adView) {
        if (adView != null && adView.getParent() instanceof ViewGroup) {
            ((ViewGroup) adView.getParent()).removeView(adView);
        }
    }
}
