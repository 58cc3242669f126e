/*
 * Updates and deletes a pet profile over the shared Volley queue, with each request carrying the
 * session cookie read from App. updatePet sends a PetProfileSchema as a JSON PUT and passes the
 * JSON object reply to listeners. deletePet issues a DELETE addressed by driver id in the query
 * string and only signals completion. Both methods share one errorTries counter, so failures from
 * either add to the same count.
 */
package com.soltemex.companion.network.pet;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.StringRequest;
import com.google.gson.Gson;
import com.soltemex.companion.commnon.BaseObservable;
import com.soltemex.companion.commnon.application.App;
import com.soltemex.companion.network.VolleyRequestQueue;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class UseCasePetProfile extends BaseObservable<UseCasePetProfile.Listener> {

    @SuppressWarnings("unused")
    private static final String LOG_TAG = UseCasePetProfile.class.getName();

    private VolleyRequestQueue queue;

    /**
     * Shared by updatePet and deletePet and never reset here, so a listener sees the total
     * failures of this instance, not those of one call.
     */
    private int errorTries = 0;

    public UseCasePetProfile() {

        queue = VolleyRequestQueue.getInstance(App.getAppContext());
    }

    /**
     * The Gson output is re-parsed into a JSONObject for Volley. A JSONException from that step
     * reaches the caller, and no request is queued.
     */
    public void updatePet(PetProfileSchema petSchema) throws JSONException {

        Gson gson = new Gson();

        JSONObject jsonBody = new JSONObject(gson.toJson(petSchema));

        String url = "https://api.petlocator.example/api/drivers/pet";

        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.PUT, url, jsonBody,
                new Response.Listener<JSONObject>() {

                    @Override
                    public void onResponse(JSONObject response) {

                        Iterator<Listener> listenerIterator = getListeners().iterator();
                        while (listenerIterator.hasNext()) {
                            listenerIterator.next().onPetUpdated(response);
                        }
                    }
                },
                new Response.ErrorListener() {

                    @Override
                    public void onErrorResponse(VolleyError error) {

                        Iterator<Listener> listenerIterator = getListeners().iterator();
                        while (listenerIterator.hasNext()) {
                            // The postfix increment runs once per listener: each listener receives
                            // the current value and the counter advances after each, so three
                            // listeners on a first failure see 0, 1 and 2.
                            listenerIterator.next().onError(error, errorTries++);
                        }
                    }
                }) {

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {

                Map<String, String> headers = new HashMap<>();
                headers.put("Content-Type", "application/json");
                headers.put("Cookie", App.getCookie());

                return headers;
            }
        };

        queue.addToRequestQueue(jsonObjectRequest);
    }

    public void deletePet(long driverId) {

        // driverId is a long, so appending it needs no URL encoding; a value of 17 yields a query
        // ending in driverId=17.
        String url = "https://api.petlocator.example/api/drivers/pet?driverId=" + driverId;

        // StringRequest accepts any reply body, including an empty one. The body is not used,
        // since onPetDeleted takes no arguments.
        StringRequest stringRequest = new StringRequest(
                Request.Method.DELETE,
                url,
                new Response.Listener<String>() {

                    @Override
                    public void onResponse(String response) {

                        Iterator<Listener> listenerIterator = getListeners().iterator();
                        while (listenerIterator.hasNext()) {
                            listenerIterator.next().onPetDeleted();
                        }
                    }
                },
                new Response.ErrorListener() {

                    @Override
                    public void onErrorResponse(VolleyError error) {

                        Iterator<Listener> listenerIterator = getListeners().iterator();
                        while (listenerIterator.hasNext()) {
                            listenerIterator.next().onError(error, errorTries++);
                        }
                    }
                }) {

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {

                // Volley calls getHeaders when it sends the request, so a cookie refreshed after
                // deletePet returns but before dispatch is the one used.
                Map<String, String> headers = new HashMap<>();
                headers.put("Content-Type", "application/json");
                headers.put("Cookie", App.getCookie());

                return headers;
            }
        };

        queue.addToRequestQueue(stringRequest);
    }

    public interface Listener {

        void onError(VolleyError error, int errorTries);

        void onPetUpdated(JSONObject jsonObject);

        void onPetDeleted();
    }
}
