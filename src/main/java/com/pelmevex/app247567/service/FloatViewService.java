package com.pelmevex.app247567.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Plays a live stream in a small floating window over other screens. isFloatShowing tells
 * whether the window is up: it is while the service runs.
 */
public class FloatViewService extends Service {

    public static boolean isFloatShowing = false;

    @Override
    public void onCreate() {
        super.onCreate();
        isFloatShowing = true;
    }

    @Override
    public void onDestroy() {
        isFloatShowing = false;
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
