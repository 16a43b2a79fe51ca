/*
 * Reads the active network from the application's ConnectivityManager and returns its type. It
 * returns -1 when there is no manager or no active network.
 */
package com.pelmevex.app247567.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.wangjing.utilslibrary.ApplicationUtils;

/**
 * The device's network.
 */
public class NetworkUtil {

    /**
     * The active network's type (ConnectivityManager.TYPE_MOBILE 0, TYPE_WIFI 1, ...); -1 offline.
     */
    public static int getType() {
        ConnectivityManager manager = (ConnectivityManager) ApplicationUtils.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info == null ? -1 : info.getType();
    }
}
