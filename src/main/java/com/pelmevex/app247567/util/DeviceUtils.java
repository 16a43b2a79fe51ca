/*
 * Reads the install channel from manifest meta-data, falling back to a fixed name, and keeps a
 * bounded in-memory list of failed-request lines that reportError appends to and trims.
 */
package com.pelmevex.app247567.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.wangjing.utilslibrary.Logger;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The install channel and the record of network errors.
 */
public class DeviceUtils {

    public static final String DEFAULT_CHANNEL = "official";
    private static final int MAX_ERRORS = 50;
    /**
     * The oldest line sits at index 0, so trimming removes from the front.
     */
    private static final List<String> errors = Collections.synchronizedList(new ArrayList<String>());

    /**
     * The channel from the manifest's meta-data "UMENG_CHANNEL"; "official" when there is none.
     */
    public static String getChannel(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(),
                    PackageManager.GET_META_DATA);
            Bundle meta = info.metaData;
            if (meta != null && meta.get("UMENG_CHANNEL") != null) {
                // String.valueOf also covers meta-data that is not a string: a numeric channel 123
                // becomes "123". An empty value falls through to the default.
                String channel = String.valueOf(meta.get("UMENG_CHANNEL"));
                if (!channel.isEmpty()) {
                    return channel;
                }
            }
        } catch (Exception e) {
            // A failed lookup is only logged, and the default channel is still returned.
            Logger.e("DeviceUtils", "no channel: " + e);
        }
        return DEFAULT_CHANNEL;
    }

    /**
     * Records a failed request (the last 50 are kept) and logs it.
     */
    public static void reportError(String url, String message) {
        String line = System.currentTimeMillis() + " " + url + " " + message;
        errors.add(line);
        // With 51 entries, one removal at index 0 brings the list back to 50.
        while (errors.size() > MAX_ERRORS) {
            errors.remove(0);
        }
        Logger.e("NetError", url + " " + message);
    }
}
