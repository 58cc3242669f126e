/*
 * Delivers UseCaseTrackerProfile to the dependency graph: get() calls the static helper with the
 * module captured at construction, and the helper asks PresentationModule.useCaseTrackerProfile
 * for a value on each request.
 */
package com.soltemex.companion.commnon.dependency_injection.presentation;

import com.soltemex.companion.network.tracker.UseCaseTrackerProfile;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PresentationModule_UseCaseTrackerProfileFactory implements Factory<UseCaseTrackerProfile> {
  private final PresentationModule module;

  public PresentationModule_UseCaseTrackerProfileFactory(PresentationModule module) {
    this.module = module;
  }

  @Override
  public UseCaseTrackerProfile get() {
    return useCaseTrackerProfile(module);
  }

  public static PresentationModule_UseCaseTrackerProfileFactory create(PresentationModule module) {
    return new PresentationModule_UseCaseTrackerProfileFactory(module);
  }

  /**
   * Throws a NullPointerException with this message if the module yields null, so injected fields
   * of this type are always non-null.
   */
  public static UseCaseTrackerProfile useCaseTrackerProfile(PresentationModule instance) {
    return Preconditions.checkNotNull(instance.useCaseTrackerProfile(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
