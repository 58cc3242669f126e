/*
 * Immutable carrier that puts a push notification's body on the event bus.
 */
package com.soltemex.companion.event_bus.firebase;

public class FirebaseMessageEvent {

    public final String body;

    public FirebaseMessageEvent(final String body){
        this.body = body;
    }
}
