/*
 * Dagger member injector that fills the fragment's four @Inject fields from providers.
 * injectMembers asks each provider for a value and assigns it through a static helper. The helpers
 * write the fields directly from another class, so those fields must stay non-private. Injection
 * runs in a fixed order: repository, tracker use case, session use case, then view-model factory.
 */
package com.soltemex.companion.screens.setup.tracker;

import com.soltemex.companion.network.session.UseCaseSession;
import com.soltemex.companion.network.tracker.UseCaseTracker;
import com.soltemex.companion.screens.common.view_model.ViewModelFactory;
import com.soltemex.companion.storage.executor.TrackerRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SetupTrackerAlternativeFragment_MembersInjector implements MembersInjector<SetupTrackerAlternativeFragment> {
  /**
   * Providers are stored rather than values. Each injectMembers call asks them again, and whether
   * that yields a new instance depends on how each binding is scoped.
   */
  private final Provider<TrackerRepository> trackerRepositoryProvider;

  private final Provider<UseCaseTracker> useCaseTrackerProvider;

  private final Provider<UseCaseSession> useCaseSessionProvider;

  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  public SetupTrackerAlternativeFragment_MembersInjector(
      Provider<TrackerRepository> trackerRepositoryProvider,
      Provider<UseCaseTracker> useCaseTrackerProvider,
      Provider<UseCaseSession> useCaseSessionProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.trackerRepositoryProvider = trackerRepositoryProvider;
    this.useCaseTrackerProvider = useCaseTrackerProvider;
    this.useCaseSessionProvider = useCaseSessionProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<SetupTrackerAlternativeFragment> create(
      Provider<TrackerRepository> trackerRepositoryProvider,
      Provider<UseCaseTracker> useCaseTrackerProvider,
      Provider<UseCaseSession> useCaseSessionProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    // Static factory equivalent to calling the constructor with the same four providers.
    return new SetupTrackerAlternativeFragment_MembersInjector(trackerRepositoryProvider, useCaseTrackerProvider, useCaseSessionProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(SetupTrackerAlternativeFragment instance) {
    // Every field is assigned before the fragment's onCreate continues past its inject call, which
    // registers the listeners.
    injectTrackerRepository(instance, trackerRepositoryProvider.get());
    injectUseCaseTracker(instance, useCaseTrackerProvider.get());
    injectUseCaseSession(instance, useCaseSessionProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * The static helpers let a single field be set without running the full injection.
   */
  public static void injectTrackerRepository(SetupTrackerAlternativeFragment instance,
      TrackerRepository trackerRepository) {
    instance.trackerRepository = trackerRepository;
  }

  public static void injectUseCaseTracker(SetupTrackerAlternativeFragment instance,
      UseCaseTracker useCaseTracker) {
    instance.useCaseTracker = useCaseTracker;
  }

  public static void injectUseCaseSession(SetupTrackerAlternativeFragment instance,
      UseCaseSession useCaseSession) {
    instance.useCaseSession = useCaseSession;
  }

  public static void injectViewModelFactory(SetupTrackerAlternativeFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
