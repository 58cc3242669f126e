/*
 * Provides a PetRepository to Dagger by handing DatabaseModule an AppDatabase taken from
 * dbProvider. The static getPetRepository holds the actual call and can be used without a factory
 * instance. get() only resolves the database and forwards to it.
 */
package com.soltemex.companion.commnon.dependency_injection.application;

import com.soltemex.companion.storage.database.AppDatabase;
import com.soltemex.companion.storage.executor.PetRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_GetPetRepositoryFactory implements Factory<PetRepository> {
  private final DatabaseModule module;

  private final Provider<AppDatabase> dbProvider;

  public DatabaseModule_GetPetRepositoryFactory(DatabaseModule module,
      Provider<AppDatabase> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public PetRepository get() {
    // dbProvider.get() runs on every call, so whether the same AppDatabase comes back each time
    // depends on how that provider is scoped.
    return getPetRepository(module, dbProvider.get());
  }

  public static DatabaseModule_GetPetRepositoryFactory create(DatabaseModule module,
      Provider<AppDatabase> dbProvider) {
    return new DatabaseModule_GetPetRepositoryFactory(module, dbProvider);
  }

  public static PetRepository getPetRepository(DatabaseModule instance, AppDatabase db) {
    // A null repository from the module makes checkNotNull throw, which stops injection at this
    // point.
    return Preconditions.checkNotNull(instance.getPetRepository(db), "Cannot return null from a non-@Nullable @Provides method");
  }
}
