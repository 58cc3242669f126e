/*
 * Defines the map screen's view: the screen's controller drives it through these methods, covering
 * map access, snackbar and progress display, the sliding container, update and signal info, camera
 * zooms and power-tracking state, while registered Listener objects receive map readiness and user
 * actions.
 */
package com.soltemex.companion.screens.map;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.LatLng;
import com.soltemex.companion.screens.common.ObservableViewMvc;

public interface MapViewMvc extends ObservableViewMvc<MapViewMvc.Listener> {

    MapView getMapView();

    GoogleMap getMap();

    void showSnackbar(String errorMessage);

    void startProgress(String message);

    void stopProgress();

    void slideUpContainer();

    void slideDownContainer();

    void setLocationAccuracyInfoVisibility(int visibility);

    void setLastUpdate(boolean isOnline, String date);

    void setLastUpdatePowerTracking(String date, String time);

    void setSignalStrength(int newSignalStrengthLevel);

    void zoomOnMyLocation(LatLng myLocation);

    void zoomOnPetLocation(LatLng petLocation);

    void zoomOnMyAndPetLocation(LatLng myLocation, LatLng petLocation);

    void setRemainingTime(long remainingMinutes);

    boolean wasSnackbarShown();

    boolean isSnackbarShow();

    void closeSnackbar();

    void powerTrackingStarted();

    void powerTrackingFinished();

    /**
     * Callbacks sent from the view to its registered observers, one for each user action, plus map
     * readiness and the progress timeout.
     */
    interface Listener {

        void onMapReady();

        void onLocationAccuracyInfoClicked();

        void onNavigationClicked();
        void onHistoryClicked();

        void onPowerTrackingClicked();

        void onProgressTimeout();

        void onZoomMyLocationClicked();
        void onZoomPetLocationClicked();
        void onZoomMyAndPetLocationClicked();

    }

}
