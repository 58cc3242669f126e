/*
 * Shows a pet tracker's position on a map next to the user's own position and keeps it current
 * from a live socket, with controls for zooming, navigation, history and power tracking. onCreate
 * registers this fragment with the permission, location, power-tracking and session helpers and
 * restores the pet's stored position. onMapReady sizes and draws the pet pin, and onResume opens
 * the socket. Socket events then update the marker, battery icon, last-update text and
 * power-tracking countdown. When the socket closes, onClose uses socketHandler to schedule a
 * session refresh or a reconnect, and onSessionRefreshed opens a fresh socket. The useCase field
 * records the last request sent, so onError can pick its message.
 */
package com.soltemex.companion.screens.map;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.navigation.NavDirections;
import androidx.navigation.Navigation;

import com.android.volley.AuthFailureError;
import com.android.volley.ClientError;
import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.bumptech.glide.Glide;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.soltemex.companion.R;
import com.soltemex.companion.commnon.application.App;
import com.soltemex.companion.commnon.constants.Constants;
import com.soltemex.companion.commnon.location.LocationManager;
import com.soltemex.companion.commnon.permissions.PermissionsHelper;
import com.soltemex.companion.network.UtilsNetwork;
import com.soltemex.companion.network.live_tracking.LiveTrackingClient;
import com.soltemex.companion.network.model.Device;
import com.soltemex.companion.network.session.UseCaseSession;
import com.soltemex.companion.network.tracker.UseCasePowerTracking;
import com.soltemex.companion.screens.common.fragment.BaseFragment;
import com.soltemex.companion.storage.ImageSaver;
import com.soltemex.companion.storage.database.SharedPreferencesManager;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.CompletableObserver;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.net.URI;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLHandshakeException;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocket;

import org.java_websocket.framing.CloseFrame;
import org.json.JSONException;
import org.json.JSONObject;
import org.threeten.bp.Duration;
import org.threeten.bp.ZonedDateTime;
import org.threeten.bp.format.DateTimeFormatter;

/**
 * One instance serves as listener for the view, permission results, device location, the live
 * socket, power-tracking replies and session refreshes.
 */
public class MapFragment extends BaseFragment implements MapViewMvc.Listener, PermissionsHelper.Listener
        , LocationManager.Listener, LiveTrackingClient.Listener, UseCasePowerTracking.Listener
        , UseCaseSession.Listener {
    private final static String LOG_TAG = MapFragment.class.getCanonicalName();

    private MapViewMvc mapViewMvc;
    private SharedPreferencesManager sharedPreferencesManager;
    /**
     * User's own position; it stays null until the first fix after start and is reset in onStop,
     * so the next first fix zooms the map again.
     */
    private LatLng lastKnownLocation;
    /**
     * Pet position; null whenever the stored position has longitude 0.0, which the code treats as
     * nothing stored.
     */
    private LatLng lastPetLocation;

    /**
     * Marker for the pet; null until createBitmapForMarkerIcon adds one, and reset by petSwitched
     * after the map is cleared.
     */
    private Marker petMarker;
    private Bitmap markerIcon;

    /**
     * Kept from onCreateOptionsMenu so socket updates can set the battery icon on item 0; null
     * while no menu exists.
     */
    private Menu menu;

    /**
     * Time of the latest live fix; null after creation or a pet switch, which makes
     * onDeviceStateChanged show "-".
     */
    private ZonedDateTime lastUpdate;
    private CountDownTimer countDownTimer;
    /**
     * Last task posted to socketHandler (refresh loop or reconnect); petSwitched, onStop and
     * onSessionRefreshed remove it.
     */
    private Runnable runnable;


    /**
     * Pin size in pixels; 0 until onMapReady calls setDogPinSize.
     */
    private int dogPinWidth;
    private int dogPinHeight;

    /**
     * Set when a power-tracking toggle or a session refresh is sent; onError reads it to choose
     * how to report a ServerError.
     */
    private UseCase useCase;
    private LiveTrackingClient client;

    /**
     * Updated by onDeviceStateChanged and passed to every setLastUpdate call.
     */
    private boolean isDeviceOnline = false;
    /**
     * Chooses which direction onPowerTrackingClicked toggles and whether onProgressTimeout warns.
     */
    private boolean isPowerTrackingActive = false;

    @Inject
    PermissionsHelper permissionsHelper;
    @Inject
    LocationManager locationManager;
    @Inject
    UseCasePowerTracking useCasePowerTracking;
    @Inject
    UseCaseSession useCaseSession;

    /**
     * Created with no Looper argument, so it binds to the looper of the thread that builds the
     * fragment, and its delayed tasks run there.
     */
    private final Handler socketHandler = new Handler();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come before the injected helpers below are used.
        getPresentationComponent().inject(this);

        showToolbar();

        sharedPreferencesManager = SharedPreferencesManager.getInstance();

        // These registrations are repeated in onResume because onStop removes the permission and
        // location listeners.
        permissionsHelper.registerListener(this);
        locationManager.registerListener(this);
        useCasePowerTracking.registerListener(this);
        useCaseSession.registerListener(this);

        // Without the permission, updates begin later in onPermissionGranted.
        if (permissionsHelper.hasPermission(Manifest.permission.ACCESS_FINE_LOCATION)) {
            locationManager.startLocationUpdates();
        }

        // The stored position is read twice; a longitude of exactly 0.0 leaves lastPetLocation
        // null.
        lastPetLocation = sharedPreferencesManager.loadLastKnownLocation(App.getPet().getId()).longitude != 0.0 ?
                sharedPreferencesManager.loadLastKnownLocation(App.getPet().getId()) : null;

        // The welcome dialog keeps appearing on each creation until its button stores false under
        // this key.
        if (sharedPreferencesManager.load("SHOW_TRACKER_LOCATION_ACCURACY_DIALOG", true)) {
            showAlertDialog();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view gets the container only for layout; the fragment adds the returned root itself.
        mapViewMvc = new MapViewMvcImpl(LayoutInflater.from(getContext()), container);
        mapViewMvc.registerListener(this);

        // MapView needs its lifecycle calls forwarded. onCreate is forwarded here and the others in
        // the matching callbacks.
        mapViewMvc.getMapView().onCreate(savedInstanceState);

        // The request code is passed back to the callbacks, which ignore it.
        permissionsHelper.requestPermission(Manifest.permission.ACCESS_FINE_LOCATION, 1337);

        // Shows the text stored by onNewLocationFetched under the pet id plus "LAST_UPDATE", or
        // "-" if nothing is stored yet.
        mapViewMvc.setLastUpdate(isDeviceOnline, sharedPreferencesManager.load(App.getPet().getId() + "LAST_UPDATE", "-"));

        setHasOptionsMenu(true);

        return mapViewMvc.getRootView();
    }


    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Stored before inflating, so the field refers to the menu whose item 0 is the battery
        // icon.
        this.menu = menu;

        inflater.inflate(R.menu.map_menu, menu);

        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void onDestroyOptionsMenu() {
        // The rebuilt menu no longer holds the battery item, so later fixes leave it alone.
        menu = null;
        super.onDestroyOptionsMenu();
    }


    @Override
    public void onMapReady() {
        Log.e(LOG_TAG, "onMapReady: ");

        // Height comes first here, matching setDogPinSize's parameter order; only the map view's
        // height decides the pin size.
        setDogPinSize(mapViewMvc.getMapView().getHeight(), mapViewMvc.getMapView().getWidth());

        // The own-location layer needs the permission; if it is granted later, onPermissionGranted
        // applies the same map settings.
        if (permissionsHelper.hasPermission(Manifest.permission.ACCESS_FINE_LOCATION)) {
            mapViewMvc.getMap().setMyLocationEnabled(true);
            mapViewMvc.getMap().getUiSettings().setMapToolbarEnabled(false);
            mapViewMvc.getMap().getUiSettings().setMyLocationButtonEnabled(false);
            if (lastPetLocation != null) {
                if (!(lastPetLocation.longitude == 0)) {
                    // Draws the pin at the stored position before any live fix arrives.
                    createBitmapForMarkerIcon();
                    mapViewMvc.zoomOnPetLocation(lastPetLocation);
                }
            }
        }
    }


    public void petSwitched() {
        Log.d(LOG_TAG, "petSwitched: ");

        // A pending refresh or reconnect for the previous pet must not run after the switch.
        socketHandler.removeCallbacks(runnable);

        isDeviceOnline = false;
        lastUpdate = null;

        mapViewMvc.setLastUpdate(false, "-");
        // Clearing the map removes the old marker, so petMarker is reset and the next fix creates
        // a new one.
        mapViewMvc.getMap().clear();

        petMarker = null;
        // App.getPet() now returns the new pet, so its own stored position is loaded.
        lastPetLocation = sharedPreferencesManager.loadLastKnownLocation(App.getPet().getId()).longitude != 0.0 ?
                sharedPreferencesManager.loadLastKnownLocation(App.getPet().getId()) : null;

        if (lastPetLocation != null) {
            if (!(lastPetLocation.longitude == 0)) {
                createBitmapForMarkerIcon();
                mapViewMvc.zoomOnPetLocation(lastPetLocation);
            }
        } else {
            // With no stored pet position, the view falls back to the user's position if one is
            // known.
            if (lastKnownLocation != null) {
                mapViewMvc.zoomOnMyLocation(lastKnownLocation);
            }

        }


        if (client != null) {
            // This local close reaches onClose with remote false and reason "pet switched", which
            // opens a socket for the new pet at once.
            client.close(CloseFrame.NORMAL, "pet switched");
        }

    }


    /**
     * Example: a height of 1200 px gives the default size, exactly 800 px gives the small size,
     * and 1601 px gives the big size.
     */
    private void setDogPinSize(int height, int width) {
        if (height > 800 && height <= 1600) {
            dogPinHeight = Constants.DOG_PIN_HEIGHT_DEFAULT;
            dogPinWidth = Constants.DOG_PIN_WIDTH_DEFAULT;
        } else if (height <= 800) {
            dogPinHeight = Constants.DOG_PIN_HEIGHT_SMALL;
            dogPinWidth = Constants.DOG_PIN_WIDTH_SMALL;
        } else {
            dogPinHeight = Constants.DOG_PIN_HEIGHT_BIG;
            dogPinWidth = Constants.DOG_PIN_WIDTH_BIG;
        }
    }

    @Override
    public void onZoomMyLocationClicked() {
        if (lastKnownLocation != null) {
            mapViewMvc.zoomOnMyLocation(lastKnownLocation);
        } else
            Toast.makeText(getContext(), "Eigene Position kann nicht ermittelt werden - Stelle sicher, dass deine Standortdienste aktiv sind", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onZoomPetLocationClicked() {
        if (lastPetLocation != null) {
            mapViewMvc.zoomOnPetLocation(lastPetLocation);
        } else
            Toast.makeText(getContext(), "Es wurde noch kein Standort ermittelt - Bitte stelle sicher, dass dein Companion aktiviert ist und sich im Freien befindet.", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onZoomMyAndPetLocationClicked() {
        // If both positions are missing, the message about the user's own position is the one
        // shown.
        if (lastKnownLocation != null && lastPetLocation != null) {
            mapViewMvc.zoomOnMyAndPetLocation(lastKnownLocation, lastPetLocation);
        } else if (lastKnownLocation == null) {
            Toast.makeText(getContext(), "Eigene Position kann nicht ermittelt werden - Stelle sicher, dass deine Standortdienste aktiv sind", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(getContext(), "Es wurde noch kein Standort ermittelt - Bitte stelle sicher, dass dein Companion aktiviert ist und sich im Freien befindet.", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onPowerTrackingClicked() {
        // Sends the opposite of the current state; the reply arrives in onPowerTrackingToggled or
        // onError.
        if (isPowerTrackingActive) {
            try {
                useCasePowerTracking.toggle(App.getPet().getTrackerId(), false);
                // Set only when toggle returns without a JSONException, so a failed build leaves
                // the previous use case in place.
                useCase = UseCase.POWER_TRACKING;
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            try {
                useCasePowerTracking.toggle(App.getPet().getTrackerId(), true);
                useCase = UseCase.POWER_TRACKING;
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onHistoryClicked() {
        // The directions class is generated from the navigation graph.
        NavDirections action = MapFragmentDirections.actionMapFragmentToHistoryFragment();
        Navigation.findNavController(mapViewMvc.getRootView()).navigate(action);
    }

    @Override
    public void onNavigationClicked() {
        if (lastPetLocation != null) {
            Uri.Builder builder = new Uri.Builder();
            // The empty path segment adds a trailing slash after "dir"; the destination is
            // "latitude,longitude" of the last pet fix.
            builder.scheme("https")
                    .authority("www.google.com")
                    .appendPath("maps")
                    .appendPath("dir")
                    .appendPath("")
                    .appendQueryParameter("api", "1")
                    .appendQueryParameter("destination", lastPetLocation.latitude + "," + lastPetLocation.longitude);
            String url = builder.build().toString();
            Log.d("Directions", url);
            Intent i = new Intent(Intent.ACTION_VIEW);
            i.setData(Uri.parse(url));
            // Any app that handles a view intent for this URL can open it.
            getContext().startActivity(i);
        } else {
            Toast.makeText(getContext(), getString(R.string.toast_error_navigation_no_position_pet), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onLocationAccuracyInfoClicked() {
        showAlertDialogLocationAccuracyInfo();
    }


    @Override
    public void onPermissionGranted(String permission, int requestCode) {
        // Runs for any granted permission; it starts updates and applies the same map settings as
        // onMapReady.
        locationManager.startLocationUpdates();
        mapViewMvc.getMap().setMyLocationEnabled(true);
        mapViewMvc.getMap().getUiSettings().setMapToolbarEnabled(false);
        mapViewMvc.getMap().getUiSettings().setMyLocationButtonEnabled(false);
    }

    @Override
    public void onPermissionDeclined(String permission, int requestCode) {
        Log.d(LOG_TAG, "onPermissionDeclined: " + permission);
    }

    @Override
    public void onPermissionDeclinedDontAskAgain(String permission, int requestCode) {
        Log.d(LOG_TAG, "onPermissionDeclinedDontAskAgain: " + permission);
    }

    @Override
    public void onStart() {
        super.onStart();
        mapViewMvc.getMapView().onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        mapViewMvc.getMapView().onResume();
        // Registers again the listeners that onStop removed.
        permissionsHelper.registerListener(this);
        locationManager.registerListener(this);
        // onStop closes the socket, so each return to the screen opens a new one unless one is
        // still open.
        if (client == null || !client.isOpen()) {
            startSocketConnection();
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        mapViewMvc.getMapView().onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
        mapViewMvc.getMapView().onStop();
        Log.d(LOG_TAG, "onStop: ");
        permissionsHelper.unregisterListener(this);
        locationManager.unregisterListener(this);
        // The listener is removed before closing, and the pending socketHandler task is removed
        // below, so no refresh or reconnect is left queued while the screen is stopped.
        client.unregisterListener(this);
        client.close();
        // Resetting the field makes onLocationChanged zoom again on the first fix after a restart.
        lastKnownLocation = null;
        locationManager.stopLocationUpdates();

        socketHandler.removeCallbacks(runnable);
    }

    @Override
    public void onDestroyView() {
        // The map view is destroyed before the fragment's view is torn down, matching the
        // forwarding in onCreateView.
        mapViewMvc.getMapView().onDestroy();
        super.onDestroyView();
    }

    @Override
    public void onLocationChanged(LatLng latLng) {

        // Fixes that arrive before the map exists are dropped without being stored.
        if (mapViewMvc.getMap() != null) {
            // Only the first fix zooms: to the pet if its position is known, otherwise to the
            // user. Later fixes just update the field.
            if (lastKnownLocation == null && lastPetLocation != null) {
                mapViewMvc.zoomOnPetLocation(lastPetLocation);
            } else if (lastKnownLocation == null) {
                mapViewMvc.zoomOnMyLocation(latLng);
            }
            lastKnownLocation = latLng;
        }
    }

    @Override
    public void onNewLocationFetched(Tracking tracking) {
        // The work is moved to the UI thread because it changes views, the menu and the marker.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (menu != null) {
                    // Battery bands: 0 to 20 gives one bar, 21 to 40 two, 41 to 60 three, 61 to 80
                    // four, and above that full. For example, 35 shows two bars and 81 shows full.
                    if (tracking.getBatteryLevel() <= 20) {
                        menu.getItem(0).setIcon(ContextCompat.getDrawable(getContext(), R.drawable.shape_rounded_white_orange_battery_1_bar));
                    } else if (tracking.getBatteryLevel() <= 40) {
                        menu.getItem(0).setIcon(ContextCompat.getDrawable(getContext(), R.drawable.shape_rounded_white_orange_battery_2_bar));
                    } else if (tracking.getBatteryLevel() <= 60) {
                        menu.getItem(0).setIcon(ContextCompat.getDrawable(getContext(), R.drawable.shape_rounded_white_orange_battery_3_bar));
                    } else if (tracking.getBatteryLevel() <= 80) {
                        menu.getItem(0).setIcon(ContextCompat.getDrawable(getContext(), R.drawable.shape_rounded_white_orange_battery_4_bar));
                    } else {
                        menu.getItem(0).setIcon(ContextCompat.getDrawable(getContext(), R.drawable.shape_rounded_white_orange_battery));
                    }
                }
                Log.d(LOG_TAG, "run: " + tracking.isApproximate());
                // The accuracy info button is shown only while the fix is approximate.
                mapViewMvc.setLocationAccuracyInfoVisibility(tracking.isApproximate() ? View.VISIBLE : View.GONE);

                // On the first live fix with no earlier pet position, both positions are framed;
                // this must run before lastPetLocation is set below.
                if (lastPetLocation == null && lastKnownLocation != null) {
                    mapViewMvc.zoomOnMyAndPetLocation(lastKnownLocation, new LatLng(tracking.getLatitude(), tracking.getLongitude()));
                }

                lastUpdate = tracking.getDateTime();
                // Formatted as day.month.year hours:minutes and stored per pet, so onCreateView
                // can show it before the next fix.
                sharedPreferencesManager.save(App.getPet().getId() + "LAST_UPDATE", lastUpdate.format(DateTimeFormatter.ofPattern("dd.MM.yyyy HH:mm")));
                mapViewMvc.setLastUpdate(isDeviceOnline, lastUpdate.format(DateTimeFormatter.ofPattern("dd.MM.yyyy HH:mm")));

                lastPetLocation = new LatLng(tracking.getLatitude(), tracking.getLongitude());
                // Saved per pet so onCreate and petSwitched can restore it.
                sharedPreferencesManager.saveLastKnownLocation(App.getPet().getId(), lastPetLocation);

                // lastPetLocation is assigned first because both moving the marker and creating it
                // read it.
                if (petMarker != null) {
                    petMarker.setPosition(lastPetLocation);
                } else {
                    createBitmapForMarkerIcon();
                }
            }
        });
    }

    @Override
    public void onDeviceStateChanged(Device device) {
        // Set before posting, so the posted task reads the new value.
        isDeviceOnline = device.isOnline();
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (lastUpdate == null) {
                    mapViewMvc.setLastUpdate(isDeviceOnline, "-");
                } else {
                    mapViewMvc.setLastUpdate(isDeviceOnline, lastUpdate.format(DateTimeFormatter.ofPattern("dd.MM.yyyy HH:mm")));
                }

                // A non-null start time means power tracking is running; a countdown is started
                // only if none is running yet.
                if (device.getPowerTrackingStart() != null) {
                    Log.d(LOG_TAG, "run: start power tracking");
                    mapViewMvc.stopProgress();
                    isPowerTrackingActive = true;
                    mapViewMvc.powerTrackingStarted();
                    startPowerTrackingCountDown(device.getPowerTrackingStart(), device.getPowerTrackingTime());
                } else {
                    isPowerTrackingActive = false;
                    mapViewMvc.powerTrackingFinished();
                    if (countDownTimer != null) {
                        countDownTimer.cancel();
                        countDownTimer = null;
                    }
                }
                // With no timer running (tracking off or the countdown finished), the full
                // configured time is shown.
                if (countDownTimer == null) {
                    mapViewMvc.setRemainingTime(device.getPowerTrackingTime());
                }
            }
        });
    }

    @Override
    public void onOpen() {
        try {
            // Check that the socket's certificate belongs to the tracking host
            HostnameVerifier hv = HttpsURLConnection.getDefaultHostnameVerifier();
            // The cast relies on the socket being a TLS socket, since the URI uses wss.
            SSLSession s = ((SSLSocket) client.getSocket()).getSession();
            // The platform's default verifier compares the peer certificate with the expected host
            // name; a mismatch is thrown and caught below, which closes the socket.
            if (!hv.verify("live.pettrack.example", s)) {
                Log.e("Client", "Expected live.pettrack.example, found " + s.getPeerPrincipal());
                throw new SSLHandshakeException("Expected live.pettrack.example, found " + s.getPeerPrincipal());
            } else {
                Log.i("Client", "Success");
                // Hides the no-connection snackbar that onClose may have shown.
                mapViewMvc.closeSnackbar();
            }
        } catch (SSLHandshakeException sslException) {
            client.close();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onClose(int code, String reason, boolean remote) {
        Log.d(LOG_TAG, "onClose code: " + code + " reason: " + reason + " remote: " + remote);
        // On a protocol error, or on a normal closure by the server, a refresh is tried after 3 s.
        // The runnable re-posts itself, so it retries every 3 s until onSessionRefreshed removes
        // it.
        if (code == CloseFrame.PROTOCOL_ERROR) {
            // The protocol-error branch and the remote-normal branch build the same retry loop.
            runnable = new Runnable() {
                @Override
                public void run() {
                    useCaseSession.refreshSession(SharedPreferencesManager.getInstance().load("TOKEN", ""));
                    useCase = UseCase.SESSION_REFRESH;
                    socketHandler.postDelayed(runnable, 3000);
                }
            };
            socketHandler.postDelayed(runnable, 3000);
        } else if (code == CloseFrame.NORMAL && remote) {
            runnable = new Runnable() {
                @Override
                public void run() {
                    useCaseSession.refreshSession(SharedPreferencesManager.getInstance().load("TOKEN", ""));
                    useCase = UseCase.SESSION_REFRESH;
                    socketHandler.postDelayed(runnable, 3000);
                }
            };
            socketHandler.postDelayed(runnable, 3000);
        } else if (reason.equals("pet switched")) {
            startSocketConnection();
        } else {
            // The no-connection snackbar is shown at most once, then the socket reconnects after
            // 3 s.
            if (!mapViewMvc.isSnackbarShow() && !mapViewMvc.wasSnackbarShown())
                mapViewMvc.showSnackbar(getString(R.string.server_error_no_connection_to_server));
            // This reconnect runs once; if it also fails, the next onClose schedules another.
            runnable = new Runnable() {
                @Override
                public void run() {
                    startSocketConnection();
                }
            };
            socketHandler.postDelayed(runnable, 3000);
        }
    }

    @Override
    public void onPowerTrackingToggled(JSONObject response) {
        Log.d(LOG_TAG, "onPowerTrackingToggled: " + response);
        try {
            // 215 starts the progress view until onDeviceStateChanged reports a start, 216 marks
            // tracking as stopped, 416 shows its own message, and any other code shows the
            // not-available message.
            if (response.getInt("statusCode") == 215) {
                mapViewMvc.startProgress(getString(R.string.power_tracking_progress));
            } else if (response.getInt("statusCode") == 216) {
                isPowerTrackingActive = false;
                mapViewMvc.powerTrackingFinished();
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                    countDownTimer = null;
                }
            } else if (response.getInt("statusCode") == 416) {
                Toast.makeText(getContext(), getContext().getString(R.string.push_notification_no_power_tracking), Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(getContext(), getContext().getString(R.string.push_notification_power_tracking_not_available), Toast.LENGTH_SHORT).show();
            }
        } catch (
                JSONException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onProgressTimeout() {
        // Warns only if no device state has reported power tracking as started in the meantime.
        if (!isPowerTrackingActive)
            Toast.makeText(getContext(), getContext().getString(R.string.push_notification_power_tracking_not_available), Toast.LENGTH_SHORT).show();
    }


    @Override
    public void onError(VolleyError error, int retryCount) {
        // Order matters in Volley: ClientError is a subclass of ServerError and NoConnectionError
        // a subclass of NetworkError, so each subclass is tested before its parent.
        if (error instanceof ClientError) {
            // Element 1 of the parsed error is shown as the message.
            Toast.makeText(getActivity(), UtilsNetwork.parseVolleyError(error)[1], Toast.LENGTH_SHORT).show();
        } else if (error instanceof TimeoutError || error instanceof NoConnectionError) {
            Toast.makeText(getActivity(), getString(R.string.server_error_no_connection_to_server), Toast.LENGTH_SHORT).show();
        } else if (error instanceof ServerError) {
            // Only the two known use cases produce a message here; the refresh case uses the
            // snackbar at most once.
            switch (useCase) {
                case SESSION_REFRESH:
                    if (!mapViewMvc.isSnackbarShow() && !mapViewMvc.wasSnackbarShown())
                        mapViewMvc.showSnackbar(getString(R.string.server_error_no_connection_to_server));
                    break;
                case POWER_TRACKING:
                    Toast.makeText(getActivity(), getString(R.string.server_error_no_connection_to_server), Toast.LENGTH_SHORT).show();
                    break;
            }
        } else if (error instanceof NetworkError) {
            Toast.makeText(getActivity(), getString(R.string.toast_error_no_connection_to_internet), Toast.LENGTH_SHORT).show();
        } else if (error instanceof ParseError) {
            Toast.makeText(getActivity(), getString(R.string.undefined_error), Toast.LENGTH_SHORT).show();
        } else if (error instanceof AuthFailureError && retryCount <= 2) {
            useCaseSession.refreshSession(SharedPreferencesManager.getInstance().load("TOKEN", ""));
            useCase = UseCase.SESSION_REFRESH;
        } else {
            Toast.makeText(getActivity(), getString(R.string.undefined_error), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onSessionRefreshed() {
        // Stops the 3 s refresh loop before reconnecting, so no further refreshes are queued. A
        // socket still open is closed first, so only the new one delivers events.
        socketHandler.removeCallbacks(runnable);
        if (client != null) {
            client.unregisterListener(this);
            client.close();
        }
        startSocketConnection();
    }

    /**
     * One-time welcome dialog; because it cannot be cancelled, only its button closes it, and that
     * button also stops it from showing again.
     */
    private void showAlertDialog() {
        AlertDialog dialog = new AlertDialog.Builder(getContext()).create();
        View view = getLayoutInflater().inflate(R.layout.alert_dialog_welcome_location_accuracy, null);

        Button okButton = view.findViewById(R.id.alert_dialog_welcome_location_accuracy_btn);

        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sharedPreferencesManager.save("SHOW_TRACKER_LOCATION_ACCURACY_DIALOG", false);
                dialog.dismiss();
            }
        });

        dialog.setCancelable(false);
        dialog.setView(view);
        // A transparent window background lets only the inflated layout's own background show.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
    }

    /**
     * The same dialog pattern, but nothing is stored, and its text is filled with the tracker
     * serial number.
     */
    private void showAlertDialogLocationAccuracyInfo() {
        AlertDialog dialog = new AlertDialog.Builder(getContext()).create();
        View view = getLayoutInflater().inflate(R.layout.alert_dialog_location_accuracy_info, null);

        TextView trackerTV = view.findViewById(R.id.alert_dialog_location_accuracy_info_tracker_tv);
        trackerTV.setText(getString(R.string.connection_gps_info_text_1, App.getPet().getTrackerSerialNum()));

        Button okButton = view.findViewById(R.id.alert_dialog_tracker_location_accuracy_info_btn);

        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.setCancelable(false);
        dialog.setView(view);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
    }

    /**
     * Example: 30 minutes of tracking that started 12 minutes ago leaves 18, so the timer runs for
     * 18 × 60000 ms and ticks each second. It is created only if no timer is running.
     */
    private void startPowerTrackingCountDown(ZonedDateTime powerTrackingStart, long powerTrackingTime) {
        long elapsedMinutes;
        if (countDownTimer == null) {
            // toMinutes truncates, so 12 min 50 s counts as 12 elapsed minutes.
            elapsedMinutes = Duration.between(powerTrackingStart, ZonedDateTime.now()).toMinutes();
            Log.d(LOG_TAG, "time left after get duration between start and now time: " + elapsedMinutes);

            long finalTimeLeft = powerTrackingTime - elapsedMinutes;
            Log.d(LOG_TAG, "time left after decrease from power tracking time: " + finalTimeLeft);

            countDownTimer = new CountDownTimer(TimeUnit.MINUTES.toMillis(finalTimeLeft), 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    long minutes = TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished);
                    // Tick minutes are truncated too: 17 min 59 s shows 17, while a tick reading
                    // exactly 18 minutes is skipped.
                    if (minutes < finalTimeLeft) {
                        mapViewMvc.setRemainingTime(minutes);
                    }
                }

                @Override
                public void onFinish() {
                    // Clearing the field lets the next device state show the full time or start a
                    // new countdown.
                    countDownTimer = null;
                }
            }.start();
        }
    }


    /**
     * Records which request was sent last, so onError can decide how to report a ServerError.
     */
    private enum UseCase {
        SESSION_REFRESH, POWER_TRACKING;
    }


    /**
     * Adds the pet marker at lastPetLocation using the pet's saved pin picture scaled to the pin
     * size. Any exception while loading, scaling or adding it selects the fallback, which loads
     * the default pin drawable.
     */
    private void createBitmapForMarkerIcon() {
        Log.d(LOG_TAG, "createBitmapForMarkerIcon: ");
        Log.d(LOG_TAG, "createBitmapForMarkerIcon: " + mapViewMvc.getMapView().getWidth() + " " + mapViewMvc.getMapView().getHeight());
        try {
            markerIcon = new ImageSaver(getContext())
                    .setFileName(App.getPet().getId() + "_dog_pin.png")
                    .setDirectoryName("dog_pin_pictures")
                    .load();
            // The last argument turns off filtering during scaling.
            markerIcon = Bitmap.createScaledBitmap(markerIcon, dogPinWidth, dogPinHeight, false);
            petMarker = mapViewMvc.getMap().addMarker(new MarkerOptions()
                    .position(lastPetLocation)
                    .icon(BitmapDescriptorFactory.fromBitmap(markerIcon)));
        } catch (Exception e) {
            // No observeOn is applied, so onComplete runs on the computation thread that loaded
            // markerIcon; the marker is then added through a post to the UI thread.
            drawableToBitmap().subscribe(new CompletableObserver() {
                @Override
                public void onSubscribe(@NonNull Disposable d) {

                }

                @Override
                public void onComplete() {
                    // Posted to the map's view, so a screen left meanwhile is not reached.
                    mapViewMvc.getRootView().post(new Runnable() {
                        @Override
                        public void run() {

                            // The position is read when the posted task runs, so it uses the
                            // newest pet fix.
                            petMarker = mapViewMvc.getMap().addMarker(new MarkerOptions()
                                    .position(lastPetLocation)
                                    .icon(BitmapDescriptorFactory.fromBitmap(markerIcon)));
                        }
                    });
                }

                @Override
                public void onError(@NonNull Throwable e) {
                    Log.e(LOG_TAG, "onError: ", e);
                }
            });
        }
    }

    /**
     * Glide's get() blocks until the bitmap is ready, which is why the work is subscribed on the
     * computation scheduler; any error it raises reaches the observer's onError.
     */
    private Completable drawableToBitmap() {
        return Completable.create(emitter ->
        {
            markerIcon = Glide.with(getContext())
                    .as(Bitmap.class)
                    .load(R.drawable.dogpin_default)
                    .override(dogPinWidth, dogPinHeight)
                    .submit().get();
            emitter.onComplete();
        })
                .subscribeOn(Schedulers.computation());
    }

    private void startSocketConnection() {
        // The stored cookie is sent as the Cookie header of the socket handshake.
        Map<String, String> cookies = new HashMap<>();
        cookies.put("Cookie", SharedPreferencesManager.getInstance().load("COOKIE", null));
        // Each call replaces the client field, and the socket is bound to the current pet's id.
        client = new LiveTrackingClient(URI.create("wss://live.pettrack.example/api/socket"),
                cookies, App.getPet().getId());
        // The listener is registered before connect, so onOpen and onClose reach this fragment.
        client.registerListener(this);
        client.connect();
    }
}
