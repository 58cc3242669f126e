/*
 * Builds navigation directions for leaving the pet setup finish screen. One action goes to a pet
 * profile screen and carries thirteen pet and tracker values; the other goes to a map screen and
 * carries none. Callers get an action from the static factory methods and may adjust values
 * through the chainable setters. They then hand the result to the navigation library, which reads
 * the action id and the Bundle from getArguments. The key names and value types used here must
 * match what the receiving screen reads.
 */
package com.soltemex.companion.screens.setup.pet;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.soltemex.companion.R;
import com.soltemex.companion.screens.pet_management.model.Pet;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Holds only static factory methods; the private constructor keeps it from being instantiated.
 */
public class SetupPetFinishFragmentDirections {
  private SetupPetFinishFragmentDirections() {
  }

  /**
   * Passes all thirteen values straight to the private constructor, which makes this the only way
   * to get a profile action from outside the class. The constructor throws
   * IllegalArgumentException if name, sterilized or gender is null, and stores the other
   * references as given.
   */
  public static ActionSetupPetFinishFragmentToPetProfileFragment actionSetupPetFinishFragmentToPetProfileFragment(
      @NonNull String name, @NonNull String race, @NonNull String picture, int height, int weight,
      @NonNull String chipId, @NonNull Pet.Sterilized sterilized, long id, @NonNull Pet.Sex gender,
      long trackerId, @NonNull String birthDate, @NonNull String dogPin,
      @NonNull String trackerSerialNum) {
    return new ActionSetupPetFinishFragmentToPetProfileFragment(name, race, picture, height, weight, chipId, sterilized, id, gender, trackerId, birthDate, dogPin, trackerSerialNum);
  }

  /**
   * Returns directions holding only the map action id, so the map destination receives no pet data
   * from this screen.
   */
  public static NavDirections actionSetupPetFinishFragmentToMapFragment() {
    return new ActionOnlyNavDirections(R.id.action_setupPetFinishFragment_to_mapFragment);
  }

  /**
   * Carries the profile-screen arguments and identifies itself by the profile action id. Instances
   * are mutable through the setters, so an action changed after it is built sends the changed
   * values when navigation reads it.
   */
  public static class ActionSetupPetFinishFragmentToPetProfileFragment implements NavDirections {
    /**
     * Raw map from argument name to boxed value: int fields are stored as Integer and long fields
     * as Long. getArguments, the getters and equals cast back to exactly those types, so a value
     * put under a key with another boxed type would fail with ClassCastException when read. The
     * constructor puts every key and nothing removes one, so containsKey is true for all thirteen
     * keys on every instance.
     */
    private final HashMap arguments = new HashMap();

    private ActionSetupPetFinishFragmentToPetProfileFragment(@NonNull String name, @NonNull String race,
        @NonNull String picture, int height, int weight, @NonNull String chipId,
        @NonNull Pet.Sterilized sterilized, long id, @NonNull Pet.Sex gender, long trackerId,
        @NonNull String birthDate, @NonNull String dogPin, @NonNull String trackerSerialNum) {
      // Only name, sterilized and gender are checked; a null in any of them throws before the
      // object is returned.
      if (name == null) {
        throw new IllegalArgumentException("Argument \"name\" is marked as non-null but was passed a null value.");
      } else {
        this.arguments.put("name", name);
      }

      // These puts store whatever reference is passed, and getArguments later copies it into the
      // Bundle unchanged.
      this.arguments.put("race", race);
      this.arguments.put("picture", picture);
      this.arguments.put("height", height);
      this.arguments.put("weight", weight);
      this.arguments.put("chipId", chipId);
      if (sterilized == null) {
        throw new IllegalArgumentException("Argument \"sterilized\" is marked as non-null but was passed a null value.");
      } else {
        this.arguments.put("sterilized", sterilized);
      }

      // Autoboxed to Long here, matching the Long casts in getId, getArguments and equals.
      this.arguments.put("id", id);
      if (gender == null) {
        throw new IllegalArgumentException("Argument \"gender\" is marked as non-null but was passed a null value.");
      } else {
        this.arguments.put("gender", gender);
      }

      this.arguments.put("trackerId", trackerId);
      this.arguments.put("birthDate", birthDate);
      this.arguments.put("dogPin", dogPin);
      this.arguments.put("trackerSerialNum", trackerSerialNum);
    }

    /**
     * Each setter overwrites one key and returns this so calls can be chained, e.g.
     * actionSetupPetFinishFragmentToPetProfileFragment(...).setHeight(40).setWeight(12). Of the
     * setters, only setName, setSterilized and setGender reject null.
     */
    @NonNull
    public SetupPetFinishFragmentDirections.ActionSetupPetFinishFragmentToPetProfileFragment setName(
        @NonNull String name) {
      if (name == null) {
        throw new IllegalArgumentException("Argument \"name\" is marked as non-null but was passed a null value.");
      } else {
        this.arguments.put("name", name);
        return this;
      }
    }

    @NonNull
    public SetupPetFinishFragmentDirections.ActionSetupPetFinishFragmentToPetProfileFragment setRace(
        @NonNull String race) {
      this.arguments.put("race", race);
      return this;
    }

    @NonNull
    public SetupPetFinishFragmentDirections.ActionSetupPetFinishFragmentToPetProfileFragment setPicture(
        @NonNull String picture) {
      this.arguments.put("picture", picture);
      return this;
    }

    @NonNull
    public SetupPetFinishFragmentDirections.ActionSetupPetFinishFragmentToPetProfileFragment setHeight(
        int height) {
      // Stored as Integer, which is the type getHeight and getArguments cast back to.
      this.arguments.put("height", height);
      return this;
    }

    @NonNull
    public SetupPetFinishFragmentDirections.ActionSetupPetFinishFragmentToPetProfileFragment setWeight(
        int weight) {
      this.arguments.put("weight", weight);
      return this;
    }

    @NonNull
    public SetupPetFinishFragmentDirections.ActionSetupPetFinishFragmentToPetProfileFragment setChipId(
        @NonNull String chipId) {
      this.arguments.put("chipId", chipId);
      return this;
    }

    @NonNull
    public SetupPetFinishFragmentDirections.ActionSetupPetFinishFragmentToPetProfileFragment setSterilized(
        @NonNull Pet.Sterilized sterilized) {
      if (sterilized == null) {
        throw new IllegalArgumentException("Argument \"sterilized\" is marked as non-null but was passed a null value.");
      } else {
        this.arguments.put("sterilized", sterilized);
        return this;
      }
    }

    @NonNull
    public SetupPetFinishFragmentDirections.ActionSetupPetFinishFragmentToPetProfileFragment setId(
        long id) {
      this.arguments.put("id", id);
      return this;
    }

    @NonNull
    public SetupPetFinishFragmentDirections.ActionSetupPetFinishFragmentToPetProfileFragment setGender(
        @NonNull Pet.Sex gender) {
      if (gender == null) {
        throw new IllegalArgumentException("Argument \"gender\" is marked as non-null but was passed a null value.");
      } else {
        this.arguments.put("gender", gender);
        return this;
      }
    }

    @NonNull
    public SetupPetFinishFragmentDirections.ActionSetupPetFinishFragmentToPetProfileFragment setTrackerId(
        long trackerId) {
      this.arguments.put("trackerId", trackerId);
      return this;
    }

    @NonNull
    public SetupPetFinishFragmentDirections.ActionSetupPetFinishFragmentToPetProfileFragment setBirthDate(
        @NonNull String birthDate) {
      this.arguments.put("birthDate", birthDate);
      return this;
    }

    @NonNull
    public SetupPetFinishFragmentDirections.ActionSetupPetFinishFragmentToPetProfileFragment setDogPin(
        @NonNull String dogPin) {
      this.arguments.put("dogPin", dogPin);
      return this;
    }

    @NonNull
    public SetupPetFinishFragmentDirections.ActionSetupPetFinishFragmentToPetProfileFragment setTrackerSerialNum(
        @NonNull String trackerSerialNum) {
      this.arguments.put("trackerSerialNum", trackerSerialNum);
      return this;
    }

    /**
     * Builds a fresh Bundle on each call, so a Bundle returned earlier does not see later setter
     * changes. Strings go in with putString, ints with putInt and longs with putLong, and the two
     * Pet types go in with putParcelable or putSerializable. Each put is guarded by containsKey,
     * which always passes here because every key is filled in the constructor.
     */
    @NonNull
    @Override
    public Bundle getArguments() {
      Bundle bundle = new Bundle();
      if (this.arguments.containsKey("name")) {
        bundle.putString("name", (String) this.arguments.get("name"));
      }

      if (this.arguments.containsKey("race")) {
        bundle.putString("race", (String) this.arguments.get("race"));
      }

      if (this.arguments.containsKey("picture")) {
        bundle.putString("picture", (String) this.arguments.get("picture"));
      }

      if (this.arguments.containsKey("height")) {
        bundle.putInt("height", (Integer) this.arguments.get("height"));
      }

      if (this.arguments.containsKey("weight")) {
        bundle.putInt("weight", (Integer) this.arguments.get("weight"));
      }

      if (this.arguments.containsKey("chipId")) {
        bundle.putString("chipId", (String) this.arguments.get("chipId"));
      }

      if (this.arguments.containsKey("sterilized")) {
        Pet.Sterilized sterilized = (Pet.Sterilized) this.arguments.get("sterilized");
        // The Parcelable test checks the declared class, not the value: if Pet.Sterilized
        // implements Parcelable, the value is stored as a Parcelable. The null test also routes a
        // null value to this branch, where casting null succeeds.
        if (Parcelable.class.isAssignableFrom(Pet.Sterilized.class) || sterilized == null) {
          bundle.putParcelable("sterilized", (Parcelable) Parcelable.class.cast(sterilized));
        } else {
          // Otherwise the class must implement Serializable, or the whole call fails with
          // UnsupportedOperationException and no Bundle is returned.
          if (!Serializable.class.isAssignableFrom(Pet.Sterilized.class)) {
            throw new UnsupportedOperationException(Pet.Sterilized.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
          }

          bundle.putSerializable("sterilized", (Serializable) Serializable.class.cast(sterilized));
        }
      }

      if (this.arguments.containsKey("id")) {
        bundle.putLong("id", (Long) this.arguments.get("id"));
      }

      // Makes the same Parcelable-then-Serializable choice as for sterilized, here applied to
      // Pet.Sex.
      if (this.arguments.containsKey("gender")) {
        Pet.Sex gender = (Pet.Sex) this.arguments.get("gender");
        if (Parcelable.class.isAssignableFrom(Pet.Sex.class) || gender == null) {
          bundle.putParcelable("gender", (Parcelable) Parcelable.class.cast(gender));
        } else {
          if (!Serializable.class.isAssignableFrom(Pet.Sex.class)) {
            throw new UnsupportedOperationException(Pet.Sex.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
          }

          bundle.putSerializable("gender", (Serializable) Serializable.class.cast(gender));
        }
      }

      if (this.arguments.containsKey("trackerId")) {
        bundle.putLong("trackerId", (Long) this.arguments.get("trackerId"));
      }

      if (this.arguments.containsKey("birthDate")) {
        bundle.putString("birthDate", (String) this.arguments.get("birthDate"));
      }

      if (this.arguments.containsKey("dogPin")) {
        bundle.putString("dogPin", (String) this.arguments.get("dogPin"));
      }

      if (this.arguments.containsKey("trackerSerialNum")) {
        bundle.putString("trackerSerialNum", (String) this.arguments.get("trackerSerialNum"));
      }

      // The Bundle uses the same key strings as the map, so the receiving screen must read the
      // values under these exact names.
      return bundle;
    }

    /**
     * Getters return the stored value cast to the field's type. The int and long getters also
     * unbox, which relies on the key always being present.
     */
    @NonNull
    public String getName() {
      return (String) this.arguments.get("name");
    }

    @NonNull
    public String getRace() {
      return (String) this.arguments.get("race");
    }

    @NonNull
    public String getPicture() {
      return (String) this.arguments.get("picture");
    }

    public int getHeight() {
      return (Integer) this.arguments.get("height");
    }

    public int getWeight() {
      return (Integer) this.arguments.get("weight");
    }

    @NonNull
    public String getChipId() {
      return (String) this.arguments.get("chipId");
    }

    @NonNull
    public Pet.Sterilized getSterilized() {
      return (Pet.Sterilized) this.arguments.get("sterilized");
    }

    public long getId() {
      return (Long) this.arguments.get("id");
    }

    @NonNull
    public Pet.Sex getGender() {
      return (Pet.Sex) this.arguments.get("gender");
    }

    public long getTrackerId() {
      return (Long) this.arguments.get("trackerId");
    }

    @NonNull
    public String getBirthDate() {
      return (String) this.arguments.get("birthDate");
    }

    @NonNull
    public String getDogPin() {
      return (String) this.arguments.get("dogPin");
    }

    @NonNull
    public String getTrackerSerialNum() {
      return (String) this.arguments.get("trackerSerialNum");
    }

    /**
     * Two actions are equal only if they are the same class, have the same keys present, hold
     * equal values for each key and share the action id. A null value matches only null. Reference
     * values are compared with equals, and primitive values are compared after unboxing.
     */
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      } else if (object != null && this.getClass() == object.getClass()) {
        SetupPetFinishFragmentDirections.ActionSetupPetFinishFragmentToPetProfileFragment other = (SetupPetFinishFragmentDirections.ActionSetupPetFinishFragmentToPetProfileFragment)object;
        // Key presence is compared before the value, so a key missing on one side makes the
        // actions unequal even when both getters would return null.
        if (this.arguments.containsKey("name") != other.arguments.containsKey("name")) {
          return false;
        } else if (this.getName() != null) {
          if (!this.getName().equals(other.getName())) {
            return false;
          }
        } else if (other.getName() != null) {
          return false;
        }

        if (this.arguments.containsKey("race") != other.arguments.containsKey("race")) {
          return false;
        } else if (this.getRace() != null) {
          if (!this.getRace().equals(other.getRace())) {
            return false;
          }
        } else if (other.getRace() != null) {
          return false;
        }

        if (this.arguments.containsKey("picture") != other.arguments.containsKey("picture")) {
          return false;
        } else if (this.getPicture() != null) {
          if (!this.getPicture().equals(other.getPicture())) {
            return false;
          }
        } else if (other.getPicture() != null) {
          return false;
        }

        if (this.arguments.containsKey("height") != other.arguments.containsKey("height")) {
          return false;
        } else if (this.getHeight() != other.getHeight()) {
          return false;
        } else if (this.arguments.containsKey("weight") != other.arguments.containsKey("weight")) {
          return false;
        } else if (this.getWeight() != other.getWeight()) {
          return false;
        } else if (this.arguments.containsKey("chipId") != other.arguments.containsKey("chipId")) {
          return false;
        } else if (this.getChipId() != null) {
          if (!this.getChipId().equals(other.getChipId())) {
            return false;
          }
        } else if (other.getChipId() != null) {
          return false;
        }

        if (this.arguments.containsKey("sterilized") != other.arguments.containsKey("sterilized")) {
          return false;
        } else if (this.getSterilized() != null) {
          if (!this.getSterilized().equals(other.getSterilized())) {
            return false;
          }
        } else if (other.getSterilized() != null) {
          return false;
        }

        if (this.arguments.containsKey("id") != other.arguments.containsKey("id")) {
          return false;
        } else if (this.getId() != other.getId()) {
          return false;
        } else if (this.arguments.containsKey("gender") != other.arguments.containsKey("gender")) {
          return false;
        } else if (this.getGender() != null) {
          if (!this.getGender().equals(other.getGender())) {
            return false;
          }
        } else if (other.getGender() != null) {
          return false;
        }

        if (this.arguments.containsKey("trackerId") != other.arguments.containsKey("trackerId")) {
          return false;
        } else if (this.getTrackerId() != other.getTrackerId()) {
          return false;
        } else if (this.arguments.containsKey("birthDate") != other.arguments.containsKey("birthDate")) {
          return false;
        } else if (this.getBirthDate() != null) {
          if (!this.getBirthDate().equals(other.getBirthDate())) {
            return false;
          }
        } else if (other.getBirthDate() != null) {
          return false;
        }

        if (this.arguments.containsKey("dogPin") != other.arguments.containsKey("dogPin")) {
          return false;
        } else if (this.getDogPin() != null) {
          if (!this.getDogPin().equals(other.getDogPin())) {
            return false;
          }
        } else if (other.getDogPin() != null) {
          return false;
        }

        if (this.arguments.containsKey("trackerSerialNum") != other.arguments.containsKey("trackerSerialNum")) {
          return false;
        } else if (this.getTrackerSerialNum() != null) {
          if (!this.getTrackerSerialNum().equals(other.getTrackerSerialNum())) {
            return false;
          }
        } else if (other.getTrackerSerialNum() != null) {
          return false;
        }

        // Every instance of this class returns the same constant id, and the classes already
        // match, so this holds unless a subclass overrides getActionId.
        return this.getActionId() == other.getActionId();
      } else {
        return false;
      }
    }

    public int hashCode() {
      // Folds each field into a running int: multiply by 31, then add the next field's hash, using
      // 0 for a null reference and (int)(v ^ v >>> 32) for each long. The first step adds 31 to
      // the name hash instead of multiplying. For example, a name hash of 5 and a race hash of 7
      // give (5 + 31) * 31 + 7 = 1123 before picture is folded in. An id of 4294967297 folds to 0,
      // since its high word 1 cancels its low word 1. Overflow wraps as ordinary int arithmetic.
      int result = (((((((((((((this.getName() != null ? this.getName().hashCode() : 0) + 31) * 31 + (this.getRace() != null ? this.getRace().hashCode() : 0)) * 31 + (this.getPicture() != null ? this.getPicture().hashCode() : 0)) * 31 + this.getHeight()) * 31 + this.getWeight()) * 31 + (this.getChipId() != null ? this.getChipId().hashCode() : 0)) * 31 + (this.getSterilized() != null ? this.getSterilized().hashCode() : 0)) * 31 + (int)(this.getId() ^ this.getId() >>> 32)) * 31 + (this.getGender() != null ? this.getGender().hashCode() : 0)) * 31 + (int)(this.getTrackerId() ^ this.getTrackerId() >>> 32)) * 31 + (this.getBirthDate() != null ? this.getBirthDate().hashCode() : 0)) * 31 + (this.getDogPin() != null ? this.getDogPin().hashCode() : 0)) * 31;
      // The trackerSerialNum hash is added outside the chain; the sum is then multiplied by 31
      // once more and the action id is added.
      int trackerSerialNumHash = 0;
      if (this.getTrackerSerialNum() != null) {
        trackerSerialNumHash = this.getTrackerSerialNum().hashCode();
      }

      return (result + trackerSerialNumHash) * 31 + this.getActionId();
    }

    /**
     * Prints the action id followed by every argument in constructor order, read through the
     * getters; null references print as null.
     */
    public String toString() {
      return "ActionSetupPetFinishFragmentToPetProfileFragment(actionId=" + this.getActionId() + "){name=" + this.getName() + ", race=" + this.getRace() + ", picture=" + this.getPicture() + ", height=" + this.getHeight() + ", weight=" + this.getWeight() + ", chipId=" + this.getChipId() + ", sterilized=" + this.getSterilized() + ", id=" + this.getId() + ", gender=" + this.getGender() + ", trackerId=" + this.getTrackerId() + ", birthDate=" + this.getBirthDate() + ", dogPin=" + this.getDogPin() + ", trackerSerialNum=" + this.getTrackerSerialNum() + "}";
    }

    /**
     * The resource id the navigation library uses to find the profile destination. It is a
     * constant, so it is the same for every instance.
     */
    public int getActionId() {
      return R.id.action_setupPetFinishFragment_to_petProfileFragment;
    }
  }
}
