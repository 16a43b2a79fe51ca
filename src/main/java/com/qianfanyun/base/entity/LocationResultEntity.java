/*
 * Holds one position as plain values: the coordinates as doubles and the address and city as text.
 * Nothing is checked or computed, so unset coordinates read 0.0 and unset text reads null.
 */
package com.qianfanyun.base.entity;

import java.io.Serializable;

/**
 * A located position: coordinates and the address found for them.
 */
public class LocationResultEntity implements Serializable {

    /**
     * Fields are public as well as behind accessors, so callers may set them either way; city has
     * a setter only and is read through the field.
     */
    public double latitude;
    public double longitude;
    public String address;
    public String city;

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setCity(String city) {
        this.city = city;
    }
}
