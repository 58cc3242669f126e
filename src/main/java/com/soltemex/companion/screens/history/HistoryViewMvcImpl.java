/*
 * Builds the history screen's view from FragmentHistoryBinding and passes user actions on to the
 * listeners registered through BaseObservableViewMvc. The constructor inflates the layout, asks
 * for the map asynchronously and wires the date, time and seek-bar widgets so that each event is
 * sent to every listener from getListeners(). The setter methods push text and seek-bar state back
 * into the bound views. When the map arrives, onMapReady stores it, styles it for night mode if
 * needed and only then notifies listeners, so getMap() returns null until that callback has run.
 */
package com.soltemex.companion.screens.history;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.soltemex.companion.R;
import com.soltemex.companion.commnon.application.App;
import com.soltemex.companion.databinding.FragmentHistoryBinding;
import com.soltemex.companion.screens.common.BaseObservableViewMvc;

public class HistoryViewMvcImpl extends BaseObservableViewMvc<HistoryViewMvc.Listener> implements HistoryViewMvc, OnMapReadyCallback {

    private final static String LOG_TAG = HistoryViewMvcImpl.class.getName();
    private FragmentHistoryBinding binding;
    /**
     * Null until onMapReady runs, because getMapAsync delivers the map later through the callback.
     */
    private GoogleMap googleMap;

    public HistoryViewMvcImpl(LayoutInflater layoutInflater, final ViewGroup container) {
        // inflate the layout
        binding = FragmentHistoryBinding.inflate(layoutInflater, container, false);
        setRootView(binding.getRoot());

        // prepare map view for interactions
        binding.fragmentHistoryMapView.getMapAsync(this);

        // set on click listeners
        binding.fragmentHistoryFilterDateTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each click is sent to all registered listeners in turn; with none registered,
                // the click has no effect.
                for (Listener listener : getListeners()) {
                    listener.onHistoryFilterDateClicked();
                }
            }
        });
        binding.fragmentHistoryStartTimeTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                for (Listener listener : getListeners()) {
                    listener.onStartTimeClicked();
                }
            }
        });
        binding.fragmentHistoryEndTimeTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                for (Listener listener : getListeners()) {
                    listener.onEndTimeClicked();
                }
            }
        });
        binding.fragmentHistorySb.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // fromUser is not checked, so a progress change made from code is forwarded as
                // well, such as the reset in setSeekBarValue when the progress was not already 0.
                for (Listener listener : getListeners()) {
                    listener.onProgressChanged(progress);
                }
            }

            // Only progress values matter here, so the start and end of a drag are ignored.
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }

    @Override
    public MapView getMapView() {
        return binding.fragmentHistoryMapView;
    }

    @Override
    public GoogleMap getMap() {
        return googleMap;
    }

    @Override
    public void setHistoryFilterDate(String date) {
        binding.fragmentHistoryFilterDateTv.setText(date);
    }

    @Override
    public void setStartTime(String time) {
        binding.fragmentHistoryStartTimeTv.setText(time);
    }

    @Override
    public void setEndTime(String time) {
        binding.fragmentHistoryEndTimeTv.setText(time);
    }

    @Override
    public void setSeekBarValue(int max) {
        // Progress is reset before the new max is applied, so the thumb always starts at the
        // beginning of the new range; e.g. max 50 gives a range of 0 to 50 with progress 0.
        binding.fragmentHistorySb.setProgress(0);
        binding.fragmentHistorySb.setMax(max);
    }

    @Override
    public void setSeekbarEnable(boolean enable) {
        binding.fragmentHistorySb.setEnabled(enable);
    }

    @Override
    public void setCurrentPositionDate(String date) {
        binding.fragmentHistoryDateTv.setText(date);
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        // Stored before listeners are notified, so a listener that calls getMap() from onMapReady
        // gets this map and not null.
        this.googleMap = googleMap;

        // The night style is applied only when night mode is on; otherwise the map keeps its
        // default style.
        if (App.isNightModeOn(getContext())) {
            googleMap.setMapStyle(MapStyleOptions.loadRawResourceStyle(getContext(),R.raw.night_mode_map));
        }

        // Listeners run last, after the style is set, so whatever they draw appears on the final
        // map style.
        for (Listener listener : getListeners()) {
            listener.onMapReady();
        }
    }

}
