/*
 * Signs an email up for a newsletter by POSTing a small JSON object to a registration endpoint. It
 * then passes the JSON reply or the error on to the registered listeners. The request goes through
 * the Volley queue obtained with App's context, and its callbacks run later, so activateNewsletter
 * returns before any listener hears back.
 */
package com.soltemex.companion.network.newsletter;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.soltemex.companion.commnon.BaseObservable;
import com.soltemex.companion.commnon.application.App;
import com.soltemex.companion.network.VolleyRequestQueue;

import org.json.JSONException;
import org.json.JSONObject;

public class UseCaseNewsletter extends BaseObservable<UseCaseNewsletter.Listener> {

    private VolleyRequestQueue queue =VolleyRequestQueue.getInstance(App.getAppContext());
    private String url = "https://petapp.example/wp-json/wp/v2/users/register";

    public interface Listener {
        void onNewsletterActivated(JSONObject newsletterObject);
        void onError(VolleyError volleyError, int errorTries);
    }

    /**
     * Counts failures across all calls on this instance and is never reset. A listener sees 1 on
     * the first failure and 2 on the next, even if a call succeeded in between.
     */
    private int errorTries = 0;

    public void activateNewsletter(final String email , final String sourceModule) {

        JSONObject newsletterObject = new JSONObject();
        try {
            newsletterObject.put("email", email);
            // The caller's sourceModule is sent under the newsletter key.
            newsletterObject.put("newsletter", sourceModule);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        final JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.POST, url, newsletterObject,
                new Response.Listener<JSONObject>() {

                    @Override
                    public void onResponse(JSONObject response) {
                        for (Listener listener : getListeners()) {
                            listener.onNewsletterActivated(response);
                        }

                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                errorTries++;

                for (Listener listener : getListeners()) {
                    listener.onError(error,errorTries);
                }
            }
        });


        queue.addToRequestQueue(jsonObjReq);
    }


}
