/*
 * Factory for the three navigation actions that leave this screen. The QR-scan and alternative
 * actions each carry the pet string and a first-setup flag, while sign-in-or-sign-up carries no
 * arguments. Each action with arguments keeps its values in a HashMap and turns them into a Bundle
 * in getArguments, which the navigation controller hands to the destination. getActionId returns
 * the action's fixed resource id, and the setters return the same object so a caller can adjust
 * arguments before passing it to navigate. equals and hashCode take the action id into account
 * along with the arguments.
 */
package com.soltemex.companion.screens.setup.tracker;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.soltemex.companion.R;

import java.util.HashMap;

public class SetupTrackerOptionFragmentDirections {
  /**
   * Private, so the class is used only through its static factory methods.
   */
  private SetupTrackerOptionFragmentDirections() {
  }

  @NonNull
  public static ActionSetupTrackerOptionFragmentToSetupTrackerQRScanFragment actionSetupTrackerOptionFragmentToSetupTrackerQRScanFragment(
      @NonNull String pet, boolean isFirstSetUp) {
    return new ActionSetupTrackerOptionFragmentToSetupTrackerQRScanFragment(pet, isFirstSetUp);
  }

  @NonNull
  public static NavDirections actionSetupTrackerOptionFragmentToFragmentSignInOrSignUp() {
    // ActionOnlyNavDirections carries just the action id and an empty argument bundle.
    return new ActionOnlyNavDirections(R.id.action_setupTrackerOptionFragment_to_fragmentSignInOrSignUp);
  }

  @NonNull
  public static ActionSetupTrackerOptionFragmentToSetupTrackerAlternativFragment actionSetupTrackerOptionFragmentToSetupTrackerAlternativFragment(
      @NonNull String pet, boolean isFIrstSetUp) {
    // Here the flag parameter is spelled isFIrstSetUp, and the action stores it under that exact
    // key.
    return new ActionSetupTrackerOptionFragmentToSetupTrackerAlternativFragment(pet, isFIrstSetUp);
  }

  public static class ActionSetupTrackerOptionFragmentToSetupTrackerQRScanFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionSetupTrackerOptionFragmentToSetupTrackerQRScanFragment(@NonNull String pet,
        boolean isFirstSetUp) {
      // Both values go into the map at construction, so both keys are present for the object's
      // whole life; the setters only overwrite them.
      this.arguments.put("pet", pet);
      this.arguments.put("isFirstSetUp", isFirstSetUp);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionSetupTrackerOptionFragmentToSetupTrackerQRScanFragment setPet(@NonNull String pet) {
      this.arguments.put("pet", pet);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionSetupTrackerOptionFragmentToSetupTrackerQRScanFragment setIsFirstSetUp(
        boolean isFirstSetUp) {
      this.arguments.put("isFirstSetUp", isFirstSetUp);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // Each value is written to the Bundle under the same name it has in the map, so the
      // receiving side must use these exact names to read it.
      if (arguments.containsKey("pet")) {
        String pet = (String) arguments.get("pet");
        __result.putString("pet", pet);
      }
      if (arguments.containsKey("isFirstSetUp")) {
        boolean isFirstSetUp = (boolean) arguments.get("isFirstSetUp");
        __result.putBoolean("isFirstSetUp", isFirstSetUp);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_setupTrackerOptionFragment_to_setupTrackerQRScanFragment;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getPet() {
      // Returns whatever the constructor or setPet stored; the map itself does not reject null.
      return (String) arguments.get("pet");
    }

    @SuppressWarnings("unchecked")
    public boolean getIsFirstSetUp() {
      // Unboxes the stored Boolean. The constructor always stores one, so this never meets a
      // missing key.
      return (boolean) arguments.get("isFirstSetUp");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionSetupTrackerOptionFragmentToSetupTrackerQRScanFragment that = (ActionSetupTrackerOptionFragmentToSetupTrackerQRScanFragment) object;
      if (arguments.containsKey("pet") != that.arguments.containsKey("pet")) {
        return false;
      }
      if (getPet() != null ? !getPet().equals(that.getPet()) : that.getPet() != null) {
        return false;
      }
      if (arguments.containsKey("isFirstSetUp") != that.arguments.containsKey("isFirstSetUp")) {
        return false;
      }
      if (getIsFirstSetUp() != that.getIsFirstSetUp()) {
        return false;
      }
      // Compared last. For two objects of this class it is the same constant, so equality in
      // practice rests on pet and the flag.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getPet() != null ? getPet().hashCode() : 0);
      result = 31 * result + (getIsFirstSetUp() ? 1 : 0);
      // Example: pet null, flag false and action id A give 31, then 961, then 31*961+A = 29791+A.
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionSetupTrackerOptionFragmentToSetupTrackerQRScanFragment(actionId=" + getActionId() + "){"
          + "pet=" + getPet()
          + ", isFirstSetUp=" + getIsFirstSetUp()
          + "}";
    }
  }

  public static class ActionSetupTrackerOptionFragmentToSetupTrackerAlternativFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionSetupTrackerOptionFragmentToSetupTrackerAlternativFragment(@NonNull String pet,
        boolean isFIrstSetUp) {
      this.arguments.put("pet", pet);
      // Stored under isFIrstSetUp, which is also the key that getArguments writes to the Bundle.
      this.arguments.put("isFIrstSetUp", isFIrstSetUp);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionSetupTrackerOptionFragmentToSetupTrackerAlternativFragment setPet(@NonNull String pet) {
      this.arguments.put("pet", pet);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionSetupTrackerOptionFragmentToSetupTrackerAlternativFragment setIsFIrstSetUp(
        boolean isFIrstSetUp) {
      this.arguments.put("isFIrstSetUp", isFIrstSetUp);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("pet")) {
        String pet = (String) arguments.get("pet");
        __result.putString("pet", pet);
      }
      if (arguments.containsKey("isFIrstSetUp")) {
        boolean isFIrstSetUp = (boolean) arguments.get("isFIrstSetUp");
        // The Bundle key is isFIrstSetUp, so anything reading this bundle has to look the flag up
        // by that spelling.
        __result.putBoolean("isFIrstSetUp", isFIrstSetUp);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_setupTrackerOptionFragment_to_setupTrackerAlternativFragment;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getPet() {
      return (String) arguments.get("pet");
    }

    @SuppressWarnings("unchecked")
    public boolean getIsFIrstSetUp() {
      // Reads back the isFIrstSetUp entry set in the constructor or by setIsFIrstSetUp.
      return (boolean) arguments.get("isFIrstSetUp");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionSetupTrackerOptionFragmentToSetupTrackerAlternativFragment that = (ActionSetupTrackerOptionFragmentToSetupTrackerAlternativFragment) object;
      if (arguments.containsKey("pet") != that.arguments.containsKey("pet")) {
        return false;
      }
      if (getPet() != null ? !getPet().equals(that.getPet()) : that.getPet() != null) {
        return false;
      }
      if (arguments.containsKey("isFIrstSetUp") != that.arguments.containsKey("isFIrstSetUp")) {
        return false;
      }
      if (getIsFIrstSetUp() != that.getIsFIrstSetUp()) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getPet() != null ? getPet().hashCode() : 0);
      result = 31 * result + (getIsFIrstSetUp() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Lists the action id, then pet and the flag. For example, pet null and flag true give
      // pet=null, isFIrstSetUp=true inside the braces.
      return "ActionSetupTrackerOptionFragmentToSetupTrackerAlternativFragment(actionId=" + getActionId() + "){"
          + "pet=" + getPet()
          + ", isFIrstSetUp=" + getIsFIrstSetUp()
          + "}";
    }
  }
}
