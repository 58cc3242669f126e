/*
 * Gives Dagger a PetDao by passing an AppDatabase from dbProvider to DatabaseModule.getPetDao. The
 * constructor and create only keep the two inputs. All the work happens in get(), which delegates
 * to the static getPetDao.
 */
package com.soltemex.companion.commnon.dependency_injection.application;

import com.soltemex.companion.storage.database.AppDatabase;
import com.soltemex.companion.storage.database.dao.PetDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_GetPetDaoFactory implements Factory<PetDao> {
  private final DatabaseModule module;

  private final Provider<AppDatabase> dbProvider;

  public DatabaseModule_GetPetDaoFactory(DatabaseModule module,
      Provider<AppDatabase> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public PetDao get() {
    // A fresh dbProvider.get() on each call means the DAO is built from whatever database that
    // provider currently returns.
    return getPetDao(module, dbProvider.get());
  }

  public static DatabaseModule_GetPetDaoFactory create(DatabaseModule module,
      Provider<AppDatabase> dbProvider) {
    return new DatabaseModule_GetPetDaoFactory(module, dbProvider);
  }

  public static PetDao getPetDao(DatabaseModule instance, AppDatabase db) {
    // If the module returns null, this throws a NullPointerException instead of injecting a null
    // DAO.
    return Preconditions.checkNotNull(instance.getPetDao(db), "Cannot return null from a non-@Nullable @Provides method");
  }
}
