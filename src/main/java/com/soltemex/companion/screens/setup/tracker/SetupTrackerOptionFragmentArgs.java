/*
 * Typed holder for this screen's two navigation arguments, the boolean isFirstSetUp and the String
 * pet, kept in a raw HashMap keyed by name. fromBundle rebuilds it from the fragment's argument
 * Bundle and requires both keys to be present. toBundle writes back only the keys that are
 * present, and Builder lets callers assemble a new instance or copy an existing one. The getters
 * unbox and cast straight from the map, so they assume the key was set, which fromBundle and the
 * two-argument Builder ensure.
 */
package com.soltemex.companion.screens.setup.tracker;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class SetupTrackerOptionFragmentArgs implements NavArgs {
  private final HashMap arguments = new HashMap();

  private SetupTrackerOptionFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private SetupTrackerOptionFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static SetupTrackerOptionFragmentArgs fromBundle(@NonNull Bundle bundle) {
    SetupTrackerOptionFragmentArgs __result = new SetupTrackerOptionFragmentArgs();
    // Sets this class's loader on the bundle before any value is read from it.
    bundle.setClassLoader(SetupTrackerOptionFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("isFirstSetUp")) {
      boolean isFirstSetUp = bundle.getBoolean("isFirstSetUp");
      __result.arguments.put("isFirstSetUp", isFirstSetUp);
    } else {
      throw new IllegalArgumentException("Required argument \"isFirstSetUp\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("pet")) {
      String pet;
      // Only the key's presence is checked, so a key mapped to null still passes and getPet later
      // returns null.
      pet = bundle.getString("pet");
      __result.arguments.put("pet", pet);
    } else {
      throw new IllegalArgumentException("Required argument \"pet\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public boolean getIsFirstSetUp() {
    // Unboxes the stored Boolean. A missing key would throw NullPointerException, which fromBundle
    // and the two-argument Builder rule out.
    return (boolean) arguments.get("isFirstSetUp");
  }

  @SuppressWarnings("unchecked")
  public String getPet() {
    return (String) arguments.get("pet");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("isFirstSetUp")) {
      boolean isFirstSetUp = (boolean) arguments.get("isFirstSetUp");
      __result.putBoolean("isFirstSetUp", isFirstSetUp);
    }
    if (arguments.containsKey("pet")) {
      String pet = (String) arguments.get("pet");
      __result.putString("pet", pet);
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
    SetupTrackerOptionFragmentArgs that = (SetupTrackerOptionFragmentArgs) object;
    // Key presence is compared before the values, so an instance lacking a key never equals one
    // that has it.
    if (arguments.containsKey("isFirstSetUp") != that.arguments.containsKey("isFirstSetUp")) {
      return false;
    }
    if (getIsFirstSetUp() != that.getIsFirstSetUp()) {
      return false;
    }
    if (arguments.containsKey("pet") != that.arguments.containsKey("pet")) {
      return false;
    }
    if (getPet() != null ? !getPet().equals(that.getPet()) : that.getPet() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Example: isFirstSetUp true and pet null give 31*1+1 = 32, then 31*32+0 = 992.
    result = 31 * result + (getIsFirstSetUp() ? 1 : 0);
    result = 31 * result + (getPet() != null ? getPet().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "SetupTrackerOptionFragmentArgs{"
        + "isFirstSetUp=" + getIsFirstSetUp()
        + ", pet=" + getPet()
        + "}";
  }

  public static class Builder {
    private final HashMap arguments = new HashMap();

    public Builder(SetupTrackerOptionFragmentArgs original) {
      // Copies the original's entries into this builder's own map, so later setters leave the
      // original instance unchanged.
      this.arguments.putAll(original.arguments);
    }

    public Builder(boolean isFirstSetUp, @NonNull String pet) {
      this.arguments.put("isFirstSetUp", isFirstSetUp);
      this.arguments.put("pet", pet);
    }

    @NonNull
    public SetupTrackerOptionFragmentArgs build() {
      // The private constructor copies the map again, so further builder calls do not change an
      // instance already built.
      SetupTrackerOptionFragmentArgs result = new SetupTrackerOptionFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setIsFirstSetUp(boolean isFirstSetUp) {
      arguments.put("isFirstSetUp", isFirstSetUp);
      return this;
    }

    @NonNull
    public Builder setPet(@NonNull String pet) {
      arguments.put("pet", pet);
      return this;
    }

    @SuppressWarnings("unchecked")
    public boolean getIsFirstSetUp() {
      return (boolean) arguments.get("isFirstSetUp");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getPet() {
      return (String) arguments.get("pet");
    }
  }
}
