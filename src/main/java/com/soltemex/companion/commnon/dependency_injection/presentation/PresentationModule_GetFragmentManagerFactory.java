/*
 * Turns PresentationModule.getFragmentManager into a Dagger factory. Each get() asks the module's
 * activity for its support fragment manager and refuses a null result.
 */
package com.soltemex.companion.commnon.dependency_injection.presentation;

import androidx.fragment.app.FragmentManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PresentationModule_GetFragmentManagerFactory implements Factory<FragmentManager> {
  private final PresentationModule module;

  public PresentationModule_GetFragmentManagerFactory(PresentationModule module) {
    this.module = module;
  }

  @Override
  public FragmentManager get() {
    return getFragmentManager(module);
  }

  public static PresentationModule_GetFragmentManagerFactory create(PresentationModule module) {
    return new PresentationModule_GetFragmentManagerFactory(module);
  }

  public static FragmentManager getFragmentManager(PresentationModule instance) {
    // The module reads the fragment manager from the activity on every call instead of storing it,
    // so this reflects the activity's current manager.
    return Preconditions.checkNotNull(instance.getFragmentManager(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
