/*
 * Refreshes the server session from a token and keeps the resulting cookie. refreshSession sends a
 * GET with the token in the query string. While Volley parses the reply, any Set-Cookie header is
 * saved to shared preferences and to App, where the other use cases read it for their Cookie
 * header. Listeners are told only after this, so onSessionRefreshed runs with the new cookie
 * already in place.
 */
package com.soltemex.companion.network.session;

import android.util.Log;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.soltemex.companion.commnon.BaseObservable;
import com.soltemex.companion.commnon.application.App;
import com.soltemex.companion.commnon.constants.Constants;
import com.soltemex.companion.network.VolleyRequestQueue;
import com.soltemex.companion.storage.database.SharedPreferencesManager;

import java.util.Iterator;

public class UseCaseSession extends BaseObservable<UseCaseSession.Listener> {

    private static final String LOG_TAG = UseCaseSession.class.getName();

    private VolleyRequestQueue queue;
    /**
     * The token is appended exactly as given, with no URL encoding, so it must already be safe to
     * place in a query string.
     */
    private String url = "https://api.petlocator.example/api/session?token=";

    /**
     * Never reset in this class; it counts every failed refresh over the instance's life and
     * advances once per listener notified.
     */
    private int errorTries = 0;

    public UseCaseSession() {

        queue = VolleyRequestQueue.getInstance(App.getAppContext());
    }

    public void refreshSession(String token) {

        StringRequest stringRequest = new StringRequest(
                Request.Method.GET,
                url + token,
                new Response.Listener<String>() {

                    @Override
                    public void onResponse(String response) {

                        Log.d(LOG_TAG, "onResponse: " + response);

                        Iterator<Listener> listenerIterator = getListeners().iterator();
                        while (listenerIterator.hasNext()) {
                            listenerIterator.next().onSessionRefreshed();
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

            // Volley runs this before delivering the reply to onResponse, so storing the cookie
            // here ensures it is saved before listeners hear of the refresh.
            @Override
            protected Response<String> parseNetworkResponse(NetworkResponse response) {

                // This is null when the reply has no Set-Cookie header. The stored cookie is then
                // kept.
                String cookie = response.headers.get("Set-Cookie");

                Log.d(LOG_TAG, "parseNetworkResponse: cookie received=" + (cookie != null));

                // Store cookie
                if (cookie != null) {
                    SharedPreferencesManager.getInstance().save(Constants.COOKIE_SP, cookie);
                    // App.setCookie updates the value that every getHeaders in the other use cases
                    // reads, so requests sent after this carry the new cookie.
                    App.setCookie(cookie);
                }

                // The parent decodes the body into a String using the charset given in the reply
                // headers.
                return super.parseNetworkResponse(response);
            }
        };

        queue.addToRequestQueue(stringRequest);
    }

    public interface Listener {

        void onError(VolleyError error, int errorTries);

        void onSessionRefreshed();
    }
}
