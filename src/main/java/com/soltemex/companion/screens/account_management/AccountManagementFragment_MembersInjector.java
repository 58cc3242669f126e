/*
 * Fills the six injected fields of AccountManagementFragment from providers kept since
 * construction. injectMembers asks each provider for a value at call time and assigns it straight
 * into the matching field. Each static inject method sets exactly one field and can be used on its
 * own. sharedPreferencesManager is not among these fields; the fragment fetches it itself in
 * onCreate.
 */
package com.soltemex.companion.screens.account_management;

import com.soltemex.companion.network.account.UseCaseSignOut;
import com.soltemex.companion.network.newsletter.UseCaseNewsletter;
import com.soltemex.companion.network.session.UseCaseSession;
import com.soltemex.companion.screens.common.view_model.ViewModelFactory;
import com.soltemex.companion.storage.executor.PetRepository;
import com.soltemex.companion.storage.executor.TrackerRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Placed in the fragment's package because it writes fields with no access modifier, which only
 * code in the same package can reach.
 */
public final class AccountManagementFragment_MembersInjector implements MembersInjector<AccountManagementFragment> {
  private final Provider<UseCaseSignOut> useCaseSignOutProvider;

  private final Provider<UseCaseSession> useCaseSessionProvider;

  private final Provider<UseCaseNewsletter> useCaseNewsletterProvider;

  private final Provider<PetRepository> petRepositoryProvider;

  private final Provider<TrackerRepository> trackerRepositoryProvider;

  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  public AccountManagementFragment_MembersInjector(
      Provider<UseCaseSignOut> useCaseSignOutProvider,
      Provider<UseCaseSession> useCaseSessionProvider,
      Provider<UseCaseNewsletter> useCaseNewsletterProvider,
      Provider<PetRepository> petRepositoryProvider,
      Provider<TrackerRepository> trackerRepositoryProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.useCaseSignOutProvider = useCaseSignOutProvider;
    this.useCaseSessionProvider = useCaseSessionProvider;
    this.useCaseNewsletterProvider = useCaseNewsletterProvider;
    this.petRepositoryProvider = petRepositoryProvider;
    this.trackerRepositoryProvider = trackerRepositoryProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  /**
   * A static alternative to the constructor, taking the same six providers in the same order.
   */
  public static MembersInjector<AccountManagementFragment> create(
      Provider<UseCaseSignOut> useCaseSignOutProvider,
      Provider<UseCaseSession> useCaseSessionProvider,
      Provider<UseCaseNewsletter> useCaseNewsletterProvider,
      Provider<PetRepository> petRepositoryProvider,
      Provider<TrackerRepository> trackerRepositoryProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new AccountManagementFragment_MembersInjector(useCaseSignOutProvider, useCaseSessionProvider, useCaseNewsletterProvider, petRepositoryProvider, trackerRepositoryProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(AccountManagementFragment instance) {
    // Providers are queried on every call, so whether the same instance comes back each time
    // depends on each provider's scope; fields are set in the order the providers are listed.
    injectUseCaseSignOut(instance, useCaseSignOutProvider.get());
    injectUseCaseSession(instance, useCaseSessionProvider.get());
    injectUseCaseNewsletter(instance, useCaseNewsletterProvider.get());
    injectPetRepository(instance, petRepositoryProvider.get());
    injectTrackerRepository(instance, trackerRepositoryProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectUseCaseSignOut(AccountManagementFragment instance,
      UseCaseSignOut useCaseSignOut) {
    // A plain field assignment with no null check; passing null leaves the field null.
    instance.useCaseSignOut = useCaseSignOut;
  }

  public static void injectUseCaseSession(AccountManagementFragment instance,
      UseCaseSession useCaseSession) {
    instance.useCaseSession = useCaseSession;
  }

  public static void injectUseCaseNewsletter(AccountManagementFragment instance,
      UseCaseNewsletter useCaseNewsletter) {
    instance.useCaseNewsletter = useCaseNewsletter;
  }

  public static void injectPetRepository(AccountManagementFragment instance,
      PetRepository petRepository) {
    instance.petRepository = petRepository;
  }

  public static void injectTrackerRepository(AccountManagementFragment instance,
      TrackerRepository trackerRepository) {
    instance.trackerRepository = trackerRepository;
  }

  public static void injectViewModelFactory(AccountManagementFragment instance,
      ViewModelFactory viewModelFactory) {
    // onCreate passes this factory to ViewModelProvider, so it must be set before the fragment's
    // onCreate runs its view model lookup.
    instance.viewModelFactory = viewModelFactory;
  }
}
