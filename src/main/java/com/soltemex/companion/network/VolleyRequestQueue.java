/*
 * Creates one shared Volley RequestQueue on the first getInstance call and sends every request
 * from addToRequestQueue through it.
 */
package com.soltemex.companion.network;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

/**
 * Holds the one Volley request queue of the app. Only the application context is kept.
 */
public class VolleyRequestQueue {

    private static VolleyRequestQueue instance;

    private final RequestQueue requestQueue;

    private VolleyRequestQueue(Context context) {
        requestQueue = Volley.newRequestQueue(context.getApplicationContext());
    }

    /**
     * Synchronized so that two threads racing on the first call build only one queue. The context
     * passed on later calls is ignored.
     */
    public static synchronized VolleyRequestQueue getInstance(Context context) {
        if (instance == null) {
            instance = new VolleyRequestQueue(context);
        }
        return instance;
    }

    public <T> void addToRequestQueue(Request<T> request) {
        // Volley runs the request off the main thread and delivers its listener callbacks on the
        // main thread.
        requestQueue.add(request);
    }
}
