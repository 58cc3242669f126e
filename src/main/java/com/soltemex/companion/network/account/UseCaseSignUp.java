/*
 * Registers a new account by serializing a User with Gson into the JSON body of a POST to a
 * WordPress registration endpoint. The response object, or the error with a per-instance failure
 * count, is passed to every registered listener.
 */
package com.soltemex.companion.network.account;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.google.gson.Gson;
import com.soltemex.companion.commnon.BaseObservable;
import com.soltemex.companion.commnon.application.App;
import com.soltemex.companion.network.VolleyRequestQueue;
import com.soltemex.companion.network.model.User;

import org.json.JSONException;
import org.json.JSONObject;

public class UseCaseSignUp extends BaseObservable<UseCaseSignUp.Listener> {

    private String url = "https://www.tracker-service.example/wp-json/wp/v2/users/register";
    private VolleyRequestQueue queue;
    /**
     * Starts at zero by default and only grows; the first failure reports 1.
     */
    private int errorTries;

    public UseCaseSignUp() {
        this.queue = VolleyRequestQueue.getInstance(App.getAppContext());
    }

    public interface Listener{
        void onSignUp(JSONObject response);
        void onError(VolleyError error, int errorTries);
    }

    public void signUp(User user) throws JSONException {
        Gson gson = new Gson();
        JsonObjectRequest jsonObjectRequest =
        new JsonObjectRequest(Request.Method.POST, url, new JSONObject(gson.toJson(user)),new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                for (Listener listener : getListeners()) {
                    listener.onSignUp(response);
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
        });

        queue.addToRequestQueue(jsonObjectRequest);
    }
}
