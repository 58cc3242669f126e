/*
 * Wraps the tracker DAO so that its writes and the tracker list query run on a private
 * single-thread executor, in call order. This executor is separate from the one in PetRepository,
 * so work queued in the two repositories has no ordering between them. Only getAllTrackers reports
 * back, through Listener on the background thread.
 */
package com.soltemex.companion.storage.executor;

import android.util.Log;

import com.soltemex.companion.commnon.BaseObservable;
import com.soltemex.companion.screens.pet_management.model.Tracker;
import com.soltemex.companion.storage.database.AppDatabase;

import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class TrackerRepository extends BaseObservable<TrackerRepository.Listener> {
    private static final String LOG_TAG = TrackerRepository.class.getName();
    private Executor executor = Executors.newSingleThreadExecutor();
    private AppDatabase appDatabase;

    public interface Listener {
        void onTrackerListFetched(List<Tracker> trackerList);
    }

    public TrackerRepository(AppDatabase appDatabase) {
        this.appDatabase = appDatabase;
    }

    /**
     * Writes queued here run before any later getAllTrackers on this repository, so the fetched
     * list includes them.
     */
    public void insert(final Tracker tracker) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                Log.d(LOG_TAG, "run: insert");
                appDatabase.trackerDao().insert(tracker);
            }
        });
    }

    public void delete(final Tracker tracker) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                Log.d(LOG_TAG, "run: delete");
                appDatabase.trackerDao().delete(tracker);
            }
        });
    }

    public void getAllTrackers() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                Log.d(LOG_TAG, "run: get all trackers");
                // The list is queried again for each listener. With no listeners registered,
                // nothing is read.
                for (final Listener listener : getListeners()) {
                    listener.onTrackerListFetched(appDatabase.trackerDao().getAll());
                }
            }
        });
    }

    public void update(final Tracker tracker) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                Log.d(LOG_TAG, "run: update");
                appDatabase.trackerDao().update(tracker);
            }
        });
    }

    /**
     * Writes through the pet DAO, making the same call as PetRepository.pairPetWithTracker, but
     * here no listener is told of the pairing.
     */
    public void pairPetWithTracker(final long id, final long trackerId) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                Log.d(LOG_TAG, "run: pair");
                appDatabase.petDao().pairPetWithTracker(id, trackerId);
            }
        });
    }

    public void clearAll() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                Log.d(LOG_TAG, "run: clear All");
                appDatabase.trackerDao().clearAll();
            }
        });
    }
}
