/*
 * Supplies PetProfileFragment with its four dependencies, a pet repository, a pet profile use
 * case, a session use case and an image uploader, by assigning its fields directly. create holds
 * one provider for each dependency. injectMembers takes one value from each provider in turn and
 * hands it to the matching static inject method. Those static methods can also be called alone to
 * set a single field.
 */
package com.soltemex.companion.screens.pet_profile;

import com.soltemex.companion.network.image.ImageUploader;
import com.soltemex.companion.network.pet.UseCasePetProfile;
import com.soltemex.companion.network.session.UseCaseSession;
import com.soltemex.companion.storage.executor.PetRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PetProfileFragment_MembersInjector implements MembersInjector<PetProfileFragment> {
  private final Provider<PetRepository> petRepositoryProvider;

  private final Provider<UseCasePetProfile> useCasePetProfileProvider;

  private final Provider<UseCaseSession> useCaseSessionProvider;

  private final Provider<ImageUploader> imageUploaderProvider;

  public PetProfileFragment_MembersInjector(Provider<PetRepository> petRepositoryProvider,
      Provider<UseCasePetProfile> useCasePetProfileProvider,
      Provider<UseCaseSession> useCaseSessionProvider,
      Provider<ImageUploader> imageUploaderProvider) {
    this.petRepositoryProvider = petRepositoryProvider;
    this.useCasePetProfileProvider = useCasePetProfileProvider;
    this.useCaseSessionProvider = useCaseSessionProvider;
    this.imageUploaderProvider = imageUploaderProvider;
  }

  public static MembersInjector<PetProfileFragment> create(
      Provider<PetRepository> petRepositoryProvider,
      Provider<UseCasePetProfile> useCasePetProfileProvider,
      Provider<UseCaseSession> useCaseSessionProvider,
      Provider<ImageUploader> imageUploaderProvider) {
    return new PetProfileFragment_MembersInjector(petRepositoryProvider,
        useCasePetProfileProvider, useCaseSessionProvider, imageUploaderProvider);
  }

  @Override
  public void injectMembers(PetProfileFragment instance) {
    injectPetRepository(instance, petRepositoryProvider.get());
    injectUseCasePetProfile(instance, useCasePetProfileProvider.get());
    injectUseCaseSession(instance, useCaseSessionProvider.get());
    injectImageUploader(instance, imageUploaderProvider.get());
  }

  /**
   * Writes the field directly, so the field must be reachable from this package rather than
   * private.
   */
  public static void injectPetRepository(PetProfileFragment instance, PetRepository petRepository) {
    instance.petRepository = petRepository;
  }

  public static void injectUseCasePetProfile(PetProfileFragment instance,
      UseCasePetProfile useCasePetProfile) {
    instance.useCasePetProfile = useCasePetProfile;
  }

  public static void injectUseCaseSession(PetProfileFragment instance,
      UseCaseSession useCaseSession) {
    instance.useCaseSession = useCaseSession;
  }

  public static void injectImageUploader(PetProfileFragment instance, ImageUploader imageUploader) {
    instance.imageUploader = imageUploader;
  }
}
