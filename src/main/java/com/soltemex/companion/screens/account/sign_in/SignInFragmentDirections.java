/*
 * Builds the navigation actions that leave the sign-in screen, each pairing an action id with the
 * arguments it carries. Static factories return a plain action for the map or one of two nested
 * NavDirections types, whose arguments are kept in a HashMap keyed by argument name. getArguments
 * copies them into a Bundle when the navigation controller asks. Equality, hash code and text form
 * of those types all derive from the same map values and the action id.
 */
package com.soltemex.companion.screens.account.sign_in;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.soltemex.companion.R;

import java.util.HashMap;

public class SignInFragmentDirections {
  /**
   * Private so no instance can be made; only the static factories are used.
   */
  private SignInFragmentDirections() {
  }

  @NonNull
  public static ActionFragmentSignInToSetupTrackerOptionFragment actionFragmentSignInToSetupTrackerOptionFragment(
      boolean isFirstSetUp, String pet) {
    return new ActionFragmentSignInToSetupTrackerOptionFragment(isFirstSetUp, pet);
  }

  @NonNull
  public static ActionSignInFragmentToSetupPetChooseNameFragment actionSignInFragmentToSetupPetChooseNameFragment(
      long trackerId) {
    return new ActionSignInFragmentToSetupPetChooseNameFragment(trackerId);
  }

  @NonNull
  public static NavDirections actionFragmentSignInToMapFragment() {
    return new ActionOnlyNavDirections(R.id.action_fragmentSignIn_to_mapFragment);
  }

  public static class ActionFragmentSignInToSetupTrackerOptionFragment implements NavDirections {
    /**
     * Holds the boxed arguments under the names the destination reads from its Bundle; the
     * constructor puts both keys, so both are always present, and pet may be null.
     */
    private final HashMap arguments = new HashMap();

    private ActionFragmentSignInToSetupTrackerOptionFragment(boolean isFirstSetUp, String pet) {
      this.arguments.put("isFirstSetUp", isFirstSetUp);
      this.arguments.put("pet", pet);
    }

    @NonNull
    public ActionFragmentSignInToSetupTrackerOptionFragment setIsFirstSetUp(boolean isFirstSetUp) {
      this.arguments.put("isFirstSetUp", isFirstSetUp);
      return this;
    }

    @NonNull
    public ActionFragmentSignInToSetupTrackerOptionFragment setPet(String pet) {
      this.arguments.put("pet", pet);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    public Bundle getArguments() {
      // Only keys present in the map are copied; a null pet is still put, as a null string.
      Bundle __result = new Bundle();
      if (arguments.containsKey("isFirstSetUp")) {
        boolean isFirstSetUp = (boolean) arguments.get("isFirstSetUp");
        __result.putBoolean("isFirstSetUp", isFirstSetUp);
      }
      if (arguments.containsKey("pet")) {
        String pet = (String) arguments.get("pet");
        __result.putString("pet", pet);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_fragmentSignIn_to_setupTrackerOptionFragment;
    }

    @SuppressWarnings("unchecked")
    public boolean getIsFirstSetUp() {
      // The cast unboxes the stored Boolean, so it relies on the constructor having put the key.
      return (boolean) arguments.get("isFirstSetUp");
    }

    @SuppressWarnings("unchecked")
    public String getPet() {
      return (String) arguments.get("pet");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionFragmentSignInToSetupTrackerOptionFragment that = (ActionFragmentSignInToSetupTrackerOptionFragment) object;
      // Two actions are equal only with the same keys present, the same flag, the same pet (two
      // nulls count as equal) and the same action id.
      if (arguments.containsKey("isFirstSetUp") != that.arguments.containsKey("isFirstSetUp")) {
        return false;
      }
      if (getIsFirstSetUp() != that.getIsFirstSetUp()) {
        return false;
      }
      if (arguments.containsKey("pet") != that.arguments.containsKey("pet")) {
        return false;
      }
      if (getPet() != null ? !getPet().equals(that.getPet()) : that.getPet() != null) {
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
      // For isFirstSetUp true and a null pet: 31*1+1 = 32, then 31*32+0 = 992, then 31*992 = 30752
      // plus the action id.
      result = 31 * result + (getIsFirstSetUp() ? 1 : 0);
      result = 31 * result + (getPet() != null ? getPet().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionFragmentSignInToSetupTrackerOptionFragment(actionId=" + getActionId() + "){"
          + "isFirstSetUp=" + getIsFirstSetUp()
          + ", pet=" + getPet()
          + "}";
    }
  }

  public static class ActionSignInFragmentToSetupPetChooseNameFragment implements NavDirections {
    /**
     * Holds the tracker id, boxed as a Long, under "trackerId"; the constructor always puts it.
     */
    private final HashMap arguments = new HashMap();

    private ActionSignInFragmentToSetupPetChooseNameFragment(long trackerId) {
      this.arguments.put("trackerId", trackerId);
    }

    @NonNull
    public ActionSignInFragmentToSetupPetChooseNameFragment setTrackerId(long trackerId) {
      this.arguments.put("trackerId", trackerId);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("trackerId")) {
        // The cast unboxes the stored Long before it is put as a primitive long.
        long trackerId = (long) arguments.get("trackerId");
        __result.putLong("trackerId", trackerId);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_signInFragment_to_setupPetChooseNameFragment;
    }

    @SuppressWarnings("unchecked")
    public long getTrackerId() {
      return (long) arguments.get("trackerId");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionSignInFragmentToSetupPetChooseNameFragment that = (ActionSignInFragmentToSetupPetChooseNameFragment) object;
      if (arguments.containsKey("trackerId") != that.arguments.containsKey("trackerId")) {
        return false;
      }
      if (getTrackerId() != that.getTrackerId()) {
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
      // The long is folded into an int by xoring its high and low 32 bits; trackerId 5 gives 5, so
      // the result is 31*(31*1+5) = 1116 plus the action id.
      result = 31 * result + (int) (getTrackerId() ^ (getTrackerId() >>> 32));
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionSignInFragmentToSetupPetChooseNameFragment(actionId=" + getActionId() + "){"
          + "trackerId=" + getTrackerId()
          + "}";
    }
  }
}
