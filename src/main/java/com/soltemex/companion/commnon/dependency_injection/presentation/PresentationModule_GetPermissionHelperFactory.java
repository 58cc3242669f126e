/*
 * Delivers the PermissionsHelper binding. get() forwards to
 * PresentationModule.getPermissionHelper, which caches its helper. Repeated calls on the same
 * module therefore return one shared instance, unlike most sibling factories.
 */
package com.soltemex.companion.commnon.dependency_injection.presentation;

import com.soltemex.companion.commnon.permissions.PermissionsHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PresentationModule_GetPermissionHelperFactory implements Factory<PermissionsHelper> {
  private final PresentationModule module;

  public PresentationModule_GetPermissionHelperFactory(PresentationModule module) {
    this.module = module;
  }

  @Override
  public PermissionsHelper get() {
    return getPermissionHelper(module);
  }

  public static PresentationModule_GetPermissionHelperFactory create(PresentationModule module) {
    return new PresentationModule_GetPermissionHelperFactory(module);
  }

  public static PermissionsHelper getPermissionHelper(PresentationModule instance) {
    // The first call through here triggers the helper's creation inside the module. Later calls
    // only read the cached field.
    return Preconditions.checkNotNull(instance.getPermissionHelper(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
