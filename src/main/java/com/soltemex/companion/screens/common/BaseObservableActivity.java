/*
 * Activity base that keeps its listeners in a HashSet, so registering the same listener twice
 * stores it only once.
 */
package com.soltemex.companion.screens.common;

import com.soltemex.companion.commnon.Observable;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class BaseObservableActivity<ListenerType> extends BaseActivity implements Observable<ListenerType> {

    private Set<ListenerType> listeners = new HashSet<>();

    @Override
    public void registerListener(ListenerType listener) {
        listeners.add(listener);
    }

    @Override
    public void unregisterListener(ListenerType listener) {
        listeners.remove(listener);
    }

    /**
     * Returns a read-only copy, so a callback may unregister itself mid-loop without a
     * ConcurrentModificationException.
     */
    public Set<ListenerType> getListeners() {
        return Collections.unmodifiableSet(new HashSet<>(listeners));
    }
}
