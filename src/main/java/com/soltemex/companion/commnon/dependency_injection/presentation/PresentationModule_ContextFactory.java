/*
 * Produces the Context binding. get() takes an Activity from activityProvider and passes it to
 * PresentationModule.context, which returns that same activity. The static helper adds a non-null
 * check, so the result is the activity itself, typed as Context.
 */
package com.soltemex.companion.commnon.dependency_injection.presentation;

import android.app.Activity;
import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PresentationModule_ContextFactory implements Factory<Context> {
  private final PresentationModule module;

  /**
   * Supplies the activity that becomes the Context. It is asked again on every get().
   */
  private final Provider<Activity> activityProvider;

  public PresentationModule_ContextFactory(PresentationModule module,
      Provider<Activity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public Context get() {
    return context(module, activityProvider.get());
  }

  public static PresentationModule_ContextFactory create(PresentationModule module,
      Provider<Activity> activityProvider) {
    return new PresentationModule_ContextFactory(module, activityProvider);
  }

  public static Context context(PresentationModule instance, Activity activity) {
    // If the module returned null, checkNotNull would throw here with this message instead of
    // injecting null.
    return Preconditions.checkNotNull(instance.context(activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
