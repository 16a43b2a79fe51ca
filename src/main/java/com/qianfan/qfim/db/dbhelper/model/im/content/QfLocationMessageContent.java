package com.qianfan.qfim.db.dbhelper.model.im.content;

/**
 * The body of a location message (type 5), as JSON in the message's content.
 */
public class QfLocationMessageContent {
    private double lat;
    private double lng;
    private String address = "";

    public double getLat() { return lat; }
    public void setLat(double lat) { this.lat = lat; }
    public double getLng() { return lng; }
    public void setLng(double lng) { this.lng = lng; }
    public String getAddress() { return address; }
    public void setAddress(String address) { this.address = address; }
}
