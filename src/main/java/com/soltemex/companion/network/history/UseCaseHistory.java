/*
 * Fetches a driver's recorded positions between two times from the tracking server and turns them
 * into map Tracking objects in the device's time zone. The GET request carries the session cookie
 * obtained at sign-in. Gson maps the JSON array to TrackingSchema records, and each record's UTC
 * device time is trimmed to whole seconds and shifted to the local zone. The resulting list, or
 * the error with a failure count, goes to every registered listener.
 */
package com.soltemex.companion.network.history;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonArrayRequest;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.soltemex.companion.commnon.BaseObservable;
import com.soltemex.companion.commnon.application.App;
import com.soltemex.companion.network.VolleyRequestQueue;
import com.soltemex.companion.network.model.TrackingSchema;
import com.soltemex.companion.screens.map.Tracking;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.threeten.bp.LocalDateTime;
import org.threeten.bp.ZoneOffset;
import org.threeten.bp.ZonedDateTime;

public class UseCaseHistory extends BaseObservable<UseCaseHistory.Listener> {

    private static final String LOG_TAG = UseCaseHistory.class.getName();
    private int errorTries = 0;
    private VolleyRequestQueue queue;

    public UseCaseHistory() {
        queue = VolleyRequestQueue.getInstance(App.getAppContext());
    }

    public interface Listener {
        void onPositionsFetched(List<Tracking> trackings);
        void onError(VolleyError error, int errorTries);
    }

    public void getPositionsForSpecificInterval(long driverId, String dateBegin, String dateEnd) {
        // dateBegin and dateEnd are inserted verbatim, so callers must pass them already in the
        // format and URL encoding the server expects.
        String url =  "https://tracking.tracker-service.example/api/positions?driverId=" + driverId + "&from=" + dateBegin + "&to=" + dateEnd;

        JsonArrayRequest jsonArrayRequest =
                new JsonArrayRequest(Request.Method.GET, url, null, new Response.Listener<JSONArray>() {
                    @Override
                    public void onResponse(JSONArray response) {
                        Gson gson = new Gson();
                        // The anonymous TypeToken subclass keeps the generic List<TrackingSchema>
                        // type, which a plain class literal would erase.
                        List<TrackingSchema> schemas = gson.fromJson(response.toString(), new TypeToken<List<TrackingSchema>>(){}.getType());
                        /* Convert the UTC device times of all schemas to local trackings */
                        List<Tracking> tracks = new ArrayList<>();
                        for (TrackingSchema schema : schemas) {
                            // substring(0, 19) keeps the ISO date and time to whole seconds,
                            // dropping fractions and any offset suffix. ofInstant then reads that
                            // value at UTC and re-expresses it in the device zone, so 10:00:00
                            // becomes 12:00:00 in a zone two hours ahead. A device time shorter
                            // than 19 characters throws here.
                            tracks.add(new Tracking
                                    (
                                            schema.getLatitude(),
                                            schema.getLongitude(),
                                            ZonedDateTime.ofInstant(LocalDateTime.parse(schema.getDeviceTime().substring(0, 19)),
                                                    ZoneOffset.UTC, ZonedDateTime.now().getZone())
                                    )
                            );
                        }

                        for (Listener listener : getListeners()) {
                            listener.onPositionsFetched(tracks);
                        }
                    }

                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        for (Listener listener : getListeners()) {
                            // The postfix increment passes the count before adding one, so with a
                            // single listener the first failure reports 0; with several listeners,
                            // each sees a successively higher value.
                            listener.onError(error, errorTries++);
                        }
                    }
                }){
                    @Override
                    public Map<String, String> getHeaders() throws AuthFailureError {
                        HashMap<String, String> headers = new HashMap<>();
                        headers.put("Accept", "application/json");
                        // Reuses the session cookie that UseCaseSignIn stored in App.
                        headers.put("Cookie", App.getCookie());
                        return headers;
                    }
                };

        queue.addToRequestQueue(jsonArrayRequest);
    }

    public void getLastKnownLocation() {
    }
}
