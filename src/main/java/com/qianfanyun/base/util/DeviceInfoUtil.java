package com.qianfanyun.base.util;

import android.os.Build;

/**
 * Facts about the device for the debug pages.
 */
public class DeviceInfoUtil {

    /**
     * The operating system: "Android" and its version, e.g. "Android 13".
     */
    public static String getOsName() {
        return "Android " + Build.VERSION.RELEASE;
    }

    /**
     * The device's maker, e.g. "Xiaomi".
     */
    public static String getManufacturer() {
        return Build.MANUFACTURER;
    }
}
