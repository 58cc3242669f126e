/*
 * Fills the four dependency fields of a TrackerProfileFragment for Dagger. The constructor stores
 * one Provider per dependency, and injectMembers asks each provider for a value in a fixed order
 * and passes it to the matching static inject method, which writes the fragment field directly.
 * Those fields must therefore be visible from this package, and the static methods also let a
 * single field be set on its own.
 */
package com.soltemex.companion.screens.tracker_profile;

import com.soltemex.companion.network.session.UseCaseSession;
import com.soltemex.companion.network.tracker.UseCaseTrackerProfile;
import com.soltemex.companion.storage.executor.PetRepository;
import com.soltemex.companion.storage.executor.TrackerRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TrackerProfileFragment_MembersInjector implements MembersInjector<TrackerProfileFragment> {
  private final Provider<TrackerRepository> trackerRepositoryProvider;

  private final Provider<PetRepository> petRepositoryProvider;

  private final Provider<UseCaseTrackerProfile> useCaseTrackerProfileProvider;

  private final Provider<UseCaseSession> useCaseSessionProvider;

  public TrackerProfileFragment_MembersInjector(
      Provider<TrackerRepository> trackerRepositoryProvider,
      Provider<PetRepository> petRepositoryProvider,
      Provider<UseCaseTrackerProfile> useCaseTrackerProfileProvider,
      Provider<UseCaseSession> useCaseSessionProvider) {
    this.trackerRepositoryProvider = trackerRepositoryProvider;
    this.petRepositoryProvider = petRepositoryProvider;
    this.useCaseTrackerProfileProvider = useCaseTrackerProfileProvider;
    this.useCaseSessionProvider = useCaseSessionProvider;
  }

  /**
   * Static factory doing the same as the constructor, returned as the MembersInjector interface.
   */
  public static MembersInjector<TrackerProfileFragment> create(
      Provider<TrackerRepository> trackerRepositoryProvider,
      Provider<PetRepository> petRepositoryProvider,
      Provider<UseCaseTrackerProfile> useCaseTrackerProfileProvider,
      Provider<UseCaseSession> useCaseSessionProvider) {
    return new TrackerProfileFragment_MembersInjector(trackerRepositoryProvider, petRepositoryProvider, useCaseTrackerProfileProvider, useCaseSessionProvider);
  }

  @Override
  public void injectMembers(TrackerProfileFragment instance) {
    // Each call to injectMembers calls get on every provider again, so whether the fragment
    // receives a new or a shared object depends on how each Provider is bound, not on this class.
    injectTrackerRepository(instance, trackerRepositoryProvider.get());
    injectPetRepository(instance, petRepositoryProvider.get());
    injectUseCaseTrackerProfile(instance, useCaseTrackerProfileProvider.get());
    injectUseCaseSession(instance, useCaseSessionProvider.get());
  }

  public static void injectTrackerRepository(TrackerProfileFragment instance,
      TrackerRepository trackerRepository) {
    instance.trackerRepository = trackerRepository;
  }

  public static void injectPetRepository(TrackerProfileFragment instance,
      PetRepository petRepository) {
    instance.petRepository = petRepository;
  }

  public static void injectUseCaseTrackerProfile(TrackerProfileFragment instance,
      UseCaseTrackerProfile useCaseTrackerProfile) {
    instance.useCaseTrackerProfile = useCaseTrackerProfile;
  }

  public static void injectUseCaseSession(TrackerProfileFragment instance,
      UseCaseSession useCaseSession) {
    instance.useCaseSession = useCaseSession;
  }
}
