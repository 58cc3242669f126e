/*
 * Carries this fragment's two navigation arguments, a JSON pet string and a first-setup flag, in a
 * map keyed by argument name. fromBundle reads both from a Bundle and rejects a bundle that lacks
 * either key. toBundle writes back whichever keys are present, and Builder assembles new instances
 * or copies existing ones. equals, hashCode and toString are all derived from the same two values.
 */
package com.soltemex.companion.screens.setup.tracker;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class SetupTrackerAlternativeFragmentArgs implements NavArgs {
  /**
   * Every construction path puts both keys, so the boolean getters always find a boxed value to
   * unbox.
   */
  private final HashMap arguments = new HashMap();

  private SetupTrackerAlternativeFragmentArgs() {
  }

  private SetupTrackerAlternativeFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static SetupTrackerAlternativeFragmentArgs fromBundle(@NonNull Bundle bundle) {
    SetupTrackerAlternativeFragmentArgs __result = new SetupTrackerAlternativeFragmentArgs();
    bundle.setClassLoader(SetupTrackerAlternativeFragmentArgs.class.getClassLoader());
    // The key may be present with a null value; getPet then returns null, and the fragment takes
    // its non-pet branches.
    if (bundle.containsKey("pet")) {
      String pet;
      pet = bundle.getString("pet");
      __result.arguments.put("pet", pet);
    } else {
      throw new IllegalArgumentException("Required argument \"pet\" is missing and does not have an android:defaultValue");
    }
    // The flag is stored boxed and unboxed again by getIsFIrstSetUp.
    if (bundle.containsKey("isFIrstSetUp")) {
      boolean isFIrstSetUp;
      isFIrstSetUp = bundle.getBoolean("isFIrstSetUp");
      __result.arguments.put("isFIrstSetUp", isFIrstSetUp);
    } else {
      throw new IllegalArgumentException("Required argument \"isFIrstSetUp\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  public String getPet() {
    return (String) arguments.get("pet");
  }

  @SuppressWarnings("unchecked")
  public boolean getIsFIrstSetUp() {
    return (boolean) arguments.get("isFIrstSetUp");
  }

  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // Both keys are always present, so both are always written; the checks only guard the casts.
    if (arguments.containsKey("pet")) {
      String pet = (String) arguments.get("pet");
      __result.putString("pet", pet);
    }
    if (arguments.containsKey("isFIrstSetUp")) {
      boolean isFIrstSetUp = (boolean) arguments.get("isFIrstSetUp");
      __result.putBoolean("isFIrstSetUp", isFIrstSetUp);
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
    SetupTrackerAlternativeFragmentArgs that = (SetupTrackerAlternativeFragmentArgs) object;
    // Compares key presence first and then the value, treating two null pets as equal.
    if (arguments.containsKey("pet") != that.arguments.containsKey("pet")) {
      return false;
    }
    if (getPet() != null ? !getPet().equals(that.getPet()) : that.getPet() != null) {
      return false;
    }
    if (arguments.containsKey("isFIrstSetUp") != that.arguments.containsKey("isFIrstSetUp")) {
      return false;
    }
    if (getIsFIrstSetUp() != that.getIsFIrstSetUp()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Example: a null pet with the flag true gives 31 * (31 * 1 + 0) + 1 = 962.
    result = 31 * result + (getPet() != null ? getPet().hashCode() : 0);
    result = 31 * result + (getIsFIrstSetUp() ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "SetupTrackerAlternativeFragmentArgs{"
        + "pet=" + getPet()
        + ", isFIrstSetUp=" + getIsFIrstSetUp()
        + "}";
  }

  public static class Builder {
    private final HashMap arguments = new HashMap();

    /**
     * Copies the original's entries into a new map, so the setters leave the original untouched.
     */
    public Builder(SetupTrackerAlternativeFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    /**
     * @param pet JSON-serialized pet 
     */
    public Builder(String pet, boolean isFIrstSetUp) {
      // A null pet is accepted here and stored as is.
      this.arguments.put("pet", pet);
      this.arguments.put("isFIrstSetUp", isFIrstSetUp);
    }

    @NonNull
    public SetupTrackerAlternativeFragmentArgs build() {
      // The private constructor copies the builder's map, so changing the builder afterwards does
      // not affect the built args.
      SetupTrackerAlternativeFragmentArgs result = new SetupTrackerAlternativeFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setPet(String pet) {
      // Replaces the stored value and returns this so calls can be chained.
      this.arguments.put("pet", pet);
      return this;
    }

    @NonNull
    public Builder setIsFIrstSetUp(boolean isFIrstSetUp) {
      this.arguments.put("isFIrstSetUp", isFIrstSetUp);
      return this;
    }

    public String getPet() {
      return (String) arguments.get("pet");
    }

    @SuppressWarnings("unchecked")
    public boolean getIsFIrstSetUp() {
      return (boolean) arguments.get("isFIrstSetUp");
    }
  }
}
