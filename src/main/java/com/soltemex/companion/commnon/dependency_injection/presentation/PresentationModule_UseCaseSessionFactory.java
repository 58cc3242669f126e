/*
 * Produces UseCaseSession for injection by delegating each get() to the static helper, which asks
 * PresentationModule.useCaseSession for a value; nothing is stored apart from the module itself.
 */
package com.soltemex.companion.commnon.dependency_injection.presentation;

import com.soltemex.companion.network.session.UseCaseSession;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PresentationModule_UseCaseSessionFactory implements Factory<UseCaseSession> {
  private final PresentationModule module;

  public PresentationModule_UseCaseSessionFactory(PresentationModule module) {
    this.module = module;
  }

  @Override
  public UseCaseSession get() {
    return useCaseSession(module);
  }

  public static PresentationModule_UseCaseSessionFactory create(PresentationModule module) {
    return new PresentationModule_UseCaseSessionFactory(module);
  }

  /**
   * If the module method yields null, this throws a NullPointerException with the message shown,
   * so no null reaches injected fields.
   */
  public static UseCaseSession useCaseSession(PresentationModule instance) {
    return Preconditions.checkNotNull(instance.useCaseSession(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
