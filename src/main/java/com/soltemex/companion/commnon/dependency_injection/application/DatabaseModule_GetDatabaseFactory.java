/*
 * Adapts DatabaseModule.getDatabase to Dagger's Factory interface. It caches nothing: every get()
 * calls the module again and builds another database, so the one-instance behaviour comes from the
 * DoubleCheck wrapper that DaggerApplicationComponent puts around it.
 */
package com.soltemex.companion.commnon.dependency_injection.application;

import com.soltemex.companion.storage.database.AppDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DatabaseModule_GetDatabaseFactory implements Factory<AppDatabase> {
  private final DatabaseModule module;

  public DatabaseModule_GetDatabaseFactory(DatabaseModule module) {
    this.module = module;
  }

  @Override
  public AppDatabase get() {
    return getDatabase(module);
  }

  public static DatabaseModule_GetDatabaseFactory create(DatabaseModule module) {
    return new DatabaseModule_GetDatabaseFactory(module);
  }

  /**
   * Throws NullPointerException with the given message if the module returns null, so a null
   * database never reaches a consumer.
   */
  public static AppDatabase getDatabase(DatabaseModule module) {
    return Preconditions.checkNotNull(
        module.getDatabase(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
