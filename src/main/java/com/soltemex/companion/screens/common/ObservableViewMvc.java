/*
 * A view that callers can subscribe to with listeners of one type.
 */
package com.soltemex.companion.screens.common;

public interface ObservableViewMvc<ListenerType> extends ViewMvc {

    void registerListener(ListenerType listener);

    void unregisterListener(ListenerType listener);

}
