package com.soltemex.companion.screens.map;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.soltemex.companion.R;

/**
 * Supplies, as NavDirections without arguments, the navigation action from the map screen to the
 * history screen; the private constructor leaves only the static factory method.
 */
public class MapFragmentDirections {
  private MapFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionMapFragmentToHistoryFragment() {
    return new ActionOnlyNavDirections(R.id.action_mapFragment_to_historyFragment);
  }
}
