/*
 * Builds the navigation action from the name screen to the picture screen. The factory creates an
 * action object holding a non-null pet_name String and a long trackerId in a HashMap. getArguments
 * turns these into the Bundle the destination receives, and getActionId names the navigation graph
 * action to follow. Setters allow either value to change before navigating. equals and hashCode
 * compare both arguments and the action id.
 */
package com.soltemex.companion.screens.setup.pet;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.soltemex.companion.R;

import java.util.HashMap;

public class SetupPetChooseNameFragmentDirections {
    /**
     * The private constructor stops instances of this holder, which is used only through its
     * static factory.
     */
    private SetupPetChooseNameFragmentDirections() {
    }

    @NonNull
    public static ActionSetupPetChooseNameFragmentToSetupPetChoosePictureFragment actionSetupPetChooseNameFragmentToSetupPetChoosePictureFragment(
            @NonNull String petName, long trackerId) {
        return new ActionSetupPetChooseNameFragmentToSetupPetChoosePictureFragment(petName, trackerId);
    }

    public static class ActionSetupPetChooseNameFragmentToSetupPetChoosePictureFragment implements NavDirections {
        private final HashMap arguments = new HashMap();

        private ActionSetupPetChooseNameFragmentToSetupPetChoosePictureFragment(
                @NonNull String petName, long trackerId) {
            // The null check runs at runtime because @NonNull alone does not stop a Java caller
            // from passing null. A null name fails here, before any navigation.
            if (petName == null) {
                throw new IllegalArgumentException("Argument \"pet_name\" is marked as non-null but was passed a null value.");
            }
            // The key is "pet_name", not "petName". The receiving screen must read this exact key
            // from its arguments Bundle.
            this.arguments.put("pet_name", petName);
            this.arguments.put("trackerId", trackerId);
        }

        @NonNull
        public ActionSetupPetChooseNameFragmentToSetupPetChoosePictureFragment setPetName(
                @NonNull String petName) {
            // The setter applies the same null rule as the constructor, so pet_name can never hold
            // null.
            if (petName == null) {
                throw new IllegalArgumentException("Argument \"pet_name\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("pet_name", petName);
            return this;
        }

        @NonNull
        public ActionSetupPetChooseNameFragmentToSetupPetChoosePictureFragment setTrackerId(
                long trackerId) {
            this.arguments.put("trackerId", trackerId);
            return this;
        }

        @Override
        @SuppressWarnings("unchecked")
        @NonNull
        public Bundle getArguments() {
            // A new Bundle is built on each call, so changing the returned Bundle does not change
            // this action.
            Bundle __result = new Bundle();
            // Both keys are set by the constructor, so in practice both checks pass and the Bundle
            // gets two entries.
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
        public int getActionId() {
            // This resource id is the graph action the NavController follows. It must match the
            // action declared in the navigation resource.
            return R.id.action_setupPetChooseNameFragment_to_setupPetChoosePictureFragment;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public String getPetName() {
            return (String) arguments.get("pet_name");
        }

        public long getTrackerId() {
            return (long) arguments.get("trackerId");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionSetupPetChooseNameFragmentToSetupPetChoosePictureFragment that = (ActionSetupPetChooseNameFragmentToSetupPetChoosePictureFragment) object;
            if (arguments.containsKey("pet_name") != that.arguments.containsKey("pet_name")) {
                return false;
            }
            // The comparison is null-safe even though the constructor and setter never store null.
            if (getPetName() != null ? !getPetName().equals(that.getPetName()) : that.getPetName() != null) {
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
            // Each field is mixed in with the usual multiply-by-31 scheme. The long id is folded
            // by XOR-ing its high and low halves, and the action id comes last, so actions with
            // equal arguments but different ids hash differently.
            result = 31 * result + (getPetName() != null ? getPetName().hashCode() : 0);
            result = 31 * result + (int) (getTrackerId() ^ (getTrackerId() >>> 32));
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            // The action id is printed before the braces, and the arguments appear inside them, in
            // the order they are compared.
            return "ActionSetupPetChooseNameFragmentToSetupPetChoosePictureFragment(actionId=" + getActionId() + "){"
                    + "petName=" + getPetName()
                    + ", trackerId=" + getTrackerId()
                    + "}";
        }
    }
}
