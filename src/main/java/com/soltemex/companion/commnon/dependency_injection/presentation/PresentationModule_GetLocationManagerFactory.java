/*
 * Wraps PresentationModule.getLocationManager for Dagger. Because the module constructs a new
 * LocationManager on each call, every get() here yields a distinct instance built around the same
 * activity.
 */
package com.soltemex.companion.commnon.dependency_injection.presentation;

import com.soltemex.companion.commnon.location.LocationManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PresentationModule_GetLocationManagerFactory implements Factory<LocationManager> {
  private final PresentationModule module;

  public PresentationModule_GetLocationManagerFactory(PresentationModule module) {
    this.module = module;
  }

  @Override
  public LocationManager get() {
    return getLocationManager(module);
  }

  public static PresentationModule_GetLocationManagerFactory create(PresentationModule module) {
    return new PresentationModule_GetLocationManagerFactory(module);
  }

  public static LocationManager getLocationManager(PresentationModule instance) {
    // checkNotNull only guards the contract; the module method uses new, so its result is not null
    // in practice.
    return Preconditions.checkNotNull(instance.getLocationManager(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
