/*
 * Provides two argument-free actions from the choice screen, one to sign-in and one to sign-up;
 * the private constructor prevents instances.
 */
package com.soltemex.companion.screens.account;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.soltemex.companion.R;

public class SignInOrSignUpFragmentDirections {
  private SignInOrSignUpFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionFragmentSignInOrSignUpToFragmentSignIn() {
    // ActionOnlyNavDirections carries only the action id, so the destination gets no arguments.
    return new ActionOnlyNavDirections(R.id.action_fragmentSignInOrSignUp_to_fragmentSignIn);
  }

  @NonNull
  public static NavDirections actionFragmentSignInOrSignUpToFragmentSignUp() {
    return new ActionOnlyNavDirections(R.id.action_fragmentSignInOrSignUp_to_fragmentSignUp);
  }
}
