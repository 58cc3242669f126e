/*
 * Stand-in for Firebase's RemoteMessage: a push message as the messaging service hands it on. A
 * run builds it with the body of its notification; a null body stands for a data-only message,
 * which carries no notification.
 */
package com.google.firebase.messaging;

public final class RemoteMessage {

    private final String notificationBody;

    public RemoteMessage(String notificationBody) {
        this.notificationBody = notificationBody;
    }

    public Notification getNotification() {
        return notificationBody == null ? null : new Notification(notificationBody);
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
