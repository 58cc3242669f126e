/*
 * Carries the thirteen pet profile values passed to the pet profile screen through navigation, all
 * kept in one untyped map keyed by argument name. fromBundle reads and validates a Bundle into a
 * new instance, toBundle writes the map back out, and the nested Builder assembles the same map
 * from constructor arguments or setters before build copies it into an instance that exposes no
 * setters. The typed getters, equals, hashCode and toString all read through that map, so each key
 * string must match exactly across every method for a value to round-trip.
 */
package com.soltemex.companion.screens.pet_profile;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavArgs;

import com.soltemex.companion.screens.pet_management.model.Pet;

import java.io.Serializable;
import java.util.HashMap;

public class PetProfileFragmentArgs implements NavArgs {
  /**
   * Holds every argument by key; ints and longs go in boxed as Integer and Long, and the getters
   * unbox them with casts, so the stored type for each key must stay the same everywhere it is
   * written.
   */
  private final HashMap arguments = new HashMap();

  /**
   * Used by fromBundle, which fills the map itself key by key.
   */
  private PetProfileFragmentArgs() {
  }

  /**
   * Used by Builder.build; putAll copies the entries, so later setter calls on the Builder do not
   * change an instance already built.
   */
  private PetProfileFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static PetProfileFragmentArgs fromBundle(@NonNull Bundle bundle) {
    PetProfileFragmentArgs __result = new PetProfileFragmentArgs();
    // Sets the class loader so app classes stored as Parcelable or Serializable, such as
    // Pet.Sterilized and Pet.Sex, can be read back out of the bundle.
    bundle.setClassLoader(PetProfileFragmentArgs.class.getClassLoader());
    // Keys are checked in a fixed order and the first missing one throws, so a bundle lacking both
    // race and id reports race as the missing argument.
    if (bundle.containsKey("name")) {
      String name;
      name = bundle.getString("name");
      // name is the only String argument rejected when null; the other string keys accept a null
      // value as long as the key itself is present.
      if (name == null) {
        throw new IllegalArgumentException("Argument \"name\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("name", name);
    } else {
      throw new IllegalArgumentException("Required argument \"name\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("race")) {
      String race;
      race = bundle.getString("race");
      __result.arguments.put("race", race);
    } else {
      throw new IllegalArgumentException("Required argument \"race\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("picture")) {
      String picture;
      picture = bundle.getString("picture");
      __result.arguments.put("picture", picture);
    } else {
      throw new IllegalArgumentException("Required argument \"picture\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("height")) {
      int height;
      // getInt returns 0 when the value is stored under another type, so a wrongly typed height
      // becomes 0 instead of throwing.
      height = bundle.getInt("height");
      __result.arguments.put("height", height);
    } else {
      throw new IllegalArgumentException("Required argument \"height\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("weight")) {
      int weight;
      weight = bundle.getInt("weight");
      __result.arguments.put("weight", weight);
    } else {
      throw new IllegalArgumentException("Required argument \"weight\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("chipId")) {
      String chipId;
      chipId = bundle.getString("chipId");
      __result.arguments.put("chipId", chipId);
    } else {
      throw new IllegalArgumentException("Required argument \"chipId\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("sterilized")) {
      Pet.Sterilized sterilized;
      // The type check picks the read path; an enum passes it through Serializable, and the plain
      // get then returns the stored object, which is cast to the declared type.
      if (Parcelable.class.isAssignableFrom(Pet.Sterilized.class) || Serializable.class.isAssignableFrom(Pet.Sterilized.class)) {
        sterilized = (Pet.Sterilized) bundle.get("sterilized");
      } else {
        throw new UnsupportedOperationException(Pet.Sterilized.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      // A present but null value is rejected, which is what lets getSterilized be marked non-null.
      if (sterilized == null) {
        throw new IllegalArgumentException("Argument \"sterilized\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("sterilized", sterilized);
    } else {
      throw new IllegalArgumentException("Required argument \"sterilized\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("id")) {
      long id;
      // getLong likewise yields 0 for a value stored under another type.
      id = bundle.getLong("id");
      __result.arguments.put("id", id);
    } else {
      throw new IllegalArgumentException("Required argument \"id\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("gender")) {
      Pet.Sex gender;
      // Same read path as sterilized: the type must be Parcelable or Serializable before the
      // stored object is cast.
      if (Parcelable.class.isAssignableFrom(Pet.Sex.class) || Serializable.class.isAssignableFrom(Pet.Sex.class)) {
        gender = (Pet.Sex) bundle.get("gender");
      } else {
        throw new UnsupportedOperationException(Pet.Sex.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      if (gender == null) {
        throw new IllegalArgumentException("Argument \"gender\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("gender", gender);
    } else {
      throw new IllegalArgumentException("Required argument \"gender\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("trackerId")) {
      long trackerId;
      trackerId = bundle.getLong("trackerId");
      __result.arguments.put("trackerId", trackerId);
    } else {
      throw new IllegalArgumentException("Required argument \"trackerId\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("birthDate")) {
      String birthDate;
      birthDate = bundle.getString("birthDate");
      __result.arguments.put("birthDate", birthDate);
    } else {
      throw new IllegalArgumentException("Required argument \"birthDate\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("dogPin")) {
      String dogPin;
      dogPin = bundle.getString("dogPin");
      __result.arguments.put("dogPin", dogPin);
    } else {
      throw new IllegalArgumentException("Required argument \"dogPin\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("trackerSerialNum")) {
      String trackerSerialNum;
      trackerSerialNum = bundle.getString("trackerSerialNum");
      __result.arguments.put("trackerSerialNum", trackerSerialNum);
    } else {
      throw new IllegalArgumentException("Required argument \"trackerSerialNum\" is missing and does not have an android:defaultValue");
    }
    // On success all thirteen keys are in the map, so every getter can unbox its value.
    return __result;
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public String getName() {
    // Returns the raw map value; fromBundle and the Builder never store null here, though the
    // annotation allows it.
    return (String) arguments.get("name");
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public String getRace() {
    return (String) arguments.get("race");
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public String getPicture() {
    return (String) arguments.get("picture");
  }

  @SuppressWarnings("unchecked")
  public int getHeight() {
    // Unboxing cast that relies on height being stored as an Integer, as fromBundle and both
    // Builder constructors do.
    return (int) arguments.get("height");
  }

  @SuppressWarnings("unchecked")
  public int getWeight() {
    return (int) arguments.get("weight");
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public String getChipId() {
    return (String) arguments.get("chipId");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Pet.Sterilized getSterilized() {
    // Stays non-null because every path that stores this key rejects null first.
    return (Pet.Sterilized) arguments.get("sterilized");
  }

  @SuppressWarnings("unchecked")
  public long getId() {
    // Unboxing cast that relies on id being stored as a Long.
    return (long) arguments.get("id");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Pet.Sex getGender() {
    return (Pet.Sex) arguments.get("gender");
  }

  @SuppressWarnings("unchecked")
  public long getTrackerId() {
    return (long) arguments.get("trackerId");
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public String getBirthDate() {
    return (String) arguments.get("birthDate");
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public String getDogPin() {
    return (String) arguments.get("dogPin");
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public String getTrackerSerialNum() {
    return (String) arguments.get("trackerSerialNum");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    // Writes only keys present in the map, so an instance holding all thirteen keys yields a
    // bundle that fromBundle reads back into an equal instance.
    Bundle __result = new Bundle();
    if (arguments.containsKey("name")) {
      String name = (String) arguments.get("name");
      __result.putString("name", name);
    }
    if (arguments.containsKey("race")) {
      String race = (String) arguments.get("race");
      __result.putString("race", race);
    }
    if (arguments.containsKey("picture")) {
      String picture = (String) arguments.get("picture");
      __result.putString("picture", picture);
    }
    if (arguments.containsKey("height")) {
      int height = (int) arguments.get("height");
      __result.putInt("height", height);
    }
    if (arguments.containsKey("weight")) {
      int weight = (int) arguments.get("weight");
      __result.putInt("weight", weight);
    }
    if (arguments.containsKey("chipId")) {
      String chipId = (String) arguments.get("chipId");
      __result.putString("chipId", chipId);
    }
    if (arguments.containsKey("sterilized")) {
      Pet.Sterilized sterilized = (Pet.Sterilized) arguments.get("sterilized");
      // A null value takes the Parcelable branch, since putParcelable accepts null; otherwise an
      // enum value reaches putSerializable because every enum is Serializable.
      if (Parcelable.class.isAssignableFrom(Pet.Sterilized.class) || sterilized == null) {
        __result.putParcelable("sterilized", (Parcelable) Parcelable.class.cast(sterilized));
      } else if (Serializable.class.isAssignableFrom(Pet.Sterilized.class)) {
        __result.putSerializable("sterilized", (Serializable) Serializable.class.cast(sterilized));
      } else {
        throw new UnsupportedOperationException(Pet.Sterilized.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    if (arguments.containsKey("id")) {
      long id = (long) arguments.get("id");
      __result.putLong("id", id);
    }
    if (arguments.containsKey("gender")) {
      Pet.Sex gender = (Pet.Sex) arguments.get("gender");
      // Same choice as for sterilized: Parcelable or null goes through putParcelable, a
      // Serializable value through putSerializable.
      if (Parcelable.class.isAssignableFrom(Pet.Sex.class) || gender == null) {
        __result.putParcelable("gender", (Parcelable) Parcelable.class.cast(gender));
      } else if (Serializable.class.isAssignableFrom(Pet.Sex.class)) {
        __result.putSerializable("gender", (Serializable) Serializable.class.cast(gender));
      } else {
        throw new UnsupportedOperationException(Pet.Sex.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    if (arguments.containsKey("trackerId")) {
      long trackerId = (long) arguments.get("trackerId");
      __result.putLong("trackerId", trackerId);
    }
    if (arguments.containsKey("birthDate")) {
      String birthDate = (String) arguments.get("birthDate");
      __result.putString("birthDate", birthDate);
    }
    if (arguments.containsKey("dogPin")) {
      String dogPin = (String) arguments.get("dogPin");
      __result.putString("dogPin", dogPin);
    }
    if (arguments.containsKey("trackerSerialNum")) {
      String trackerSerialNum = (String) arguments.get("trackerSerialNum");
      __result.putString("trackerSerialNum", trackerSerialNum);
    }
    return __result;
  }

  @Override
  public boolean equals(Object object) {
    // Same instance is equal without comparing any values.
    if (this == object) {
        return true;
    }
    // Requires the exact same class rather than instanceof, so a subclass instance never compares
    // equal.
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    PetProfileFragmentArgs that = (PetProfileFragmentArgs) object;
    // For each key, presence must agree before values are compared, so an absent key and a key
    // mapped to null count as different.
    if (arguments.containsKey("name") != that.arguments.containsKey("name")) {
      return false;
    }
    // Null-safe comparison: two nulls match, and a null on only one side differs.
    if (getName() != null ? !getName().equals(that.getName()) : that.getName() != null) {
      return false;
    }
    if (arguments.containsKey("race") != that.arguments.containsKey("race")) {
      return false;
    }
    if (getRace() != null ? !getRace().equals(that.getRace()) : that.getRace() != null) {
      return false;
    }
    if (arguments.containsKey("picture") != that.arguments.containsKey("picture")) {
      return false;
    }
    if (getPicture() != null ? !getPicture().equals(that.getPicture()) : that.getPicture() != null) {
      return false;
    }
    if (arguments.containsKey("height") != that.arguments.containsKey("height")) {
      return false;
    }
    // Primitive values are compared after unboxing, with plain != rather than equals.
    if (getHeight() != that.getHeight()) {
      return false;
    }
    if (arguments.containsKey("weight") != that.arguments.containsKey("weight")) {
      return false;
    }
    if (getWeight() != that.getWeight()) {
      return false;
    }
    if (arguments.containsKey("chipId") != that.arguments.containsKey("chipId")) {
      return false;
    }
    if (getChipId() != null ? !getChipId().equals(that.getChipId()) : that.getChipId() != null) {
      return false;
    }
    if (arguments.containsKey("sterilized") != that.arguments.containsKey("sterilized")) {
      return false;
    }
    if (getSterilized() != null ? !getSterilized().equals(that.getSterilized()) : that.getSterilized() != null) {
      return false;
    }
    if (arguments.containsKey("id") != that.arguments.containsKey("id")) {
      return false;
    }
    if (getId() != that.getId()) {
      return false;
    }
    if (arguments.containsKey("gender") != that.arguments.containsKey("gender")) {
      return false;
    }
    if (getGender() != null ? !getGender().equals(that.getGender()) : that.getGender() != null) {
      return false;
    }
    if (arguments.containsKey("trackerId") != that.arguments.containsKey("trackerId")) {
      return false;
    }
    if (getTrackerId() != that.getTrackerId()) {
      return false;
    }
    if (arguments.containsKey("birthDate") != that.arguments.containsKey("birthDate")) {
      return false;
    }
    if (getBirthDate() != null ? !getBirthDate().equals(that.getBirthDate()) : that.getBirthDate() != null) {
      return false;
    }
    if (arguments.containsKey("dogPin") != that.arguments.containsKey("dogPin")) {
      return false;
    }
    if (getDogPin() != null ? !getDogPin().equals(that.getDogPin()) : that.getDogPin() != null) {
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
    // Folds each value in as result = 31 * result + h, in the same key order as equals, so equal
    // instances share a hash; starting at 1 with a name hashing to 97 gives 31 * 1 + 97 = 128
    // before race is folded in, and a null value adds 0.
    int result = 1;
    result = 31 * result + (getName() != null ? getName().hashCode() : 0);
    result = 31 * result + (getRace() != null ? getRace().hashCode() : 0);
    result = 31 * result + (getPicture() != null ? getPicture().hashCode() : 0);
    result = 31 * result + getHeight();
    result = 31 * result + getWeight();
    result = 31 * result + (getChipId() != null ? getChipId().hashCode() : 0);
    result = 31 * result + (getSterilized() != null ? getSterilized().hashCode() : 0);
    // A long is folded to an int by xoring its upper 32 bits into its lower bits; id 4294967297
    // (2^32 + 1) gives 4294967297 ^ 1 = 4294967296, whose int cast is 0.
    result = 31 * result + (int) (getId() ^ (getId() >>> 32));
    result = 31 * result + (getGender() != null ? getGender().hashCode() : 0);
    result = 31 * result + (int) (getTrackerId() ^ (getTrackerId() >>> 32));
    result = 31 * result + (getBirthDate() != null ? getBirthDate().hashCode() : 0);
    result = 31 * result + (getDogPin() != null ? getDogPin().hashCode() : 0);
    result = 31 * result + (getTrackerSerialNum() != null ? getTrackerSerialNum().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Reads all thirteen values through the getters, so the primitive keys must be present for the
    // unboxing casts to succeed.
    return "PetProfileFragmentArgs{"
        + "name=" + getName()
        + ", race=" + getRace()
        + ", picture=" + getPicture()
        + ", height=" + getHeight()
        + ", weight=" + getWeight()
        + ", chipId=" + getChipId()
        + ", sterilized=" + getSterilized()
        + ", id=" + getId()
        + ", gender=" + getGender()
        + ", trackerId=" + getTrackerId()
        + ", birthDate=" + getBirthDate()
        + ", dogPin=" + getDogPin()
        + ", trackerSerialNum=" + getTrackerSerialNum()
        + "}";
  }

  /**
   * Builds an arguments instance field by field in its own map; its getters let callers read
   * values back before calling build.
   */
  public static class Builder {
    private final HashMap arguments = new HashMap();

    /**
     * Starts from a copy of an existing instance's map, so setter calls change only this copy and
     * derive a modified set of arguments.
     */
    public Builder(PetProfileFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    /**
     * Stores all thirteen keys, so any instance built from here has every key present; only name,
     * sterilized and gender are null-checked, and a null in any of them throws
     * IllegalArgumentException, so no Builder is returned.
     */
    public Builder(@NonNull String name, @Nullable String race, @Nullable String picture,
        int height, int weight, @Nullable String chipId, @NonNull Pet.Sterilized sterilized,
        long id, @NonNull Pet.Sex gender, long trackerId, @Nullable String birthDate,
        @Nullable String dogPin, @Nullable String trackerSerialNum) {
      if (name == null) {
        throw new IllegalArgumentException("Argument \"name\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("name", name);
      this.arguments.put("race", race);
      this.arguments.put("picture", picture);
      this.arguments.put("height", height);
      this.arguments.put("weight", weight);
      this.arguments.put("chipId", chipId);
      if (sterilized == null) {
        throw new IllegalArgumentException("Argument \"sterilized\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("sterilized", sterilized);
      this.arguments.put("id", id);
      if (gender == null) {
        throw new IllegalArgumentException("Argument \"gender\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("gender", gender);
      this.arguments.put("trackerId", trackerId);
      this.arguments.put("birthDate", birthDate);
      this.arguments.put("dogPin", dogPin);
      this.arguments.put("trackerSerialNum", trackerSerialNum);
    }

    @NonNull
    public PetProfileFragmentArgs build() {
      // The private constructor copies the map, so the same Builder can build again after more
      // setter calls without changing results already returned.
      PetProfileFragmentArgs result = new PetProfileFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setName(@NonNull String name) {
      if (name == null) {
        throw new IllegalArgumentException("Argument \"name\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("name", name);
      return this;
    }

    @NonNull
    public Builder setRace(@Nullable String race) {
      this.arguments.put("race", race);
      return this;
    }

    @NonNull
    public Builder setPicture(@Nullable String picture) {
      this.arguments.put("picture", picture);
      return this;
    }

    @NonNull
    public Builder setHeight(int height) {
      this.arguments.put("height", height);
      return this;
    }

    @NonNull
    public Builder setWeight(int weight) {
      this.arguments.put("weight", weight);
      return this;
    }

    @NonNull
    public Builder setChipId(@Nullable String chipId) {
      this.arguments.put("chipId", chipId);
      return this;
    }

    @NonNull
    public Builder setSterilized(@NonNull Pet.Sterilized sterilized) {
      if (sterilized == null) {
        throw new IllegalArgumentException("Argument \"sterilized\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("sterilized", sterilized);
      return this;
    }

    @NonNull
    public Builder setId(long id) {
      this.arguments.put("id", id);
      return this;
    }

    @NonNull
    public Builder setGender(@NonNull Pet.Sex gender) {
      if (gender == null) {
        throw new IllegalArgumentException("Argument \"gender\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("gender", gender);
      return this;
    }

    @NonNull
    public Builder setTrackerId(long trackerId) {
      this.arguments.put("trackerId", trackerId);
      return this;
    }

    @NonNull
    public Builder setBirthDate(@Nullable String birthDate) {
      this.arguments.put("birthDate", birthDate);
      return this;
    }

    @NonNull
    public Builder setDogPin(@Nullable String dogPin) {
      this.arguments.put("dogPin", dogPin);
      return this;
    }

    @NonNull
    public Builder setTrackerSerialNum(@Nullable String trackerSerialNum) {
      this.arguments.put("trackerSerialNum", trackerSerialNum);
      return this;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getName() {
      // Builder getters read the Builder's own map, which after the copy constructor holds the
      // original values plus any setter changes.
      return (String) arguments.get("name");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getRace() {
      return (String) arguments.get("race");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getPicture() {
      return (String) arguments.get("picture");
    }

    @SuppressWarnings("unchecked")
    public int getHeight() {
      // Unboxing relies on height being present, which both Builder constructors ensure.
      return (int) arguments.get("height");
    }

    @SuppressWarnings("unchecked")
    public int getWeight() {
      return (int) arguments.get("weight");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getChipId() {
      return (String) arguments.get("chipId");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Pet.Sterilized getSterilized() {
      return (Pet.Sterilized) arguments.get("sterilized");
    }

    @SuppressWarnings("unchecked")
    public long getId() {
      // Unboxing relies on id being stored as a Long, as the constructors and setId do.
      return (long) arguments.get("id");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Pet.Sex getGender() {
      return (Pet.Sex) arguments.get("gender");
    }

    @SuppressWarnings("unchecked")
    public long getTrackerId() {
      return (long) arguments.get("trackerId");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getBirthDate() {
      return (String) arguments.get("birthDate");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getDogPin() {
      return (String) arguments.get("dogPin");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getTrackerSerialNum() {
      return (String) arguments.get("trackerSerialNum");
    }
  }
}
