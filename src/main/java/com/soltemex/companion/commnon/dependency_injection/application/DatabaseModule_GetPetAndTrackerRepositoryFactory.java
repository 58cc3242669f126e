/*
 * Supplies Dagger with a PetAndTrackerRepository by asking DatabaseModule to build one from an
 * AppDatabase. The constructor and create only store the module and the database provider. Each
 * get() call pulls a database from dbProvider and hands both to the static helper, which rejects a
 * null result.
 */
package com.soltemex.companion.commnon.dependency_injection.application;

import com.soltemex.companion.storage.database.AppDatabase;
import com.soltemex.companion.storage.executor.PetAndTrackerRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_GetPetAndTrackerRepositoryFactory implements Factory<PetAndTrackerRepository> {
  private final DatabaseModule module;

  /**
   * Read inside get(), not in the constructor. The database is therefore only resolved when a
   * repository is actually requested.
   */
  private final Provider<AppDatabase> dbProvider;

  public DatabaseModule_GetPetAndTrackerRepositoryFactory(DatabaseModule module,
      Provider<AppDatabase> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public PetAndTrackerRepository get() {
    return getPetAndTrackerRepository(module, dbProvider.get());
  }

  public static DatabaseModule_GetPetAndTrackerRepositoryFactory create(DatabaseModule module,
      Provider<AppDatabase> dbProvider) {
    return new DatabaseModule_GetPetAndTrackerRepositoryFactory(module, dbProvider);
  }

  public static PetAndTrackerRepository getPetAndTrackerRepository(DatabaseModule instance,
      AppDatabase db) {
    // Preconditions.checkNotNull throws a NullPointerException with this message if the module
    // method returns null, so an injection site cannot receive a null repository.
    return Preconditions.checkNotNull(instance.getPetAndTrackerRepository(db), "Cannot return null from a non-@Nullable @Provides method");
  }
}
