package com.wangjing.utilslibrary;

import android.os.Handler;
import android.os.Looper;

/**
 * One Handler on the main thread, to run code there from any thread.
 */
public class MainHandler extends Handler {

    private static MainHandler instance;

    private MainHandler() {
        super(Looper.getMainLooper());
    }

    public static synchronized MainHandler getInstance() {
        if (instance == null) {
            instance = new MainHandler();
        }
        return instance;
    }
}
