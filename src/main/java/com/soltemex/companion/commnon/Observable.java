package com.soltemex.companion.commnon;

/**
 * A simple observable pattern representation, in which the observable needs to notify its listeners
 * about updates.
 */

public interface Observable<ListenerType> {

    /**
     * Adds a listener to the listeners stored in the observer.
     */
    void registerListener(ListenerType listener);

    /**
     * Removes a listener from the listeners stored in the observer, so it won't be updated anymore.
     */
    void unregisterListener(ListenerType listener);

}
