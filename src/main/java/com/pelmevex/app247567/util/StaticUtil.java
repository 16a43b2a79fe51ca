package com.pelmevex.app247567.util;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

public class StaticUtil {

    /**
     * Placeholders for images still loading, one plain colour each.
     */
    public static Drawable[] defaultDrawables = {
            new ColorDrawable(0xFFE0E0E0), new ColorDrawable(0xFFD7E3F0), new ColorDrawable(0xFFF0E3D7),
            new ColorDrawable(0xFFDCEFD9), new ColorDrawable(0xFFEFD9E9), new ColorDrawable(0xFFF3EFD2),
            new ColorDrawable(0xFFD9EDEF)};

    public static class Pai_WeekorMonthHotWithChooseFragment {
        /** Where the hot-moments page is shown. */
        public static class TYPE {
            public static final int HOME_TAB = 1;
        }
    }

    public static class ShortVideoFragment {
        /** Where the short-video page is shown. */
        public static class TYPE {
            public static final int HOME_TAB = 1;
        }
    }
}
