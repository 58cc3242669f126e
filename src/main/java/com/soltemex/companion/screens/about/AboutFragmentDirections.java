/*
 * Provides the argument-free action from the About screen to the license screen; the private
 * constructor prevents instances.
 */
package com.soltemex.companion.screens.about;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.soltemex.companion.R;

public class AboutFragmentDirections {
  private AboutFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionAboutFragmentToLicenseFragment() {
    return new ActionOnlyNavDirections(R.id.action_aboutFragment_to_licenseFragment);
  }
}
