/*
 * Gives Dagger UseCasePassword instances through PresentationModule.useCasePassword. Nothing is
 * cached here or in the module for this type, so each get() produces a new use case.
 */
package com.soltemex.companion.commnon.dependency_injection.presentation;

import com.soltemex.companion.network.account.UseCasePassword;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PresentationModule_UseCasePasswordFactory implements Factory<UseCasePassword> {
  private final PresentationModule module;

  public PresentationModule_UseCasePasswordFactory(PresentationModule module) {
    this.module = module;
  }

  @Override
  public UseCasePassword get() {
    return useCasePassword(module);
  }

  public static PresentationModule_UseCasePasswordFactory create(PresentationModule module) {
    return new PresentationModule_UseCasePasswordFactory(module);
  }

  public static UseCasePassword useCasePassword(PresentationModule instance) {
    // If the module method ever returned null, checkNotNull would stop injection here with this
    // message.
    return Preconditions.checkNotNull(instance.useCasePassword(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
