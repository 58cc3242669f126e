/*
 * Exposes PresentationModule.getActivity as a Dagger factory. Each get() returns the module's
 * stored activity after a non-null check, so every request receives the same activity object.
 */
package com.soltemex.companion.commnon.dependency_injection.presentation;

import android.app.Activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PresentationModule_GetActivityFactory implements Factory<Activity> {
  private final PresentationModule module;

  public PresentationModule_GetActivityFactory(PresentationModule module) {
    this.module = module;
  }

  @Override
  public Activity get() {
    return getActivity(module);
  }

  public static PresentationModule_GetActivityFactory create(PresentationModule module) {
    return new PresentationModule_GetActivityFactory(module);
  }

  public static Activity getActivity(PresentationModule instance) {
    // Throws a NullPointerException if the module was constructed with a null activity.
    return Preconditions.checkNotNull(instance.getActivity(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
