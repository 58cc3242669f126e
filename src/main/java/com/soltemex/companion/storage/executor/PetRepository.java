/*
 * Wraps the pet DAO so that every query and write runs on one private background thread instead of
 * the caller's. Because the executor has a single thread, tasks run in call order, so an insert
 * followed by getAllPets will see the inserted pet. Reads and pairing report back through Listener
 * callbacks on that background thread. The other writes finish with no callback at all.
 */
package com.soltemex.companion.storage.executor;

import android.util.Log;

import com.soltemex.companion.commnon.BaseObservable;
import com.soltemex.companion.screens.pet_management.model.Pet;
import com.soltemex.companion.storage.database.AppDatabase;

import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class PetRepository extends BaseObservable<PetRepository.Listener> {
    private static final String LOG_TAG = PetRepository.class.getName();
    private Executor executor = Executors.newSingleThreadExecutor();
    private AppDatabase appDatabase;
    /**
     * Every callback runs on the executor thread, not on the thread that made the request.
     */
    public interface Listener {
        void onPetFetched(Pet pet);
        void onPetListFetched(List<Pet> petList);
        void onPaired();
    }

    public PetRepository(AppDatabase appDatabase) {
        this.appDatabase = appDatabase;
    }

    public void getAllPets() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                Log.d(LOG_TAG, "run: get all pets");
                // The query runs once per listener inside the loop. With no listeners registered
                // nothing is read, and with two listeners the table is read twice.
                for (final Listener listener : getListeners()) {
                    listener.onPetListFetched(appDatabase.petDao().getAll());
                }
            }
        });
    }

    public void getPetByName(final String name) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                // As in getAllPets, the lookup is repeated for each listener and skipped entirely
                // when none are registered.
                for (final Listener listener : getListeners()) {
                    Log.d(LOG_TAG, "run: get pet by name " + name);
                    listener.onPetFetched(appDatabase.petDao().getPetByName(name));
                }
            }
        });
    }

    public void insert(final Pet pet) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                Log.d(LOG_TAG, "run: insert pet");
                appDatabase.petDao().insert(pet);
            }
        });
    }

    public void insert(final List<Pet> petList) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                Log.d(LOG_TAG, "run: insert pets");
                appDatabase.petDao().insert(petList);
            }
        });
    }

    public void update(final Pet pet) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                Log.d(LOG_TAG, "run: update pet");
                appDatabase.petDao().update(pet);
            }
        });
    }

    /**
     * Listeners hear onPaired only after the DAO call has returned, so a fetch requested from that
     * callback queues behind it and sees the new pairing. If the DAO call throws, the loop is
     * never reached and no listener is told.
     */
    public void pairPetWithTracker(final long id, final long trackerId) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                Log.d(LOG_TAG, "run: pair");
                appDatabase.petDao().pairPetWithTracker(id, trackerId);
                for (final Listener listener : getListeners()) {
                    listener.onPaired();
                }
            }
        });
    }

    /**
     * Unlike pairing, both unpair methods notify no listener. A caller that needs fresh data must
     * fetch again, and that fetch queues behind this task.
     */
    public void unPairWithPetId(final long id) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                Log.d(LOG_TAG, "run: un pair with pet id");
                appDatabase.petDao().unPairWithPetId(id);
            }
        });
    }

    public void unPairWithTrackerId(final long trackerId) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                Log.d(LOG_TAG, "run: un pair with tracker id");
                appDatabase.petDao().unPairWithTrackerId(trackerId);
            }
        });
    }

    public void deletePet(final Pet pet) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                Log.d(LOG_TAG, "run: delete");
                appDatabase.petDao().deletePet(pet);
            }
        });
    }

    public void clearAll() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                Log.d(LOG_TAG, "run: clear All");
                appDatabase.petDao().clearAll();
            }
        });
    }
}
