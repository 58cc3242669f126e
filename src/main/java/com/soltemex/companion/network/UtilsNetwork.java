/*
 * Static networking helpers: a connectivity check through the system ConnectivityManager, and two
 * parsers that turn a Volley error's response body into displayable text. parseVolleyError expects
 * JSON with a statusCode and localized content fields. parseVolleyErrorWP reads a numeric code
 * field and maps one value to a string resource. Both parsers return whatever was set before a
 * JSONException stopped them.
 */
package com.soltemex.companion.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.android.volley.NetworkResponse;
import com.android.volley.VolleyError;
import com.soltemex.companion.R;
import com.soltemex.companion.commnon.application.App;

import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class UtilsNetwork {

    /**
     * True only when there is an active network and it reports being connected; a null active
     * network counts as offline.
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return !(activeNetworkInfo == null || !activeNetworkInfo.isConnected());
    }

    public static String[] parseVolleyError(VolleyError error) {
        // Slot 0 holds the status code as text and slot 1 the message; both stay null when the
        // error carries no response body.
        String[] msg = new String[2];
        try {
            if (error.networkResponse != null && error.networkResponse.data != null) {
                msg[0] = new String(error.networkResponse.data);
                JSONObject jsonObject = new JSONObject(msg[0]);
                // If statusCode is missing, slot 0 keeps the raw body; if the content field is
                // missing, slot 0 holds the code and slot 1 stays null.
                msg[0] = jsonObject.getInt("statusCode") + "";
                // German device locales get content_de; every other language gets content_en.
                if (Locale.getDefault().getLanguage().equals("de")) {
                    msg[1] = jsonObject.getString("content_de");
                } else {
                    msg[1] = jsonObject.getString("content_en");
                }
            }
        } catch (JSONException e) {
            // malformed json response: keep what was parsed so far
        }
        return msg;
    }

    public static String parseVolleyErrorWP(VolleyError error) {
        String message = null;
        try {
            if (error.networkResponse != null && error.networkResponse.data != null) {
                // Stays null without a response body; otherwise the raw body is returned unless
                // code equals 406, or a missing code field ends parsing early.
                message = new String(error.networkResponse.data);
                JSONObject jsonObject = new JSONObject(message);
                // wp Errorcode 406 - this email is already on our system
                if (jsonObject.getInt("code") == 406) {
                    message = App.getAppContext().getString(R.string.account_registry_duplicate);
                }

            }
        } catch (JSONException e) {
            // malformed json response: return the raw body
        }
        return message;
    }
}
