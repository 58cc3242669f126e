/*
 * Holds the two arguments the picture-choosing screen receives, a pet name and a tracker id, in a
 * string-keyed map and converts them to and from an Android Bundle. fromBundle rejects a Bundle
 * unless both keys are present and the name is non-null, while toBundle writes back whichever keys
 * the map holds. Builder starts either from an existing instance or from both values, and build
 * copies its map into a new instance, so later builder changes leave built objects untouched.
 * equals, hashCode and toString all read through the getters.
 */
package com.soltemex.companion.screens.setup.pet;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class SetupPetChoosePictureFragmentArgs implements NavArgs {
  /**
   * Keys are "pet_name" with a String and "trackerId" with a boxed Long; the map is a raw type, so
   * every getter casts what it reads.
   */
  private final HashMap arguments = new HashMap();

  private SetupPetChoosePictureFragmentArgs() {
  }

  private SetupPetChoosePictureFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  public static SetupPetChoosePictureFragmentArgs fromBundle(@NonNull Bundle bundle) {
    SetupPetChoosePictureFragmentArgs __result = new SetupPetChoosePictureFragmentArgs();
    // Sets the loader the Bundle uses when it unparcels its contents, before any value is read.
    bundle.setClassLoader(SetupPetChoosePictureFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("pet_name")) {
      String petName;
      petName = bundle.getString("pet_name");
      if (petName == null) {
        throw new IllegalArgumentException("Argument \"pet_name\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("pet_name", petName);
    } else {
      // There is no default for either key, so a Bundle without it cannot produce an instance.
      throw new IllegalArgumentException("Required argument \"pet_name\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("trackerId")) {
      long trackerId;
      // If the key holds a value that is not a long, Bundle.getLong yields 0 instead of failing.
      trackerId = bundle.getLong("trackerId");
      __result.arguments.put("trackerId", trackerId);
    } else {
      throw new IllegalArgumentException("Required argument \"trackerId\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getPetName() {
    return (String) arguments.get("pet_name");
  }

  @SuppressWarnings("unchecked")
  public long getTrackerId() {
    // The unboxing cast needs the key to be present; fromBundle and both Builder constructors
    // always put it.
    return (long) arguments.get("trackerId");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("pet_name")) {
      String petName = (String) arguments.get("pet_name");
      __result.putString("pet_name", petName);
    }
    if (arguments.containsKey("trackerId")) {
      long trackerId = (long) arguments.get("trackerId");
      __result.putLong("trackerId", trackerId);
    }
    return __result;
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    SetupPetChoosePictureFragmentArgs that = (SetupPetChoosePictureFragmentArgs) object;
    // Each key is compared in two steps, first whether both sides hold it and then whether the
    // values match.
    if (arguments.containsKey("pet_name") != that.arguments.containsKey("pet_name")) {
      return false;
    }
    if (getPetName() != null ? !getPetName().equals(that.getPetName()) : that.getPetName() != null) {
      return false;
    }
    if (arguments.containsKey("trackerId") != that.arguments.containsKey("trackerId")) {
      return false;
    }
    if (getTrackerId() != that.getTrackerId()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    result = 31 * result + (getPetName() != null ? getPetName().hashCode() : 0);
    // Folds the 64-bit id into an int by XOR of its high and low halves, for example 4294967297
    // (high half 1, low half 1) gives 0.
    result = 31 * result + (int) (getTrackerId() ^ (getTrackerId() >>> 32));
    return result;
  }

  @Override
  public String toString() {
    return "SetupPetChoosePictureFragmentArgs{"
        + "petName=" + getPetName()
        + ", trackerId=" + getTrackerId()
        + "}";
  }

  public static class Builder {
    private final HashMap arguments = new HashMap();

    /**
     * Copies the entries of the given instance, so edits to this builder do not reach that
     * instance.
     */
    public Builder(SetupPetChoosePictureFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }    

    public Builder(@NonNull String petName, long trackerId) {
      if (petName == null) {
        throw new IllegalArgumentException("Argument \"pet_name\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("pet_name", petName);
      this.arguments.put("trackerId", trackerId);
    }

    @NonNull
    public SetupPetChoosePictureFragmentArgs build() {
      // The constructor copies the map, so the builder can be changed and built again without
      // affecting this result.
      SetupPetChoosePictureFragmentArgs result = new SetupPetChoosePictureFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setPetName(@NonNull String petName) {
      if (petName == null) {
        throw new IllegalArgumentException("Argument \"pet_name\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("pet_name", petName);
      return this;
    }

    @NonNull
    public Builder setTrackerId(long trackerId) {
      this.arguments.put("trackerId", trackerId);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getPetName() {
      return (String) arguments.get("pet_name");
    }

    @SuppressWarnings("unchecked")
    public long getTrackerId() {
      return (long) arguments.get("trackerId");
    }
  }
}
