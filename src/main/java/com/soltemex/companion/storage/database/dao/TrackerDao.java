/*
 * Room access to stored trackers: writes by whole entity, a full clear, plain and LiveData reads,
 * and reads that join each tracker with its pet.
 */
package com.soltemex.companion.storage.database.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Transaction;
import androidx.room.Update;

import com.soltemex.companion.screens.pet_management.model.PetAndTracker;
import com.soltemex.companion.screens.pet_management.model.Tracker;

import java.util.List;

@Dao
public interface TrackerDao {

    /**
     * A tracker whose key is already stored replaces that row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(Tracker tracker);

    @Delete
    void delete(Tracker tracker);

    @Update
    void update(Tracker tracker);

    @Query("DELETE FROM Tracker")
    void clearAll();

    /**
     * The LiveData runs its query again whenever the Tracker table changes.
     */
    @Query("SELECT * FROM Tracker")
    LiveData<List<Tracker>> getAllWithLiveData();

    @Query("SELECT * FROM Tracker")
    List<Tracker> getAll();

    /**
     * One row per tracker, with the pet whose trackerId is the tracker's id, or a null pet.
     */
    @Transaction
    @Query("SELECT * From Tracker")
    List<PetAndTracker> getPetsAndTrackers();

    /**
     * The tracker query and the pet lookup for each row run in one transaction, so they see the
     * same data.
     */
    @Transaction
    @Query("SELECT * From Tracker")
    LiveData<List<PetAndTracker>> getPetAndTrackerWithLiveData();

    /**
     * Null when no tracker has this id.
     */
    @Query("SELECT serialNum FROM TRACKER WHERE id = :trackerId")
    String getTrackerSerialNumberWithId(long trackerId);
}
