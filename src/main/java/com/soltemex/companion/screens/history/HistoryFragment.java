/*
 * Shows a pet's recorded positions on a map for one date between a start and an end time, and lets
 * a seek bar move a marker along them. The interval lives in startTime and endTime as device-local
 * times on the same date; onMapReady, each accepted picker change and each session refresh convert
 * both to UTC and ask UseCaseHistory for positions, which onPositionsFetched draws as a path with
 * one marker. An authentication failure triggers a session refresh, which repeats the request. The
 * marker bitmap is sized from the map height, so it is built only once the map view reports its
 * size.
 */
package com.soltemex.companion.screens.history;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.volley.AuthFailureError;
import com.android.volley.ClientError;
import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.bumptech.glide.Glide;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;
import com.soltemex.companion.R;
import com.soltemex.companion.commnon.application.App;
import com.soltemex.companion.commnon.constants.Constants;
import com.soltemex.companion.network.UtilsNetwork;
import com.soltemex.companion.network.history.UseCaseHistory;
import com.soltemex.companion.network.session.UseCaseSession;
import com.soltemex.companion.screens.common.fragment.BaseFragment;
import com.soltemex.companion.screens.map.Tracking;
import com.soltemex.companion.storage.ImageSaver;
import com.soltemex.companion.storage.database.SharedPreferencesManager;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.CompletableEmitter;
import io.reactivex.rxjava3.core.CompletableObserver;
import io.reactivex.rxjava3.core.CompletableOnSubscribe;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;
import org.threeten.bp.LocalDateTime;
import org.threeten.bp.ZoneId;
import org.threeten.bp.ZoneOffset;
import org.threeten.bp.format.DateTimeFormatter;

public class HistoryFragment extends BaseFragment implements HistoryViewMvc.Listener,
        UseCaseHistory.Listener, UseCaseSession.Listener {

    private static final String LOG_TAG = HistoryFragment.class.getCanonicalName();

    @Inject
    UseCaseHistory useCaseHistory;
    @Inject
    UseCaseSession useCaseSession;

    private HistoryViewMvc historyViewMvc;

    /**
     * Both ends always share startTime's date; every picker handler rebuilds them from it, so the
     * window never spans midnight.
     */
    private LocalDateTime startTime;
    private LocalDateTime endTime;
    /**
     * Last accepted hour and minute of each end, restored when a picked time would make the window
     * empty or reversed.
     */
    private int startTimeHour;
    private int endTimeHour;
    private int startTimeMinute;
    private int endTimeMinute;

    /**
     * Volatile because the fallback pin is written on an RxJava computation thread and read on the
     * main thread.
     */
    private volatile Bitmap markerIcon;
    /**
     * Positions of the latest fetch, indexed directly by seek bar progress.
     */
    private List<Tracking> trackingList;
    private Marker currentMarker;
    /**
     * Counts onProgressChanged calls since the last fetch; the first one is ignored.
     */
    private int count = 0;

    /**
     * Pin size in pixels, zero until setDogPinSize runs from onMapReady.
     */
    private int dogPinHeight;
    private int dogPinWidth;


    @Override
    public void onCreate(@Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection has to come first, because the next two lines use the injected use cases.
        getPresentationComponent().inject(this);
        useCaseHistory.registerListener(this);
        useCaseSession.registerListener(this);
        //initialize startTime and endTime object
        startTime = LocalDateTime.now();
        // Moves back to midnight of today by subtracting the current hour and minute: at 14:37:20
        // the start becomes 00:00:20, since seconds and nanoseconds stay, but every format used
        // here shows only hours and minutes.
        startTime = startTime.minusHours(startTime.getHour()).minusMinutes(startTime.getMinute());
        endTime = LocalDateTime.now();
        // These four copies start the rollback values at the initial 00:00 and the current time.
        endTimeHour = endTime.getHour();
        endTimeMinute = endTime.getMinute();
        startTimeHour = startTime.getHour();
        startTimeMinute = startTime.getMinute();
    }

    @Override
    public View onCreateView(@NonNull @NotNull LayoutInflater inflater, @Nullable @org.jetbrains.annotations.Nullable ViewGroup container, @Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        this.historyViewMvc = new HistoryViewMvcImpl(LayoutInflater.from(getContext()), container);
        this.historyViewMvc.registerListener(this);
        // MapView has to get the fragment's lifecycle calls forwarded: onCreate here, the others
        // below.
        this.historyViewMvc.getMapView().onCreate(savedInstanceState);
        //set history filter date
        this.historyViewMvc.setHistoryFilterDate(startTime.format(DateTimeFormatter.ofPattern("dd.MM.yyyy")));
        // set default time
        this.historyViewMvc.setStartTime(startTime.format(DateTimeFormatter.ofPattern("HH:mm")));
        this.historyViewMvc.setEndTime(endTime.format(DateTimeFormatter.ofPattern("HH:mm")));
        return this.historyViewMvc.getRootView();
    }

    @Override
    public void onStart() {
        super.onStart();
        this.historyViewMvc.getMapView().onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        this.historyViewMvc.getMapView().onResume();
        // onStop removes these registrations and onResume restores them, so after a stop no
        // callbacks reach the fragment until it resumes again.
        this.historyViewMvc.registerListener(this);
        useCaseSession.registerListener(this);
        useCaseHistory.registerListener(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        this.historyViewMvc.getMapView().onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
        this.historyViewMvc.getMapView().onStop();
        this.historyViewMvc.unregisterListener(this);
        useCaseHistory.unregisterListener(this);
        useCaseSession.unregisterListener(this);
    }

    @Override
    public void onDestroyView() {
        this.historyViewMvc.getMapView().onDestroy();
        super.onDestroyView();
    }

    @Override
    public void onMapReady() {
        // First fetch uses the default window from onCreate. The format cuts seconds and appends a
        // literal Z; in a zone one hour ahead of UTC, local 00:00 becomes 23:00 of the previous
        // day.
        useCaseHistory.getPositionsForSpecificInterval(
                App.getPet().getId(),
                convertToUtc(startTime).format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm'Z'")),
                convertToUtc(endTime).format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm'Z'"))
        );
        // Needs the map view's measured size and must precede createBitmapForMarkerIcon, which
        // scales the pin to these dimensions.
        setDogPinSize(
                this.historyViewMvc.getMapView().getHeight(),
                this.historyViewMvc.getMapView().getWidth()
        );
        createBitmapForMarkerIcon();
    }


    @Override
    public void onHistoryFilterDateClicked() {
        DatePickerDialog datePickerDialog = new DatePickerDialog(
                getContext(),
                new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        //get new date and set start and end time
                        startTime = LocalDateTime.of(year,
                                month + 1,
                                dayOfMonth,
                                startTime.getHour(),
                                startTime.getMinute());
                        // endTime moves to the new date but keeps its clock time; neither clock
                        // time changes, so start stays before end without a new check. The
                        // picker's month is zero-based, hence the + 1 above.
                        endTime = LocalDateTime.of(
                                startTime.getYear(),
                                startTime.getMonthValue(),
                                startTime.getDayOfMonth(),
                                endTime.getHour(),
                                endTime.getMinute()
                        );
                        historyViewMvc.setHistoryFilterDate(startTime.format(DateTimeFormatter.ofPattern("dd.MM.yyyy")));
                        //fetching positions with new Date
                        useCaseHistory.getPositionsForSpecificInterval(
                                App.getPet().getId(),
                                convertToUtc(startTime).format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm'Z'")),
                                convertToUtc(endTime).format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm'Z'"))
                        );
                    }
                },
                //index for month begins with "0"
                startTime.getYear(),
                startTime.getMonthValue() - 1,
                startTime.getDayOfMonth()
        );
        // Not cancelable: a back press or a touch outside does not dismiss the dialog.
        datePickerDialog.setCancelable(false);
        datePickerDialog.show();
    }

    @Override
    public void onStartTimeClicked() {
        TimePickerDialog timePickerDialog = new TimePickerDialog(
                getContext(),
                new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                        // Candidate start on the current date; it is checked against endTime
                        // before it is kept.
                        startTime = LocalDateTime.of(
                                startTime.getYear(),
                                startTime.getMonthValue(),
                                startTime.getDayOfMonth(),
                                hourOfDay,
                                minute
                        );
                        // Equal times count as invalid as well: with end at 10:00, picking 10:00
                        // or later restores the last accepted start, say 08:00, and shows a toast
                        // without fetching.
                        if (!startTime.isBefore(endTime)) {
                            startTime = LocalDateTime.of(
                                    startTime.getYear(),
                                    startTime.getMonthValue(),
                                    startTime.getDayOfMonth(),
                                    startTimeHour,
                                    startTimeMinute
                            );
                            Toast.makeText(getContext(), getString(R.string.history_date_invalid),
                                    Toast.LENGTH_SHORT).show();
                        } else {
                            // Remember the accepted value for the next rollback.
                            startTimeHour = hourOfDay;
                            startTimeMinute = minute;
                            historyViewMvc.setStartTime(startTime.format(DateTimeFormatter.ofPattern("HH:mm")));
                            useCaseHistory.getPositionsForSpecificInterval(
                                    App.getPet().getId(),
                                    convertToUtc(startTime).format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm'Z'")),
                                    convertToUtc(endTime).format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm'Z'"))
                            );
                        }
                    }
                },
                startTime.getHour(),
                startTime.getMinute(),
                true
        );
        timePickerDialog.setCancelable(false);
        timePickerDialog.show();
    }

    @Override
    public void onEndTimeClicked() {
        TimePickerDialog timePickerDialog = new TimePickerDialog(
                getContext(),
                new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                        // End is rebuilt on startTime's date so both ends stay on one day.
                        endTime = LocalDateTime.of(
                                startTime.getYear(),
                                startTime.getMonthValue(),
                                startTime.getDayOfMonth(),
                                hourOfDay,
                                minute
                        );
                        // Same rule as for the start: an end at or before the start, e.g. 07:00
                        // against a start of 08:00, reverts to the last accepted end.
                        if (!startTime.isBefore(endTime)){
                            endTime = LocalDateTime.of(
                                    startTime.getYear(),
                                    startTime.getMonthValue(),
                                    startTime.getDayOfMonth(),
                                    endTimeHour,
                                    endTimeMinute
                            );
                            Toast.makeText(getContext(), getString(R.string.history_date_invalid),
                                    Toast.LENGTH_SHORT).show();
                        }
                        else {
                            endTimeHour = hourOfDay;
                            endTimeMinute = minute;
                            historyViewMvc.setEndTime(endTime.format(DateTimeFormatter.ofPattern("HH:mm")));
                            useCaseHistory.getPositionsForSpecificInterval(
                                    App.getPet().getId(),
                                    convertToUtc(startTime).format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm'Z'")),
                                    convertToUtc(endTime).format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm'Z'"))
                            );
                        }
                    }
                },
                endTime.getHour(),
                endTime.getMinute(),
                true
        );
        timePickerDialog.setCancelable(false);
        timePickerDialog.show();
    }

    @Override
    public void onProgressChanged(int progress) {
        // Pre-increment, so the first call after a fetch, with count becoming 1, changes nothing;
        // later calls move the marker. Progress indexes trackingList, so it must stay within 0 to
        // size − 1: onPositionsFetched passes size − 1 to setSeekBarValue, e.g. 4 for five
        // positions.
        if (++count > 1) {
            Tracking tracking = trackingList.get(progress);
            currentMarker.setPosition(new LatLng(tracking.getLatitude(), tracking.getLongitude()));
            historyViewMvc.setCurrentPositionDate(tracking.getDateTime().format(DateTimeFormatter.ofPattern("dd.MM.yyyy HH:mm")));
        }
    }

    @Override
    public void onPositionsFetched(List<Tracking> tracking) {
        // A new list invalidates old progress, so the skip starts over.
        count = 0;
        if (this.historyViewMvc.getMap() != null){
            // Clearing drops the previous marker and path; the null check covers a map that is not
            // yet available.
            this.historyViewMvc.getMap().clear();
        }
        trackingList = tracking;
        if (tracking.isEmpty()) {
            // An empty result shows a no-information text and disables the seek bar so it cannot
            // be moved over an empty list.
            this.historyViewMvc.setCurrentPositionDate(getString(R.string.history_no_info));
            this.historyViewMvc.setSeekbarEnable(false);
        } else {
            this.historyViewMvc.setSeekbarEnable(true);
            // 8 px wide, drawn along the earth's curvature between points.
            PolylineOptions polylineOptions = new PolylineOptions()
                    .width(8)
                    .color(getContext().getResources().getColor(R.color.lavender_gray))
                    .geodesic(true);
            this.historyViewMvc.setSeekBarValue(tracking.size() - 1);
            List<LatLng> bounds = new ArrayList<>(); //needed to calculate center position
            for (int i = 0; i < tracking.size(); i++) {
                Tracking track = tracking.get(i);
                bounds.add(new LatLng(track.getLatitude(), track.getLongitude()));
                // Only the first position gets a marker; the seek bar moves it later.
                // The default pin may still be loading; the marker then gets it once it is ready.
                if (i == 0) {
                    MarkerOptions markerOptions = new MarkerOptions()
                            .position(new LatLng(track.getLatitude(), track.getLongitude()))
                            .icon(markerIcon != null ? BitmapDescriptorFactory.fromBitmap(markerIcon) : null);
                    currentMarker = this.historyViewMvc.getMap().addMarker(markerOptions);
                    this.historyViewMvc.setCurrentPositionDate(track.getDateTime().format(
                            DateTimeFormatter.ofPattern("dd.MM.yyyy HH:mm")));
                }
                // Points are added in list order, so the path follows the recorded order.
                polylineOptions.add(new LatLng(track.getLatitude(), track.getLongitude()));
            }
            zoom(bounds);
            this.historyViewMvc.getMap().addPolyline(polylineOptions);
        }
    }

    /**
     * Builds the smallest bounds around all points and animates the camera to fit them into the
     * map view's current size. The list must not be empty, since LatLngBounds.Builder.build throws
     * without any included point; onPositionsFetched calls it only for a non-empty result.
     */
    private void zoom(List<LatLng> bounds) {
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        for (LatLng latLng : bounds) {
            builder.include(latLng);
        }

        LatLngBounds latLngBounds = builder.build();
        int width = this.historyViewMvc.getMapView().getWidth();
        int height = this.historyViewMvc.getMapView().getHeight();
        // The padding is 10% of the map width, e.g. 1080 px gives 108 px.
        int padding = (int) (width * 0.1);

        // Fits the bounds into the map view.
        CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngBounds(latLngBounds, width, height, padding);
        this.historyViewMvc.getMap().animateCamera(cameraUpdate);
    }

    @Override
    public void onError(VolleyError volleyError, int errorTries) {
        // Order matters: in Volley ClientError extends ServerError and NoConnectionError extends
        // NetworkError, so the more specific types are tested first.
        if (volleyError instanceof ClientError) {
            // Shows the second entry of the array returned by UtilsNetwork.parseVolleyError.
            Toast.makeText(getActivity(), UtilsNetwork.parseVolleyError(volleyError)[1], Toast.LENGTH_SHORT).show();
        } else if (volleyError instanceof TimeoutError || volleyError instanceof NoConnectionError) {
            Toast.makeText(getActivity(), getString(R.string.server_error_no_connection_to_server), Toast.LENGTH_SHORT).show();
        } else if (volleyError instanceof ServerError) {
            Toast.makeText(getActivity(), getString(R.string.server_error_no_connection_to_server), Toast.LENGTH_SHORT).show();
        } else if (volleyError instanceof NetworkError) {
            Toast.makeText(getActivity(), getString(R.string.toast_error_no_connection_to_internet), Toast.LENGTH_SHORT).show();
        } else if (volleyError instanceof ParseError) {
            Toast.makeText(getActivity(), getString(R.string.undefined_error), Toast.LENGTH_SHORT).show();
        } else if (volleyError instanceof AuthFailureError && errorTries <= 2) {
            // An authentication failure refreshes the session with the saved token, empty if none
            // is stored, while errorTries is at most 2; beyond that the error falls through to the
            // generic message. onSessionRefreshed then repeats the request.
            useCaseSession.refreshSession(SharedPreferencesManager.getInstance().
                    load("TOKEN", ""));
        } else {
            Toast.makeText(getActivity(), getString(R.string.undefined_error), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onSessionRefreshed() {
        // Reads the window as it is now, so picker changes made during the refresh are included.
        useCaseHistory.getPositionsForSpecificInterval(
                App.getPet().getId(),
                convertToUtc(startTime).format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm'Z'")),
                convertToUtc(endTime).format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm'Z'"))
        );
    }

    /**
     * Tries the pet's own pin from the dog_pin_pictures directory first, scaled to the size from
     * setDogPinSize. Any exception from loading or scaling switches to the default drawable,
     * loaded off the main thread; when that completes, an existing marker gets the icon through a
     * post to the view's UI thread, since map markers are changed on the main thread. If no marker
     * exists yet, onPositionsFetched later reads markerIcon directly.
     */
    private void createBitmapForMarkerIcon(){
        Log.d(LOG_TAG, "createBitmapForMarkerIcon: ");
        try {
            ImageSaver imageSaver = new ImageSaver(getContext());
            markerIcon = imageSaver.
                    setFileName(App.getPet().getId() + "_dog_pin.png").
                    setDirectoryName("dog_pin_pictures").
                    load();
            // Filtering off; zero or negative sizes make createScaledBitmap throw, which also
            // leads to the fallback.
            markerIcon = Bitmap.createScaledBitmap(markerIcon, dogPinWidth, dogPinHeight, false);
        } catch (Exception exception){
            Log.e(LOG_TAG, "createBitmapForMarkerIcon: ", exception);
            drawableToBitmap().subscribe(new CompletableObserver() {
                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onComplete() {
                    historyViewMvc.getRootView().post(new Runnable() {
                        @Override
                        public void run() {
                            if (currentMarker != null) {
                                currentMarker.setIcon(BitmapDescriptorFactory.fromBitmap(markerIcon));
                            }
                        }
                    });
                }

                @Override
                public void onError(Throwable e) {
                    Log.e(LOG_TAG, "onError: ", e);
                }
            });
        }
    }

    /**
     * Loads the default pin with Glide at the pin size. submit().get() blocks until the bitmap is
     * ready, which Glide does not permit on the main thread, so the work is subscribed on the
     * computation scheduler; a load failure reaches the observer's onError, which only logs it.
     */
    private Completable drawableToBitmap(){
        return Completable.create(new CompletableOnSubscribe() {
            @Override
            public void subscribe(@NonNull CompletableEmitter emitter) throws Throwable {
                markerIcon = Glide.with(getContext())
                        .as(Bitmap.class)
                        .load(R.drawable.dogpin_default)
                        .override(dogPinWidth, dogPinHeight)
                        .submit()
                        .get();
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.computation());
    }

    /**
     * Picks one of three pin sizes by map height in pixels: up to 800 small, 801 to 1600 default,
     * above that big; a 1200 px map gets the default size.
     */
    private void setDogPinSize(int mapHeightPixel, int mapWidth) {
        if (mapHeightPixel > 800 && mapHeightPixel <= 1600){
            dogPinHeight = Constants.DOG_PIN_HEIGHT_DEFAULT;
            dogPinWidth = Constants.DOG_PIN_WIDTH_DEFAULT;
        } else if (mapHeightPixel <= 800) {
            dogPinHeight = Constants.DOG_PIN_HEIGHT_SMALL;
            dogPinWidth = Constants.DOG_PIN_WIDTH_SMALL;
        } else {
            dogPinHeight = Constants.DOG_PIN_HEIGHT_BIG;
            dogPinWidth = Constants.DOG_PIN_WIDTH_BIG;
        }
    }

    /**
     * Treats the value as a time in the device's zone and returns the same instant as a UTC
     * wall-clock time, e.g. 08:30 in a zone two hours ahead becomes 06:30.
     */
    LocalDateTime convertToUtc(LocalDateTime localDateTime){
        return localDateTime
                .atZone(ZoneId.systemDefault())
                .withZoneSameInstant(ZoneOffset.UTC)
                .toLocalDateTime();
    }
}
