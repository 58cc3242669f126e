/*
 * Holds the four arguments of the finish screen, namely pet name, optional picture, tracker id and
 * serial number, and moves them between a Bundle and a map. fromBundle requires all four keys, and
 * it rejects a null name or serial number but accepts a null picture as long as that key exists.
 * toBundle writes back each key the map holds, so a null picture still produces the key. Builder
 * validates the same non-null fields, and build copies its map into a new instance. Equality,
 * hashing and the string form read through the getters.
 */
package com.soltemex.companion.screens.setup.pet;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class SetupPetFinishFragmentArgs implements NavArgs {
  /**
   * Keys are "pet_name", "pet_picture", "trackerId" and "trackerSerialNum"; Strings and a boxed
   * Long sit in a raw map, so each getter casts what it reads.
   */
  private final HashMap arguments = new HashMap();

  private SetupPetFinishFragmentArgs() {
  }

  private SetupPetFinishFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  public static SetupPetFinishFragmentArgs fromBundle(@NonNull Bundle bundle) {
    SetupPetFinishFragmentArgs __result = new SetupPetFinishFragmentArgs();
    // Sets the loader used to unparcel the Bundle before any value is read.
    bundle.setClassLoader(SetupPetFinishFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("pet_name")) {
      String petName;
      // getString returns null both for an explicit null value and for a value of another type,
      // and either case is rejected just below.
      petName = bundle.getString("pet_name");
      if (petName == null) {
        throw new IllegalArgumentException("Argument \"pet_name\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("pet_name", petName);
    } else {
      throw new IllegalArgumentException("Required argument \"pet_name\" is missing and does not have an android:defaultValue");
    }
    // Only the presence of the key is required here: a Bundle mapping "pet_picture" to null
    // passes, while one without the key throws.
    if (bundle.containsKey("pet_picture")) {
      String petPicture;
      petPicture = bundle.getString("pet_picture");
      __result.arguments.put("pet_picture", petPicture);
    } else {
      throw new IllegalArgumentException("Required argument \"pet_picture\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("trackerId")) {
      long trackerId;
      // If the value stored under this key is not a long, getLong yields 0.
      trackerId = bundle.getLong("trackerId");
      __result.arguments.put("trackerId", trackerId);
    } else {
      throw new IllegalArgumentException("Required argument \"trackerId\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("trackerSerialNum")) {
      String trackerSerialNum;
      trackerSerialNum = bundle.getString("trackerSerialNum");
      // The serial number gets the same non-null rule as the name, so both getters annotated
      // NonNull can return the stored value directly.
      if (trackerSerialNum == null) {
        throw new IllegalArgumentException("Argument \"trackerSerialNum\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("trackerSerialNum", trackerSerialNum);
    } else {
      throw new IllegalArgumentException("Required argument \"trackerSerialNum\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getPetName() {
    return (String) arguments.get("pet_name");
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public String getPetPicture() {
    // This may return null, which is passed on unchanged to the pet profile action.
    return (String) arguments.get("pet_picture");
  }

  @SuppressWarnings("unchecked")
  public long getTrackerId() {
    // The unboxing cast relies on the key being present, and fromBundle and both builder
    // constructors always put it.
    return (long) arguments.get("trackerId");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getTrackerSerialNum() {
    return (String) arguments.get("trackerSerialNum");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("pet_name")) {
      String petName = (String) arguments.get("pet_name");
      __result.putString("pet_name", petName);
    }
    // A null picture is written as a present key with a null value, so feeding this Bundle back to
    // fromBundle succeeds.
    if (arguments.containsKey("pet_picture")) {
      String petPicture = (String) arguments.get("pet_picture");
      __result.putString("pet_picture", petPicture);
    }
    if (arguments.containsKey("trackerId")) {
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
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    SetupPetFinishFragmentArgs that = (SetupPetFinishFragmentArgs) object;
    // Each key is compared first by whether both sides hold it and then by value, with nulls
    // counting as equal to each other.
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
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    result = 31 * result + (getPetName() != null ? getPetName().hashCode() : 0);
    result = 31 * result + (getPetPicture() != null ? getPetPicture().hashCode() : 0);
    // XOR of the high and low 32-bit halves folds the id into an int, for example a trackerId of
    // 42 has a high half of 0 and contributes 42.
    result = 31 * result + (int) (getTrackerId() ^ (getTrackerId() >>> 32));
    result = 31 * result + (getTrackerSerialNum() != null ? getTrackerSerialNum().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "SetupPetFinishFragmentArgs{"
        + "petName=" + getPetName()
        + ", petPicture=" + getPetPicture()
        + ", trackerId=" + getTrackerId()
        + ", trackerSerialNum=" + getTrackerSerialNum()
        + "}";
  }

  public static class Builder {
    private final HashMap arguments = new HashMap();

    /**
     * Copies the entries of the given instance, so the builder can change values without touching
     * that instance.
     */
    public Builder(SetupPetFinishFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }    

    /**
     * The name is checked before anything is stored and the serial number after the picture and
     * id, but a throw in either place means the builder is never returned.
     */
    public Builder(@NonNull String petName, @Nullable String petPicture, long trackerId,
        @NonNull String trackerSerialNum) {
      if (petName == null) {
        throw new IllegalArgumentException("Argument \"pet_name\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("pet_name", petName);
      this.arguments.put("pet_picture", petPicture);
      this.arguments.put("trackerId", trackerId);
      if (trackerSerialNum == null) {
        throw new IllegalArgumentException("Argument \"trackerSerialNum\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("trackerSerialNum", trackerSerialNum);
    }

    @NonNull
    public SetupPetFinishFragmentArgs build() {
      // The map is copied into the new instance, so the builder can be changed and built again.
      SetupPetFinishFragmentArgs result = new SetupPetFinishFragmentArgs(arguments);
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
    public Builder setPetPicture(@Nullable String petPicture) {
      // Null is accepted, which matches the nullable picture that fromBundle allows.
      this.arguments.put("pet_picture", petPicture);
      return this;
    }

    @NonNull
    public Builder setTrackerId(long trackerId) {
      this.arguments.put("trackerId", trackerId);
      return this;
    }

    @NonNull
    public Builder setTrackerSerialNum(@NonNull String trackerSerialNum) {
      if (trackerSerialNum == null) {
        throw new IllegalArgumentException("Argument \"trackerSerialNum\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("trackerSerialNum", trackerSerialNum);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getPetName() {
      return (String) arguments.get("pet_name");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getPetPicture() {
      return (String) arguments.get("pet_picture");
    }

    @SuppressWarnings("unchecked")
    public long getTrackerId() {
      // The cast unboxes the stored Long and relies on both constructors having put the key.
      return (long) arguments.get("trackerId");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getTrackerSerialNum() {
      return (String) arguments.get("trackerSerialNum");
    }
  }
}
