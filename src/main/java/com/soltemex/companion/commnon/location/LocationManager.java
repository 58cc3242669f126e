/*
 * Streams the device position to registered listeners. startLocationUpdates registers a callback
 * with the fused location client, and each result's latest fix is forwarded as a LatLng to every
 * current listener. stopLocationUpdates unregisters that same callback, so it only has an effect
 * after a start; called before any start, it does nothing. The client and callback fields are the
 * state the two calls share.
 */
package com.soltemex.companion.commnon.location;

import android.app.Activity;
import android.location.Location;
import android.os.Looper;
import android.util.Log;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.model.LatLng;
import com.soltemex.companion.commnon.BaseObservable;

public class LocationManager extends BaseObservable<LocationManager.Listener> {
    private static final String LOG_TAG = LocationManager.class.getName();

    private Activity activity;
    private FusedLocationProviderClient client;
    private LocationRequest request;
    private LocationCallback callback;

    public LocationManager(Activity activity) {
        this.activity = activity;
        this.client = LocationServices.getFusedLocationProviderClient(activity);
    }

    public interface Listener {
        void onLocationChanged(LatLng latLng);
    }

    /* without location permissions the request fails and is only logged */
    public void startLocationUpdates() {
        this.request = LocationRequest.create();
        this.request.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        // Requests a fix about every 5000 ms, or five seconds, at the high-accuracy priority set
        // above.
        this.request.setInterval(5000);

        try {
            callback = new LocationCallback() {
                @Override
                public void onLocationResult(LocationResult locationResult) {
                    Location location = locationResult.getLastLocation();
                    // A result can carry no last location; such results are skipped rather than
                    // sent to listeners as null.
                    if (location != null) {
                        for (Listener listener : getListeners()) {
                            listener.onLocationChanged(new LatLng(location.getLatitude(), location.getLongitude()));
                        }
                    }
                }
            };
            // Results are delivered on the main looper, so listeners run on the UI thread.
            client.requestLocationUpdates(request, callback, Looper.getMainLooper());
        } catch (SecurityException error) {
            Log.e(LOG_TAG, "getLocationUpdates: ", error);
        }
    }

    public void stopLocationUpdates() {
        if (callback != null) {
            client.removeLocationUpdates(callback);
        }
    }

}
