package com.selleno.aventon.modules.map;

/**
 * A point of a ride or a location, with the time it was taken; kept in Hawk under
 * Global.GO_BIKE_DATA_LATLNGS.
 */
public class MyLatLng {
    public double latitude;
    public double longitude;
    public long timestamp;

    public MyLatLng() {
    }

    public MyLatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
