/*
 * Provides UseCaseNewsletter to Dagger by delegating to PresentationModule.useCaseNewsletter. The
 * module allocates a new instance each time, so consecutive get() calls return different objects.
 */
package com.soltemex.companion.commnon.dependency_injection.presentation;

import com.soltemex.companion.network.newsletter.UseCaseNewsletter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PresentationModule_UseCaseNewsletterFactory implements Factory<UseCaseNewsletter> {
  private final PresentationModule module;

  public PresentationModule_UseCaseNewsletterFactory(PresentationModule module) {
    this.module = module;
  }

  @Override
  public UseCaseNewsletter get() {
    return useCaseNewsletter(module);
  }

  public static PresentationModule_UseCaseNewsletterFactory create(PresentationModule module) {
    return new PresentationModule_UseCaseNewsletterFactory(module);
  }

  public static UseCaseNewsletter useCaseNewsletter(PresentationModule instance) {
    // Rejects a null result from the module with a NullPointerException rather than passing null
    // on.
    return Preconditions.checkNotNull(instance.useCaseNewsletter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
