/*
 * Supplies a TrackerRepository by giving DatabaseModule.getTrackerRepository an AppDatabase from
 * dbProvider. Construction only records the module and provider. Each get() resolves the database
 * and then delegates to the static helper, which also enforces a non-null result.
 */
package com.soltemex.companion.commnon.dependency_injection.application;

import com.soltemex.companion.storage.database.AppDatabase;
import com.soltemex.companion.storage.executor.TrackerRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_GetTrackerRepositoryFactory implements Factory<TrackerRepository> {
  private final DatabaseModule module;

  private final Provider<AppDatabase> dbProvider;

  public DatabaseModule_GetTrackerRepositoryFactory(DatabaseModule module,
      Provider<AppDatabase> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public TrackerRepository get() {
    // Each call asks dbProvider again. With an unscoped provider this can mean a new database
    // object per repository.
    return getTrackerRepository(module, dbProvider.get());
  }

  public static DatabaseModule_GetTrackerRepositoryFactory create(DatabaseModule module,
      Provider<AppDatabase> dbProvider) {
    return new DatabaseModule_GetTrackerRepositoryFactory(module, dbProvider);
  }

  public static TrackerRepository getTrackerRepository(DatabaseModule instance, AppDatabase db) {
    // If the module method yields null, checkNotNull throws here, so consumers of the binding can
    // rely on a non-null repository.
    return Preconditions.checkNotNull(instance.getTrackerRepository(db), "Cannot return null from a non-@Nullable @Provides method");
  }
}
