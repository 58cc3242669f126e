package com.soltemex.companion.screens.intro;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.soltemex.companion.R;

/**
 * Supplies, as NavDirections without arguments, the navigation action from the intro pager to the
 * sign-in-or-sign-up screen; the private constructor leaves only the static factory method.
 */
public class IntroViewPagerFragmentDirections {
  private IntroViewPagerFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionIntroViewPagerFragmentToFragmentSignInOrSignUp() {
    return new ActionOnlyNavDirections(R.id.action_introViewPagerFragment_to_fragmentSignInOrSignUp);
  }
}
