package com.qianfanyun.base.util;

import com.qianfanyun.base.business.photo.CameraConfig;

import java.util.EnumSet;
import java.util.Set;

/**
 * Whether the pickers may offer the camera for a use; every use may until the site turns it off.
 */
public class CameraUtils {

    private static final Set<CameraConfig.CAMERA_USE_MODE> disallowed = EnumSet.noneOf(CameraConfig.CAMERA_USE_MODE.class);

    public static boolean isCameraAllowed(CameraConfig.CAMERA_USE_MODE mode) {
        return mode != null && !disallowed.contains(mode);
    }

    public static void setCameraAllowed(CameraConfig.CAMERA_USE_MODE mode, boolean allowed) {
        if (mode == null) {
            return;
        }
        if (allowed) {
            disallowed.remove(mode);
        } else {
            disallowed.add(mode);
        }
    }
}
