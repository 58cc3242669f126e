/*
 * Runs under Robolectric with the test application's context and checks two storage paths. The
 * first saves a location under id 5 through the SharedPreferencesManager singleton and reads it
 * back exactly, while an id with nothing saved reads back as (0, 0). The second round-trips a
 * small bitmap through ImageSaver and checks that clearDir deletes it, so a later load gives null.
 */
package com.soltemex.companion.storage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.android.gms.maps.model.LatLng;
import com.soltemex.companion.commnon.constants.Constants;
import com.soltemex.companion.storage.database.SharedPreferencesManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
public class PreferencesAndImagesTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void lastKnownLocationIsKeptPerPetAndDefaultsToZero() {
        SharedPreferencesManager.initializeInstance(context);
        SharedPreferencesManager preferences = SharedPreferencesManager.getInstance();
        // A null cookie shows the preferences start with no earlier state.
        assertNull(preferences.load(Constants.COOKIE_SP, null));

        preferences.saveLastKnownLocation(5, new LatLng(48.137154, 11.576124));

        LatLng saved = preferences.loadLastKnownLocation(5);
        // The delta is 0.0, so the coordinates must come back bit for bit with no rounding in
        // storage.
        assertEquals(48.137154, saved.latitude, 0.0);
        assertEquals(11.576124, saved.longitude, 0.0);
        // Id 6 was never saved, so the load falls back to (0, 0) rather than null.
        LatLng none = preferences.loadLastKnownLocation(6);
        assertEquals(0.0, none.latitude, 0.0);
        assertEquals(0.0, none.longitude, 0.0);
    }

    /**
     * Native graphics gives bitmaps real pixel storage, so getPixel reads back what setPixel
     * wrote.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void imageIsSavedLoadedAndGoneAfterClearDir() {
        // A 4x3 image with one red pixel at (2, 1) checks that both size and content survive the
        // save and load.
        Bitmap bitmap = Bitmap.createBitmap(4, 3, Bitmap.Config.ARGB_8888);
        bitmap.setPixel(2, 1, Color.RED);
        new ImageSaver(context).setFileName("7" + Constants.PROFILE_PICTURE_FILE_NAME)
                .setDirectoryName(Constants.PROFILE_PICTURE_PATH).save(bitmap);

        // The setters are called in the other order here, so ImageSaver must give the same path
        // either way.
        Bitmap loaded = new ImageSaver(context).setDirectoryName(Constants.PROFILE_PICTURE_PATH)
                .setFileName("7" + Constants.PROFILE_PICTURE_FILE_NAME).load();
        assertEquals(4, loaded.getWidth());
        assertEquals(3, loaded.getHeight());
        assertEquals(Color.RED, loaded.getPixel(2, 1));

        // clearDir gets only the directory, and afterwards loading the same name gives null
        // instead of throwing.
        new ImageSaver(context).setDirectoryName(Constants.PROFILE_PICTURE_PATH).clearDir();
        assertNull(new ImageSaver(context).setFileName("7" + Constants.PROFILE_PICTURE_FILE_NAME)
                .setDirectoryName(Constants.PROFILE_PICTURE_PATH).load());
    }
}
