/*
 * Fills five fields of a SetupPetChoosePictureFragment with values taken from Dagger providers.
 * The providers are stored when the injector is constructed, and each injectMembers call asks
 * every provider for a value and assigns it through a static method for that field. The order is
 * fixed: repository, pet use case, link use case, session use case, then view-model factory. The
 * static methods can also be called on their own to set a single field.
 */
package com.soltemex.companion.screens.setup.pet;

import com.soltemex.companion.network.pet.UseCasePet;
import com.soltemex.companion.network.session.UseCaseSession;
import com.soltemex.companion.network.tracker.UseCaseLinkPetAndTracker;
import com.soltemex.companion.screens.common.view_model.ViewModelFactory;
import com.soltemex.companion.storage.executor.PetRepository;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class SetupPetChoosePictureFragment_MembersInjector implements MembersInjector<SetupPetChoosePictureFragment> {
  /**
   * Each provider is kept rather than resolved up front, so a value is fetched only when a
   * fragment is injected.
   */
  private final Provider<PetRepository> petRepositoryProvider;

  private final Provider<UseCasePet> useCasePetProvider;

  private final Provider<UseCaseLinkPetAndTracker> useCaseLinkPetAndTrackerProvider;

  private final Provider<UseCaseSession> useCaseSessionProvider;

  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  public SetupPetChoosePictureFragment_MembersInjector(
      Provider<PetRepository> petRepositoryProvider,
      Provider<UseCasePet> useCasePetProvider,
      Provider<UseCaseLinkPetAndTracker> useCaseLinkPetAndTrackerProvider,
      Provider<UseCaseSession> useCaseSessionProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.petRepositoryProvider = petRepositoryProvider;
    this.useCasePetProvider = useCasePetProvider;
    this.useCaseLinkPetAndTrackerProvider = useCaseLinkPetAndTrackerProvider;
    this.useCaseSessionProvider = useCaseSessionProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  /**
   * Does the same as the constructor and exists so that callers can obtain the injector through a
   * static factory.
   */
  public static MembersInjector<SetupPetChoosePictureFragment> create(
      Provider<PetRepository> petRepositoryProvider,
      Provider<UseCasePet> useCasePetProvider,
      Provider<UseCaseLinkPetAndTracker> useCaseLinkPetAndTrackerProvider,
      Provider<UseCaseSession> useCaseSessionProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new SetupPetChoosePictureFragment_MembersInjector(petRepositoryProvider, useCasePetProvider, useCaseLinkPetAndTrackerProvider, useCaseSessionProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(SetupPetChoosePictureFragment instance) {
    // Whether each get returns a new object or a shared one is decided by the provider's binding,
    // not by this class.
    injectPetRepository(instance, petRepositoryProvider.get());
    injectUseCasePet(instance, useCasePetProvider.get());
    injectUseCaseLinkPetAndTracker(instance, useCaseLinkPetAndTrackerProvider.get());
    injectUseCaseSession(instance, useCaseSessionProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * The annotation records the fully qualified name of the field this method writes.
   */
  @InjectedFieldSignature("com.soltemex.companion.screens.setup.pet.SetupPetChoosePictureFragment.petRepository")
  public static void injectPetRepository(SetupPetChoosePictureFragment instance,
      PetRepository petRepository) {
    // The assignment compiles only because the fragment field is not private and this class is in
    // the same package.
    instance.petRepository = petRepository;
  }

  @InjectedFieldSignature("com.soltemex.companion.screens.setup.pet.SetupPetChoosePictureFragment.useCasePet")
  public static void injectUseCasePet(SetupPetChoosePictureFragment instance,
      UseCasePet useCasePet) {
    // Overwrites whatever value the field held before, so a second injection replaces the first.
    instance.useCasePet = useCasePet;
  }

  @InjectedFieldSignature("com.soltemex.companion.screens.setup.pet.SetupPetChoosePictureFragment.useCaseLinkPetAndTracker")
  public static void injectUseCaseLinkPetAndTracker(SetupPetChoosePictureFragment instance,
      UseCaseLinkPetAndTracker useCaseLinkPetAndTracker) {
    instance.useCaseLinkPetAndTracker = useCaseLinkPetAndTracker;
  }

  @InjectedFieldSignature("com.soltemex.companion.screens.setup.pet.SetupPetChoosePictureFragment.useCaseSession")
  public static void injectUseCaseSession(SetupPetChoosePictureFragment instance,
      UseCaseSession useCaseSession) {
    instance.useCaseSession = useCaseSession;
  }

  @InjectedFieldSignature("com.soltemex.companion.screens.setup.pet.SetupPetChoosePictureFragment.viewModelFactory")
  public static void injectViewModelFactory(SetupPetChoosePictureFragment instance,
      ViewModelFactory viewModelFactory) {
    // This is the last field set by injectMembers, so code that reads the factory can rely on the
    // other four being assigned already.
    instance.viewModelFactory = viewModelFactory;
  }
}
