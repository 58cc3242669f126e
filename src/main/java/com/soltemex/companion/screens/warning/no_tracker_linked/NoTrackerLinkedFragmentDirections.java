/*
 * Provides a static factory for the argument-free action that leads from the no-tracker warning to
 * pet management. The private constructor keeps the class from being instantiated.
 */
package com.soltemex.companion.screens.warning.no_tracker_linked;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.soltemex.companion.R;

public class NoTrackerLinkedFragmentDirections {
  private NoTrackerLinkedFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionNoTrackerLinkedFragmentToPetManagementFragment() {
    return new ActionOnlyNavDirections(R.id.action_noTrackerLinkedFragment_to_petManagementFragment);
  }
}
