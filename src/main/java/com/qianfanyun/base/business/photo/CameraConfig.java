package com.qianfanyun.base.business.photo;

/**
 * Settings of the camera of the picture pickers.
 */
public class CameraConfig {

    /**
     * What the camera is used for: publishing a moment (PAI) or a forum thread (FORUM).
     */
    /** The video filters offered (their names). */
    public static final String[] FILTERS = {"none", "fresh", "sweet", "nostalgia", "blackwhite"};
    private static final String[] FILTER_DESCRIPTIONS = {"原图", "清新", "甜美", "怀旧", "黑白"};

    /** What a filter is called on screen. */
    public static String getFilterDescription(String filterName) {
        for (int i = 0; i < FILTERS.length; i++) {
            if (FILTERS[i].equals(filterName)) {
                return FILTER_DESCRIPTIONS[i];
            }
        }
        return filterName;
    }

    public enum CAMERA_USE_MODE {
        PAI,
        FORUM
    }
}
