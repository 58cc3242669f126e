/*
 * Offers the two navigation actions that leave the picture screen: one to the finish screen
 * carrying the pet name, picture, tracker id and serial number, and one to pet management carrying
 * nothing. The action with arguments keeps them in a map, can be adjusted through chained setters,
 * and on navigation getArguments turns the map into a Bundle under the same keys that
 * SetupPetFinishFragmentArgs.fromBundle reads. The name and serial number must be non-null, while
 * the picture may be null. Equality and hashing cover every argument and the action id.
 */
package com.soltemex.companion.screens.setup.pet;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.soltemex.companion.R;

import java.util.HashMap;

/**
 * The private constructor leaves the static factory methods as the only entry points.
 */
public class SetupPetChoosePictureFragmentDirections {
  private SetupPetChoosePictureFragmentDirections() {
  }

  /**
   * Passes all four values straight to the action's constructor, which applies the null checks.
   */
  @NonNull
  public static ActionSetupPetChoosePictureFragmentToSetupPetFinishFragment actionSetupPetChoosePictureFragmentToSetupPetFinishFragment(
      @NonNull String petName, String petPicture, long trackerId,
      @NonNull String trackerSerialNum) {
    return new ActionSetupPetChoosePictureFragmentToSetupPetFinishFragment(petName, petPicture, trackerId, trackerSerialNum);
  }

  @NonNull
  public static NavDirections actionSetupPetChoosePictureFragmentToPetManagementFragment() {
    // Carries only the action id, with an empty argument Bundle.
    return new ActionOnlyNavDirections(R.id.action_setupPetChoosePictureFragment_to_petManagementFragment);
  }

  public static class ActionSetupPetChoosePictureFragmentToSetupPetFinishFragment implements NavDirections {
    /**
     * Holds "pet_name", "pet_picture", "trackerId" and "trackerSerialNum"; the constructor puts
     * all four, so each containsKey check later is true for any action built here.
     */
    private final HashMap arguments = new HashMap();

    private ActionSetupPetChoosePictureFragmentToSetupPetFinishFragment(
        @NonNull String petName, String petPicture, long trackerId,
        @NonNull String trackerSerialNum) {
      // A null name throws before anything is stored, and a null serial number throws further
      // down, so no half-filled action is ever returned.
      if (petName == null) {
        throw new IllegalArgumentException("Argument \"pet_name\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("pet_name", petName);
      // A null picture is stored as a present key with a null value, so getArguments still writes
      // the key and fromBundle on the receiving side, which only requires the key, accepts it.
      this.arguments.put("pet_picture", petPicture);
      this.arguments.put("trackerId", trackerId);
      if (trackerSerialNum == null) {
        throw new IllegalArgumentException("Argument \"trackerSerialNum\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("trackerSerialNum", trackerSerialNum);
    }

    @NonNull
    public ActionSetupPetChoosePictureFragmentToSetupPetFinishFragment setPetName(
        @NonNull String petName) {
      if (petName == null) {
        throw new IllegalArgumentException("Argument \"pet_name\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("pet_name", petName);
      return this;
    }

    @NonNull
    public ActionSetupPetChoosePictureFragmentToSetupPetFinishFragment setPetPicture(
        String petPicture) {
      // There is no null check here, because the picture is the one argument allowed to be null.
      this.arguments.put("pet_picture", petPicture);
      return this;
    }

    @NonNull
    public ActionSetupPetChoosePictureFragmentToSetupPetFinishFragment setTrackerId(long trackerId) {
      this.arguments.put("trackerId", trackerId);
      return this;
    }

    @NonNull
    public ActionSetupPetChoosePictureFragmentToSetupPetFinishFragment setTrackerSerialNum(
        @NonNull String trackerSerialNum) {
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
      // Rebuilt on every call from the current map, so setters called after creation are reflected
      // in the next Bundle.
      Bundle __result = new Bundle();
      if (arguments.containsKey("pet_name")) {
        String petName = (String) arguments.get("pet_name");
        __result.putString("pet_name", petName);
      }
      if (arguments.containsKey("pet_picture")) {
        String petPicture = (String) arguments.get("pet_picture");
        __result.putString("pet_picture", petPicture);
      }
      if (arguments.containsKey("trackerId")) {
        // The unboxing cast is safe to reach only because the key check above guarantees a value
        // is present.
        long trackerId = (long) arguments.get("trackerId");
        __result.putLong("trackerId", trackerId);
      }
      if (arguments.containsKey("trackerSerialNum")) {
        String trackerSerialNum = (String) arguments.get("trackerSerialNum");
        __result.putString("trackerSerialNum", trackerSerialNum);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // This resource id selects the navigation graph action that the navigation controller
      // follows.
      return R.id.action_setupPetChoosePictureFragment_to_setupPetFinishFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getPetName() {
      return (String) arguments.get("pet_name");
    }

    @SuppressWarnings("unchecked")
    public String getPetPicture() {
      return (String) arguments.get("pet_picture");
    }

    @SuppressWarnings("unchecked")
    public long getTrackerId() {
      // The map holds a boxed Long, which this cast unboxes to a primitive long.
      return (long) arguments.get("trackerId");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getTrackerSerialNum() {
      return (String) arguments.get("trackerSerialNum");
    }

    /**
     * Two actions are equal only if every key is present on both or absent on both, every value
     * matches, and both carry the same action id.
     */
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionSetupPetChoosePictureFragmentToSetupPetFinishFragment that = (ActionSetupPetChoosePictureFragmentToSetupPetFinishFragment) object;
      if (arguments.containsKey("pet_name") != that.arguments.containsKey("pet_name")) {
        return false;
      }
      if (getPetName() != null ? !getPetName().equals(that.getPetName()) : that.getPetName() != null) {
        return false;
      }
      if (arguments.containsKey("pet_picture") != that.arguments.containsKey("pet_picture")) {
        return false;
      }
      if (getPetPicture() != null ? !getPetPicture().equals(that.getPetPicture()) : that.getPetPicture() != null) {
        return false;
      }
      if (arguments.containsKey("trackerId") != that.arguments.containsKey("trackerId")) {
        return false;
      }
      if (getTrackerId() != that.getTrackerId()) {
        return false;
      }
      if (arguments.containsKey("trackerSerialNum") != that.arguments.containsKey("trackerSerialNum")) {
        return false;
      }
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
      result = 31 * result + (getPetName() != null ? getPetName().hashCode() : 0);
      result = 31 * result + (getPetPicture() != null ? getPetPicture().hashCode() : 0);
      // Uses the same high-XOR-low fold of the 64-bit id as the argument classes.
      result = 31 * result + (int) (getTrackerId() ^ (getTrackerId() >>> 32));
      result = 31 * result + (getTrackerSerialNum() != null ? getTrackerSerialNum().hashCode() : 0);
      // The action id is mixed in last, so two actions with identical arguments but different ids
      // would normally hash differently.
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // The action id is printed ahead of the arguments.
      return "ActionSetupPetChoosePictureFragmentToSetupPetFinishFragment(actionId=" + getActionId() + "){"
          + "petName=" + getPetName()
          + ", petPicture=" + getPetPicture()
          + ", trackerId=" + getTrackerId()
          + ", trackerSerialNum=" + getTrackerSerialNum()
          + "}";
    }
  }
}
