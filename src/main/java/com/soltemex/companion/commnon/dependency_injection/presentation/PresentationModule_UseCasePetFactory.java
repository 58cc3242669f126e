/*
 * Hands out UseCasePet for the dependency graph: get() forwards the held module to the static
 * helper, which calls PresentationModule.useCasePet once per request and keeps no result between
 * calls.
 */
package com.soltemex.companion.commnon.dependency_injection.presentation;

import com.soltemex.companion.network.pet.UseCasePet;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PresentationModule_UseCasePetFactory implements Factory<UseCasePet> {
  private final PresentationModule module;

  public PresentationModule_UseCasePetFactory(PresentationModule module) {
    this.module = module;
  }

  @Override
  public UseCasePet get() {
    return useCasePet(module);
  }

  public static PresentationModule_UseCasePetFactory create(PresentationModule module) {
    return new PresentationModule_UseCasePetFactory(module);
  }

  /**
   * Fails with a NullPointerException carrying this message if the module returns null.
   */
  public static UseCasePet useCasePet(PresentationModule instance) {
    return Preconditions.checkNotNull(instance.useCasePet(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
