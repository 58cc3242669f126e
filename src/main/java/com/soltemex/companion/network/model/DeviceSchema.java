/*
 * Gson target for one element of a devices array from the live-tracking socket. Field names must
 * match the JSON keys exactly, including the lowercase t in powertracking, or the values stay at
 * their defaults. Timestamps are kept as raw strings and converted by the client. The client also
 * reads status and the nested driver id to decide which device to report.
 */
package com.soltemex.companion.network.model;

public class DeviceSchema {
    private static final String LOG_TAG = DeviceSchema.class.getName();

    private long id;
    /**
     * Compared with the string online to set Device.isOnline.
     */
    private String status;
    private String lastUpdate;
    private String powertrackingStart;
    private long powertrackingTime;
    private Attributes attributes;

    public DeviceSchema(long id, String status, String lastUpdate, String powertrackingStart, long powertrackingTime, Attributes attributes) {
        this.id = id;
        this.status = status;
        this.lastUpdate = lastUpdate;
        this.powertrackingStart = powertrackingStart;
        this.powertrackingTime = powertrackingTime;
        this.attributes = attributes;
    }

    public long getId() {
        return id;
    }

    public String getStatus() {
        return status;
    }

    public String getLastUpdate() {
        return lastUpdate;
    }

    public String getPowertrackingStart() {
        return powertrackingStart;
    }

    public long getPowertrackingTime() {
        return powertrackingTime;
    }

    public Attributes getAttributes() {
        return attributes;
    }

    @Override
    public String toString() {
        return "DeviceSchema{" +
               "id=" + id +
               ", status='" + status + '\'' +
               ", lastUpdate='" + lastUpdate + '\'' +
               ", powertrackingStart='" + powertrackingStart + '\'' +
               ", powertrackingTime=" + powertrackingTime +
               ", attributes=" + attributes +
               '}';
    }

    /**
     * Holds the driver id the device is linked to, which is the only field the client filters
     * devices on.
     */
    public class Attributes {
        private long driverId;

        public Attributes(long driverId) {
            this.driverId = driverId;
        }

        public long getDriverId() {
            return driverId;
        }

        @Override
        public String toString() {
            return "Attributes{" +
                   "driverId=" + driverId +
                   '}';
        }
    }
}
