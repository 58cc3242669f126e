/*
 * Loads and caches the combined list of pets and trackers for the pet management screens.
 * fetchPetAndTrackerAndNotify reads the database once on a background thread, then hands the
 * cached list to every registered listener. Later calls reuse the cache until clearList drops it.
 * The update methods swap entries in place, matched by tracker id or pet id. A separate Event
 * carries an updated list supplied by the caller.
 */
package com.soltemex.companion.screens.pet_management.model;

import androidx.lifecycle.ViewModel;

import com.soltemex.companion.screens.common.single_live_event.Event;
import com.soltemex.companion.storage.database.AppDatabase;

import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class PetAndTrackerViewModel extends ViewModel {

    @SuppressWarnings("unused")
    private static final String LOG_TAG = PetAndTrackerViewModel.class.getCanonicalName();

    private Event<List<PetAndTracker>> event = new Event<>();
    /**
     * volatile, so a list assigned on the executor thread is seen by another thread that checks it
     * for null.
     */
    private volatile List<PetAndTracker> petAndTrackers;
    /**
     * A single thread, so fetches started before the cache is filled run in submission order,
     * never at the same time.
     */
    private ExecutorService executor = Executors.newSingleThreadExecutor();

    /**
     * CopyOnWriteArraySet lets listeners register or unregister on one thread while notifySuccess
     * iterates on another, and it ignores duplicate registrations.
     */
    private Set<Listener> listeners = new CopyOnWriteArraySet<>();
    private AppDatabase appDatabase;

    public PetAndTrackerViewModel(AppDatabase appDatabase) {
        this.appDatabase = appDatabase;
    }

    /**
     * Listeners run on the executor thread after a database read, but on the calling thread when
     * the cache already exists. Code that touches the UI from onPetAndTrackersFetched must handle
     * both cases.
     */
    public void fetchPetAndTrackerAndNotify() {
        if (petAndTrackers == null) {
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    List<PetAndTracker> list = appDatabase.trackerDao().getPetsAndTrackers();
                    List<Pet> pets = appDatabase.petDao().getUnlinkedPets();
                    // Pets without a tracker are appended after the linked rows, with a null
                    // tracker. The list is cached and published only once it is complete.
                    if (pets != null && !pets.isEmpty()) {
                        for (Pet pet : pets) {
                            list.add(new PetAndTracker(pet));
                        }
                    }
                    petAndTrackers = list;
                    notifySuccess(list);
                }
            });
        } else {
            notifySuccess(petAndTrackers);
        }
    }

    private void notifySuccess(List<PetAndTracker> petAndTracker) {
        for (PetAndTrackerViewModel.Listener listener : listeners) {
            listener.onPetAndTrackersFetched(petAndTracker);
        }
    }

    /**
     * Requires a completed fetch: before one, or after clearList, the cache is null and this call
     * throws NullPointerException.
     */
    public void addToList(PetAndTracker petAndTracker) {
        petAndTrackers.add(petAndTracker);
    }

    /**
     * Replaces the first entry whose tracker id equals the argument's, skipping pet-only entries
     * whose tracker is null. For example, with trackers 3 and 5 cached, an entry for tracker 5
     * replaces index 1. With no match the list is unchanged, and the argument's tracker must be
     * non-null.
     */
    public void updateTrackerListItem(PetAndTracker petAndTracker) {
        if (petAndTrackers != null) {
            for (int i = 0; i < petAndTrackers.size(); i++) {
                if (petAndTrackers.get(i).tracker != null && petAndTrackers.get(i).tracker.getId() == petAndTracker.tracker.getId()) {
                    petAndTrackers.set(i, petAndTracker);
                    break;
                }
            }
        }
    }

    /**
     * Works like updateTrackerListItem but matches on pet id, skipping entries whose pet is null,
     * and the argument's pet must be non-null.
     */
    public void updatePetListItem(PetAndTracker petAndTracker) {
        if (petAndTrackers != null) {
            for (int i = 0; i < petAndTrackers.size(); i++) {
                if (petAndTrackers.get(i).pet != null && petAndTrackers.get(i).pet.getId() == petAndTracker.pet.getId()) {
                    petAndTrackers.set(i, petAndTracker);
                    break;
                }
            }
        }
    }

    public List<PetAndTracker> getPetAndTrackers() {
        return petAndTrackers;
    }

    public void registerListener(Listener listener) {
        listeners.add(listener);
    }

    public Event<List<PetAndTracker>> getUpdatedList() {
        return event;
    }

    public void setUpdatedList(List<PetAndTracker> value) {
        event.setValue(value);
    }

    public void unregisterListener(Listener listener) {
        listeners.remove(listener);
    }

    /**
     * Empties the list object before dropping it, so any listener still holding the list it was
     * given also sees it emptied. The next fetch then reloads from the database.
     */
    public void clearList() {
        if (petAndTrackers != null) {
            petAndTrackers.clear();
            petAndTrackers = null;
        }
    }

    @Override
    protected void onCleared() {
        executor.shutdown();
    }

    public interface Listener {
        void onPetAndTrackersFetched(List<PetAndTracker> petAndTrackers);
    }
}
