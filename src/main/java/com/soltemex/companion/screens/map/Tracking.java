/*
 * Holds one location fix: coordinates and time, plus an optional battery level and approximate
 * flag, all read back through getters with no setters. The three-argument constructor leaves the
 * battery level at 0 and approximate false, so such a fix cannot be told apart from a real reading
 * of 0 or an exact position.
 */
package com.soltemex.companion.screens.map;

import org.threeten.bp.ZonedDateTime;

public class Tracking {
    private double latitude;
    private double longitude;
    private ZonedDateTime dateTime;
    private int batteryLevel;
    private boolean approximate;

    public Tracking(double latitude, double longitude, ZonedDateTime dateTime) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.dateTime = dateTime;
    }

    public Tracking(double latitude, double longitude, ZonedDateTime dateTime, int batteryLevel, boolean approximate) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.dateTime = dateTime;
        this.batteryLevel = batteryLevel;
        this.approximate = approximate;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public ZonedDateTime getDateTime() {
        return dateTime;
    }

    public int getBatteryLevel() {
        return batteryLevel;
    }

    public boolean isApproximate() {
        return approximate;
    }
}
