/*
 * Assigns the fragment's three injected dependencies from Dagger providers. Each provider is asked
 * once per injectMembers call, in the order permission helper, sign-out use case, session use
 * case. The result is written straight into the fragment's package-visible fields through the
 * static inject methods. Because those methods are static, a component can also inject without
 * creating this object.
 */
package com.soltemex.companion.screens.setup.tracker;

import com.soltemex.companion.commnon.permissions.PermissionsHelper;
import com.soltemex.companion.network.account.UseCaseSignOut;
import com.soltemex.companion.network.session.UseCaseSession;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SetupTrackerOptionFragment_MembersInjector implements MembersInjector<SetupTrackerOptionFragment> {
  private final Provider<PermissionsHelper> permissionsHelperProvider;

  private final Provider<UseCaseSignOut> useCaseSignOutProvider;

  private final Provider<UseCaseSession> useCaseSessionProvider;

  public SetupTrackerOptionFragment_MembersInjector(
      Provider<PermissionsHelper> permissionsHelperProvider,
      Provider<UseCaseSignOut> useCaseSignOutProvider,
      Provider<UseCaseSession> useCaseSessionProvider) {
    this.permissionsHelperProvider = permissionsHelperProvider;
    this.useCaseSignOutProvider = useCaseSignOutProvider;
    this.useCaseSessionProvider = useCaseSessionProvider;
  }

  /**
   * Static factory that does the same as the constructor.
   */
  public static MembersInjector<SetupTrackerOptionFragment> create(
      Provider<PermissionsHelper> permissionsHelperProvider,
      Provider<UseCaseSignOut> useCaseSignOutProvider,
      Provider<UseCaseSession> useCaseSessionProvider) {
    return new SetupTrackerOptionFragment_MembersInjector(permissionsHelperProvider, useCaseSignOutProvider, useCaseSessionProvider);
  }

  @Override
  public void injectMembers(SetupTrackerOptionFragment instance) {
    // Whether get returns a new instance or a shared one depends on how the provider is bound.
    injectPermissionsHelper(instance, permissionsHelperProvider.get());
    injectUseCaseSignOut(instance, useCaseSignOutProvider.get());
    injectUseCaseSession(instance, useCaseSessionProvider.get());
  }

  public static void injectPermissionsHelper(SetupTrackerOptionFragment instance,
      PermissionsHelper permissionsHelper) {
    // A direct field write, which is why the fields it targets in the fragment are not private.
    instance.permissionsHelper = permissionsHelper;
  }

  public static void injectUseCaseSignOut(SetupTrackerOptionFragment instance,
      UseCaseSignOut useCaseSignOut) {
    instance.useCaseSignOut = useCaseSignOut;
  }

  public static void injectUseCaseSession(SetupTrackerOptionFragment instance,
      UseCaseSession useCaseSession) {
    instance.useCaseSession = useCaseSession;
  }
}
