/*
 * Ends the server session by sending an HTTP DELETE to the session endpoint. The stored Firebase
 * token goes in a query parameter and the sign-in session cookie goes in a header. The token comes
 * from shared preferences, where the messaging service writes it. The cookie comes from App, which
 * sign-in sets when it parses its response, so the cookie is present only after a successful
 * sign-in. Results go to listeners as the raw response string, or as the error with a running
 * failure count.
 */
package com.soltemex.companion.network.account;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.soltemex.companion.commnon.BaseObservable;
import com.soltemex.companion.commnon.application.App;
import com.soltemex.companion.commnon.constants.Constants;
import com.soltemex.companion.network.VolleyRequestQueue;
import com.soltemex.companion.storage.database.SharedPreferencesManager;

import java.util.HashMap;
import java.util.Map;

public class UseCaseSignOut extends BaseObservable<UseCaseSignOut.Listener> {

    private static final String LOG_TAG = UseCaseSignOut.class.getName();
    private int errorTries = 0;
    private VolleyRequestQueue queue;

    private String urlSignOut = "https://tracking.tracker-service.example/api/session?firebaseToken=";
    private String debug_urlSignOut = "https://tracking.tracker-service.example/api/session?firebaseToken=";

    public interface Listener {
        void onSignOut(String response);
        void onError(VolleyError error, int errorTries);
    }

    public UseCaseSignOut() {
        this.queue = VolleyRequestQueue.getInstance(App.getAppContext());
    }

    public void signOut() {
        // The token is appended as stored; when none is stored, the empty default leaves the URL
        // ending in firebaseToken=.
        String url = App.isDebug() ? debug_urlSignOut : urlSignOut;
        url = url + SharedPreferencesManager.getInstance().load(Constants.FIREBASE_TOKEN_SP, "");

        Response.Listener listener = new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                for (Listener listener : getListeners()) {
                    listener.onSignOut(response);
                }
            }
        };

        Response.ErrorListener errorListener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Incremented before notifying, so on the first failure every listener receives 1.
                errorTries++;
                for (Listener listener : getListeners()) {
                    listener.onError(error, errorTries);
                }
            }
        };

        StringRequest sr = new StringRequest(Request.Method.DELETE, url, listener, errorListener) {
            /**
             * Passing some request headers
             */
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<>();
                headers.put("Accept", "application/json");
                // Sends back the session cookie captured by UseCaseSignIn, so the server knows
                // which session to close.
                headers.put("Cookie", App.getCookie());
                return headers;
            }
        };

        queue.addToRequestQueue(sr);
    }
}
