/*
 * Supplies UseCasePetAndTrackers to the dependency graph by delegating to
 * PresentationModule.useCasePetAndTrackers. Both get() and the static helper take that one path,
 * and nothing is cached here, so the module method runs again on each get() call.
 */
package com.soltemex.companion.commnon.dependency_injection.presentation;

import com.soltemex.companion.network.tracker.UseCasePetAndTrackers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PresentationModule_UseCasePetAndTrackersFactory implements Factory<UseCasePetAndTrackers> {
  private final PresentationModule module;

  public PresentationModule_UseCasePetAndTrackersFactory(PresentationModule module) {
    this.module = module;
  }

  @Override
  public UseCasePetAndTrackers get() {
    return useCasePetAndTrackers(module);
  }

  public static PresentationModule_UseCasePetAndTrackersFactory create(PresentationModule module) {
    return new PresentationModule_UseCasePetAndTrackersFactory(module);
  }

  /**
   * A null from the module method raises a NullPointerException with the message below, so get()
   * never returns null.
   */
  public static UseCasePetAndTrackers useCasePetAndTrackers(PresentationModule instance) {
    return Preconditions.checkNotNull(instance.useCasePetAndTrackers(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
