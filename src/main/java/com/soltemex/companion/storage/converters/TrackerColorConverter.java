package com.soltemex.companion.storage.converters;

import androidx.room.TypeConverter;

import com.soltemex.companion.screens.pet_management.model.Tracker;

/**
 * Stores Tracker.Color as its ordinal. A null color is stored as DEFAULT's 0, and a stored value
 * outside the constants reads back as DEFAULT.
 */
public class TrackerColorConverter {

    @TypeConverter
    public static Tracker.Color fromIntToColor(int value) {
        if (value < 0 || value >= Tracker.Color.values().length) {
            return Tracker.Color.DEFAULT;
        }
        return Tracker.Color.values()[value];
    }

    @TypeConverter
    public static int fromColorToInt(Tracker.Color color) {
        return color == null ? Tracker.Color.DEFAULT.ordinal() : color.ordinal();
    }
}
