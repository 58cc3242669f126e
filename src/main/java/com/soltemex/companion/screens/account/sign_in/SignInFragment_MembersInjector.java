/*
 * Fills the five dependency fields of a SignInFragment from Dagger Providers. The constructor and
 * the static create factory only store the providers, and nothing is fetched until injectMembers
 * runs. That method calls each provider's get() once and hands the value to a matching static
 * setter. The setters write the fragment's fields directly, so those fields must stay visible to
 * this package. Each setter can also be called alone to set one field without any providers.
 */
package com.soltemex.companion.screens.account.sign_in;

import com.soltemex.companion.network.account.UseCasePassword;
import com.soltemex.companion.network.account.UseCaseSignIn;
import com.soltemex.companion.network.tracker.UseCasePetAndTrackers;
import com.soltemex.companion.storage.executor.PetRepository;
import com.soltemex.companion.storage.executor.TrackerRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SignInFragment_MembersInjector implements MembersInjector<SignInFragment> {
  /**
   * Each provider stays unresolved until injectMembers, which calls get() once per injected
   * fragment.
   */
  private final Provider<UseCaseSignIn> useCaseSignInProvider;

  private final Provider<UseCasePassword> useCasePasswordProvider;

  private final Provider<UseCasePetAndTrackers> useCasePetAndTrackersProvider;

  private final Provider<PetRepository> petRepositoryProvider;

  private final Provider<TrackerRepository> trackerRepositoryProvider;

  public SignInFragment_MembersInjector(
      Provider<UseCaseSignIn> useCaseSignInProvider,
      Provider<UseCasePassword> useCasePasswordProvider,
      Provider<UseCasePetAndTrackers> useCasePetAndTrackersProvider,
      Provider<PetRepository> petRepositoryProvider,
      Provider<TrackerRepository> trackerRepositoryProvider) {
    this.useCaseSignInProvider = useCaseSignInProvider;
    this.useCasePasswordProvider = useCasePasswordProvider;
    this.useCasePetAndTrackersProvider = useCasePetAndTrackersProvider;
    this.petRepositoryProvider = petRepositoryProvider;
    this.trackerRepositoryProvider = trackerRepositoryProvider;
  }

  public static MembersInjector<SignInFragment> create(
      Provider<UseCaseSignIn> useCaseSignInProvider,
      Provider<UseCasePassword> useCasePasswordProvider,
      Provider<UseCasePetAndTrackers> useCasePetAndTrackersProvider,
      Provider<PetRepository> petRepositoryProvider,
      Provider<TrackerRepository> trackerRepositoryProvider) {
    return new SignInFragment_MembersInjector(
        useCaseSignInProvider,
        useCasePasswordProvider,
        useCasePetAndTrackersProvider,
        petRepositoryProvider,
        trackerRepositoryProvider);
  }

  /**
   * The providers are resolved in field order: sign-in use case, password use case,
   * pet-and-trackers use case, then the pet and tracker repositories. If a provider throws,
   * injection stops and the later fields stay unset.
   */
  @Override
  public void injectMembers(SignInFragment instance) {
    injectUseCaseSignIn(instance, useCaseSignInProvider.get());
    injectUseCasePassword(instance, useCasePasswordProvider.get());
    injectUseCasePetAndTrackers(instance, useCasePetAndTrackersProvider.get());
    injectPetRepository(instance, petRepositoryProvider.get());
    injectTrackerRepository(instance, trackerRepositoryProvider.get());
  }

  /**
   * This is a plain field assignment with no null check, so a null argument is stored as is.
   */
  public static void injectUseCaseSignIn(SignInFragment instance, UseCaseSignIn useCaseSignIn) {
    instance.useCaseSignIn = useCaseSignIn;
  }

  public static void injectUseCasePassword(SignInFragment instance,
      UseCasePassword useCasePassword) {
    instance.useCasePassword = useCasePassword;
  }

  public static void injectUseCasePetAndTrackers(SignInFragment instance,
      UseCasePetAndTrackers useCasePetAndTrackers) {
    instance.useCasePetAndTrackers = useCasePetAndTrackers;
  }

  public static void injectPetRepository(SignInFragment instance, PetRepository petRepository) {
    instance.petRepository = petRepository;
  }

  public static void injectTrackerRepository(SignInFragment instance,
      TrackerRepository trackerRepository) {
    instance.trackerRepository = trackerRepository;
  }
}
