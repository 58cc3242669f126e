/*
 * Sends a lost-password request for a user login to a WordPress REST endpoint and reports the
 * outcome to registered listeners. requestNewPassword builds the JSON body, wraps it in a POST
 * request and hands it to the shared Volley queue. The server's reply or the Volley error is then
 * passed to every listener registered through the observable base class. No retry count or other
 * state is kept between calls.
 */
package com.soltemex.companion.network.account;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.soltemex.companion.commnon.BaseObservable;
import com.soltemex.companion.commnon.application.App;
import com.soltemex.companion.network.VolleyRequestQueue;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class UseCasePassword extends BaseObservable<UseCasePassword.Listener> {

    private static final String LOG_TAG = UseCasePassword.class.getName();
    private String url = "https://www.tracker-service.example/wp-json/wp/v2/users/lost-password";
    private VolleyRequestQueue queue;

    public UseCasePassword() {
        // The queue is a shared instance obtained with the application context; every use case in
        // this package submits to it.
        this.queue = VolleyRequestQueue.getInstance(App.getAppContext());
    }

    public interface Listener{
        void onPasswordForgetRequested(JSONObject response);
        void onError(VolleyError error);
    }

    public void requestNewPassword(String username) throws JSONException {
        JSONObject body = new JSONObject();
        // Produces a body of the form {"user_login": username}; the JSONException declared by the
        // method comes from building this object.
        body.put("user_login", username);

        JsonObjectRequest jsonObjectRequest =
                new JsonObjectRequest(Request.Method.POST, url, body,new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        // Every registered listener receives the same parsed response object.
                        for (Listener listener : getListeners()) {
                            listener.onPasswordForgetRequested(response);
                        }
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        for (Listener listener : getListeners()) {
                            listener.onError(error);
                        }
                    }
                }) {
                    @Override
                    public Map<String, String> getHeaders() throws AuthFailureError {
                        Map<String, String> headers = new HashMap<>();
                        headers.put("Content-Type", "application/json");
                        return headers;
                    }
                };

        queue.addToRequestQueue(jsonObjectRequest);
    }
}
