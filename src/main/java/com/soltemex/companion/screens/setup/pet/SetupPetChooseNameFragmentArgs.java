/*
 * Carries the single long argument trackerId for the name screen, stored boxed in a raw HashMap.
 * fromBundle reads it from a navigation Bundle and toBundle writes it back. Builder makes or
 * copies instances without a Bundle. equals, hashCode and toString all read the value through
 * getTrackerId.
 */
package com.soltemex.companion.screens.setup.pet;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class SetupPetChooseNameFragmentArgs implements NavArgs {
    /**
     * Each public way of building an instance puts trackerId into this map. fromBundle throws when
     * the key is missing, Builder(long) puts it, and Builder(original) copies it. So the getters'
     * unboxing casts always find a value.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private SetupPetChooseNameFragmentArgs() {
    }

    private SetupPetChooseNameFragmentArgs(@SuppressWarnings("unused") @NonNull HashMap argumentsMap) {
        // putAll copies the entries into this instance's own map. Later setter calls on the
        // Builder that supplied them do not reach an already built instance.
        arguments.putAll(argumentsMap);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public static SetupPetChooseNameFragmentArgs fromBundle(@NonNull Bundle bundle) {
        SetupPetChooseNameFragmentArgs __result = new SetupPetChooseNameFragmentArgs();
        // The class loader is set before any read, so the Bundle can unparcel its contents with
        // this app's classes.
        bundle.setClassLoader(SetupPetChooseNameFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("trackerId")) {
            long trackerId;
            trackerId = bundle.getLong("trackerId");
            __result.arguments.put("trackerId", trackerId);
        } else {
            // There is no fallback value, so a navigation that omits trackerId fails here rather
            // than yielding 0.
            throw new IllegalArgumentException("Required argument \"trackerId\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    public long getTrackerId() {
        return (long) arguments.get("trackerId");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        // The containsKey check keeps toBundle from writing a key that was never set.
        if (arguments.containsKey("trackerId")) {
            long trackerId = (long) arguments.get("trackerId");
            __result.putLong("trackerId", trackerId);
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
        SetupPetChooseNameFragmentArgs that = (SetupPetChooseNameFragmentArgs) object;
        // Both sides must agree on whether the key is present before their values are compared.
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
        // This folds the 64-bit id into an int by XOR-ing its high half onto its low half. For
        // example, (1L << 32) | 5 gives 1 ^ 5 = 4 in the low bits, and the result is 31 * 1 + 4 =
        // 35.
        result = 31 * result + (int) (getTrackerId() ^ (getTrackerId() >>> 32));
        return result;
    }

    @Override
    public String toString() {
        return "SetupPetChooseNameFragmentArgs{"
                + "trackerId=" + getTrackerId()
                + "}";
    }

    public static class Builder {
        private final HashMap arguments = new HashMap();

        /**
         * This copies the entries of an existing instance, so the copy can be edited with
         * setTrackerId without changing the original.
         */
        public Builder(SetupPetChooseNameFragmentArgs original) {
            this.arguments.putAll(original.arguments);
        }

        public Builder(long trackerId) {
            this.arguments.put("trackerId", trackerId);
        }

        @NonNull
        public SetupPetChooseNameFragmentArgs build() {
            SetupPetChooseNameFragmentArgs result = new SetupPetChooseNameFragmentArgs(arguments);
            return result;
        }

        @NonNull
        public Builder setTrackerId(long trackerId) {
            // Setters return the Builder itself so calls can be chained before build().
            this.arguments.put("trackerId", trackerId);
            return this;
        }

        public long getTrackerId() {
            return (long) arguments.get("trackerId");
        }
    }
}
