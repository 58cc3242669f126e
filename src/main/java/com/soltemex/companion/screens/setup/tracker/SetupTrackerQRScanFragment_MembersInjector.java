/*
 * Fills the scan fragment's four injected fields from their providers. injectMembers fetches one
 * value from each provider and writes it straight into the fragment. This works because those
 * fields are package-private and this class is in the fragment's package. The static inject
 * methods let a caller set any one field on its own.
 */
package com.soltemex.companion.screens.setup.tracker;

import com.soltemex.companion.network.session.UseCaseSession;
import com.soltemex.companion.network.tracker.UseCaseTracker;
import com.soltemex.companion.screens.common.view_model.ViewModelFactory;
import com.soltemex.companion.storage.executor.TrackerRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SetupTrackerQRScanFragment_MembersInjector implements MembersInjector<SetupTrackerQRScanFragment> {
  /**
   * One provider per injected field; each injectMembers call asks all four again.
   */
  private final Provider<TrackerRepository> trackerRepositoryProvider;

  private final Provider<UseCaseTracker> useCaseTrackerProvider;

  private final Provider<UseCaseSession> useCaseSessionProvider;

  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  public SetupTrackerQRScanFragment_MembersInjector(
      Provider<TrackerRepository> trackerRepositoryProvider,
      Provider<UseCaseTracker> useCaseTrackerProvider,
      Provider<UseCaseSession> useCaseSessionProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.trackerRepositoryProvider = trackerRepositoryProvider;
    this.useCaseTrackerProvider = useCaseTrackerProvider;
    this.useCaseSessionProvider = useCaseSessionProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  /**
   * Factory equivalent to the constructor, taking the providers in the same order.
   */
  public static MembersInjector<SetupTrackerQRScanFragment> create(
      Provider<TrackerRepository> trackerRepositoryProvider,
      Provider<UseCaseTracker> useCaseTrackerProvider,
      Provider<UseCaseSession> useCaseSessionProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new SetupTrackerQRScanFragment_MembersInjector(trackerRepositoryProvider, useCaseTrackerProvider, useCaseSessionProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(SetupTrackerQRScanFragment instance) {
    // Fields are set in this order: repository, tracker use case, session use case, then view
    // model factory.
    injectTrackerRepository(instance, trackerRepositoryProvider.get());
    injectUseCaseTracker(instance, useCaseTrackerProvider.get());
    injectUseCaseSession(instance, useCaseSessionProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectTrackerRepository(SetupTrackerQRScanFragment instance,
      TrackerRepository trackerRepository) {
    // A direct field write, which compiles only because the fragment's field is not private.
    instance.trackerRepository = trackerRepository;
  }

  public static void injectUseCaseTracker(SetupTrackerQRScanFragment instance,
      UseCaseTracker useCaseTracker) {
    instance.useCaseTracker = useCaseTracker;
  }

  public static void injectUseCaseSession(SetupTrackerQRScanFragment instance,
      UseCaseSession useCaseSession) {
    instance.useCaseSession = useCaseSession;
  }

  public static void injectViewModelFactory(SetupTrackerQRScanFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
