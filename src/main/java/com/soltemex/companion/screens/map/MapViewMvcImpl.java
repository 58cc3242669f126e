/*
 * Builds the map screen from an inflated binding, passes taps on its controls to every registered
 * listener, and offers methods to move the camera, show progress, snackbars and power-tracking
 * state. The Google map arrives later: the constructor requests it, and onMapReady stores it and
 * then notifies listeners, so the zoom methods and getMap need that callback to have run first. A
 * separate power-tracking panel is inflated once and added to or removed from the child container.
 * The zoom-menu trigger and the power-tracking icon each close the other's panel before toggling
 * their own. Progress uses one dialog and one handler, and each start replaces the pending
 * timeout.
 */
package com.soltemex.companion.screens.map;

import android.app.ProgressDialog;
import android.os.Handler;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.transition.Slide;
import androidx.transition.TransitionManager;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.material.snackbar.Snackbar;
import com.soltemex.companion.R;
import com.soltemex.companion.commnon.application.App;
import com.soltemex.companion.databinding.FragmentMapBinding;
import com.soltemex.companion.screens.common.BaseObservableViewMvc;

import org.threeten.bp.Duration;
import org.threeten.bp.LocalTime;

public class MapViewMvcImpl extends BaseObservableViewMvc<MapViewMvc.Listener>
        implements MapViewMvc, OnMapReadyCallback {

    private GoogleMap googleMap;
    private FragmentMapBinding mapBinding;
    /**
     * True while the power-tracking panel is attached to the child container; both click handlers
     * change it together with addView or removeView, so the panel is never added twice.
     */
    private boolean isPowerTrackingShow = false;
    private TextView tvPowerTrackingRemainingTime;
    private Button btnPowerTracking;
    /**
     * Made non-cancelable in the constructor, so only stopProgress or the timeout runnable dismiss
     * it.
     */
    private ProgressDialog progressDialog;
    /**
     * The no-argument Handler binds to the looper of the thread that builds this view, so the
     * timeout runs on that thread.
     */
    private final Handler progressHandler = new Handler();
    private Runnable progressTimeout;
    private Snackbar snackbar;
    /**
     * Set to true only when the user taps the snackbar's OK action, and cleared only by
     * closeSnackbar.
     */
    private boolean wasSnackbarShown = false;
    /**
     * The parent passed to the constructor; the slide transitions use it as their scene root
     * rather than this view's own root.
     */
    private ViewGroup viewGroup;

    public MapViewMvcImpl(LayoutInflater inflater, ViewGroup parent) {
        // attachToRoot is false, so the root is not added to parent here; parent only supplies
        // layout parameters.
        mapBinding = FragmentMapBinding.inflate(inflater, parent, false);
        setRootView(mapBinding.getRoot());
        viewGroup = parent;
        progressDialog = new ProgressDialog(getContext());
        progressDialog.setCancelable(false);

        // Inflated with a null parent, so attachToRoot has no effect and the panel stays detached
        // until the power-tracking icon adds it; the same instance is reused for every show.
        final View powerTrackingContainer = inflater.inflate(R.layout.layout_map_power_tracking, null, true);
        tvPowerTrackingRemainingTime = powerTrackingContainer.findViewById(R.id.layout_map_power_tracking_remaining_time_tv);
        btnPowerTracking = powerTrackingContainer.findViewById(R.id.layout_map_power_tracking_btn);

        // The map is delivered later to onMapReady; until then googleMap is null.
        mapBinding.fragmentMapView.getMapAsync(this);
        mapBinding.fragmentMapFabMenu.hideMenuButton(false);
        mapBinding.fragmentMapZoomMenuTriggerIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opening the zoom menu first closes the power-tracking panel, so the two never
                // show together.
                if(isPowerTrackingShow){
                    isPowerTrackingShow = false;
                    slideDownContainer();
                    mapBinding.fragmentMapChildContainer.removeView(powerTrackingContainer);
                    mapBinding.fragmentMapPowerTrackingIv.setSelected(isPowerTrackingShow);
                }

                // The trigger's selected state flips on each tap, alongside toggle(true) below,
                // which opens or closes the menu.
                if(!mapBinding.fragmentMapZoomMenuTriggerIv.isSelected()) {
                    mapBinding.fragmentMapZoomMenuTriggerIv.setSelected(true);
                } else {
                    mapBinding.fragmentMapZoomMenuTriggerIv.setSelected(false);
                }

                mapBinding.fragmentMapFabMenu.toggle(true);

            }
        });

        mapBinding.fragmentMapZoomMeAndPetFab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each zoom action closes the menu and clears the trigger's selection before
                // notifying listeners, so the menu is gone before the camera moves.
                mapBinding.fragmentMapFabMenu.toggle(true);
                mapBinding.fragmentMapZoomMenuTriggerIv.setSelected(false);
                for (Listener listener : getListeners()) {
                    listener.onZoomMyAndPetLocationClicked();
                }
            }
        });

        mapBinding.fragmentMapZoomMeFab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mapBinding.fragmentMapFabMenu.toggle(true);
                mapBinding.fragmentMapZoomMenuTriggerIv.setSelected(false);
                for (Listener listener : getListeners()) {
                    listener.onZoomMyLocationClicked();
                }
            }
        });

        mapBinding.fragmentMapZoomPetFab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mapBinding.fragmentMapFabMenu.toggle(true);
                mapBinding.fragmentMapZoomMenuTriggerIv.setSelected(false);
                for (Listener listener : getListeners()) {
                    listener.onZoomPetLocationClicked();
                }
            }
        });

        mapBinding.fragmentMapHistoryIv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                for (Listener listener : getListeners()) {
                    listener.onHistoryClicked();
                }
            }
        });

        mapBinding.fragmentMapPowerTrackingIv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes the zoom menu, if open, and deselects its trigger so the menu and the
                // panel never show together.
                if (mapBinding.fragmentMapFabMenu.isOpened()) {
                    mapBinding.fragmentMapZoomMenuTriggerIv.setSelected(false);
                    mapBinding.fragmentMapFabMenu.toggle(true);
                }

                if (!isPowerTrackingShow) {
                    isPowerTrackingShow = true;
                    // The delayed transition is begun before addView because it captures the
                    // current layout and animates the change that follows; calling it after the
                    // change would not animate it.
                    slideUpContainer();
                    mapBinding.fragmentMapChildContainer.addView(powerTrackingContainer);
                } else {
                    isPowerTrackingShow = false;
                    slideDownContainer();
                    mapBinding.fragmentMapChildContainer.removeView(powerTrackingContainer);
                }
                mapBinding.fragmentMapPowerTrackingIv.setSelected(isPowerTrackingShow);
            }
        });

        mapBinding.fragmentMapNavigationIv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                for (Listener listener : getListeners()) {
                    listener.onNavigationClicked();
                }
            }
        });

        // The panel button only notifies listeners; its label is switched by powerTrackingStarted
        // and powerTrackingFinished.
        btnPowerTracking.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                for (Listener listener : getListeners()) {
                    listener.onPowerTrackingClicked();
                }
            }
        });

        mapBinding.fragmentMapLocationAccuracyInfoIv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                for (Listener listener : getListeners()) {
                    listener.onLocationAccuracyInfoClicked();
                }
            }
        });
    }

    @Override
    public void setLastUpdate(boolean isOnline, String date) {
        // Joins the connection status, a space, the position label and the date, with no separator
        // before the date; the result is parsed as HTML, so any markup in the strings or the date
        // is rendered, not shown as text.
        String text = isOnline ? getContext().getString(R.string.status_info_connection_on) + " " +
                getContext().getString(R.string.status_info_position) + date :
                getContext().getString(R.string.status_info_connection_off) + " " +
                        getContext().getString(R.string.status_info_position) + date;
        mapBinding.fragmentMapLastUpdateTv.setText(Html.fromHtml(text));
    }

    @Override
    public void setLastUpdatePowerTracking(String date, String power) {
    }

    @Override
    public void setRemainingTime(long remainingMinutes) {
        // Shown as a clock time from midnight: 90 gives "01:30". The value wraps every 1440
        // minutes, so 1500 also shows "01:00". Zero shows the no-time message instead.
        String time = remainingMinutes != 0 ?
                getContext().getString(R.string.power_tracking_info) + " " +
                        LocalTime.MIN.plus(Duration.ofMinutes(remainingMinutes)).toString() +
                        getContext().getString(R.string.power_tracking_hours)
                : getContext().getString(R.string.power_tracking_info_no_time);
        tvPowerTrackingRemainingTime.setText(time);
    }

    @Override
    public void setLocationAccuracyInfoVisibility(int visibility) {
        // The value is passed straight to the whole header child container, so it takes
        // View.VISIBLE, INVISIBLE or GONE.
        mapBinding.fragmentMapHeaderChildContainerLl.setVisibility(visibility);
    }

    @Override
    public void slideUpContainer() {
        // Starts a slide from the start edge on the parent; only view changes made after this call
        // in the same frame are animated, which is why the click handler adds the panel
        // afterwards.
        Slide slide = new Slide(Gravity.START);
        TransitionManager.beginDelayedTransition(viewGroup, slide);
    }

    @Override
    public void slideDownContainer() {
        Slide slide = new Slide(Gravity.END);
        TransitionManager.beginDelayedTransition(viewGroup, slide);
    }


    @Override
    public void onMapReady(GoogleMap googleMap) {
        this.googleMap = googleMap;
        // The night style is applied once, here, before listeners hear of the map; a later switch
        // of night mode does not restyle it in this class.
        if (App.isNightModeOn(getContext())) {
            googleMap.setMapStyle(MapStyleOptions.loadRawResourceStyle(getContext(), R.raw.night_mode_map));
        }
        for (Listener listener : getListeners()) {
            listener.onMapReady();
        }

    }

    @Override
    public void setSignalStrength(int signalStrength) {
    }


    @Override
    public void zoomOnMyLocation(LatLng coordinates) {
        // Needs onMapReady to have run, since googleMap is set only there; zoomOnPetLocation uses
        // the same level-20 camera for the pet.
        CameraPosition cameraPosition = new CameraPosition.Builder()
                .target(coordinates)
                .zoom(20)
                .build();
        googleMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
    }

    @Override
    public void zoomOnPetLocation(LatLng coordinates) {
        CameraPosition cameraPosition = new CameraPosition.Builder()
                .target(coordinates)
                .zoom(20)
                .build();
        googleMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
    }

    @Override
    public void zoomOnMyAndPetLocation(LatLng myLocation, LatLng petLocation) {
        // The bounds span both points, so the camera fits the user and the pet together.
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        builder.include(myLocation);
        builder.include(petLocation);
        LatLngBounds bounds = builder.build();
        // The size is read now, so the map view must already be laid out; these explicit values go
        // to the newLatLngBounds overload that takes the map size.
        int width = mapBinding.fragmentMapView.getWidth();
        int height = mapBinding.fragmentMapView.getHeight();
        // Padding is 40% of the map view's shorter side on every side. With width 1080 it is
        // 432 px, leaving 216 px across for the two points.
        int padding = (int) (Math.min(width, height) * 0.40);
        googleMap.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, width, height, padding));
    }

    @Override
    public void startProgress(String text) {
        progressDialog.setMessage(text);
        // A new start and stopProgress cancel the timer of the previous start, so listeners get
        // onProgressTimeout only when progress is still showing 10 s after the last start.
        progressDialog.show();
        // Close the dialog and report a timeout after 10 seconds
        progressHandler.removeCallbacks(progressTimeout);
        progressTimeout = new Runnable() {
            @Override
            public void run() {
                progressDialog.dismiss();
                for (Listener listener : getListeners()) {
                    listener.onProgressTimeout();
                }
            }
        };
        // 10000 ms, the ten-second timeout.
        progressHandler.postDelayed(progressTimeout, 10000);
    }

    @Override
    public void stopProgress() {
        progressHandler.removeCallbacks(progressTimeout);
        // Removing the callback before dismissing means a normal stop never also triggers
        // onProgressTimeout.
        progressDialog.dismiss();
    }

    @Override
    public void showSnackbar(String content) {
        // LENGTH_INDEFINITE keeps it up until OK or closeSnackbar; each call replaces the stored
        // reference, so closeSnackbar dismisses only the latest one.
        snackbar = Snackbar.make(mapBinding.getRoot(), content, Snackbar.LENGTH_INDEFINITE)
                .setAction(R.string.ok, new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Dismisses through the field and records that the user acknowledged the
                        // message.
                        snackbar.dismiss();
                        wasSnackbarShown = true;
                    }
                });
        snackbar.show();
    }

    @Override
    public void closeSnackbar() {
        if (snackbar != null) {
            snackbar.dismiss();
            wasSnackbarShown = false;
        }
    }

    @Override
    public boolean isSnackbarShow() {
        // Null until the first showSnackbar call.
        if (snackbar == null) return false;
        return snackbar.isShown();
    }

    @Override
    public boolean wasSnackbarShown() {
        return wasSnackbarShown;
    }

    @Override
    public MapView getMapView() {
        return mapBinding.fragmentMapView;
    }

    @Override
    public GoogleMap getMap() {
        return googleMap;
    }

    @Override
    public void powerTrackingStarted() {
        // While tracking is on, the header turns chardonnay, the button offers to switch it off
        // and the activated label shows; powerTrackingFinished reverses all three changes.
        mapBinding.fragmentMapHeaderContainer.setBackgroundColor(getContext().getResources().getColor(R.color.chardonnay));
        btnPowerTracking.setText(getContext().getString(R.string.button_power_tracking_off));
        mapBinding.fragmentMapPowerTrackingActivatedTv.setVisibility(View.VISIBLE);
    }

    @Override
    public void powerTrackingFinished() {
        mapBinding.fragmentMapHeaderContainer.setBackgroundColor(getContext().getResources().getColor(R.color.whisper));
        btnPowerTracking.setText(getContext().getString(R.string.button_power_tracking_on));
        mapBinding.fragmentMapPowerTrackingActivatedTv.setVisibility(View.GONE);
    }
}
