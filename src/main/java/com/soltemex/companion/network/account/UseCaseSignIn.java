/*
 * Logs a user in by posting form-encoded credentials and the Firebase messaging token to the
 * tracking server's session endpoint. The response hook captures the Set-Cookie header and stores
 * it both in shared preferences and in App before the body is delivered. Later requests, such as
 * sign-out and position history, send that cookie back. Success hands the raw response string to
 * every listener. Failures increment a per-instance counter that is passed along with the error,
 * so callers can decide when to stop retrying.
 */
package com.soltemex.companion.network.account;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.soltemex.companion.commnon.BaseObservable;
import com.soltemex.companion.commnon.application.App;
import com.soltemex.companion.commnon.constants.Constants;
import com.soltemex.companion.network.VolleyRequestQueue;
import com.soltemex.companion.network.model.User;
import com.soltemex.companion.storage.database.SharedPreferencesManager;

import java.util.HashMap;
import java.util.Map;

public class UseCaseSignIn extends BaseObservable<UseCaseSignIn.Listener> {

    /**
     * Counts failures across all signIn calls on this instance, and nothing in this class resets
     * it, so the third failure reports 3 even if calls in between succeeded.
     */
    private int errorTries = 0;
    private VolleyRequestQueue queue;

    private String urlSignIn = "https://tracking.tracker-service.example/api/session";
    private String debug_urlSignIn = "https://tracking.tracker-service.example/api/session";

    public interface Listener {
        void onSignIn(String response);
        void onError(VolleyError error, int errorTries);
    }

    public UseCaseSignIn() {
        this.queue = VolleyRequestQueue.getInstance(App.getAppContext());
    }

    public void signIn(User user, String fcmToken) {

        // App.isDebug() selects between the two configured session URLs.
        StringRequest stringRequest =
                new StringRequest(Request.Method.POST, App.isDebug() ? debug_urlSignIn : urlSignIn, new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        for (Listener listener : getListeners()) {
                            listener.onSignIn(response);
                        }
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        errorTries++;
                        for (Listener listener : getListeners()) {
                            listener.onError(error, errorTries);
                        }
                    }
                }) {
                    @Override
                    protected Response<String> parseNetworkResponse(NetworkResponse response) {
                        // Runs before onResponse; if the server sends no Set-Cookie header, the
                        // value saved and set is null.
                        String cookie = response.headers.get("Set-Cookie");
                        // persist cookie sessionID
                        SharedPreferencesManager.getInstance().save(Constants.COOKIE_SP, cookie);
                        App.setCookie(cookie);
                        // Delegates to the standard string parsing so that onResponse still
                        // receives the response text.
                        return super.parseNetworkResponse(response);
                    }

                    @Override
                    protected Map<String, String> getParams() throws AuthFailureError {
                        Map<String, String> params = new HashMap<>();
                        params.put("email", user.getEmail());
                        params.put("password", user.getPassword());
                        params.put("firebaseToken", fcmToken);
                        return params;
                    }
                    @Override
                    public String getBodyContentType() {
                        return "application/x-www-form-urlencoded; charset=UTF-8";
                    }
                };
        queue.addToRequestQueue(stringRequest);
    }
}
