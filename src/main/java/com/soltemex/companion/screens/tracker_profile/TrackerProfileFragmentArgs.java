/*
 * Carries the five navigation arguments of the tracker profile screen (serial number, premium
 * flag, activation date, colour and tracker id) in a private map keyed by the Bundle key names.
 * fromBundle reads and checks a Bundle into a new instance, toBundle writes the map back under the
 * same keys, and the nested Builder fills or changes a map before build copies it into an instance
 * that has no setters. The getters cast straight from the map, so they rely on every key having
 * been put by fromBundle or by a Builder constructor.
 */
package com.soltemex.companion.screens.tracker_profile;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import com.soltemex.companion.screens.pet_management.model.Tracker;

import java.io.Serializable;
import java.util.HashMap;

public class TrackerProfileFragmentArgs implements NavArgs {
  /**
   * Holds the raw values keyed by Bundle key: two Strings, a Boolean for isPremium, a Long for
   * trackerId and a Tracker.Color; primitives are boxed on put and unboxed by the getters' casts.
   */
  private final HashMap arguments = new HashMap();

  /**
   * Only fromBundle uses this empty constructor, and it then fills the map key by key.
   */
  private TrackerProfileFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private TrackerProfileFragmentArgs(HashMap argumentsMap) {
    // Copies the entries, so later changes to the Builder's map do not reach this instance.
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static TrackerProfileFragmentArgs fromBundle(@NonNull Bundle bundle) {
    TrackerProfileFragmentArgs __result = new TrackerProfileFragmentArgs();
    // The Bundle may hold a parcelled Tracker.Color; setting this class's loader lets bundle.get
    // unparcel an app class that the default loader may not find.
    bundle.setClassLoader(TrackerProfileFragmentArgs.class.getClassLoader());
    // Every key is required: a missing key throws IllegalArgumentException, so a Bundle without
    // serial_num fails before any later key is read.
    if (bundle.containsKey("serial_num")) {
      String serialNum;
      serialNum = bundle.getString("serial_num");
      if (serialNum == null) {
        throw new IllegalArgumentException("Argument \"serial_num\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("serial_num", serialNum);
    } else {
      throw new IllegalArgumentException("Required argument \"serial_num\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("isPremium")) {
      boolean isPremium;
      isPremium = bundle.getBoolean("isPremium");
      __result.arguments.put("isPremium", isPremium);
    } else {
      throw new IllegalArgumentException("Required argument \"isPremium\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("activation_date")) {
      String activationDate;
      // activation_date must be present but, unlike serial_num and color, its value may be null.
      activationDate = bundle.getString("activation_date");
      __result.arguments.put("activation_date", activationDate);
    } else {
      throw new IllegalArgumentException("Required argument \"activation_date\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("color")) {
      Tracker.Color color;
      // This test looks only at the class, not the value, so for a given Tracker.Color type it
      // always takes the same branch; if the type implements neither interface, even a present key
      // throws.
      if (Parcelable.class.isAssignableFrom(Tracker.Color.class) || Serializable.class.isAssignableFrom(Tracker.Color.class)) {
        color = (Tracker.Color) bundle.get("color");
      } else {
        throw new UnsupportedOperationException(Tracker.Color.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      if (color == null) {
        throw new IllegalArgumentException("Argument \"color\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("color", color);
    } else {
      throw new IllegalArgumentException("Required argument \"color\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("trackerId")) {
      long trackerId;
      trackerId = bundle.getLong("trackerId");
      __result.arguments.put("trackerId", trackerId);
    } else {
      throw new IllegalArgumentException("Required argument \"trackerId\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getSerialNum() {
    return (String) arguments.get("serial_num");
  }

  @SuppressWarnings("unchecked")
  public boolean getIsPremium() {
    // Unboxes the stored Boolean; the key is always set on instances made by fromBundle or a
    // Builder.
    return (boolean) arguments.get("isPremium");
  }

  @SuppressWarnings("unchecked")
  public String getActivationDate() {
    return (String) arguments.get("activation_date");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Tracker.Color getColor() {
    return (Tracker.Color) arguments.get("color");
  }

  @SuppressWarnings("unchecked")
  public long getTrackerId() {
    return (long) arguments.get("trackerId");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __outBundle = new Bundle();
    // Each containsKey guard writes only keys the map holds; instances from fromBundle or a
    // Builder hold all five, so the output carries every key fromBundle requires and can be read
    // back by it.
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
    if (arguments.containsKey("color")) {
      Tracker.Color color = (Tracker.Color) arguments.get("color");
      // Parcelable is tried before Serializable; the null test would send a null colour to
      // putParcelable, but fromBundle and the Builder both reject a null colour.
      if (Parcelable.class.isAssignableFrom(Tracker.Color.class) || color == null) {
        __outBundle.putParcelable("color", (Parcelable) Parcelable.class.cast(color));
      } else if (Serializable.class.isAssignableFrom(Tracker.Color.class)) {
        __outBundle.putSerializable("color", (Serializable) Serializable.class.cast(color));
      } else {
        throw new UnsupportedOperationException(Tracker.Color.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    if (arguments.containsKey("trackerId")) {
      long trackerId = (long) arguments.get("trackerId");
      __outBundle.putLong("trackerId", trackerId);
    }
    return __outBundle;
  }

  @Override
  @SuppressWarnings("unchecked")
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    // Comparing getClass rather than using instanceof keeps equality symmetric if a subclass
    // exists.
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    TrackerProfileFragmentArgs that = (TrackerProfileFragmentArgs) object;
    // For each key, presence is compared before the value, so an instance lacking a key never
    // equals one holding it, even when both getters would return null.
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
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    result = 31 * result + (getSerialNum() != null ? getSerialNum().hashCode() : 0);
    // A boolean adds 1 or 0, so with serial hash h and isPremium true the running value becomes
    // 31*(31+h)+1.
    result = 31 * result + (getIsPremium() ? 1 : 0);
    result = 31 * result + (getActivationDate() != null ? getActivationDate().hashCode() : 0);
    result = 31 * result + (getColor() != null ? getColor().hashCode() : 0);
    // Folds the long into an int as Long.hashCode does: for trackerId 2^32+1 the shift gives 1,
    // the xor gives 2^32, and the int cast keeps the low 32 bits, 0.
    result = 31 * result + (int) (getTrackerId() ^ (getTrackerId() >>> 32));
    return result;
  }

  @Override
  public String toString() {
    return "TrackerProfileFragmentArgs{"
        + "serialNum=" + getSerialNum()
        + ", isPremium=" + getIsPremium()
        + ", activationDate=" + getActivationDate()
        + ", color=" + getColor()
        + ", trackerId=" + getTrackerId()
        + "}";
  }

  /**
   * Builds an args instance either from five explicit values or from a copy of an existing
   * instance, so one field can be changed without re-reading a Bundle.
   */
  public static class Builder {
    private final HashMap arguments = new HashMap();

    public Builder(TrackerProfileFragmentArgs original) {
      // Copies the original's map, so setters on this Builder leave the original unchanged.
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull String serialNum, boolean isPremium, String activationDate, @NonNull Tracker.Color color, long trackerId) {
      // Null serial number and colour are rejected here and in their setters, so a built instance
      // always holds non-null values for both; the activation date accepts null.
      if (serialNum == null) {
        throw new IllegalArgumentException("Argument \"serial_num\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("serial_num", serialNum);
      this.arguments.put("isPremium", isPremium);
      this.arguments.put("activation_date", activationDate);
      if (color == null) {
        throw new IllegalArgumentException("Argument \"color\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("color", color);
      this.arguments.put("trackerId", trackerId);
    }

    @NonNull
    public TrackerProfileFragmentArgs build() {
      // The constructor copies the map, so the Builder can be reused and later setters do not
      // alter instances already built.
      TrackerProfileFragmentArgs result = new TrackerProfileFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setSerialNum(@NonNull String serialNum) {
      if (serialNum == null) {
        throw new IllegalArgumentException("Argument \"serial_num\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("serial_num", serialNum);
      return this;
    }

    @NonNull
    public Builder setIsPremium(boolean isPremium) {
      this.arguments.put("isPremium", isPremium);
      return this;
    }

    @NonNull
    public Builder setActivationDate(String activationDate) {
      this.arguments.put("activation_date", activationDate);
      return this;
    }

    @NonNull
    public Builder setColor(@NonNull Tracker.Color color) {
      if (color == null) {
        throw new IllegalArgumentException("Argument \"color\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("color", color);
      return this;
    }

    @NonNull
    public Builder setTrackerId(long trackerId) {
      this.arguments.put("trackerId", trackerId);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getSerialNum() {
      return (String) arguments.get("serial_num");
    }

    @SuppressWarnings("unchecked")
    public boolean getIsPremium() {
      // Both Builder constructors put all five keys, so these casts always find a value.
      return (boolean) arguments.get("isPremium");
    }

    @SuppressWarnings("unchecked")
    public String getActivationDate() {
      return (String) arguments.get("activation_date");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Tracker.Color getColor() {
      return (Tracker.Color) arguments.get("color");
    }

    @SuppressWarnings("unchecked")
    public long getTrackerId() {
      return (long) arguments.get("trackerId");
    }
  }
}
