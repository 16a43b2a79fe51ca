// Stand-in for the Baidu location SDK (com.baidu.location): not served here and needs its native
// library. It never gets a fix, so listeners are never called.
package com.baidu.location;

import android.content.Context;

public class LocationClient {

    public LocationClient(Context context) {
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
    }

    public void start() {
    }

    public void stop() {
    }
}
