/*
 * Supplies the storage layer: one Room database built from the given Context, plus DAOs and three
 * repositories that each take the whole database. Every method is @Singleton, and
 * DaggerApplicationComponent wraps the database and repository methods in DoubleCheck, so each of
 * those is created once per component and shared.
 */
package com.soltemex.companion.commnon.dependency_injection.application;

import android.content.Context;

import androidx.room.Room;

import com.soltemex.companion.storage.database.AppDatabase;
import com.soltemex.companion.storage.database.dao.PetDao;
import com.soltemex.companion.storage.database.dao.TrackerDao;
import com.soltemex.companion.storage.executor.PetAndTrackerRepository;
import com.soltemex.companion.storage.executor.PetRepository;
import com.soltemex.companion.storage.executor.TrackerRepository;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class DatabaseModule {

    /**
     * Read only by getDatabase, to build the Room database.
     */
    private final Context context;

    public DatabaseModule(Context context) {
        this.context = context;
    }

    @Provides
    @Singleton
    AppDatabase getDatabase(){
        // The fixed name keeps the same database file across launches; no migrations or other
        // options are set on the builder.
        return Room
                .databaseBuilder(context, AppDatabase.class, "app-database")
                .build();
    }

    @Provides
    @Singleton
    PetDao getPetDao(AppDatabase appDatabase){
        // DAOs come straight from the database passed in, which the component's memoized database
        // provider supplies.
        return appDatabase.petDao();
    }

    @Provides
    @Singleton
    TrackerDao getTrackerDao(AppDatabase appDatabase){
        return appDatabase.trackerDao();
    }

    @Provides
    @Singleton
    PetRepository getPetRepository(AppDatabase appDatabase){
        return new PetRepository(appDatabase);
    }

    @Provides
    @Singleton
    TrackerRepository getTrackerRepository(AppDatabase appDatabase){
        return new TrackerRepository(appDatabase);
    }

    @Provides
    @Singleton
    PetAndTrackerRepository getPetAndTrackerRepository(AppDatabase appDatabase){
        return new PetAndTrackerRepository(appDatabase);
    }

}
