/*
 * Holds the typed navigation arguments for the tracker-already-linked warning, with the serial
 * number as the only argument. Values are kept in a map keyed by argument name. fromBundle reads
 * them from a Bundle and toBundle writes them back under the same key, so the two round-trip.
 * Builder offers a second way to construct the object, and every construction path makes sure the
 * serial number is present and non-null.
 */
package com.soltemex.companion.screens.warning.tracker_already_linked;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class TrackerAlreadyLinkedFragmentArgs implements NavArgs {
    /**
     * Raw map keyed by argument name. Its only key is "trackerSerialNum", and the value is a
     * String.
     */
    private final HashMap arguments = new HashMap();

    private TrackerAlreadyLinkedFragmentArgs() {
    }

    /**
     * Copies the builder's entries, so later builder changes do not reach an instance that has
     * already been built.
     */
    private TrackerAlreadyLinkedFragmentArgs(HashMap argumentsMap) {
        this.arguments.putAll(argumentsMap);
    }

    @NonNull
    public static TrackerAlreadyLinkedFragmentArgs fromBundle(@NonNull Bundle bundle) {
        TrackerAlreadyLinkedFragmentArgs __result = new TrackerAlreadyLinkedFragmentArgs();
        // Makes values unparcelled from the bundle resolve against this app's class loader.
        bundle.setClassLoader(TrackerAlreadyLinkedFragmentArgs.class.getClassLoader());
        // The argument is required and non-null, and it has no default. A missing key and a null
        // value both throw, so a constructed instance always holds a String.
        if (bundle.containsKey("trackerSerialNum")) {
            String trackerSerialNum;
            trackerSerialNum = bundle.getString("trackerSerialNum");
            if (trackerSerialNum == null) {
                throw new IllegalArgumentException("Argument \"trackerSerialNum\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("trackerSerialNum", trackerSerialNum);
        } else {
            throw new IllegalArgumentException("Required argument \"trackerSerialNum\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getTrackerSerialNum() {
        // Marked nullable, but every construction path guarantees a value, so this cannot return
        // null for a built instance.
        return (String) arguments.get("trackerSerialNum");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        // Writes under the same key fromBundle reads, so fromBundle(args.toBundle()) equals args.
        if (arguments.containsKey("trackerSerialNum")) {
            String trackerSerialNum = (String) arguments.get("trackerSerialNum");
            __result.putString("trackerSerialNum", trackerSerialNum);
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
        TrackerAlreadyLinkedFragmentArgs that = (TrackerAlreadyLinkedFragmentArgs) object;
        // Compares whether the key is present first, then the values. Two instances are equal
        // exactly when their serial numbers are equal strings.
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
        int result = 1;
        // Combines the value like a list hash, for example a serial number of "A" (hash 65) gives
        // 31 * 1 + 65 = 96. This matches equals, which compares the same single value.
        result = 31 * result + (getTrackerSerialNum() != null ? getTrackerSerialNum().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "TrackerAlreadyLinkedFragmentArgs{" +
                "trackerSerialNum=" + getTrackerSerialNum() +
                "}";
    }

    /**
     * Starts either from a copy of existing arguments or from a serial number, then allows the
     * value to be replaced before build.
     */
    public static class Builder {
        private final HashMap arguments = new HashMap();

        public Builder(TrackerAlreadyLinkedFragmentArgs original) {
            this.arguments.putAll(original.arguments);
        }

        public Builder(String trackerSerialNum) {
            if (trackerSerialNum == null) {
                throw new IllegalArgumentException("Argument \"trackerSerialNum\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("trackerSerialNum", trackerSerialNum);
        }

        @NonNull
        public TrackerAlreadyLinkedFragmentArgs build() {
            TrackerAlreadyLinkedFragmentArgs result = new TrackerAlreadyLinkedFragmentArgs(arguments);
            return result;
        }

        @NonNull
        public Builder setTrackerSerialNum(@NonNull String trackerSerialNum) {
            // The @NonNull annotation is not enforced at runtime, so this explicit check keeps the
            // non-null rule intact.
            if (trackerSerialNum == null) {
                throw new IllegalArgumentException("Argument \"trackerSerialNum\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("trackerSerialNum", trackerSerialNum);
            return this;
        }

        @SuppressWarnings("unchecked")
        @Nullable
        public String getTrackerSerialNum() {
            return (String) arguments.get("trackerSerialNum");
        }
    }
}
