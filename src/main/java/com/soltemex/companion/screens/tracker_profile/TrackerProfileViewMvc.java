/*
 * Contract between the tracker profile screen's logic and its view: the view shows the serial
 * number, activation date, colour and premium state when told to, and reports four user actions to
 * its Listener observers.
 */
package com.soltemex.companion.screens.tracker_profile;

import com.soltemex.companion.screens.common.ObservableViewMvc;
import com.soltemex.companion.screens.pet_management.model.Tracker;

public interface TrackerProfileViewMvc extends ObservableViewMvc<TrackerProfileViewMvc.Listener> {

    interface Listener{
        void onColorChangeClicked();
        void onTrackerDeactivatedClicked();
        void onMoreAboutPremiumClicked();
        void onSelectColorClicked(Tracker.Color color);
    }

    void setActiveDate(String activateDate);
    void setSerialNum(String serialNumber);
    void setTrackerProfileColor(Tracker.Color color);
    void showTrackerProfileColors();
    void isPremiumActivated(boolean status);
}
