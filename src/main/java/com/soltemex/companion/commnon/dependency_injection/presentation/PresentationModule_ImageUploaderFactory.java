/*
 * Lets Dagger obtain an ImageUploader by calling PresentationModule.imageUploader. The module
 * creates a new uploader per call, so each get() gives a separate object.
 */
package com.soltemex.companion.commnon.dependency_injection.presentation;

import com.soltemex.companion.network.image.ImageUploader;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PresentationModule_ImageUploaderFactory implements Factory<ImageUploader> {
  private final PresentationModule module;

  public PresentationModule_ImageUploaderFactory(PresentationModule module) {
    this.module = module;
  }

  @Override
  public ImageUploader get() {
    return imageUploader(module);
  }

  public static PresentationModule_ImageUploaderFactory create(PresentationModule module) {
    return new PresentationModule_ImageUploaderFactory(module);
  }

  public static ImageUploader imageUploader(PresentationModule instance) {
    // A null return from the module method would throw a NullPointerException with this message
    // here.
    return Preconditions.checkNotNull(instance.imageUploader(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
