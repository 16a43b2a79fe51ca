/*
 * Returns the process's current Application by calling the hidden ActivityThread class through
 * reflection.
 */
package com.wangjing.utilslibrary;

import android.annotation.SuppressLint;
import android.app.Application;

/**
 * The running Application, as the Android host holds it.
 */
public class ApplicationUtils {

    @SuppressLint("PrivateApi")
    public static Application getApplication() {
        try {
            // currentApplication is static, so invoke gets null as its receiver.
            return (Application) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            // Any reflective failure becomes an unchecked IllegalStateException.
            throw new IllegalStateException(e);
        }
    }
}
