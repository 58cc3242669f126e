/*
 * Supplies UseCaseHistory objects to Dagger through PresentationModule.useCaseHistory. No instance
 * is held in the factory, so each get() results in a freshly constructed use case.
 */
package com.soltemex.companion.commnon.dependency_injection.presentation;

import com.soltemex.companion.network.history.UseCaseHistory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PresentationModule_UseCaseHistoryFactory implements Factory<UseCaseHistory> {
  private final PresentationModule module;

  public PresentationModule_UseCaseHistoryFactory(PresentationModule module) {
    this.module = module;
  }

  @Override
  public UseCaseHistory get() {
    return useCaseHistory(module);
  }

  public static PresentationModule_UseCaseHistoryFactory create(PresentationModule module) {
    return new PresentationModule_UseCaseHistoryFactory(module);
  }

  public static UseCaseHistory useCaseHistory(PresentationModule instance) {
    // Enforces the non-null contract of the provider method before the value reaches an injection
    // site.
    return Preconditions.checkNotNull(instance.useCaseHistory(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
