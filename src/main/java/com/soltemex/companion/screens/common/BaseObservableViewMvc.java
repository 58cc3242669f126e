package com.soltemex.companion.screens.common;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * A BaseViewMvc that keeps its listeners as BaseObservable does: registering twice keeps one
 * entry, and getListeners gives a read-only snapshot.
 */
public abstract class BaseObservableViewMvc<ListenerType> extends BaseViewMvc
        implements ObservableViewMvc<ListenerType> {

    private Set<ListenerType> listeners = new HashSet<>();

    @Override
    public void registerListener(ListenerType listener) {
        listeners.add(listener);
    }

    @Override
    public void unregisterListener(ListenerType listener) {
        listeners.remove(listener);
    }

    protected Set<ListenerType> getListeners() {
        return Collections.unmodifiableSet(new HashSet<>(listeners));
    }
}
