/*
 * Builds the navigation actions that lead away from the pet management screen, one nested class
 * per destination, each carrying that destination's arguments. A static factory method takes every
 * argument up front and checks the ones marked non-null, and each class stores the values in its
 * own map under fixed string keys. Setters replace single values in that map and return the same
 * object, so calls can be chained. getArguments copies the map into a new Bundle, and getActionId
 * names the navigation action by resource id. equals, hashCode and toString all read back through
 * the typed getters, so within each class the map's keys and value types must agree across every
 * member.
 */
package com.soltemex.companion.screens.pet_management;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.soltemex.companion.R;
import com.soltemex.companion.screens.pet_management.model.Pet.Sex;
import com.soltemex.companion.screens.pet_management.model.Pet.Sterilized;
import com.soltemex.companion.screens.pet_management.model.Tracker.Color;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Static holder only. The private constructor sends callers to the four factory methods, which are
 * also the only way to reach the nested classes' private constructors.
 */
public class PetManagementFragmentDirections {
  /**
   * Never instantiated; every member is static.
   */
  private PetManagementFragmentDirections() {
  }

  /**
   * Takes all thirteen pet profile values. name, sterilized and gender must be non-null or an
   * IllegalArgumentException is thrown, while the String fields may be null.
   */
  public static ActionPetManagementFragmentToPetProfileFragment actionPetManagementFragmentToPetProfileFragment(
      @NonNull String name, String race, String picture, int height, int weight, String chipId,
      @NonNull Sterilized sterilized, long id, @NonNull Sex gender, long trackerId, String birthDate,
      String dogPin, String trackerSerialNum) {
    // Arguments are passed by position, so reordering parameters here or in the constructor would
    // silently swap values of the same type, such as height and weight, id and trackerId, or any
    // two Strings.
    return new ActionPetManagementFragmentToPetProfileFragment(name, race, picture, height, weight, chipId, sterilized, id, gender, trackerId, birthDate, dogPin, trackerSerialNum);
  }

  /**
   * Carries only the tracker id. It is a primitive long, so it can never be null and the
   * constructor has no null check.
   */
  public static ActionPetManagementFragmentToSetupPetChooseNameFragment actionPetManagementFragmentToSetupPetChooseNameFragment(
      long trackerId) {
    // The constructor always stores the key, so getTrackerId can unbox it without a null value.
    return new ActionPetManagementFragmentToSetupPetChooseNameFragment(trackerId);
  }

  /**
   * pet is a plain String and may be null. isFirstSetUp is stored as a boxed Boolean and unboxed
   * again by the getter.
   */
  public static ActionPetManagementFragmentToSetupTrackerOptionFragment actionPetManagementFragmentToSetupTrackerOptionFragment(
      boolean isFirstSetUp, String pet) {
    // Both keys are stored even when pet is null.
    return new ActionPetManagementFragmentToSetupTrackerOptionFragment(isFirstSetUp, pet);
  }

  /**
   * serialNum and color are rejected when null, and activationDate may be null. The serial number
   * and activation date are stored under the snake_case keys "serial_num" and "activation_date",
   * not under their camelCase parameter names.
   */
  public static ActionPetManagementFragmentToFragmentTrackerProfile actionPetManagementFragmentToFragmentTrackerProfile(
      @NonNull String serialNum, boolean isPremium, String activationDate, Color color,
      long trackerId) {
    // Passed by position; serialNum and activationDate are both Strings, so swapping them would go
    // unnoticed by the compiler.
    return new ActionPetManagementFragmentToFragmentTrackerProfile(serialNum, isPremium, activationDate, color, trackerId);
  }

  /**
   * Navigation to the pet profile screen with thirteen arguments. Construction through the outer
   * factory fills every key, and no member removes one, so each containsKey test below holds for
   * any instance built that way.
   */
  public static class ActionPetManagementFragmentToPetProfileFragment implements NavDirections {
    /**
     * Raw map from argument name to boxed value: ints are stored as Integer and longs as Long.
     * Each getter's primitive cast unboxes the value and throws NullPointerException only if the
     * key is absent, or ClassCastException if another box type was stored.
     */
    private final HashMap arguments = new HashMap();

    /**
     * Each null check sits just before its put. An exception there abandons the half-filled map
     * together with the object, so no partly built action reaches the caller.
     */
    @SuppressWarnings("unchecked")
    private ActionPetManagementFragmentToPetProfileFragment(
        @NonNull String name, String race, String picture, int height, int weight, String chipId,
        @NonNull Sterilized sterilized, long id, @NonNull Sex gender, long trackerId,
        String birthDate, String dogPin, String trackerSerialNum) {
      if (name == null) {
        throw new IllegalArgumentException("Argument \"name\" is marked as non-null but was passed a null value.");
      }
      // The keys written here must match the ones the getters, equals and getArguments read. A
      // typo in one place makes the other side read null or, for primitives, fail on unboxing.
      this.arguments.put("name", name);
      this.arguments.put("race", race);
      this.arguments.put("picture", picture);
      // height is autoboxed to Integer here. getHeight and getArguments rely on that exact type
      // when they cast back to int.
      this.arguments.put("height", height);
      this.arguments.put("weight", weight);
      this.arguments.put("chipId", chipId);
      if (sterilized == null) {
        throw new IllegalArgumentException("Argument \"sterilized\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("sterilized", sterilized);
      // id and trackerId are both long values boxed to Long. Storing an int under either key would
      // make the (long) casts in the getters throw ClassCastException.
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

    /**
     * Applies the same null rule as the constructor, so name stays non-null for the life of the
     * object. Each setter overwrites the earlier value and returns this; for example,
     * setHeight(40).setWeight(12) updates two keys on one object.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public ActionPetManagementFragmentToPetProfileFragment setName(@NonNull String name) {
      if (name == null) {
        throw new IllegalArgumentException("Argument \"name\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("name", name);
      return this;
    }

    /**
     * race accepts null. A null is stored as a present key, so getArguments still writes "race"
     * into the Bundle with a null value rather than leaving it out.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public ActionPetManagementFragmentToPetProfileFragment setRace(String race) {
      this.arguments.put("race", race);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionPetManagementFragmentToPetProfileFragment setPicture(String picture) {
      this.arguments.put("picture", picture);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionPetManagementFragmentToPetProfileFragment setHeight(int height) {
      this.arguments.put("height", height);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionPetManagementFragmentToPetProfileFragment setWeight(int weight) {
      this.arguments.put("weight", weight);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionPetManagementFragmentToPetProfileFragment setChipId(String chipId) {
      this.arguments.put("chipId", chipId);
      return this;
    }

    /**
     * Rejects null, so getSterilized and getArguments never see a null sterilization value on an
     * object built through this class.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public ActionPetManagementFragmentToPetProfileFragment setSterilized(
        @NonNull Sterilized sterilized) {
      if (sterilized == null) {
        throw new IllegalArgumentException("Argument \"sterilized\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("sterilized", sterilized);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionPetManagementFragmentToPetProfileFragment setId(long id) {
      this.arguments.put("id", id);
      return this;
    }

    /**
     * gender follows the same non-null rule as name and sterilized.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public ActionPetManagementFragmentToPetProfileFragment setGender(@NonNull Sex gender) {
      if (gender == null) {
        throw new IllegalArgumentException("Argument \"gender\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("gender", gender);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionPetManagementFragmentToPetProfileFragment setTrackerId(long trackerId) {
      this.arguments.put("trackerId", trackerId);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionPetManagementFragmentToPetProfileFragment setBirthDate(String birthDate) {
      this.arguments.put("birthDate", birthDate);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionPetManagementFragmentToPetProfileFragment setDogPin(String dogPin) {
      this.arguments.put("dogPin", dogPin);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionPetManagementFragmentToPetProfileFragment setTrackerSerialNum(
        String trackerSerialNum) {
      this.arguments.put("trackerSerialNum", trackerSerialNum);
      return this;
    }

    /**
     * Builds a new Bundle on every call, so later setter calls do not change a Bundle already
     * handed out. Strings, ints and longs go to the matching typed put methods, while the two
     * object types go through the Parcelable or Serializable choice below.
     */
    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      if (arguments.containsKey("name")) {
        String name = (String) arguments.get("name");
        __outBundle.putString("name", name);
      }
      if (arguments.containsKey("race")) {
        String race = (String) arguments.get("race");
        __outBundle.putString("race", race);
      }
      if (arguments.containsKey("picture")) {
        String picture = (String) arguments.get("picture");
        __outBundle.putString("picture", picture);
      }
      if (arguments.containsKey("height")) {
        int height = (int) arguments.get("height");
        __outBundle.putInt("height", height);
      }
      if (arguments.containsKey("weight")) {
        int weight = (int) arguments.get("weight");
        __outBundle.putInt("weight", weight);
      }
      if (arguments.containsKey("chipId")) {
        String chipId = (String) arguments.get("chipId");
        __outBundle.putString("chipId", chipId);
      }
      // Chooses the Bundle method by what the Sterilized class implements, checked at run time.
      // Parcelable wins if present, otherwise Serializable is used, and an enum counts as
      // Serializable because java.lang.Enum implements it. Only a type with neither interface
      // reaches the UnsupportedOperationException.
      if (arguments.containsKey("sterilized")) {
        Sterilized sterilized = (Sterilized) arguments.get("sterilized");
        // The null case takes the putParcelable branch, where Parcelable.class.cast(null) yields
        // null. The constructor and setter both reject null, so through this class the value
        // arriving here is non-null.
        if (Parcelable.class.isAssignableFrom(Sterilized.class) || sterilized == null) {
          __outBundle.putParcelable("sterilized", (Parcelable) Parcelable.class.cast(sterilized));
        } else if (Serializable.class.isAssignableFrom(Sterilized.class)) {
          __outBundle.putSerializable("sterilized", (Serializable) Serializable.class.cast(sterilized));
        } else {
          throw new UnsupportedOperationException(Sterilized.class.getName()+" must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      if (arguments.containsKey("id")) {
        long id = (long) arguments.get("id");
        __outBundle.putLong("id", id);
      }
      // gender follows the same order as sterilized: Parcelable, then Serializable, then the
      // exception.
      if (arguments.containsKey("gender")) {
        Sex gender = (Sex) arguments.get("gender");
        if (Parcelable.class.isAssignableFrom(Sex.class) || gender == null) {
          __outBundle.putParcelable("gender", (Parcelable) Parcelable.class.cast(gender));
        } else if (Serializable.class.isAssignableFrom(Sex.class)) {
          __outBundle.putSerializable("gender", (Serializable) Serializable.class.cast(gender));
        } else {
          throw new UnsupportedOperationException(Sex.class.getName()+" must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      if (arguments.containsKey("trackerId")) {
        long trackerId = (long) arguments.get("trackerId");
        __outBundle.putLong("trackerId", trackerId);
      }
      if (arguments.containsKey("birthDate")) {
        String birthDate = (String) arguments.get("birthDate");
        __outBundle.putString("birthDate", birthDate);
      }
      if (arguments.containsKey("dogPin")) {
        String dogPin = (String) arguments.get("dogPin");
        __outBundle.putString("dogPin", dogPin);
      }
      if (arguments.containsKey("trackerSerialNum")) {
        String trackerSerialNum = (String) arguments.get("trackerSerialNum");
        __outBundle.putString("trackerSerialNum", trackerSerialNum);
      }
      return __outBundle;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getName() {
      return (String) arguments.get("name");
    }

    @SuppressWarnings("unchecked")
    public String getRace() {
      return (String) arguments.get("race");
    }

    @SuppressWarnings("unchecked")
    public String getPicture() {
      return (String) arguments.get("picture");
    }

    /**
     * Unboxes the stored Integer. The constructor always sets "height", so this never unboxes a
     * missing value.
     */
    @SuppressWarnings("unchecked")
    public int getHeight() {
      return (int) arguments.get("height");
    }

    @SuppressWarnings("unchecked")
    public int getWeight() {
      return (int) arguments.get("weight");
    }

    @SuppressWarnings("unchecked")
    public String getChipId() {
      return (String) arguments.get("chipId");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Sterilized getSterilized() {
      return (Sterilized) arguments.get("sterilized");
    }

    /**
     * Returns the pet id, which is kept separate from trackerId even though both are long.
     */
    @SuppressWarnings("unchecked")
    public long getId() {
      return (long) arguments.get("id");
    }

    /**
     * Non-null for the same reason as getName and getSterilized.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public Sex getGender() {
      return (Sex) arguments.get("gender");
    }

    @SuppressWarnings("unchecked")
    public long getTrackerId() {
      return (long) arguments.get("trackerId");
    }

    @SuppressWarnings("unchecked")
    public String getBirthDate() {
      return (String) arguments.get("birthDate");
    }

    @SuppressWarnings("unchecked")
    public String getDogPin() {
      return (String) arguments.get("dogPin");
    }

    @SuppressWarnings("unchecked")
    public String getTrackerSerialNum() {
      return (String) arguments.get("trackerSerialNum");
    }

    /**
     * Two actions are equal when every key is present in both or in neither, every value matches,
     * and the action ids agree. Strings and object types compare with equals and treat two nulls
     * as equal, while primitives compare with !=. The getClass test means an instance of a
     * subclass never equals an instance of this class.
     */
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionPetManagementFragmentToPetProfileFragment that = (ActionPetManagementFragmentToPetProfileFragment) object;
      // Presence is checked before the value because getName returns null both for a missing key
      // and for a stored null; the presence test keeps those two cases apart.
      if (arguments.containsKey("name") != that.arguments.containsKey("name")) {
        return false;
      }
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
      // Primitive comparison through unboxing getters. The presence check just above has already
      // returned false when only one side holds the key, and the constructor fills it on both
      // sides.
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
      // Uses Sterilized's own equals. If Sterilized is an enum, this amounts to an identity
      // comparison.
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
      // getActionId returns the same resource id for every instance of this class, so the getClass
      // test has already settled this. The comparison keeps equals aligned with hashCode, which
      // also folds in the id.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    /**
     * Applies the usual 31-multiplier fold, starting from 1, over the same fields that equals
     * compares, so equal actions produce equal hashes. Null Strings and objects add 0, and ints
     * add as themselves.
     */
    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getName() != null ? getName().hashCode() : 0);
      result = 31 * result + (getRace() != null ? getRace().hashCode() : 0);
      result = 31 * result + (getPicture() != null ? getPicture().hashCode() : 0);
      result = 31 * result + getHeight();
      result = 31 * result + getWeight();
      result = 31 * result + (getChipId() != null ? getChipId().hashCode() : 0);
      result = 31 * result + (getSterilized() != null ? getSterilized().hashCode() : 0);
      // Folds a long to an int by XOR-ing its high 32 bits into its low ones. For example, id
      // 4294967298 (2^32 + 2) gives 4294967298 ^ 1 = 4294967299, whose int cast is 3.
      result = 31 * result + (int) (getId() ^ (getId() >>> 32));
      result = 31 * result + (getGender() != null ? getGender().hashCode() : 0);
      result = 31 * result + (int) (getTrackerId() ^ (getTrackerId() >>> 32));
      result = 31 * result + (getBirthDate() != null ? getBirthDate().hashCode() : 0);
      result = 31 * result + (getDogPin() != null ? getDogPin().hashCode() : 0);
      result = 31 * result + (getTrackerSerialNum() != null ? getTrackerSerialNum().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    /**
     * Lists the action id and every argument through its getter; null Strings print as "null". A
     * missing primitive key would throw here as it does in the getters.
     */
    @Override
    public String toString() {
      return "ActionPetManagementFragmentToPetProfileFragment(actionId=" + getActionId() + "){"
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
     * Resource id of the pet profile transition; both equals and hashCode rely on it.
     */
    @Override
    public int getActionId() {
      return R.id.action_petManagementFragment_to_petProfileFragment;
    }
  }

  /**
   * Navigation to the pet name setup screen with a single long argument, trackerId, which the
   * constructor always sets.
   */
  public static class ActionPetManagementFragmentToSetupPetChooseNameFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionPetManagementFragmentToSetupPetChooseNameFragment(long trackerId) {
      // Boxed to Long; getTrackerId and getArguments cast it back with (long).
      this.arguments.put("trackerId", trackerId);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionPetManagementFragmentToSetupPetChooseNameFragment setTrackerId(long trackerId) {
      this.arguments.put("trackerId", trackerId);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // With only one key, the Bundle holds exactly "trackerId" as a long.
      Bundle __outBundle = new Bundle();
      if (arguments.containsKey("trackerId")) {
        long trackerId = (long) arguments.get("trackerId");
        __outBundle.putLong("trackerId", trackerId);
      }
      return __outBundle;
    }

    @SuppressWarnings("unchecked")
    public long getTrackerId() {
      return (long) arguments.get("trackerId");
    }

    /**
     * Follows the same scheme as the profile action: key presence, then value, then action id.
     */
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionPetManagementFragmentToSetupPetChooseNameFragment that = (ActionPetManagementFragmentToSetupPetChooseNameFragment) object;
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
      // Uses the same long fold. For trackerId 5 this gives 5 ^ 0 = 5, so the result is 31 * (31 *
      // 1 + 5) + actionId = 1116 + actionId.
      result = 31 * result + (int) (getTrackerId() ^ (getTrackerId() >>> 32));
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionPetManagementFragmentToSetupPetChooseNameFragment(actionId=" + getActionId() + "){"
          + "trackerId=" + getTrackerId()
          + "}";
    }

    @Override
    public int getActionId() {
      return R.id.action_petManagementFragment_to_setupPetChooseNameFragment;
    }
  }

  /**
   * Navigation to the tracker option setup screen, carrying a first-setup flag and an optional pet
   * string.
   */
  public static class ActionPetManagementFragmentToSetupTrackerOptionFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionPetManagementFragmentToSetupTrackerOptionFragment(boolean isFirstSetUp, String pet) {
      // The boolean is boxed to Boolean. The pet string may be null and is still stored as a
      // present key.
      this.arguments.put("isFirstSetUp", isFirstSetUp);
      this.arguments.put("pet", pet);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionPetManagementFragmentToSetupTrackerOptionFragment setIsFirstSetUp(
        boolean isFirstSetUp) {
      this.arguments.put("isFirstSetUp", isFirstSetUp);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionPetManagementFragmentToSetupTrackerOptionFragment setPet(String pet) {
      this.arguments.put("pet", pet);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // isFirstSetUp goes in as a boolean and pet as a String, which may be null.
      Bundle __outBundle = new Bundle();
      if (arguments.containsKey("isFirstSetUp")) {
        boolean isFirstSetUp = (boolean) arguments.get("isFirstSetUp");
        __outBundle.putBoolean("isFirstSetUp", isFirstSetUp);
      }
      if (arguments.containsKey("pet")) {
        String pet = (String) arguments.get("pet");
        __outBundle.putString("pet", pet);
      }
      return __outBundle;
    }

    /**
     * Unboxes the stored Boolean, which the constructor always sets.
     */
    @SuppressWarnings("unchecked")
    public boolean getIsFirstSetUp() {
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
      ActionPetManagementFragmentToSetupTrackerOptionFragment that = (ActionPetManagementFragmentToSetupTrackerOptionFragment) object;
      if (arguments.containsKey("isFirstSetUp") != that.arguments.containsKey("isFirstSetUp")) {
        return false;
      }
      // Booleans compare directly, and pet then compares with a null-aware equals.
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
      // A boolean adds 1 for true and 0 for false. For example, true with a null pet gives 31 *
      // (31 * 1 + 1) + 0 = 992 before the action id is mixed in.
      result = 31 * result + (getIsFirstSetUp() ? 1 : 0);
      result = 31 * result + (getPet() != null ? getPet().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionPetManagementFragmentToSetupTrackerOptionFragment(actionId=" + getActionId() + "){"
          + "isFirstSetUp=" + getIsFirstSetUp()
          + ", pet=" + getPet()
          + "}";
    }

    @Override
    public int getActionId() {
      return R.id.action_petManagementFragment_to_setupTrackerOptionFragment;
    }
  }

  /**
   * Navigation to the tracker profile screen, carrying the serial number, premium flag, activation
   * date, color and tracker id.
   */
  public static class ActionPetManagementFragmentToFragmentTrackerProfile implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionPetManagementFragmentToFragmentTrackerProfile(@NonNull String serialNum,
        boolean isPremium, String activationDate, @NonNull Color color, long trackerId) {
      // The message names the stored key "serial_num" rather than the Java parameter serialNum,
      // matching the key used throughout this class.
      if (serialNum == null) {
        throw new IllegalArgumentException("Argument \"serial_num\" is marked as non-null but was passed a null value.");
      }
      // The snake_case keys "serial_num" and "activation_date" appear here and in the setters,
      // getters, equals and getArguments. Changing one spelling without the others leaves that
      // value unread.
      this.arguments.put("serial_num", serialNum);
      this.arguments.put("isPremium", isPremium);
      this.arguments.put("activation_date", activationDate);
      // color is checked after the serial number and the first puts; either failure throws before
      // any object is returned.
      if (color == null) {
        throw new IllegalArgumentException("Argument \"color\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("color", color);
      this.arguments.put("trackerId", trackerId);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionPetManagementFragmentToFragmentTrackerProfile setSerialNum(
        @NonNull String serialNum) {
      if (serialNum == null) {
        throw new IllegalArgumentException("Argument \"serial_num\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("serial_num", serialNum);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionPetManagementFragmentToFragmentTrackerProfile setIsPremium(boolean isPremium) {
      this.arguments.put("isPremium", isPremium);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionPetManagementFragmentToFragmentTrackerProfile setActivationDate(
        String activationDate) {
      this.arguments.put("activation_date", activationDate);
      return this;
    }

    /**
     * Applies the same non-null rule to color, so getArguments never takes the null branch for it
     * on an object built through this class.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public ActionPetManagementFragmentToFragmentTrackerProfile setColor(@NonNull Color color) {
      if (color == null) {
        throw new IllegalArgumentException("Argument \"color\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("color", color);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionPetManagementFragmentToFragmentTrackerProfile setTrackerId(long trackerId) {
      this.arguments.put("trackerId", trackerId);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // Builds a fresh Bundle per call. Keys keep their snake_case spelling, so the Bundle carries
      // "serial_num" and "activation_date".
      Bundle __outBundle = new Bundle();
      if (arguments.containsKey("serial_num")) {
        String serialNum = (String) arguments.get("serial_num");
        __outBundle.putString("serial_num", serialNum);
      }
      if (arguments.containsKey("isPremium")) {
        boolean isPremium = (boolean) arguments.get("isPremium");
        __outBundle.putBoolean("isPremium", isPremium);
      }
      if (arguments.containsKey("activation_date")) {
        String activationDate = (String) arguments.get("activation_date");
        __outBundle.putString("activation_date", activationDate);
      }
      // Color takes the same route as sterilized and gender in the profile action: Parcelable if
      // it implements it, otherwise Serializable (enums qualify), otherwise an
      // UnsupportedOperationException when getArguments runs.
      if (arguments.containsKey("color")) {
        Color color = (Color) arguments.get("color");
        if (Parcelable.class.isAssignableFrom(Color.class) || color == null) {
          __outBundle.putParcelable("color", (Parcelable) Parcelable.class.cast(color));
        } else if (Serializable.class.isAssignableFrom(Color.class)) {
          __outBundle.putSerializable("color", (Serializable) Serializable.class.cast(color));
        } else {
          throw new UnsupportedOperationException(Color.class.getName()+" must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      if (arguments.containsKey("trackerId")) {
        long trackerId = (long) arguments.get("trackerId");
        __outBundle.putLong("trackerId", trackerId);
      }
      return __outBundle;
    }

    /**
     * Non-null because the constructor and setSerialNum both reject null.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public String getSerialNum() {
      return (String) arguments.get("serial_num");
    }

    /**
     * Unboxes the stored Boolean, which is always present because the constructor stores it.
     */
    @SuppressWarnings("unchecked")
    public boolean getIsPremium() {
      return (boolean) arguments.get("isPremium");
    }

    @SuppressWarnings("unchecked")
    public String getActivationDate() {
      return (String) arguments.get("activation_date");
    }

    /**
     * Non-null because the constructor and setColor both reject null.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public Color getColor() {
      return (Color) arguments.get("color");
    }

    @SuppressWarnings("unchecked")
    public long getTrackerId() {
      return (long) arguments.get("trackerId");
    }

    /**
     * Compares the five arguments key by key, as the other actions do, and then compares the
     * action id.
     */
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionPetManagementFragmentToFragmentTrackerProfile that = (ActionPetManagementFragmentToFragmentTrackerProfile) object;
      if (arguments.containsKey("serial_num") != that.arguments.containsKey("serial_num")) {
        return false;
      }
      if (getSerialNum() != null ? !getSerialNum().equals(that.getSerialNum()) : that.getSerialNum() != null) {
        return false;
      }
      if (arguments.containsKey("isPremium") != that.arguments.containsKey("isPremium")) {
        return false;
      }
      if (getIsPremium() != that.getIsPremium()) {
        return false;
      }
      if (arguments.containsKey("activation_date") != that.arguments.containsKey("activation_date")) {
        return false;
      }
      if (getActivationDate() != null ? !getActivationDate().equals(that.getActivationDate()) : that.getActivationDate() != null) {
        return false;
      }
      if (arguments.containsKey("color") != that.arguments.containsKey("color")) {
        return false;
      }
      if (getColor() != null ? !getColor().equals(that.getColor()) : that.getColor() != null) {
        return false;
      }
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
      result = 31 * result + (getSerialNum() != null ? getSerialNum().hashCode() : 0);
      // true adds 1 and false adds 0 before the next 31-multiplier step.
      result = 31 * result + (getIsPremium() ? 1 : 0);
      result = 31 * result + (getActivationDate() != null ? getActivationDate().hashCode() : 0);
      result = 31 * result + (getColor() != null ? getColor().hashCode() : 0);
      // trackerId is folded the same way as the pet id. Values below 2^32, such as 700, hash as
      // themselves because their high half is 0.
      result = 31 * result + (int) (getTrackerId() ^ (getTrackerId() >>> 32));
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionPetManagementFragmentToFragmentTrackerProfile(actionId=" + getActionId() + "){"
          + "serialNum=" + getSerialNum()
          + ", isPremium=" + getIsPremium()
          + ", activationDate=" + getActivationDate()
          + ", color=" + getColor()
          + ", trackerId=" + getTrackerId()
          + "}";
    }

    /**
     * Resource id of the tracker profile transition; both equals and hashCode include it.
     */
    @Override
    public int getActionId() {
      return R.id.action_petManagementFragment_to_fragmentTrackerProfile;
    }
  }
}
