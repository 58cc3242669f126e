/*
 * Stand-in for Firebase's FirebaseMessagingService: a plain Android Service, as no messages come
 * from Firebase here. A run starts the app's subclass (for instance with Robolectric's
 * setupService) and calls onNewToken or onMessageReceived itself.
 */
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {

    @Override
    public final IBinder onBind(Intent intent) {
        return null;
    }

    public void onMessageReceived(RemoteMessage remoteMessage) {
    }

    public void onNewToken(String token) {
    }
}
