/*
 * Fills a SignUpFragment's two use-case fields from Dagger Providers stored at construction.
 * injectMembers calls each provider's get() once, sign-up first and then sign-in. Each value goes
 * to a static setter that assigns the field directly, so the fields must stay reachable from this
 * package. The setters can also be called on their own.
 */
package com.soltemex.companion.screens.account.sign_up;

import com.soltemex.companion.network.account.UseCaseSignIn;
import com.soltemex.companion.network.account.UseCaseSignUp;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SignUpFragment_MembersInjector implements MembersInjector<SignUpFragment> {
  private final Provider<UseCaseSignUp> useCaseSignUpProvider;

  private final Provider<UseCaseSignIn> useCaseSignInProvider;

  public SignUpFragment_MembersInjector(Provider<UseCaseSignUp> useCaseSignUpProvider,
      Provider<UseCaseSignIn> useCaseSignInProvider) {
    this.useCaseSignUpProvider = useCaseSignUpProvider;
    this.useCaseSignInProvider = useCaseSignInProvider;
  }

  public static MembersInjector<SignUpFragment> create(
      Provider<UseCaseSignUp> useCaseSignUpProvider,
      Provider<UseCaseSignIn> useCaseSignInProvider) {
    return new SignUpFragment_MembersInjector(useCaseSignUpProvider, useCaseSignInProvider);
  }

  @Override
  public void injectMembers(SignUpFragment instance) {
    injectUseCaseSignUp(instance, useCaseSignUpProvider.get());
    injectUseCaseSignIn(instance, useCaseSignInProvider.get());
  }

  /**
   * This is a plain assignment with no null check.
   */
  public static void injectUseCaseSignUp(SignUpFragment instance, UseCaseSignUp useCaseSignUp) {
    instance.useCaseSignUp = useCaseSignUp;
  }

  public static void injectUseCaseSignIn(SignUpFragment instance, UseCaseSignIn useCaseSignIn) {
    instance.useCaseSignIn = useCaseSignIn;
  }
}
