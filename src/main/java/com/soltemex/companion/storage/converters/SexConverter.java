package com.soltemex.companion.storage.converters;

import androidx.room.TypeConverter;

import com.soltemex.companion.screens.pet_management.model.Pet;

/**
 * Stores Pet.Sex as its ordinal. A null sex is stored as UNDEFINED's 0, and a stored value
 * outside the constants reads back as UNDEFINED.
 */
public class SexConverter {

    @TypeConverter
    public static Pet.Sex fromIntToSex(int value) {
        if (value < 0 || value >= Pet.Sex.values().length) {
            return Pet.Sex.UNDEFINED;
        }
        return Pet.Sex.values()[value];
    }

    @TypeConverter
    public static int fromSexToInt(Pet.Sex sex) {
        return sex == null ? Pet.Sex.UNDEFINED.ordinal() : sex.ordinal();
    }
}
