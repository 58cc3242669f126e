/*
 * Loads trackers, pets and pet pictures through a fixed chain of three GET requests, then hands
 * all three arrays to listeners together. getTrackersAndPets starts the chain, and each success
 * callback starts the next request. Earlier results are carried forward as captured arguments: the
 * devices array rides into getPets, and both arrays ride into getPetPictures. Listeners are
 * notified through onPetAndTrackersFetched only after the last request succeeds. A failure at any
 * stage calls onError and ends the chain, so no partial results are delivered.
 */
package com.soltemex.companion.network.tracker;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonArrayRequest;
import com.soltemex.companion.commnon.BaseObservable;
import com.soltemex.companion.commnon.application.App;
import com.soltemex.companion.network.VolleyRequestQueue;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;

public class UseCasePetAndTrackers extends BaseObservable<UseCasePetAndTrackers.Listener> {

    private VolleyRequestQueue queue;

    /**
     * One counter serves all three stages and is never reset here, so a failure in any step of any
     * run adds to it.
     */
    private int errorTries = 0;

    /**
     * Release and debug addresses are kept separately for each endpoint, and App.isDebug chooses
     * between them on every call.
     */
    private String urlGetDevice = "https://api.petlocator.example/api/devices";
    private String debug_urlGetDevice = "https://api.petlocator.example/api/devices";

    private String debug_urlGetPet = "https://api.petlocator.example/api/drivers";
    private String urlGetPet = "https://api.petlocator.example/api/drivers";

    public UseCasePetAndTrackers() {

        queue = VolleyRequestQueue.getInstance(App.getAppContext());
    }

    /**
     * The requests run strictly one after another: the pets request is sent only after the
     * trackers reply arrives, and the pictures request only after the pets reply.
     */
    public void getTrackersAndPets() {

        String url;
        if (App.isDebug()) {
            url = debug_urlGetDevice;
        } else {
            url = urlGetDevice;
        }

        JsonArrayRequest jsonArrayRequest = new JsonArrayRequest(
                Request.Method.GET,
                url,
                null,
                new Response.Listener<JSONArray>() {

                    @Override
                    public void onResponse(final JSONArray trackers) {

                        // Nothing is stored in fields, so passing trackers on is what keeps them
                        // available until the final callback.
                        getPets(trackers);
                    }
                },
                new Response.ErrorListener() {

                    @Override
                    public void onErrorResponse(VolleyError error) {

                        Iterator<Listener> listenerIterator = getListeners().iterator();
                        while (listenerIterator.hasNext()) {
                            // The postfix increment runs once per listener, so with two listeners
                            // the first failure reports 0 to one and 1 to the other.
                            listenerIterator.next().onError(error, errorTries++);
                        }
                    }
                }) {

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {

                Map<String, String> headers = new HashMap<>();
                headers.put("Accept", "application/json");
                headers.put("Cookie", App.getCookie());

                return headers;
            }
        };

        queue.addToRequestQueue(jsonArrayRequest);
    }

    /**
     * Private and called only from the trackers success callback, so trackers is always the array
     * that request returned.
     */
    private void getPets(final JSONArray trackers) {

        String url;
        if (App.isDebug()) {
            url = debug_urlGetPet;
        } else {
            url = urlGetPet;
        }

        JsonArrayRequest jsonArrayRequest = new JsonArrayRequest(
                Request.Method.GET,
                url,
                null,
                new Response.Listener<JSONArray>() {

                    @Override
                    public void onResponse(final JSONArray pets) {

                        getPetPictures(trackers, pets);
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

                Map<String, String> headers = new HashMap<>();
                headers.put("Accept", "application/json");
                headers.put("Cookie", App.getCookie());

                return headers;
            }
        };

        queue.addToRequestQueue(jsonArrayRequest);
    }

    /**
     * Unlike the two earlier stages, the pictures address has no debug variant.
     */
    private void getPetPictures(final JSONArray trackers, final JSONArray pets) {

        JsonArrayRequest jsonArrayRequest = new JsonArrayRequest(
                Request.Method.GET,
                "https://api.petlocator.example/api/drivers/images",
                null,
                new Response.Listener<JSONArray>() {

                    @Override
                    public void onResponse(JSONArray petPictures) {

                        Iterator<Listener> listenerIterator = getListeners().iterator();
                        while (listenerIterator.hasNext()) {
                            // Every listener gets the same three array objects, so a change one
                            // listener makes to them is seen by the next.
                            listenerIterator.next().onPetAndTrackersFetched(trackers, pets, petPictures);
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

                Map<String, String> headers = new HashMap<>();
                headers.put("Content-Type", "application/json");
                headers.put("Cookie", App.getCookie());

                return headers;
            }
        };

        queue.addToRequestQueue(jsonArrayRequest);
    }

    public interface Listener {

        void onError(VolleyError error, int errorTries);

        void onPetAndTrackersFetched(JSONArray trackers, JSONArray pets, JSONArray pictures);
    }
}
