/*
 * Delivers each value once to observers registered through observer(): setValue marks it pending,
 * the internal MediatorLiveData forwards it to them while the flag is set, then clears it, so a
 * stored value replayed to a re-attaching observer is dropped.
 */
package com.soltemex.companion.screens.common.single_live_event;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.concurrent.atomic.AtomicBoolean;

public class Event<T> extends MutableLiveData<T> {

    private static final String LOG_TAG = Event.class.getCanonicalName();

    private LiveData<T> liveData;
    private final AtomicBoolean pending = new AtomicBoolean(false);

    public Event(){
        MediatorLiveData<T> data = new MediatorLiveData<>();
        data.addSource(this, o -> {
            data.setValue(o);
            pending.set(false);
        });
        liveData = data;
    }

    public void observer(@NonNull  LifecycleOwner lifecycleOwner, @NonNull  Observer<T> observer) {
        liveData.observe(lifecycleOwner, t -> {
            // Replays of an already delivered value arrive with pending false and are skipped.
            if (pending.get()) {
                observer.onChanged(t);
            }
        });
    }

    @Override
    public void setValue(T value) {
        pending.set(true);
        super.setValue(value);
    }
}
