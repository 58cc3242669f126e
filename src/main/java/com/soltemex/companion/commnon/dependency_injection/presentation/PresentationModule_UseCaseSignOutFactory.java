/*
 * Gives the dependency graph UseCaseSignOut values: get() routes through the static helper to
 * PresentationModule.useCaseSignOut, calling the module on every request without caching.
 */
package com.soltemex.companion.commnon.dependency_injection.presentation;

import com.soltemex.companion.network.account.UseCaseSignOut;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PresentationModule_UseCaseSignOutFactory implements Factory<UseCaseSignOut> {
  private final PresentationModule module;

  public PresentationModule_UseCaseSignOutFactory(PresentationModule module) {
    this.module = module;
  }

  @Override
  public UseCaseSignOut get() {
    return useCaseSignOut(module);
  }

  public static PresentationModule_UseCaseSignOutFactory create(PresentationModule module) {
    return new PresentationModule_UseCaseSignOutFactory(module);
  }

  /**
   * Null from the module is rejected here with a NullPointerException, so a missing use case fails
   * loudly at injection time instead of later.
   */
  public static UseCaseSignOut useCaseSignOut(PresentationModule instance) {
    return Preconditions.checkNotNull(instance.useCaseSignOut(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
