/*
 * Builds the TrackerDao binding for Dagger: get() takes an AppDatabase from dbProvider and passes
 * it, with the stored DatabaseModule, to the static getTrackerDao. The constructor and create do
 * nothing but store these two references.
 */
package com.soltemex.companion.commnon.dependency_injection.application;

import com.soltemex.companion.storage.database.AppDatabase;
import com.soltemex.companion.storage.database.dao.TrackerDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_GetTrackerDaoFactory implements Factory<TrackerDao> {
  private final DatabaseModule module;

  private final Provider<AppDatabase> dbProvider;

  public DatabaseModule_GetTrackerDaoFactory(DatabaseModule module,
      Provider<AppDatabase> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public TrackerDao get() {
    // The database is fetched per request rather than once at construction, keeping this factory
    // cheap to create.
    return getTrackerDao(module, dbProvider.get());
  }

  public static DatabaseModule_GetTrackerDaoFactory create(DatabaseModule module,
      Provider<AppDatabase> dbProvider) {
    return new DatabaseModule_GetTrackerDaoFactory(module, dbProvider);
  }

  public static TrackerDao getTrackerDao(DatabaseModule instance, AppDatabase db) {
    // checkNotNull turns a null return from DatabaseModule.getTrackerDao into a
    // NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.getTrackerDao(db), "Cannot return null from a non-@Nullable @Provides method");
  }
}
