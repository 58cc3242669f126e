/*
 * Feeds UseCasePowerTracking into the dependency graph: get() calls the static helper with the
 * stored module, which invokes PresentationModule.useCasePowerTracking on every request with no
 * caching in this class.
 */
package com.soltemex.companion.commnon.dependency_injection.presentation;

import com.soltemex.companion.network.tracker.UseCasePowerTracking;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PresentationModule_UseCasePowerTrackingFactory implements Factory<UseCasePowerTracking> {
  private final PresentationModule module;

  public PresentationModule_UseCasePowerTrackingFactory(PresentationModule module) {
    this.module = module;
  }

  @Override
  public UseCasePowerTracking get() {
    return useCasePowerTracking(module);
  }

  public static PresentationModule_UseCasePowerTrackingFactory create(PresentationModule module) {
    return new PresentationModule_UseCasePowerTrackingFactory(module);
  }

  /**
   * Guards the module's result: null triggers a NullPointerException with the given message
   * instead of being passed on to whoever injected it.
   */
  public static UseCasePowerTracking useCasePowerTracking(PresentationModule instance) {
    return Preconditions.checkNotNull(instance.useCasePowerTracking(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
