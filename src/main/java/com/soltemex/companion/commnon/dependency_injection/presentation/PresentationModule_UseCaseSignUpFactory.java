/*
 * Creates UseCaseSignUp on demand: each get() hands the held module to the static helper, which
 * calls PresentationModule.useCaseSignUp and returns that value directly.
 */
package com.soltemex.companion.commnon.dependency_injection.presentation;

import com.soltemex.companion.network.account.UseCaseSignUp;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PresentationModule_UseCaseSignUpFactory implements Factory<UseCaseSignUp> {
  private final PresentationModule module;

  public PresentationModule_UseCaseSignUpFactory(PresentationModule module) {
    this.module = module;
  }

  @Override
  public UseCaseSignUp get() {
    return useCaseSignUp(module);
  }

  public static PresentationModule_UseCaseSignUpFactory create(PresentationModule module) {
    return new PresentationModule_UseCaseSignUpFactory(module);
  }

  /**
   * When the module returns null this throws a NullPointerException with the message shown, so the
   * caller never receives null.
   */
  public static UseCaseSignUp useCaseSignUp(PresentationModule instance) {
    return Preconditions.checkNotNull(instance.useCaseSignUp(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
