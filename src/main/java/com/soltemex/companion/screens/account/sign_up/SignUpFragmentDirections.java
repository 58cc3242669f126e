/*
 * Builds the navigation action from the sign-up screen to the tracker setup option screen,
 * carrying a boolean isFirstSetUp and a nullable String pet. The static factory fills both
 * arguments and the fluent setters overwrite them. getArguments copies them into a Bundle for the
 * navigation controller. Equality, hash and string form are all derived from the same two values
 * plus the action id.
 */
package com.soltemex.companion.screens.account.sign_up;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.soltemex.companion.R;

import java.util.HashMap;

public class SignUpFragmentDirections {
  private SignUpFragmentDirections() {
  }

  public static ActionSignUpFragmentToSetupTrackerOptionFragment actionSignUpFragmentToSetupTrackerOptionFragment(
      boolean isFirstSetUp, String pet) {
    return new ActionSignUpFragmentToSetupTrackerOptionFragment(isFirstSetUp, pet);
  }

  public static class ActionSignUpFragmentToSetupTrackerOptionFragment implements NavDirections {
    /**
     * The constructor puts both keys and nothing removes them, so the containsKey checks below
     * always pass and the getters never unbox a missing value. A null pet is stored as a present
     * key with a null value.
     */
    private final HashMap arguments = new HashMap();

    private ActionSignUpFragmentToSetupTrackerOptionFragment(boolean isFirstSetUp, String pet) {
      this.arguments.put("isFirstSetUp", isFirstSetUp);
      this.arguments.put("pet", pet);
    }

    public ActionSignUpFragmentToSetupTrackerOptionFragment setIsFirstSetUp(boolean isFirstSetUp) {
      this.arguments.put("isFirstSetUp", isFirstSetUp);
      return this;
    }

    public ActionSignUpFragmentToSetupTrackerOptionFragment setPet(String pet) {
      this.arguments.put("pet", pet);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __outArguments = new Bundle();
      if (arguments.containsKey("isFirstSetUp")) {
        boolean isFirstSetUp = (boolean) arguments.get("isFirstSetUp");
        __outArguments.putBoolean("isFirstSetUp", isFirstSetUp);
      }
      // A null pet still passes this check and is put into the Bundle as a null string.
      if (arguments.containsKey("pet")) {
        String pet = (String) arguments.get("pet");
        __outArguments.putString("pet", pet);
      }
      return __outArguments;
    }

    @Override
    public int getActionId() {
      return R.id.action_signUpFragment_to_setupTrackerOptionFragment;
    }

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
      ActionSignUpFragmentToSetupTrackerOptionFragment that = (ActionSignUpFragmentToSetupTrackerOptionFragment) object;
      if (arguments.containsKey("isFirstSetUp") != that.arguments.containsKey("isFirstSetUp")) {
        return false;
      }
      if (getIsFirstSetUp() != that.getIsFirstSetUp()) {
        return false;
      }
      if (arguments.containsKey("pet") != that.arguments.containsKey("pet")) {
        return false;
      }
      // The comparison handles null: two null pets are equal, but a null and a non-null pet are
      // not.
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
      // Example with isFirstSetUp true and pet null: 31*1+1 = 32, then 31*32+0 = 992, then 31*992
      // = 30752 plus the action id.
      int result = 1;
      result = 31 * result + (getIsFirstSetUp() ? 1 : 0);
      result = 31 * result + (getPet() != null ? getPet().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionSignUpFragmentToSetupTrackerOptionFragment(actionId=" + getActionId() + "){"
          + "isFirstSetUp=" + getIsFirstSetUp()
          + ", pet=" + getPet()
          + "}";
    }
  }
}
