/*
 * Sets the four dependencies of a MapFragment: the permissions helper, the location manager, the
 * power-tracking use case and the session use case. The constructor, or create, keeps one Provider
 * for each. injectMembers calls get() on each provider in a fixed order and writes each result
 * straight into the fragment's matching field through the static inject methods. Those methods can
 * also be called one at a time with a ready instance. Each target field must be reachable from
 * this package, so none of them may be private.
 */
package com.soltemex.companion.screens.map;

import com.soltemex.companion.commnon.location.LocationManager;
import com.soltemex.companion.commnon.permissions.PermissionsHelper;
import com.soltemex.companion.network.session.UseCaseSession;
import com.soltemex.companion.network.tracker.UseCasePowerTracking;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MapFragment_MembersInjector implements MembersInjector<MapFragment> {
  private final Provider<PermissionsHelper> permissionsHelperProvider;

  private final Provider<LocationManager> locationManagerProvider;

  private final Provider<UseCasePowerTracking> useCasePowerTrackingProvider;

  private final Provider<UseCaseSession> useCaseSessionProvider;

  public MapFragment_MembersInjector(Provider<PermissionsHelper> permissionsHelperProvider,
      Provider<LocationManager> locationManagerProvider,
      Provider<UseCasePowerTracking> useCasePowerTrackingProvider,
      Provider<UseCaseSession> useCaseSessionProvider) {
    this.permissionsHelperProvider = permissionsHelperProvider;
    this.locationManagerProvider = locationManagerProvider;
    this.useCasePowerTrackingProvider = useCasePowerTrackingProvider;
    this.useCaseSessionProvider = useCaseSessionProvider;
  }

  public static MembersInjector<MapFragment> create(
      Provider<PermissionsHelper> permissionsHelperProvider,
      Provider<LocationManager> locationManagerProvider,
      Provider<UseCasePowerTracking> useCasePowerTrackingProvider,
      Provider<UseCaseSession> useCaseSessionProvider) {
    return new MapFragment_MembersInjector(permissionsHelperProvider, locationManagerProvider, useCasePowerTrackingProvider, useCaseSessionProvider);
  }

  @Override
  public void injectMembers(MapFragment instance) {
    // A fresh get() runs on every injection, so whether fragments share an instance depends on how
    // each Provider is scoped.
    injectPermissionsHelper(instance, permissionsHelperProvider.get());
    injectLocationManager(instance, locationManagerProvider.get());
    injectUseCasePowerTracking(instance, useCasePowerTrackingProvider.get());
    injectUseCaseSession(instance, useCaseSessionProvider.get());
  }

  /**
   * Plain field assignment: no null check, and any earlier value is overwritten.
   */
  public static void injectPermissionsHelper(MapFragment instance,
      PermissionsHelper permissionsHelper) {
    instance.permissionsHelper = permissionsHelper;
  }

  public static void injectLocationManager(MapFragment instance, LocationManager locationManager) {
    instance.locationManager = locationManager;
  }

  public static void injectUseCasePowerTracking(MapFragment instance,
      UseCasePowerTracking useCasePowerTracking) {
    instance.useCasePowerTracking = useCasePowerTracking;
  }

  public static void injectUseCaseSession(MapFragment instance, UseCaseSession useCaseSession) {
    instance.useCaseSession = useCaseSession;
  }
}
