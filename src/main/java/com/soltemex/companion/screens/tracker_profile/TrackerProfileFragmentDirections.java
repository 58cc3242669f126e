/*
 * Describes the one navigation step from the tracker profile screen to the tracker setup option
 * screen. The static factory creates an action holding isFirstSetUp and an optional pet string,
 * and fluent setters change them afterwards. Through the NavDirections interface, getActionId
 * names the navigation action and getArguments builds the Bundle handed to the destination.
 */
package com.soltemex.companion.screens.tracker_profile;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.soltemex.companion.R;

import java.util.HashMap;

public class TrackerProfileFragmentDirections {
  /**
   * Private, so actions are obtained only through the static factory.
   */
  private TrackerProfileFragmentDirections() {
  }

  @NonNull
  public static ActionTrackerProfileFragmentToSetupTrackerOptionFragment actionTrackerProfileFragmentToSetupTrackerOptionFragment(
      boolean isFirstSetUp, @Nullable String pet) {
    return new ActionTrackerProfileFragmentToSetupTrackerOptionFragment(isFirstSetUp, pet);
  }

  public static class ActionTrackerProfileFragmentToSetupTrackerOptionFragment implements NavDirections {
    /**
     * Holds a Boolean isFirstSetUp and the possibly null pet string; the constructor puts both
     * keys, so they are always present.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionTrackerProfileFragmentToSetupTrackerOptionFragment(boolean isFirstSetUp,
        @Nullable String pet) {
      this.arguments.put("isFirstSetUp", isFirstSetUp);
      this.arguments.put("pet", pet);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionTrackerProfileFragmentToSetupTrackerOptionFragment setIsFirstSetUp(
        boolean isFirstSetUp) {
      this.arguments.put("isFirstSetUp", isFirstSetUp);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionTrackerProfileFragmentToSetupTrackerOptionFragment setPet(@Nullable String pet) {
      this.arguments.put("pet", pet);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    public int getActionId() {
      // Resource id of the action in the navigation graph; it also takes part in equals and
      // hashCode.
      return R.id.action_trackerProfileFragment_to_setupTrackerOptionFragment;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      if (arguments.containsKey("isFirstSetUp")) {
        boolean isFirstSetUp = (boolean) arguments.get("isFirstSetUp");
        __outBundle.putBoolean("isFirstSetUp", isFirstSetUp);
      }
      if (arguments.containsKey("pet")) {
        String pet = (String) arguments.get("pet");
        // A null pet is still written, as a key with a null String value, so the receiving screen
        // finds the key present.
        __outBundle.putString("pet", pet);
      }
      return __outBundle;
    }

    @SuppressWarnings("unchecked")
    public boolean getIsFirstSetUp() {
      return (boolean) arguments.get("isFirstSetUp");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getPet() {
      return (String) arguments.get("pet");
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionTrackerProfileFragmentToSetupTrackerOptionFragment that = (ActionTrackerProfileFragmentToSetupTrackerOptionFragment) object;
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
      // Two actions with equal arguments are equal only if they also use the same action id.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Example: isFirstSetUp true and pet null give 31*1+1 = 32, then 31*32+0 = 992, and finally
      // 31*992 plus the action id.
      result = 31 * result + (getIsFirstSetUp() ? 1 : 0);
      result = 31 * result + (getPet() != null ? getPet().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionTrackerProfileFragmentToSetupTrackerOptionFragment(actionId=" + getActionId() + "){"
          + "isFirstSetUp=" + getIsFirstSetUp()
          + ", pet=" + getPet()
          + "}";
    }
  }
}
