/*
 * Provides a LayoutInflater for the module's activity to Dagger. get() calls
 * PresentationModule.getLayoutInflater through the static helper, which throws if null comes back.
 */
package com.soltemex.companion.commnon.dependency_injection.presentation;

import android.view.LayoutInflater;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PresentationModule_GetLayoutInflaterFactory implements Factory<LayoutInflater> {
  private final PresentationModule module;

  public PresentationModule_GetLayoutInflaterFactory(PresentationModule module) {
    this.module = module;
  }

  @Override
  public LayoutInflater get() {
    return getLayoutInflater(module);
  }

  public static PresentationModule_GetLayoutInflaterFactory create(PresentationModule module) {
    return new PresentationModule_GetLayoutInflaterFactory(module);
  }

  public static LayoutInflater getLayoutInflater(PresentationModule instance) {
    // Each call goes through LayoutInflater.from on the module's activity; nothing is cached in
    // this factory.
    return Preconditions.checkNotNull(instance.getLayoutInflater(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
