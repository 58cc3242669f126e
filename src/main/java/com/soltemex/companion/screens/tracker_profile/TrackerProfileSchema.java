/*
 * Pairs a tracker's device id with its colour; both are set once in the constructor, and this
 * class offers no accessors.
 */
package com.soltemex.companion.screens.tracker_profile;

import com.soltemex.companion.screens.pet_management.model.Tracker;

public class TrackerProfileSchema {

    private long deviceId;
    private Tracker.Color color;

    public TrackerProfileSchema(long deviceId, Tracker.Color color) {
        this.deviceId = deviceId;
        this.color = color;
    }
}
