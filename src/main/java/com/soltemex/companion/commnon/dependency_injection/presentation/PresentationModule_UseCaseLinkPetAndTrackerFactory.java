/*
 * Feeds UseCaseLinkPetAndTracker instances to Dagger. get() delegates to the static helper, which
 * calls the module method. That method builds a new object on every call, so injected screens
 * never share one through this factory.
 */
package com.soltemex.companion.commnon.dependency_injection.presentation;

import com.soltemex.companion.network.tracker.UseCaseLinkPetAndTracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PresentationModule_UseCaseLinkPetAndTrackerFactory implements Factory<UseCaseLinkPetAndTracker> {
  private final PresentationModule module;

  public PresentationModule_UseCaseLinkPetAndTrackerFactory(PresentationModule module) {
    this.module = module;
  }

  @Override
  public UseCaseLinkPetAndTracker get() {
    return useCaseLinkPetAndTracker(module);
  }

  public static PresentationModule_UseCaseLinkPetAndTrackerFactory create(
      PresentationModule module) {
    // Only wraps the module; no use case is created until get() is called.
    return new PresentationModule_UseCaseLinkPetAndTrackerFactory(module);
  }

  public static UseCaseLinkPetAndTracker useCaseLinkPetAndTracker(PresentationModule instance) {
    // checkNotNull converts a null from the module into a NullPointerException carrying this
    // message.
    return Preconditions.checkNotNull(instance.useCaseLinkPetAndTracker(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
