/*
 * Posts a pet profile as JSON and passes the server's JSON array reply, or the Volley error, to
 * the listeners kept by BaseObservable. upload converts the schema with Gson and builds a POST
 * request that carries a JSON content type and a cookie header. It then adds the request to the
 * Volley queue, and the response and error callbacks notify the listeners later. One errorTries
 * counter belongs to the instance, so it is shared by every upload call on it.
 */
package com.soltemex.companion.network.image;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.soltemex.companion.commnon.BaseObservable;
import com.soltemex.companion.commnon.application.App;
import com.soltemex.companion.network.VolleyRequestQueue;
import com.soltemex.companion.network.pet.PetProfileSchema;
import com.soltemex.companion.network.volley.CustomJsonArrayRequest;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ImageUploader extends BaseObservable<ImageUploader.Listener> {
    private static final String LOG_TAG = ImageUploader.class.getName();

    /**
     * Fetched once, when the instance is created, using the application context from App.
     */
    private VolleyRequestQueue queue = VolleyRequestQueue.getInstance(App.getAppContext());

    /**
     * Starts at 0 and only grows. Each listener notified of a failure increments it, so its value
     * depends on how many listeners were registered during earlier failures.
     */
    private int errorTries = 0;

    public interface Listener {
        void onImageUploaded(JSONArray images);

        void onError(VolleyError volleyError, int errorTries);
    }

    public void upload(PetProfileSchema petProfileSchema) throws JSONException {
        Gson gsonEncoder = new Gson();
        // The profile goes through a Gson string because the request body parameter is an org.json
        // JSONObject, not the schema object.
        JSONObject petProfileSchemaJson = new JSONObject(gsonEncoder.toJson(petProfileSchema));

        CustomJsonArrayRequest jsonArrayRequest = new CustomJsonArrayRequest(Request.Method.POST,
                                                                             "https://tracking.petapp.example/api/drivers/images",
                                                                             petProfileSchemaJson,
                                                                             new Response.Listener<JSONArray>() {
                                                                                 @Override
                                                                                 public void onResponse(JSONArray response) {
                                                                                     for (Listener listener : getListeners()) {
                                                                                         listener.onImageUploaded(response);
                                                                                     }
                                                                                 }
                                                                             }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                for (Listener listener : getListeners()) {
                    // Post-increment gives each listener the count before its own increment. With
                    // two listeners and no earlier failures, the first receives 0, the second
                    // receives 1, and the field ends at 2.
                    listener.onError(error, errorTries++);
                }
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/json");
                // The cookie value is read from App each time the headers are built, not when
                // upload was called.
                headers.put("Cookie", App.getCookie());
                return headers;
            }
        };
        queue.addToRequestQueue(jsonArrayRequest);
    }
}
