/*
 * Fills the four injected fields of a PairingDialogFragment from Dagger providers. An instance
 * built by create or the constructor holds one provider per dependency. On each call,
 * injectMembers asks every provider for a value and passes it to the matching static setter, which
 * writes straight into the fragment's field. The static setters can also be called on their own to
 * set a single field. Because the setters assign the fields directly, those fields must be visible
 * from this package.
 */
package com.soltemex.companion.screens.pet_management.pairing;

import com.soltemex.companion.network.session.UseCaseSession;
import com.soltemex.companion.network.tracker.UseCaseLinkPetAndTracker;
import com.soltemex.companion.storage.executor.PetAndTrackerRepository;
import com.soltemex.companion.storage.executor.PetRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Holds no state besides the four providers, so one instance can inject any number of fragments.
 */
public final class PairingDialogFragment_MembersInjector implements MembersInjector<PairingDialogFragment> {
  private final Provider<PetAndTrackerRepository> petAndTrackerRepositoryProvider;

  private final Provider<PetRepository> petRepositoryProvider;

  private final Provider<UseCaseLinkPetAndTracker> useCaseLinkPetAndTrackerProvider;

  private final Provider<UseCaseSession> useCaseSessionProvider;

  /**
   * Arguments keep a fixed order: pet-and-tracker repository, pet repository, link use case,
   * session. create takes the same order.
   */
  public PairingDialogFragment_MembersInjector(
      Provider<PetAndTrackerRepository> petAndTrackerRepositoryProvider,
      Provider<PetRepository> petRepositoryProvider,
      Provider<UseCaseLinkPetAndTracker> useCaseLinkPetAndTrackerProvider,
      Provider<UseCaseSession> useCaseSessionProvider) {
    this.petAndTrackerRepositoryProvider = petAndTrackerRepositoryProvider;
    this.petRepositoryProvider = petRepositoryProvider;
    this.useCaseLinkPetAndTrackerProvider = useCaseLinkPetAndTrackerProvider;
    this.useCaseSessionProvider = useCaseSessionProvider;
  }

  public static MembersInjector<PairingDialogFragment> create(
      Provider<PetAndTrackerRepository> petAndTrackerRepositoryProvider,
      Provider<PetRepository> petRepositoryProvider,
      Provider<UseCaseLinkPetAndTracker> useCaseLinkPetAndTrackerProvider,
      Provider<UseCaseSession> useCaseSessionProvider) {
    return new PairingDialogFragment_MembersInjector(petAndTrackerRepositoryProvider, petRepositoryProvider, useCaseLinkPetAndTrackerProvider, useCaseSessionProvider);
  }

  @Override
  public void injectMembers(PairingDialogFragment instance) {
    // get is called again on every injection, so whether two fragments share an object depends on
    // how each provider is scoped. The fields are filled in the order shown.
    injectPetAndTrackerRepository(instance, petAndTrackerRepositoryProvider.get());
    injectPetRepository(instance, petRepositoryProvider.get());
    injectUseCaseLinkPetAndTracker(instance, useCaseLinkPetAndTrackerProvider.get());
    injectUseCaseSession(instance, useCaseSessionProvider.get());
  }

  public static void injectPetAndTrackerRepository(PairingDialogFragment instance,
      PetAndTrackerRepository petAndTrackerRepository) {
    instance.petAndTrackerRepository = petAndTrackerRepository;
  }

  public static void injectPetRepository(PairingDialogFragment instance,
      PetRepository petRepository) {
    instance.petRepository = petRepository;
  }

  public static void injectUseCaseLinkPetAndTracker(PairingDialogFragment instance,
      UseCaseLinkPetAndTracker useCaseLinkPetAndTracker) {
    instance.useCaseLinkPetAndTracker = useCaseLinkPetAndTracker;
  }

  public static void injectUseCaseSession(PairingDialogFragment instance,
      UseCaseSession useCaseSession) {
    instance.useCaseSession = useCaseSession;
  }
}
