/*
 * Provides the navigation from the pet profile screen to the pet management screen, as a direction
 * that carries no arguments.
 */
package com.soltemex.companion.screens.pet_profile;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.soltemex.companion.R;

public class PetProfileFragmentDirections {
  private PetProfileFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionPetProfileFragmentToPetManagementFragment() {
    return new ActionOnlyNavDirections(R.id.action_petProfileFragment_to_petManagementFragment);
  }
}
