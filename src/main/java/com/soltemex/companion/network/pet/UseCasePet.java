/*
 * Creates a pet on the server and reports the result to registered listeners. createPet turns a
 * PetSchema into JSON with Gson and posts it through the shared Volley queue with the session
 * cookie attached. Every registered Listener receives the reply. On success each gets the returned
 * JSON array; on failure each gets the Volley error together with the running failure count kept
 * in errorTries.
 */
package com.soltemex.companion.network.pet;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.soltemex.companion.commnon.BaseObservable;
import com.soltemex.companion.commnon.application.App;
import com.soltemex.companion.network.VolleyRequestQueue;
import com.soltemex.companion.network.volley.CustomJsonArrayRequest;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UseCasePet extends BaseObservable<UseCasePet.Listener> {

    @SuppressWarnings("unused")
    private static final String LOG_TAG = UseCasePet.class.getName();

    private VolleyRequestQueue queue;

    /**
     * Counts failures across all requests made by this instance; nothing in this class resets it.
     */
    private int errorTries = 0;

    public UseCasePet() {

        queue = VolleyRequestQueue.getInstance(App.getAppContext());
    }

    /**
     * If the Gson output cannot be parsed back into a JSONObject, this throws JSONException before
     * anything is queued, and no listener is called.
     */
    public void createPet(PetSchema petSchema) throws JSONException {

        Gson gson = new Gson();

        JSONObject jsonBody = new JSONObject(gson.toJson(petSchema));

        String url = "https://api.petlocator.example/api/drivers/pet";

        CustomJsonArrayRequest jsonObjectRequest = new CustomJsonArrayRequest(Request.Method.POST, url, jsonBody,
                new Response.Listener<JSONArray>() {

                    @Override
                    public void onResponse(JSONArray response) {

                        Iterator<Listener> listenerIterator = getListeners().iterator();
                        while (listenerIterator.hasNext()) {
                            listenerIterator.next().onPetCreated(response);
                        }
                    }
                },
                new Response.ErrorListener() {

                    @Override
                    public void onErrorResponse(VolleyError error) {

                        Iterator<Listener> listenerIterator = getListeners().iterator();
                        while (listenerIterator.hasNext()) {
                            // The postfix increment runs inside the loop, so each listener gets
                            // the current count and the counter then advances; with two listeners,
                            // a first failure reports 0 to one and 1 to the other.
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

    public interface Listener {

        void onError(VolleyError error, int errorTries);

        void onPetCreated(JSONArray jsonArray);
    }
}
