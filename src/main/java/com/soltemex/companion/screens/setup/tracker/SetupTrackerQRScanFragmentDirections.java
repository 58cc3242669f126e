/*
 * Builds the three navigation actions the QR scan screen can take. One goes to pet naming with a
 * tracker id, one goes to pet management with no arguments, and one goes to the
 * tracker-already-linked screen with a serial string. Each action class keeps its arguments in a
 * map, exposes them as a Bundle through getArguments, and reports its destination through
 * getActionId; NavController.navigate reads both. Equality and hashing cover the arguments and the
 * action id.
 */
package com.soltemex.companion.screens.setup.tracker;

import android.os.Bundle;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.soltemex.companion.R;

import java.util.HashMap;

public class SetupTrackerQRScanFragmentDirections {
  /**
   * Never instantiated; only the static factories are used.
   */
  private SetupTrackerQRScanFragmentDirections() {
  }

  @NonNull
  public static ActionSetupTrackerQRScanFragmentToSetupPetChooseNameFragment actionSetupTrackerQRScanFragmentToSetupPetChooseNameFragment(
      long trackerId) {
    return new ActionSetupTrackerQRScanFragmentToSetupPetChooseNameFragment(trackerId);
  }

  @NonNull
  public static NavDirections actionSetupTrackerQRScanFragmentToPetManagementFragment() {
    // There are no arguments, so the library's action-only directions type is enough.
    return new ActionOnlyNavDirections(R.id.action_setupTrackerQRScanFragment_to_petManagementFragment);
  }

  @NonNull
  public static ActionSetupTrackerQRScanFragmentToTrackerAlreadyLinked actionSetupTrackerQRScanFragmentToTrackerAlreadyLinked(
      @NonNull String trackerSerialNum) {
    return new ActionSetupTrackerQRScanFragmentToTrackerAlreadyLinked(trackerSerialNum);
  }

  public static class ActionSetupTrackerQRScanFragmentToSetupPetChooseNameFragment implements NavDirections {
    /**
     * Holds the single trackerId entry as a boxed Long.
     */
    private final HashMap arguments = new HashMap();

    private ActionSetupTrackerQRScanFragmentToSetupPetChooseNameFragment(long trackerId) {
      this.arguments.put("trackerId", trackerId);
    }

    @NonNull
    public ActionSetupTrackerQRScanFragmentToSetupPetChooseNameFragment setTrackerId(
        long trackerId) {
      // Replaces the id given at construction and returns this for chaining.
      this.arguments.put("trackerId", trackerId);
      return this;
    }

    @Override
    @NonNull
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // The constructor always puts trackerId, so this check passes and the id is written as a
      // long.
      if (arguments.containsKey("trackerId")) {
        long trackerId = (long) arguments.get("trackerId");
        __result.putLong("trackerId", trackerId);
      }
      return __result;
    }

    @Override
    @IdRes
    public int getActionId() {
      return R.id.action_setupTrackerQRScanFragment_to_setupPetChooseNameFragment;
    }

    @SuppressWarnings("unchecked")
    public long getTrackerId() {
      // Unboxes the stored Long; the key exists from construction onward.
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
      ActionSetupTrackerQRScanFragmentToSetupPetChooseNameFragment that = (ActionSetupTrackerQRScanFragmentToSetupPetChooseNameFragment) object;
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
      // Folds the 64-bit id into an int the way Long.hashCode does; for example, 4294967297 has
      // high word 1 and low word 1, which XOR to 0, so it contributes the same as id 0.
      result = 31 * result + (int)(getTrackerId() ^ (getTrackerId() >>> 32));
      // The action id is mixed in last, so equal arguments on different actions usually hash
      // apart.
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionSetupTrackerQRScanFragmentToSetupPetChooseNameFragment(actionId=" + getActionId() + "){"
          + "trackerId=" + getTrackerId()
          + "}";
    }
  }

  public static class ActionSetupTrackerQRScanFragmentToTrackerAlreadyLinked implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionSetupTrackerQRScanFragmentToTrackerAlreadyLinked(
        @NonNull String trackerSerialNum) {
      // The @NonNull annotation is not enforced at run time, so a null serial is rejected here
      // with IllegalArgumentException; the scan screen passes the scanned QR name, so that name
      // must be non-null when a 402 reply arrives.
      if (trackerSerialNum == null) {
        throw new IllegalArgumentException("Argument \"trackerSerialNum\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("trackerSerialNum", trackerSerialNum);
    }

    @NonNull
    public ActionSetupTrackerQRScanFragmentToTrackerAlreadyLinked setTrackerSerialNum(
        @NonNull String trackerSerialNum) {
      // Same null rule as the constructor.
      if (trackerSerialNum == null) {
        throw new IllegalArgumentException("Argument \"trackerSerialNum\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("trackerSerialNum", trackerSerialNum);
      return this;
    }

    @Override
    @NonNull
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("trackerSerialNum")) {
        String trackerSerialNum = (String) arguments.get("trackerSerialNum");
        __result.putString("trackerSerialNum", trackerSerialNum);
      }
      return __result;
    }

    @Override
    @IdRes
    public int getActionId() {
      return R.id.action_setupTrackerQRScanFragment_to_trackerAlreadyLinked;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getTrackerSerialNum() {
      // Never null, because both writers reject null.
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
      ActionSetupTrackerQRScanFragmentToTrackerAlreadyLinked that = (ActionSetupTrackerQRScanFragmentToTrackerAlreadyLinked) object;
      if (arguments.containsKey("trackerSerialNum") != that.arguments.containsKey("trackerSerialNum")) {
        return false;
      }
      // The constructor and setter both reject null, so both sides are non-null here and this
      // reduces to String.equals.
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
      // Same 31-multiplier scheme as the other action, with the serial's String hash taken first.
      result = 31 * result + (getTrackerSerialNum() != null ? getTrackerSerialNum().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionSetupTrackerQRScanFragmentToTrackerAlreadyLinked(actionId=" + getActionId() + "){"
          + "trackerSerialNum=" + getTrackerSerialNum()
          + "}";
    }
  }
}
