package com.soltemex.companion.storage.converters;

import androidx.room.TypeConverter;

import com.soltemex.companion.screens.pet_management.model.Pet;

/**
 * Stores Pet.Sterilized as its ordinal. A null value is stored as UNDEFINED's 0, and a stored
 * value outside the constants reads back as UNDEFINED.
 */
public class SterilizedConverter {

    @TypeConverter
    public static Pet.Sterilized fromIntToSterilized(int value) {
        if (value < 0 || value >= Pet.Sterilized.values().length) {
            return Pet.Sterilized.UNDEFINED;
        }
        return Pet.Sterilized.values()[value];
    }

    @TypeConverter
    public static int fromSterilizedToInt(Pet.Sterilized sterilized) {
        return sterilized == null ? Pet.Sterilized.UNDEFINED.ordinal() : sterilized.ordinal();
    }
}
