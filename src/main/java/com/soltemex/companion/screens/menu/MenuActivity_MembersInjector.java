/*
 * Implements Dagger's MembersInjector for MenuActivity. It holds one Provider for each of the
 * seven injected fields, and injectMembers asks each for an instance and assigns it straight to
 * the matching field. The static inject methods set a single field each and can be called on their
 * own, while create builds an injector from the same seven providers as the constructor.
 */
package com.soltemex.companion.screens.menu;

import com.soltemex.companion.commnon.permissions.PermissionsHelper;
import com.soltemex.companion.network.session.UseCaseSession;
import com.soltemex.companion.network.tracker.UseCasePetAndTrackers;
import com.soltemex.companion.storage.database.AppDatabase;
import com.soltemex.companion.storage.executor.PetAndTrackerRepository;
import com.soltemex.companion.storage.executor.PetRepository;
import com.soltemex.companion.storage.executor.TrackerRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Holds no state beyond the providers fixed at construction; each injectMembers call asks them
 * again, so whether instances are shared depends on how the providers are scoped.
 */
public final class MenuActivity_MembersInjector implements MembersInjector<MenuActivity> {
  private final Provider<UseCaseSession> useCaseSessionProvider;

  private final Provider<UseCasePetAndTrackers> useCasePetAndTrackersProvider;

  private final Provider<PermissionsHelper> permissionsHelperProvider;

  private final Provider<AppDatabase> appDatabaseProvider;

  private final Provider<PetRepository> petRepositoryProvider;

  private final Provider<TrackerRepository> trackerRepositoryProvider;

  private final Provider<PetAndTrackerRepository> petAndTrackerRepositoryProvider;

  /**
   * Providers are kept as given, and nothing is requested from them until injectMembers runs.
   */
  public MenuActivity_MembersInjector(Provider<UseCaseSession> useCaseSessionProvider,
      Provider<UseCasePetAndTrackers> useCasePetAndTrackersProvider,
      Provider<PermissionsHelper> permissionsHelperProvider,
      Provider<AppDatabase> appDatabaseProvider, Provider<PetRepository> petRepositoryProvider,
      Provider<TrackerRepository> trackerRepositoryProvider,
      Provider<PetAndTrackerRepository> petAndTrackerRepositoryProvider) {
    this.useCaseSessionProvider = useCaseSessionProvider;
    this.useCasePetAndTrackersProvider = useCasePetAndTrackersProvider;
    this.permissionsHelperProvider = permissionsHelperProvider;
    this.appDatabaseProvider = appDatabaseProvider;
    this.petRepositoryProvider = petRepositoryProvider;
    this.trackerRepositoryProvider = trackerRepositoryProvider;
    this.petAndTrackerRepositoryProvider = petAndTrackerRepositoryProvider;
  }

  /**
   * Factory matching the constructor argument for argument.
   */
  public static MembersInjector<MenuActivity> create(
      Provider<UseCaseSession> useCaseSessionProvider,
      Provider<UseCasePetAndTrackers> useCasePetAndTrackersProvider,
      Provider<PermissionsHelper> permissionsHelperProvider,
      Provider<AppDatabase> appDatabaseProvider, Provider<PetRepository> petRepositoryProvider,
      Provider<TrackerRepository> trackerRepositoryProvider,
      Provider<PetAndTrackerRepository> petAndTrackerRepositoryProvider) {
    return new MenuActivity_MembersInjector(useCaseSessionProvider, useCasePetAndTrackersProvider, permissionsHelperProvider, appDatabaseProvider, petRepositoryProvider, trackerRepositoryProvider, petAndTrackerRepositoryProvider);
  }

  @Override
  public void injectMembers(MenuActivity instance) {
    // Fields are filled in a fixed order, session first, each with its own get() call; an
    // exception from one provider leaves the fields after it unset.
    injectUseCaseSession(instance, useCaseSessionProvider.get());
    injectUseCasePetAndTrackers(instance, useCasePetAndTrackersProvider.get());
    injectPermissionsHelper(instance, permissionsHelperProvider.get());
    injectAppDatabase(instance, appDatabaseProvider.get());
    injectPetRepository(instance, petRepositoryProvider.get());
    injectTrackerRepository(instance, trackerRepositoryProvider.get());
    injectPetAndTrackerRepository(instance, petAndTrackerRepositoryProvider.get());
  }

  /**
   * Writes the field directly, which is why MenuActivity declares its injected fields without
   * private.
   */
  public static void injectUseCaseSession(MenuActivity instance, UseCaseSession useCaseSession) {
    instance.useCaseSession = useCaseSession;
  }

  public static void injectUseCasePetAndTrackers(MenuActivity instance,
      UseCasePetAndTrackers useCasePetAndTrackers) {
    instance.useCasePetAndTrackers = useCasePetAndTrackers;
  }

  public static void injectPermissionsHelper(MenuActivity instance,
      PermissionsHelper permissionsHelper) {
    instance.permissionsHelper = permissionsHelper;
  }

  public static void injectAppDatabase(MenuActivity instance, AppDatabase appDatabase) {
    instance.appDatabase = appDatabase;
  }

  public static void injectPetRepository(MenuActivity instance, PetRepository petRepository) {
    instance.petRepository = petRepository;
  }

  public static void injectTrackerRepository(MenuActivity instance,
      TrackerRepository trackerRepository) {
    instance.trackerRepository = trackerRepository;
  }

  public static void injectPetAndTrackerRepository(MenuActivity instance,
      PetAndTrackerRepository petAndTrackerRepository) {
    instance.petAndTrackerRepository = petAndTrackerRepository;
  }
}
