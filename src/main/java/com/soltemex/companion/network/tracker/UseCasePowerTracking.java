/*
 * Switches power tracking on or off for one device by sending a JSON PUT through the shared Volley
 * queue with the session cookie from App attached. The server's JSON object reply goes to every
 * listener through onPowerTrackingToggled. Failures go to onError together with a failure count.
 */
package com.soltemex.companion.network.tracker;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.soltemex.companion.commnon.BaseObservable;
import com.soltemex.companion.commnon.application.App;
import com.soltemex.companion.network.VolleyRequestQueue;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class UseCasePowerTracking extends BaseObservable<UseCasePowerTracking.Listener> {

    @SuppressWarnings("unused")
    private static final String LOG_TAG = UseCasePowerTracking.class.getName();

    private VolleyRequestQueue queue;

    /**
     * Unlike the other use cases, this counter advances once per failure before any listener runs,
     * so all listeners see the same value.
     */
    private int errorTries = 0;

    private String url = "https://api.petlocator.example/api/devices/power";

    public UseCasePowerTracking() {

        queue = VolleyRequestQueue.getInstance(App.getAppContext());
    }

    /**
     * The body is built by hand: deviceId 42 with true gives
     * {"deviceId":42,"powertracking":"enabled"}, and false gives "disabled".
     */
    public void toggle(long deviceId, boolean isPowerTracking) throws JSONException {

        JSONObject jsonObject = new JSONObject();
        jsonObject.put("deviceId", deviceId);
        jsonObject.put("powertracking", isPowerTracking ? "enabled" : "disabled");

        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(
                Request.Method.PUT,
                url,
                jsonObject,
                new Response.Listener<JSONObject>() {

                    @Override
                    public void onResponse(JSONObject response) {

                        Iterator<Listener> listenerIterator = getListeners().iterator();
                        while (listenerIterator.hasNext()) {
                            listenerIterator.next().onPowerTrackingToggled(response);
                        }
                    }
                },
                new Response.ErrorListener() {

                    @Override
                    public void onErrorResponse(VolleyError error) {

                        // Incremented before the loop, so the first failure reports 1 to every
                        // listener and the second reports 2, whatever the number of listeners.
                        errorTries++;

                        Iterator<Listener> listenerIterator = getListeners().iterator();
                        while (listenerIterator.hasNext()) {
                            listenerIterator.next().onError(error, errorTries);
                        }
                    }
                }) {

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {

                // Volley builds the headers at send time, so the cookie is the one App holds when
                // the PUT goes out.
                Map<String, String> headers = new HashMap<>();
                headers.put("Accept", "application/json");
                headers.put("Cookie", App.getCookie());

                return headers;
            }
        };

        queue.addToRequestQueue(jsonObjectRequest);
    }

    public interface Listener {

        void onError(VolleyError error, int errorTries);

        void onPowerTrackingToggled(JSONObject response);
    }
}
