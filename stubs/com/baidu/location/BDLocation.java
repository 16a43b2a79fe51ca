// Stand-in for the Baidu location SDK (com.baidu.location): not served here and needs its native
// library. A fix: its result code and coordinates.
package com.baidu.location;

public class BDLocation {

    private final int locType;
    private final double latitude;
    private final double longitude;

    BDLocation(int locType, double latitude, double longitude) {
        this.locType = locType;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public int getLocType() {
        return locType;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
