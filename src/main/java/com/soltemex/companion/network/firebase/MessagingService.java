/*
 * Receives Firebase Cloud Messaging callbacks. New registration tokens are saved to shared
 * preferences, where sign-out reads them. The body of each incoming notification message is posted
 * to the default EventBus as a FirebaseMessageEvent for subscribers.
 */
package com.soltemex.companion.network.firebase;

import android.util.Log;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.soltemex.companion.commnon.constants.Constants;
import com.soltemex.companion.event_bus.firebase.FirebaseMessageEvent;
import com.soltemex.companion.storage.database.SharedPreferencesManager;

import org.greenrobot.eventbus.EventBus;

public class MessagingService extends FirebaseMessagingService {

    private static final String LOG_TAG = MessagingService.class.getName();

    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);
        // Overwrites any earlier token, so sign-out sends the latest one.
        SharedPreferencesManager.getInstance().save(Constants.FIREBASE_TOKEN_SP, token);
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);

        Log.d(LOG_TAG, "onMessageReceived: " + remoteMessage);
        // data-only messages carry no notification
        if (remoteMessage.getNotification() == null) {
            return;
        }
        Log.d(LOG_TAG, "onMessageReceived: " + remoteMessage.getNotification().getBody());

        // Only the notification body travels on the bus; the title and any data payload are not
        // forwarded.
        EventBus.getDefault().post(new FirebaseMessageEvent(remoteMessage.getNotification().getBody()));
    }

}
