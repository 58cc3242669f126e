/*
 * Loads every pet together with its tracker pairing on a private single-thread background
 * executor, then hands the combined list to each registered listener. The fetch call returns at
 * once. The result arrives later through Listener, on the executor thread rather than the
 * caller's.
 */
package com.soltemex.companion.storage.executor;

import com.soltemex.companion.commnon.BaseObservable;
import com.soltemex.companion.screens.pet_management.model.Pet;
import com.soltemex.companion.screens.pet_management.model.PetAndTracker;
import com.soltemex.companion.storage.database.AppDatabase;

import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class PetAndTrackerRepository extends BaseObservable<PetAndTrackerRepository.Listener> {
    private static final String LOG_TAG = PetAndTrackerRepository.class.getName();
    /**
     * With a single thread, repeated fetch requests run one at a time, in the order they were
     * made.
     */
    private Executor executor = Executors.newSingleThreadExecutor();
    private AppDatabase appDatabase;

    public interface Listener {
        void onPetsAndTrackersFetched(List<PetAndTracker> petAndTrackers);
    }

    public PetAndTrackerRepository(AppDatabase appDatabase) {
        this.appDatabase = appDatabase;
    }

    public void getAllLinkedAndUnlinkedPetsAndTrackers() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                List<PetAndTracker> pairedPetAndTrackers = appDatabase.trackerDao().getPetsAndTrackers();
                List<Pet> unpairedPets = appDatabase.petDao().getUnlinkedPets();
                // Unlinked pets go after the paired rows, each wrapped on its own. For example, 2
                // paired rows and 1 unlinked pet give a 3-item list with that pet last.
                if(unpairedPets != null && !unpairedPets.isEmpty()) {
                    for (Pet pet : unpairedPets) {
                        pairedPetAndTrackers.add(new PetAndTracker(pet));
                    }
                }

                for (final Listener listener : getListeners()) {
                    listener.onPetsAndTrackersFetched(pairedPetAndTrackers);
                }
            }
        });
    }
}
