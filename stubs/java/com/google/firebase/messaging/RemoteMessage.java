/*
 * Stand-in for Firebase's RemoteMessage: built from the Bundle of the message as Firebase hands it
 * on. A bundle with "gcm.n.e" = "1" carries a notification, whose body is "gcm.n.body"; without
 * it getNotification() returns null, as for a data-only message.
 */
package com.google.firebase.messaging;

import android.os.Bundle;

public final class RemoteMessage {

    private final Bundle bundle;

    public RemoteMessage(Bundle bundle) {
        this.bundle = bundle;
    }

    public Notification getNotification() {
        if (!"1".equals(bundle.getString("gcm.n.e"))) {
            return null;
        }
        return new Notification(bundle.getString("gcm.n.body"));
    }

    public static class Notification {

        private final String body;

        private Notification(String body) {
            this.body = body;
        }

        public String getBody() {
            return body;
        }
    }
}
