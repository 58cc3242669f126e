/*
 * Reads and writes the two navigation arguments of the QR scan screen: the pet string, which the
 * scan screen decodes as JSON, and the isFirstSetUp flag. fromBundle requires both keys and throws
 * if either is missing. The getters read the values back from one map, and toBundle writes them
 * out again under the same keys. A Builder assembles instances in code, either from both values or
 * by copying an existing instance.
 */
package com.soltemex.companion.screens.setup.tracker;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class SetupTrackerQRScanFragmentArgs implements NavArgs {
  /**
   * Keyed by argument name; the values are a String for pet, which may be null, and a boxed
   * Boolean for isFirstSetUp.
   */
  private final HashMap arguments = new HashMap();

  private SetupTrackerQRScanFragmentArgs() {
  }

  private SetupTrackerQRScanFragmentArgs(HashMap argumentsMap) {
    // Copies the entries, so later changes to the Builder's map do not reach this instance.
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  public static SetupTrackerQRScanFragmentArgs fromBundle(Bundle bundle) {
    SetupTrackerQRScanFragmentArgs __result = new SetupTrackerQRScanFragmentArgs();
    bundle.setClassLoader(SetupTrackerQRScanFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("pet")) {
      String pet;
      // The key must be present, but its value may still be null; the scan screen treats a null
      // pet as no pet to link.
      pet = bundle.getString("pet");
      __result.arguments.put("pet", pet);
    } else {
      throw new IllegalArgumentException("Required argument \"pet\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("isFirstSetUp")) {
      boolean isFirstSetUp;
      isFirstSetUp = bundle.getBoolean("isFirstSetUp");
      __result.arguments.put("isFirstSetUp", isFirstSetUp);
    } else {
      throw new IllegalArgumentException("Required argument \"isFirstSetUp\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public String getPet() {
    return (String) arguments.get("pet");
  }

  @SuppressWarnings("unchecked")
  public boolean getIsFirstSetUp() {
    // Unboxes the stored Boolean; fromBundle and both Builder constructors store this key, so
    // there is always a value to unbox.
    return (boolean) arguments.get("isFirstSetUp");
  }

  @SuppressWarnings("unchecked")
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // Only keys that are present are written, so fromBundle on the result gives back an equal
    // instance.
    if (arguments.containsKey("pet")) {
      String pet = (String) arguments.get("pet");
      __result.putString("pet", pet);
    }
    if (arguments.containsKey("isFirstSetUp")) {
      boolean isFirstSetUp = (boolean) arguments.get("isFirstSetUp");
      __result.putBoolean("isFirstSetUp", isFirstSetUp);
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
    SetupTrackerQRScanFragmentArgs that = (SetupTrackerQRScanFragmentArgs) object;
    if (arguments.containsKey("pet") != that.arguments.containsKey("pet")) {
      return false;
    }
    // Null-safe comparison: two null pets count as equal.
    if (getPet() != null ? !getPet().equals(that.getPet()) : that.getPet() != null) {
      return false;
    }
    if (arguments.containsKey("isFirstSetUp") != that.arguments.containsKey("isFirstSetUp")) {
      return false;
    }
    if (getIsFirstSetUp() != that.getIsFirstSetUp()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Example: a null pet with isFirstSetUp true gives 31 * (31 * 1 + 0) + 1 = 962.
    result = 31 * result + (getPet() != null ? getPet().hashCode() : 0);
    result = 31 * result + (getIsFirstSetUp() ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "SetupTrackerQRScanFragmentArgs{"
        + "pet=" + getPet()
        + ", isFirstSetUp=" + getIsFirstSetUp()
        + "}";
  }

  public static class Builder {
    private final HashMap arguments = new HashMap();

    public Builder(SetupTrackerQRScanFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    public Builder(String pet, boolean isFirstSetUp) {
      this.arguments.put("pet", pet);
      this.arguments.put("isFirstSetUp", isFirstSetUp);
    }

    public SetupTrackerQRScanFragmentArgs build() {
      // Build copies the map, so one Builder can produce several independent instances.
      SetupTrackerQRScanFragmentArgs result = new SetupTrackerQRScanFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setPet(String pet) {
      this.arguments.put("pet", pet);
      return this;
    }

    @NonNull
    public Builder setIsFirstSetUp(boolean isFirstSetUp) {
      this.arguments.put("isFirstSetUp", isFirstSetUp);
      return this;
    }

    @SuppressWarnings("unchecked")
    public String getPet() {
      return (String) arguments.get("pet");
    }

    @SuppressWarnings("unchecked")
    public boolean getIsFirstSetUp() {
      return (boolean) arguments.get("isFirstSetUp");
    }
  }
}
