/*
 * Builds the navigation directions that leave the splash screen, with one static factory per
 * action. Three actions carry no arguments and are wrapped in ActionOnlyNavDirections. The other
 * two are nested NavDirections classes that keep their arguments in a raw HashMap, allow changes
 * through chained setters, and copy the values into a Bundle when the navigation component calls
 * getArguments. Equality and hashing in those classes cover the argument values and the action id,
 * so two directions with the same target and the same values compare equal.
 */
package com.soltemex.companion.screens.splash;

import android.os.Bundle;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.soltemex.companion.R;

import java.util.HashMap;

public class SplashFragmentDirections {
  /**
   * Private, so the class only holds the static factories.
   */
  private SplashFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionSplashFragmentToFragmentSignInOrSignUp() {
    return new ActionOnlyNavDirections(R.id.action_splashFragment_to_fragmentSignInOrSignUp);
  }

  @NonNull
  public static NavDirections actionSplashFragmentToMapFragment() {
    return new ActionOnlyNavDirections(R.id.action_splashFragment_to_mapFragment);
  }

  @NonNull
  public static ActionSplashFragmentToSetupTrackerOptionFragment actionSplashFragmentToSetupTrackerOptionFragment(
      boolean isFirstSetUp, @Nullable String pet) {
    // A null pet is still stored, so the key is present and the Bundle later receives a null
    // string.
    return new ActionSplashFragmentToSetupTrackerOptionFragment(isFirstSetUp, pet);
  }

  @NonNull
  public static ActionSplashFragmentToSetupPetChooseNameFragment actionSplashFragmentToSetupPetChooseNameFragment(
      long trackerId) {
    return new ActionSplashFragmentToSetupPetChooseNameFragment(trackerId);
  }

  @NonNull
  public static NavDirections actionSplashFragmentToIntroViewPagerFragment() {
    return new ActionOnlyNavDirections(R.id.action_splashFragment_to_introViewPagerFragment);
  }

  public static class ActionSplashFragmentToSetupTrackerOptionFragment implements NavDirections {
    /**
     * Raw map from argument name to boxed value; the private constructor stores both keys, so
     * every instance built by the factory has them.
     */
    private final HashMap arguments = new HashMap();

    private ActionSplashFragmentToSetupTrackerOptionFragment(boolean isFirstSetUp,
        @Nullable String pet) {
      this.arguments.put("isFirstSetUp", isFirstSetUp);
      this.arguments.put("pet", pet);
    }

    @NonNull
    public ActionSplashFragmentToSetupTrackerOptionFragment setIsFirstSetUp(boolean isFirstSetUp) {
      this.arguments.put("isFirstSetUp", isFirstSetUp);
      return this;
    }

    @NonNull
    public ActionSplashFragmentToSetupTrackerOptionFragment setPet(@Nullable String pet) {
      this.arguments.put("pet", pet);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // A new Bundle is built on each call, so changes made to it do not reach the stored map.
      Bundle __result = new Bundle();
      if (arguments.containsKey("isFirstSetUp")) {
        // The Boolean stored by autoboxing is unboxed by this cast.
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
    @IdRes
    public int getActionId() {
      return R.id.action_splashFragment_to_setupTrackerOptionFragment;
    }

    @SuppressWarnings("unchecked")
    public boolean getIsFirstSetUp() {
      // Unboxing would throw NullPointerException if the key were absent; the constructor always
      // stores it.
      return (boolean) arguments.get("isFirstSetUp");
    }

    @SuppressWarnings("unchecked")
    @Nullable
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
      ActionSplashFragmentToSetupTrackerOptionFragment that = (ActionSplashFragmentToSetupTrackerOptionFragment) object;
      // Presence of each key is compared before its value, in step with getArguments, which skips
      // absent keys.
      if (arguments.containsKey("isFirstSetUp") != that.arguments.containsKey("isFirstSetUp")) {
        return false;
      }
      if (getIsFirstSetUp() != that.getIsFirstSetUp()) {
        return false;
      }
      if (arguments.containsKey("pet") != that.arguments.containsKey("pet")) {
        return false;
      }
      // Null-aware check: two null pets match, while a null and a non-null pet do not.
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
      // With isFirstSetUp true and pet null, the result goes 31*1+1 = 32, then 31*32+0 = 992, and
      // finally 31*992 plus the action id.
      result = 31 * result + (getIsFirstSetUp() ? 1 : 0);
      result = 31 * result + (getPet() != null ? getPet().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionSplashFragmentToSetupTrackerOptionFragment(actionId=" + getActionId() + "){"
          + "isFirstSetUp=" + getIsFirstSetUp()
          + ", pet=" + getPet()
          + "}";
    }
  }

  public static class ActionSplashFragmentToSetupPetChooseNameFragment implements NavDirections {
    /**
     * Holds only trackerId, boxed as a Long and always set by the constructor.
     */
    private final HashMap arguments = new HashMap();

    private ActionSplashFragmentToSetupPetChooseNameFragment(long trackerId) {
      this.arguments.put("trackerId", trackerId);
    }

    @NonNull
    public ActionSplashFragmentToSetupPetChooseNameFragment setTrackerId(long trackerId) {
      this.arguments.put("trackerId", trackerId);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("trackerId")) {
        // The stored Long is unboxed and written with putLong, so the receiving screen must read
        // it as a long.
        long trackerId = (long) arguments.get("trackerId");
        __result.putLong("trackerId", trackerId);
      }
      return __result;
    }

    @Override
    @IdRes
    public int getActionId() {
      return R.id.action_splashFragment_to_setupPetChooseNameFragment;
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
      ActionSplashFragmentToSetupPetChooseNameFragment that = (ActionSplashFragmentToSetupPetChooseNameFragment) object;
      if (arguments.containsKey("trackerId") != that.arguments.containsKey("trackerId")) {
        return false;
      }
      // Primitive comparison of the two unboxed ids.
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
      // Folds the 64-bit id into an int by XOR of its two halves; for trackerId 4294967297
      // (2^32+1), the shifted value is 1, the XOR gives 2^32, and the cast yields 0.
      result = 31 * result + (int) (getTrackerId() ^ (getTrackerId() >>> 32));
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionSplashFragmentToSetupPetChooseNameFragment(actionId=" + getActionId() + "){"
          + "trackerId=" + getTrackerId()
          + "}";
    }
  }
}
