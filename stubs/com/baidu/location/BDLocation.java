// Stand-in for the Baidu location SDK (com.baidu.location): not served here and needs its native
// library. A fix: its result code and coordinates.
package com.baidu.location;

public class BDLocation {

    public int getLocType() {
        return 0;
    }

    public double getLatitude() {
        return 0;
    }

    public double getLongitude() {
        return 0;
    }
}
