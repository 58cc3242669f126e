/*
 * Keeps a set of listeners that callers add and remove, and hands out copies so code that walks
 * the listeners is not disturbed by later changes.
 */
package com.soltemex.companion.commnon;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * A simple observable implementation that stores its registered listeners.
 */
public class BaseObservable<ListenerType> implements Observable<ListenerType> {

    private Set<ListenerType> listeners = new HashSet<>();

    @Override
    public void registerListener(ListenerType listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    @Override
    public void unregisterListener(ListenerType listener) {
        listeners.remove(listener);
    }

    public Set<ListenerType> getListeners() {
        // The copy is taken before wrapping, so later register or unregister calls leave a set
        // already returned unchanged.
        return Collections.unmodifiableSet(new HashSet<>(listeners));
    }
}
