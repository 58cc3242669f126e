/*
 * Provides UseCasePetProfile by routing get() through the static helper to
 * PresentationModule.useCasePetProfile. The module reference is fixed at construction, and each
 * get() asks the module again rather than reusing an earlier instance.
 */
package com.soltemex.companion.commnon.dependency_injection.presentation;

import com.soltemex.companion.network.pet.UseCasePetProfile;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PresentationModule_UseCasePetProfileFactory implements Factory<UseCasePetProfile> {
  private final PresentationModule module;

  public PresentationModule_UseCasePetProfileFactory(PresentationModule module) {
    this.module = module;
  }

  @Override
  public UseCasePetProfile get() {
    return useCasePetProfile(module);
  }

  public static PresentationModule_UseCasePetProfileFactory create(PresentationModule module) {
    return new PresentationModule_UseCasePetProfileFactory(module);
  }

  /**
   * A null return from the module is turned into a NullPointerException, so consumers can rely on
   * a non-null value.
   */
  public static UseCasePetProfile useCasePetProfile(PresentationModule instance) {
    return Preconditions.checkNotNull(instance.useCasePetProfile(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
