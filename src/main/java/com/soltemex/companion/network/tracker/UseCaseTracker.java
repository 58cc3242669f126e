/*
 * Creates two kinds of link. linkTrackerWithUser attaches a tracker to the user by the tracker's
 * name, and linkPetWithTracker attaches a pet to a tracker by their ids. Both POST through the
 * shared Volley queue with the session cookie from App and no request body. On success both pass a
 * JSON object to listeners; on failure both call onError with a shared failure count.
 * linkPetWithTracker reads its reply as text and parses it itself, sending a malformed reply to
 * onError as a ParseError.
 */
package com.soltemex.companion.network.tracker;

import android.net.Uri;

import com.android.volley.AuthFailureError;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.StringRequest;
import com.soltemex.companion.commnon.BaseObservable;
import com.soltemex.companion.commnon.application.App;
import com.soltemex.companion.network.VolleyRequestQueue;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class UseCaseTracker extends BaseObservable<UseCaseTracker.Listener> {

    @SuppressWarnings("unused")
    private static final String LOG_TAG = UseCaseTracker.class.getName();

    private VolleyRequestQueue queue;

    /**
     * Both the release and debug prefixes end in the query key, so the encoded tracker name is
     * appended directly; App.isDebug chooses between them on each call.
     */
    private String urlSetDevice = "https://api.petlocator.example/api/permissions/companion?deviceName=";
    private String debug_urlSetDevice = "https://api.petlocator.example/api/permissions/companion?deviceName=";

    /**
     * Shared by both link methods and never reset here.
     */
    private int errorTries = 0;

    public UseCaseTracker() {

        queue = VolleyRequestQueue.getInstance(App.getAppContext());
    }

    /**
     * Links by name through the query string. The name is appended URL-encoded.
     */
    public void linkTrackerWithUser(String trackerName) {

        String url;
        if (App.isDebug()) {
            // Uri.encode escapes reserved characters, so a name like "Rex & Co" becomes
            // Rex%20%26%20Co instead of splitting the query.
            url = debug_urlSetDevice + Uri.encode(trackerName);
        } else {
            url = urlSetDevice + Uri.encode(trackerName);
        }

        Response.Listener<JSONObject> successListener = new Response.Listener<JSONObject>() {

            @Override
            public void onResponse(JSONObject response) {

                Iterator<Listener> listenerIterator = getListeners().iterator();
                while (listenerIterator.hasNext()) {
                    listenerIterator.next().onTrackerLinkedWithUser(response);
                }
            }
        };

        Response.ErrorListener errorListener = new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {

                Iterator<Listener> listenerIterator = getListeners().iterator();
                while (listenerIterator.hasNext()) {
                    listenerIterator.next().onError(error, errorTries++);
                }
            }
        };

        // The null body makes this a POST with no content. The reply must be a JSON object;
        // otherwise Volley reports a parse error to errorListener.
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, url, null,
                successListener, errorListener) {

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

    public void linkPetWithTracker(long trackerId, long petId) {

        // Both ids are longs, so concatenating them needs no encoding; tracker 5 and pet 9 give
        // deviceId=5&driverId=9.
        String url = "https://api.petlocator.example/api/permissions/pet?deviceId=" + trackerId + "&driverId=" + petId;

        StringRequest stringRequest = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {

                // The listener methods declare no checked exceptions, so a JSONException here can
                // come only from the parse; runtime exceptions from listeners are not caught.
                try {
                    JSONObject jsonObject = new JSONObject(response);

                    Iterator<Listener> listenerIterator = getListeners().iterator();
                    while (listenerIterator.hasNext()) {
                        listenerIterator.next().onPetLinkedWithTracker(jsonObject);
                    }

                } catch (JSONException e) {
                    // A reply that is not a JSON object reaches the listeners as a parse error.
                    Iterator<Listener> listenerIterator = getListeners().iterator();
                    while (listenerIterator.hasNext()) {
                        // The postfix increment runs once per listener, so each listener gets the
                        // count and it then advances, as in the network error path below.
                        listenerIterator.next().onError(new ParseError(e), errorTries++);
                    }
                }
            }
        }, new Response.ErrorListener() {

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

        queue.addToRequestQueue(stringRequest);
    }

    public interface Listener {

        void onError(VolleyError error, int errorTries);

        void onTrackerLinkedWithUser(JSONObject response);

        void onPetLinkedWithTracker(JSONObject response);
    }
}
