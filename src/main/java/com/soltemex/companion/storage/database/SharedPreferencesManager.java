package com.soltemex.companion.storage.database;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.maps.model.LatLng;
import com.soltemex.companion.commnon.constants.Constants;

/**
 * The app's one preferences file. App.onCreate initialises it before anything calls getInstance.
 * The second parameter of every load overload other than the String one is primitive, so
 * load(key, null) always reads a String.
 */
public class SharedPreferencesManager {

    private static SharedPreferencesManager instance;

    private final SharedPreferences sharedPreferences;

    private SharedPreferencesManager(Context context) {
        sharedPreferences = context.getSharedPreferences(Constants.SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    public static synchronized void initializeInstance(Context context) {
        instance = new SharedPreferencesManager(context);
    }

    public static synchronized SharedPreferencesManager getInstance() {
        return instance;
    }

    public String load(String key, String defValue) {
        return sharedPreferences.getString(key, defValue);
    }

    public boolean load(String key, boolean defValue) {
        return sharedPreferences.getBoolean(key, defValue);
    }

    public long load(String key, long defValue) {
        return sharedPreferences.getLong(key, defValue);
    }

    public void save(String key, String value) {
        sharedPreferences.edit().putString(key, value).apply();
    }

    public void save(String key, boolean value) {
        sharedPreferences.edit().putBoolean(key, value).apply();
    }

    public void save(String key, long value) {
        sharedPreferences.edit().putLong(key, value).apply();
    }

    public void remove(String key) {
        sharedPreferences.edit().remove(key).apply();
    }

    /**
     * Keyed by pet id, like "<petId>LAST_UPDATE". The doubles are kept exactly, as their bits.
     */
    public void saveLastKnownLocation(long petId, LatLng location) {
        sharedPreferences.edit()
                .putLong(petId + Constants.LAST_KNOWN_LOCATION_LAT_SP, Double.doubleToRawLongBits(location.latitude))
                .putLong(petId + Constants.LAST_KNOWN_LOCATION_LONG_SP, Double.doubleToRawLongBits(location.longitude))
                .apply();
    }

    /**
     * Never null: a pet with no stored location gets (0, 0), which MapFragment reads as "no
     * position".
     */
    public LatLng loadLastKnownLocation(long petId) {
        return new LatLng(
                Double.longBitsToDouble(sharedPreferences.getLong(petId + Constants.LAST_KNOWN_LOCATION_LAT_SP, 0L)),
                Double.longBitsToDouble(sharedPreferences.getLong(petId + Constants.LAST_KNOWN_LOCATION_LONG_SP, 0L)));
    }
}
