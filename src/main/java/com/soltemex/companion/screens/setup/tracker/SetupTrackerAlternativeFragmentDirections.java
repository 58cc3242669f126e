/*
 * Provides factory methods for the three navigation actions that leave the tracker setup fragment.
 * Pet management takes no arguments and uses a plain ActionOnlyNavDirections. The pet-naming
 * action carries a long tracker id and the already-linked action carries a non-null serial-number
 * string, each in its own NavDirections class. Each class's getArguments turns its stored map into
 * a Bundle for the navigation controller, and both compare, hash and print by action id plus
 * argument value.
 */
package com.soltemex.companion.screens.setup.tracker;

import android.os.Bundle;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.soltemex.companion.R;

import java.util.HashMap;

public class SetupTrackerAlternativeFragmentDirections {
  /**
   * Only the static factory methods are used; the class is never instantiated.
   */
  private SetupTrackerAlternativeFragmentDirections() {
  }

  @NonNull
  public static ActionSetupTrackerAlternativFragmentToSetupPetChooseNameFragment actionSetupTrackerAlternativFragmentToSetupPetChooseNameFragment(
      long trackerId) {
    // The tracker id is required up front, so the map always holds it and getTrackerId can unbox
    // it safely.
    return new ActionSetupTrackerAlternativFragmentToSetupPetChooseNameFragment(trackerId);
  }

  @NonNull
  public static NavDirections actionSetupTrackerAlternativFragmentToPetManagementFragment() {
    // This action carries no arguments, so the library's action-only directions are enough.
    return new ActionOnlyNavDirections(R.id.action_setupTrackerAlternativFragment_to_petManagementFragment);
  }

  @NonNull
  public static ActionSetupTrackerAlternativFragmentToTrackerAlreadyLinked actionSetupTrackerAlternativFragmentToTrackerAlreadyLinked(
      @NonNull String trackerSerialNum) {
    // A null serial number is rejected by the constructor with IllegalArgumentException.
    return new ActionSetupTrackerAlternativFragmentToTrackerAlreadyLinked(trackerSerialNum);
  }

  public static class ActionSetupTrackerAlternativFragmentToSetupPetChooseNameFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionSetupTrackerAlternativFragmentToSetupPetChooseNameFragment(long trackerId) {
      // The id is stored as a boxed Long and unboxed again by the long cast in getTrackerId.
      this.arguments.put("trackerId", trackerId);
    }

    @NonNull
    public ActionSetupTrackerAlternativFragmentToSetupPetChooseNameFragment setTrackerId(
        long trackerId) {
      // Overwrites the id and returns this for chaining.
      this.arguments.put("trackerId", trackerId);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // Builds a new Bundle on each call from the current map contents, under the same key name
      // the map uses.
      Bundle __result = new Bundle();
      if (arguments.containsKey("trackerId")) {
        long trackerId = (long) arguments.get("trackerId");
        __result.putLong("trackerId", trackerId);
      }
      return __result;
    }

    @Override
    @IdRes
    @SuppressWarnings("unchecked")
    public int getActionId() {
      // Identifies the navigation-graph action that leads to the pet-naming screen.
      return R.id.action_setupTrackerAlternativFragment_to_setupPetChooseNameFragment;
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
      ActionSetupTrackerAlternativFragmentToSetupPetChooseNameFragment that = (ActionSetupTrackerAlternativFragmentToSetupPetChooseNameFragment) object;
      if (arguments.containsKey("trackerId") != that.arguments.containsKey("trackerId")) {
        return false;
      }
      // Compares the ids as primitive longs, then the action ids.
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
      // Folds the 64-bit id into an int by XORing its two halves. Example: id 5 gives 5 ^ 0 = 5,
      // so result = 31 * 1 + 5 = 36, and then 36 * 31 + actionId.
      result = 31 * result + (int)(getTrackerId() ^ (getTrackerId() >>> 32));
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionSetupTrackerAlternativFragmentToSetupPetChooseNameFragment(actionId=" + getActionId() + "){"
          + "trackerId=" + getTrackerId()
          + "}";
    }
  }

  public static class ActionSetupTrackerAlternativFragmentToTrackerAlreadyLinked implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionSetupTrackerAlternativFragmentToTrackerAlreadyLinked(
        @NonNull String trackerSerialNum) {
      // @NonNull is only an annotation, so null is checked at runtime: passing null throws
      // IllegalArgumentException before anything is stored.
      if (trackerSerialNum == null) {
        throw new IllegalArgumentException("Argument \"trackerSerialNum\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("trackerSerialNum", trackerSerialNum);
    }

    @NonNull
    public ActionSetupTrackerAlternativFragmentToTrackerAlreadyLinked setTrackerSerialNum(
        @NonNull String trackerSerialNum) {
      // Applies the same runtime null check as the constructor, so the map never holds a null
      // serial number.
      if (trackerSerialNum == null) {
        throw new IllegalArgumentException("Argument \"trackerSerialNum\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("trackerSerialNum", trackerSerialNum);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("trackerSerialNum")) {
        // The value is always non-null, because both the constructor and the setter reject null.
        String trackerSerialNum = (String) arguments.get("trackerSerialNum");
        __result.putString("trackerSerialNum", trackerSerialNum);
      }
      return __result;
    }

    @Override
    @IdRes
    @SuppressWarnings("unchecked")
    public int getActionId() {
      return R.id.action_setupTrackerAlternativFragment_to_trackerAlreadyLinked;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getTrackerSerialNum() {
      // Returns the validated serial number that the constructor or setter stored.
      return (String) arguments.get("trackerSerialNum");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionSetupTrackerAlternativFragmentToTrackerAlreadyLinked that = (ActionSetupTrackerAlternativFragmentToTrackerAlreadyLinked) object;
      if (arguments.containsKey("trackerSerialNum") != that.arguments.containsKey("trackerSerialNum")) {
        return false;
      }
      // The null branch cannot occur through the constructor or setter but keeps the comparison
      // total.
      if (getTrackerSerialNum() != null ? !getTrackerSerialNum().equals(that.getTrackerSerialNum()) : that.getTrackerSerialNum() != null) {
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
      // Hashes the serial string together with the action id, matching the fields equals compares.
      result = 31 * result + (getTrackerSerialNum() != null ? getTrackerSerialNum().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionSetupTrackerAlternativFragmentToTrackerAlreadyLinked(actionId=" + getActionId() + "){"
          + "trackerSerialNum=" + getTrackerSerialNum()
          + "}";
    }
  }
}
