/*
 * Supplies UseCaseSignIn by passing the stored module to the static helper on each get(), which
 * calls PresentationModule.useCaseSignIn afresh every time; the factory holds no instance of its
 * own.
 */
package com.soltemex.companion.commnon.dependency_injection.presentation;

import com.soltemex.companion.network.account.UseCaseSignIn;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PresentationModule_UseCaseSignInFactory implements Factory<UseCaseSignIn> {
  private final PresentationModule module;

  public PresentationModule_UseCaseSignInFactory(PresentationModule module) {
    this.module = module;
  }

  @Override
  public UseCaseSignIn get() {
    return useCaseSignIn(module);
  }

  public static PresentationModule_UseCaseSignInFactory create(PresentationModule module) {
    return new PresentationModule_UseCaseSignInFactory(module);
  }

  /**
   * A null from the module becomes a NullPointerException carrying this message, so injection
   * sites never see null.
   */
  public static UseCaseSignIn useCaseSignIn(PresentationModule instance) {
    return Preconditions.checkNotNull(instance.useCaseSignIn(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
