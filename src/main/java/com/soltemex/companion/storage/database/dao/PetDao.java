package com.soltemex.companion.storage.database.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.soltemex.companion.screens.pet_management.model.Pet;

import java.util.List;

/**
 * A trackerId of 0 means the pet has no tracker.
 */
@Dao
public interface PetDao {

    @Query("SELECT * FROM Pet")
    List<Pet> getAll();

    /**
     * Null when no pet has this name.
     */
    @Query("SELECT * FROM Pet WHERE name = :name LIMIT 1")
    Pet getPetByName(String name);

    /**
     * Pets come back from the server with their ids on every sync, so a stored pet is replaced.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(Pet pet);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(List<Pet> pets);

    @Update
    void update(Pet pet);

    @Query("UPDATE Pet SET trackerId = :trackerId WHERE id = :id")
    void pairPetWithTracker(long id, long trackerId);

    @Query("UPDATE Pet SET trackerId = 0 WHERE id = :id")
    void unPairWithPetId(long id);

    @Query("UPDATE Pet SET trackerId = 0 WHERE trackerId = :trackerId")
    void unPairWithTrackerId(long trackerId);

    @Delete
    void deletePet(Pet pet);

    @Query("DELETE FROM Pet")
    void clearAll();

    @Query("SELECT * FROM Pet WHERE trackerId = 0")
    List<Pet> getUnlinkedPets();
}
