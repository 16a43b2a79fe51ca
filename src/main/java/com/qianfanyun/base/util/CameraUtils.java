package com.qianfanyun.base.util;

import com.qianfanyun.base.business.photo.CameraConfig;

/**
 * Whether the pickers may offer the camera for a use; every use may until the site turns it off
 * (the uses listed as camera_off in the settings).
 */
public class CameraUtils {

    public static boolean isCameraAllowed(CameraConfig.CAMERA_USE_MODE mode) {
        return mode != null && !config.AppConfig.getInstance().getCameraOff().contains(mode);
    }
}
