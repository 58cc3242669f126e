/*
 * Gson target for one element of a positions array. It holds a driver id used for filtering, the
 * coordinates, a raw device time string that the client trims and parses, and a nested Attributes
 * object with battery data.
 */
package com.soltemex.companion.network.model;

public class TrackingSchema {
    private long driverId;
    private double latitude;
    private double longitude;
    private String deviceTime;
    /**
     * If the JSON has no attributes key this stays null, and the client reads from it when
     * building a Tracking.
     */
    private Attributes attributes;

    public TrackingSchema(long driverId, double latitude, double longitude, String deviceTime, Attributes attributes) {
        this.driverId = driverId;
        this.latitude = latitude;
        this.longitude = longitude;
        this.deviceTime = deviceTime;
        this.attributes = attributes;
    }

    public long getDriverId() {
        return driverId;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getDeviceTime() {
        return deviceTime;
    }

    public Attributes getAttributes() {
        return attributes;
    }

    @Override
    public String toString() {
        return "TrackingSchema{" +
               "driverId=" + driverId +
               ", latitude=" + latitude +
               ", longitude=" + longitude +
               ", deviceTime=" + deviceTime +
               '}';
    }

    /**
     * Static and with only the implicit no-argument constructor, so Gson can create it and fill it
     * field by field. Missing keys leave batteryLevel at 0 and approximate at false.
     */
    public static class Attributes {
        private int batteryLevel;
        private boolean approximate;

        public int getBatteryLevel() {
            return batteryLevel;
        }

        public boolean isApproximate() {
            return approximate;
        }
    }
}
