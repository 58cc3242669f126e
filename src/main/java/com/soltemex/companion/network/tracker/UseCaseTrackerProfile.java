/*
 * Sends authenticated JSON requests to a tracker backend through a shared Volley queue and reports
 * each outcome to the registered listeners. updateTracker turns a TrackerProfileSchema into a JSON
 * body and sends it with PUT. removeTracker sends a DELETE for one device id and records the HTTP
 * status in parseNetworkResponse, before the success callback passes it on. Both requests build
 * their headers from the cookie App holds when the headers are requested. The errorTries and
 * statusCode fields belong to the instance, so every request it sends shares them.
 */
package com.soltemex.companion.network.tracker;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.google.gson.Gson;
import com.soltemex.companion.commnon.BaseObservable;
import com.soltemex.companion.commnon.application.App;
import com.soltemex.companion.network.VolleyRequestQueue;
import com.soltemex.companion.screens.tracker_profile.TrackerProfileSchema;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class UseCaseTrackerProfile extends BaseObservable<UseCaseTrackerProfile.Listener> {

    private static final String LOG_TAG = UseCaseTrackerProfile.class.getName();
    /**
     * Passed to onError with a post-increment, so each listener notified of a failure gets the
     * current value and then raises it. For example, with two listeners the first failure hands
     * out 0 and 1, and the next failure starts at 2. Failures from either method add to the same
     * count.
     */
    private int errorTries = 0;
    /**
     * Set in removeTracker's parseNetworkResponse and read in its onResponse; every removeTracker
     * call on this instance writes to the same field.
     */
    private int statusCode;



    private VolleyRequestQueue queue;

    public UseCaseTrackerProfile() {
        // The queue comes from VolleyRequestQueue.getInstance with the application context, so it
        // is not tied to any screen.
        queue = VolleyRequestQueue.getInstance(App.getAppContext());
    }

    public void updateTracker(TrackerProfileSchema trackerProfileSchema) throws JSONException {

        Gson gson = new Gson();

        // Gson produces a JSON string, which is parsed again because JsonObjectRequest takes a
        // JSONObject body; a JSONException from this step reaches the caller before anything is
        // queued.
        JSONObject jsonObject = new JSONObject(gson.toJson(trackerProfileSchema));

        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.PUT, "https://tracker.app-backend.example/api/devices/sync", jsonObject,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {

                        // The response body is ignored; listeners only learn that the PUT
                        // succeeded.
                        for(Listener l: UseCaseTrackerProfile.this.getListeners()) {
                            l.onTrackerUpdated();
                        }

                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                for(Listener l: UseCaseTrackerProfile.this.getListeners()) {

                    l.onError(error, UseCaseTrackerProfile.this.errorTries++);
                }

            }
        }) {
            /**
             * Passing some request headers
             */
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/json");
                // getHeaders runs when Volley sends the request, so it uses the cookie App holds
                // at that moment, not when the request was built.
                headers.put("Cookie", App.getCookie());
                return headers;
            }
        };

        queue.addToRequestQueue(jsonObjectRequest);

    }

    public void removeTracker(long deviceId) {

        // The device id goes into the query string and the body is null, so Content-Type describes
        // no payload.
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.DELETE, "https://tracker.app-backend.example/api/permissions/companion?deviceId=" +deviceId, null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {

                        for(Listener l: UseCaseTrackerProfile.this.getListeners()) {
                            l.onTrackerRemoved(response, statusCode);
                        }

                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                for(Listener l: UseCaseTrackerProfile.this.getListeners()) {

                    l.onError(error, UseCaseTrackerProfile.this.errorTries++);
                }

            }
        }) {
            /**
             * Passing some request headers
             */
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/json");
                headers.put("Cookie", App.getCookie());
                return headers;
            }

            // Override parseNetworkResponse to get the status code
            @Override
            protected Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
                // Volley calls parseNetworkResponse before it delivers to the response listener,
                // so statusCode is already set when onTrackerRemoved reads it.
                statusCode = response.statusCode;
                return super.parseNetworkResponse(response);
            }
        };

        queue.addToRequestQueue(jsonObjectRequest);

    }

    /**
     * Callbacks for both requests; tries is the shared errorTries count, not a count for one
     * request.
     */
    public interface Listener {

        void onTrackerUpdated();

        void onTrackerRemoved(JSONObject response, int statusCode);

        void onError(VolleyError error, int tries);
    }
}
