/*
 * Builds ViewModelFactory instances for the dependency graph: get() first pulls an AppDatabase
 * from the held provider, then hands it to ViewModelModule.viewModelFactory through the static
 * helper. The database is fetched on each get() call rather than at construction, so the provider
 * is only consulted when a factory is actually requested.
 */
package com.soltemex.companion.commnon.dependency_injection.presentation;

import com.soltemex.companion.screens.common.view_model.ViewModelFactory;
import com.soltemex.companion.storage.database.AppDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ViewModelModule_ViewModelFactoryFactory implements Factory<ViewModelFactory> {
  private final ViewModelModule module;

  private final Provider<AppDatabase> appDatabaseProvider;

  public ViewModelModule_ViewModelFactoryFactory(ViewModelModule module,
      Provider<AppDatabase> appDatabaseProvider) {
    this.module = module;
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public ViewModelFactory get() {
    return viewModelFactory(module, appDatabaseProvider.get());
  }

  public static ViewModelModule_ViewModelFactoryFactory create(ViewModelModule module,
      Provider<AppDatabase> appDatabaseProvider) {
    return new ViewModelModule_ViewModelFactoryFactory(module, appDatabaseProvider);
  }

  /**
   * Rejects a null result from the module with a NullPointerException carrying this message.
   */
  public static ViewModelFactory viewModelFactory(ViewModelModule instance,
      AppDatabase appDatabase) {
    return Preconditions.checkNotNull(instance.viewModelFactory(appDatabase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
