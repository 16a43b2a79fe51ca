package com.pelmevex.app247567.util;

import preference.PreferenceHelper;

/**
 * The moments screens' stored flags: whether the friend entry's red dot was seen, and whether the
 * video gesture guide and the like hint are still to be shown.
 */
public class PaiPreference {

    private static final PaiPreference instance = new PaiPreference();

    public static PaiPreference getInstance() {
        return instance;
    }

    public boolean isFriendRedPointRead() {
        return PreferenceHelper.getInstance().getBoolean("pai_friend_red_point_read", false);
    }

    public void setFriendRedPointRead(boolean read) {
        PreferenceHelper.getInstance().putBoolean("pai_friend_red_point_read", read);
    }

    public boolean isShowGestureGuide() {
        return PreferenceHelper.getInstance().getBoolean("pai_show_gesture_guide", true);
    }

    public void setShowGestureGuide(boolean show) {
        PreferenceHelper.getInstance().putBoolean("pai_show_gesture_guide", show);
    }

    public boolean isShowLikeHint() {
        return PreferenceHelper.getInstance().getBoolean("pai_show_like_hint", true);
    }

    public void setShowLikeHint(boolean show) {
        PreferenceHelper.getInstance().putBoolean("pai_show_like_hint", show);
    }
}
