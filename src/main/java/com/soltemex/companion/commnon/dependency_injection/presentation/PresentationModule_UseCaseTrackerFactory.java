/*
 * Supplies UseCaseTracker for injection by forwarding every get() through the static helper to
 * PresentationModule.useCaseTracker; only the module reference is kept between calls.
 */
package com.soltemex.companion.commnon.dependency_injection.presentation;

import com.soltemex.companion.network.tracker.UseCaseTracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PresentationModule_UseCaseTrackerFactory implements Factory<UseCaseTracker> {
  private final PresentationModule module;

  public PresentationModule_UseCaseTrackerFactory(PresentationModule module) {
    this.module = module;
  }

  @Override
  public UseCaseTracker get() {
    return useCaseTracker(module);
  }

  public static PresentationModule_UseCaseTrackerFactory create(PresentationModule module) {
    return new PresentationModule_UseCaseTrackerFactory(module);
  }

  /**
   * A null result from the module is turned into a NullPointerException carrying this message, so
   * null is never passed along.
   */
  public static UseCaseTracker useCaseTracker(PresentationModule instance) {
    return Preconditions.checkNotNull(instance.useCaseTracker(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
