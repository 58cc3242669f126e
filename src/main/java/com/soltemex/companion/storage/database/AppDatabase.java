/*
 * Declares the Room database with the Pet and Tracker tables at schema version 1. It registers the
 * three enum converters for every entity and DAO in the database and exposes one abstract accessor
 * per DAO. With exportSchema false, no schema file is written.
 */
package com.soltemex.companion.storage.database;

import androidx.room.Database;
import androidx.room.RoomDatabase;
import androidx.room.TypeConverters;

import com.soltemex.companion.screens.pet_management.model.Pet;
import com.soltemex.companion.screens.pet_management.model.Tracker;
import com.soltemex.companion.storage.converters.SexConverter;
import com.soltemex.companion.storage.converters.SterilizedConverter;
import com.soltemex.companion.storage.converters.TrackerColorConverter;
import com.soltemex.companion.storage.database.dao.PetDao;
import com.soltemex.companion.storage.database.dao.TrackerDao;

/**
 * Room builds AppDatabase_Impl from this class, and Room.databaseBuilder loads that class by name.
 */
@Database(entities = {Pet.class, Tracker.class}, version = 1, exportSchema = false)
@TypeConverters({SexConverter.class, SterilizedConverter.class, TrackerColorConverter.class})
public abstract class AppDatabase extends RoomDatabase {

    // AppDatabase_Impl answers this with a single PetDao_Impl, created on first use.
    public abstract PetDao petDao();

    public abstract TrackerDao trackerDao();
}
