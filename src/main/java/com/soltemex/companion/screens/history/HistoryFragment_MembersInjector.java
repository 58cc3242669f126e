/*
 * Fills the two use case fields of a HistoryFragment from providers passed in at construction.
 * injectMembers asks each provider once per call, so whether fragments share an instance depends
 * on the providers. The static inject methods assign package-private fields directly, which needs
 * this class to sit in the fragment's package.
 */
package com.soltemex.companion.screens.history;

import com.soltemex.companion.network.history.UseCaseHistory;
import com.soltemex.companion.network.session.UseCaseSession;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class HistoryFragment_MembersInjector implements MembersInjector<HistoryFragment> {
  private final Provider<UseCaseHistory> useCaseHistoryProvider;

  private final Provider<UseCaseSession> useCaseSessionProvider;

  public HistoryFragment_MembersInjector(Provider<UseCaseHistory> useCaseHistoryProvider,
      Provider<UseCaseSession> useCaseSessionProvider) {
    this.useCaseHistoryProvider = useCaseHistoryProvider;
    this.useCaseSessionProvider = useCaseSessionProvider;
  }

  public static MembersInjector<HistoryFragment> create(
      Provider<UseCaseHistory> useCaseHistoryProvider,
      Provider<UseCaseSession> useCaseSessionProvider) {
    return new HistoryFragment_MembersInjector(useCaseHistoryProvider, useCaseSessionProvider);
  }

  // Must run before HistoryFragment.onCreate registers the fragment as listener on these fields,
  // or that call meets null.
  @Override
  public void injectMembers(HistoryFragment instance) {
    injectUseCaseHistory(instance, useCaseHistoryProvider.get());
    injectUseCaseSession(instance, useCaseSessionProvider.get());
  }

  public static void injectUseCaseHistory(HistoryFragment instance, UseCaseHistory useCaseHistory) {
    instance.useCaseHistory = useCaseHistory;
  }

  public static void injectUseCaseSession(HistoryFragment instance, UseCaseSession useCaseSession) {
    instance.useCaseSession = useCaseSession;
  }
}
