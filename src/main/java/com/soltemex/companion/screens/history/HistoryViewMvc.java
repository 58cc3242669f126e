/*
 * Defines the history screen's view: setters for the date, start and end time labels, current
 * position text and seek bar, access to the map, and the Listener callbacks the screen raises for
 * map readiness, picker clicks and seek bar moves.
 */
package com.soltemex.companion.screens.history;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.soltemex.companion.screens.common.ObservableViewMvc;

public interface HistoryViewMvc extends ObservableViewMvc<HistoryViewMvc.Listener>{

    void setHistoryFilterDate(String date);

    void setStartTime(String startTime);

    void setEndTime(String endTime);

    void setCurrentPositionDate(String time);

    void setSeekbarEnable(boolean enable);

    void setSeekBarValue(int max);

    GoogleMap getMap();

    MapView getMapView();


    interface Listener {

        void onMapReady();

        void onHistoryFilterDateClicked();

        void onStartTimeClicked();

        void onEndTimeClicked();

        void onProgressChanged(int progress);
    }
}
