/*
 * Builds the two navigation actions that leave the tracker-already-linked warning. The action to
 * pet management carries only its id. The action to setup options is a mutable NavDirections
 * holding isFirstSetUp and a nullable pet name in a map. NavController calls getArguments on it to
 * produce the Bundle for the destination and getActionId to pick the graph edge. equals and
 * hashCode cover both arguments and the action id.
 */
package com.soltemex.companion.screens.warning.tracker_already_linked;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.soltemex.companion.R;

import java.util.HashMap;

public class TrackerAlreadyLinkedFragmentDirections {
    private TrackerAlreadyLinkedFragmentDirections() {
    }

    @NonNull
    public static ActionTrackerAlreadyLinkedToSetupTrackerOptionFragment actionTrackerAlreadyLinkedToSetupTrackerOptionFragment(
            boolean isFirstSetUp, @Nullable String pet) {
        // pet may be null, and the null is still stored, so the key is present in the bundle.
        return new ActionTrackerAlreadyLinkedToSetupTrackerOptionFragment(isFirstSetUp, pet);
    }

    @NonNull
    public static NavDirections actionTrackerAlreadyLinkedToPetManagementFragment() {
        return new ActionOnlyNavDirections(R.id.action_trackerAlreadyLinked_to_petManagementFragment);
    }

    public static class ActionTrackerAlreadyLinkedToSetupTrackerOptionFragment implements NavDirections {
        /**
         * Both keys are always set by the constructor. The setters only replace values, so every
         * presence check below is true for instances built through this class.
         */
        private final HashMap arguments = new HashMap();

        private ActionTrackerAlreadyLinkedToSetupTrackerOptionFragment(boolean isFirstSetUp, @Nullable String pet) {
            // The boolean is autoboxed to Boolean so that it can live in the raw map.
            this.arguments.put("isFirstSetUp", isFirstSetUp);
            this.arguments.put("pet", pet);
        }

        @NonNull
        public ActionTrackerAlreadyLinkedToSetupTrackerOptionFragment setIsFirstSetUp(
                boolean isFirstSetUp) {
            this.arguments.put("isFirstSetUp", isFirstSetUp);
            return this;
        }

        @NonNull
        public ActionTrackerAlreadyLinkedToSetupTrackerOptionFragment setPet(
                @Nullable String pet) {
            this.arguments.put("pet", pet);
            return this;
        }

        @Override
        @SuppressWarnings("unchecked")
        @NonNull
        public Bundle getArguments() {
            // Builds a new Bundle on every call. Because both keys are always set, "pet" is
            // written even when its value is null.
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

        @SuppressWarnings("unchecked")
        public boolean getIsFirstSetUp() {
            // The unboxing cast would throw NullPointerException if the key were absent, but the
            // constructor always sets it.
            return (boolean) arguments.get("isFirstSetUp");
        }

        @SuppressWarnings("unchecked")
        @Nullable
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
            ActionTrackerAlreadyLinkedToSetupTrackerOptionFragment that = (ActionTrackerAlreadyLinkedToSetupTrackerOptionFragment) object;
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
            // Compares the action id as well, so an action aimed at a different edge is not equal
            // even if its arguments match.
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 1;
            // Folds in the values in field order. For isFirstSetUp true and pet null: 31 * 1 + 1 =
            // 32, then 31 * 32 + 0 = 992, and finally 992 * 31 + actionId = 30752 + actionId.
            result = 31 * result + (getIsFirstSetUp() ? 1 : 0);
            result = 31 * result + (getPet() != null ? getPet().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ActionTrackerAlreadyLinkedToSetupTrackerOptionFragment(actionId=" + getActionId() + "){"
                    + "isFirstSetUp=" + getIsFirstSetUp()
                    + ", pet=" + getPet()
                    + "}";
        }

        @Override
        public int getActionId() {
            return R.id.action_trackerAlreadyLinked_to_setupTrackerOptionFragment;
        }
    }
}
