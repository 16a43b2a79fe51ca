/*
 * Immutable latitude and longitude pair, both fixed by the constructor.
 */
package com.pelmevex.app247567.util;

/**
 * A point on the map.
 */
public class LatLng {
    public final double latitude;
    public final double longitude;

    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
