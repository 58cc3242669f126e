/*
 * Immutable snapshot of a tracked device's state, handed to listeners. It is built from a
 * DeviceSchema, with its timestamps already converted to the phone's time zone.
 */
package com.soltemex.companion.network.model;

import org.threeten.bp.ZonedDateTime;

public class Device {
    private static final String LOG_TAG = Device.class.getName();

    private boolean isOnline;
    /**
     * Null when the server sent no value; powerTrackingStart follows the same rule.
     */
    private ZonedDateTime lastUpdate;
    private ZonedDateTime powerTrackingStart;
    private long powerTrackingTime;

    public Device(boolean isOnline, ZonedDateTime lastUpdate, ZonedDateTime powerTrackingStart, long powerTrackingTime) {
        this.isOnline = isOnline;
        this.lastUpdate = lastUpdate;
        this.powerTrackingStart = powerTrackingStart;
        this.powerTrackingTime = powerTrackingTime;
    }

    public boolean isOnline() {
        return isOnline;
    }

    public ZonedDateTime getLastUpdate() {
        return lastUpdate;
    }

    public ZonedDateTime getPowerTrackingStart() {
        return powerTrackingStart;
    }

    public long getPowerTrackingTime() {
        return powerTrackingTime;
    }
}
