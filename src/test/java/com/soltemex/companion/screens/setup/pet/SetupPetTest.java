/*
 * Checks the pet setup flow that starts when an account's only tracker has no pet: naming, picking
 * a picture, and the finish screen's two ways out. namingWithTracker and picture bring the app to
 * the naming and picture screens. The tests then assert the button state, what the server holds
 * for the new pet, and where each finish button leads. The picture is a PNG drawn with java.awt
 * and served through a content URI registered on the shadow content resolver.
 */
package com.soltemex.companion.screens.setup.pet;

import static com.soltemex.companion.AppDriver.claimTracker;
import static com.soltemex.companion.AppDriver.click;
import static com.soltemex.companion.AppDriver.fetchFromServer;
import static com.soltemex.companion.AppDriver.knownSerial;
import static com.soltemex.companion.AppDriver.launch;
import static com.soltemex.companion.AppDriver.newMail;
import static com.soltemex.companion.AppDriver.signedIn;
import static com.soltemex.companion.AppDriver.type;
import static com.soltemex.companion.AppDriver.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.soltemex.companion.BackendStub;
import com.soltemex.companion.R;
import com.soltemex.companion.commnon.application.App;
import com.soltemex.companion.screens.menu.MenuActivity;

import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.UncheckedIOException;

import javax.imageio.ImageIO;

@RunWith(RobolectricTestRunner.class)
public class SetupPetTest {

    @BeforeClass
    public static void backend() throws Exception {
        BackendStub.start();
    }

    @Test
    public void theButtonIsEnabledOnlyWithAName() throws Exception {
        MenuActivity activity = namingWithTracker(knownSerial());
        View next = activity.findViewById(R.id.fragment_setup_pet_choose_name_btn);
        // The next button follows the name field: off while it is empty, on with any text, and off
        // again once cleared.
        assertFalse(next.isEnabled());
        type(activity, R.id.fragment_setup_pet_choose_name_et, "Rex");
        assertTrue(next.isEnabled());
        type(activity, R.id.fragment_setup_pet_choose_name_et, "");
        assertFalse(next.isEnabled());

        type(activity, R.id.fragment_setup_pet_choose_name_et, "Rex");
        // With a name entered, next moves on to choosing a picture.
        click(activity, R.id.fragment_setup_pet_choose_name_btn);
        waitFor(activity, R.id.setupPetChoosePictureFragment);
    }

    @Test
    public void pickedPictureGoesWithThePetLinkedToTheTracker() throws Exception {
        String serial = knownSerial();
        MenuActivity activity = picture(serial, "Rex");

        click(activity, R.id.fragment_setup_pet_choose_picture_btn);
        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.getAction());
        // The user picks a photo from the gallery.
        File photo = new File(activity.getCacheDir(), "rex.png");
        BufferedImage image = new BufferedImage(120, 120, BufferedImage.TYPE_INT_RGB);
        Graphics2D drawing = image.createGraphics();
        drawing.setColor(Color.ORANGE);
        drawing.fillOval(10, 10, 100, 100);
        ImageIO.write(image, "png", photo);
        Uri picked = Uri.parse("content://media/external/images/media/7");
        // The supplier opens a new FileInputStream on each read. FileNotFoundException is a
        // checked exception, so it is wrapped in UncheckedIOException to fit the supplier's
        // signature.
        shadowOf(activity.getContentResolver()).registerInputStreamSupplier(picked, () -> {
            try {
                return new FileInputStream(photo);
            } catch (FileNotFoundException e) {
                throw new UncheckedIOException(e);
            }
        });
        // The result is delivered for the same intent the picker was started with, and it carries
        // the content URI.
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(picked));
        // The session has ended on the server meanwhile: the pet is sent again once renewed.
        App.setCookie("ended");
        // Skip is pressed after a picture was received, yet the server's pet is expected to show
        // imageAvailable true.
        click(activity, R.id.fragment_setup_pet_choose_picture_skip_btn);

        waitFor(activity, R.id.setupPetFinishFragment);
        // The account has only this pet, at index 0. Its companion name equals the tracker serial,
        // which ties the pet to that tracker.
        JSONObject pet = fetchFromServer()[1].getJSONObject(0);
        assertEquals("Rex", pet.getString("name"));
        assertTrue(pet.getJSONObject("attributes").getBoolean("imageAvailable"));
        assertEquals(serial, pet.getJSONObject("attributes").getJSONObject("companion").getString("name"));

        // Completing the profile opens the profile of the pet just created. Back from it goes to
        // pet management and saves the new name.
        click(activity, R.id.fragment_setup_pet_finish_complete_profile_btn);
        waitFor(activity, R.id.petProfileFragment);
        assertEquals("Rex", ((TextView) activity.findViewById(R.id.fragment_pet_profile_name_et)).getText().toString());
        // The profile is the new pet's: leaving it saves the edit on the server.
        type(activity, R.id.fragment_pet_profile_name_et, "Rexy");
        activity.onBackPressed();
        waitFor(activity, R.id.petManagementFragment);
        assertEquals("Rexy", fetchFromServer()[1].getJSONObject(0).getString("name"));
    }

    @Test
    public void withoutPictureSetupFinishesOnTheMap() throws Exception {
        String serial = knownSerial();
        MenuActivity activity = picture(serial, "Rex");
        click(activity, R.id.fragment_setup_pet_choose_picture_skip_btn);
        waitFor(activity, R.id.setupPetFinishFragment);

        // The map button ends setup on the map with the new pet as the current one, as its tracker
        // serial shows.
        click(activity, R.id.fragment_setup_pet_finish_map_btn);
        waitFor(activity, R.id.mapFragment);
        assertEquals(serial, App.getPet().getTrackerSerialNum());
    }

    /** An account whose only tracker has no pet yet: the start goes on to naming a pet. */
    private static MenuActivity namingWithTracker(String serial) throws Exception {
        signedIn(newMail());
        claimTracker(serial);
        MenuActivity activity = launch().get();
        waitFor(activity, R.id.setupPetChooseNameFragment);
        return activity;
    }

    /**
     * Enters the name and moves on, leaving the app on the picture screen.
     */
    private static MenuActivity picture(String serial, String name) throws Exception {
        MenuActivity activity = namingWithTracker(serial);
        type(activity, R.id.fragment_setup_pet_choose_name_et, name);
        click(activity, R.id.fragment_setup_pet_choose_name_btn);
        waitFor(activity, R.id.setupPetChoosePictureFragment);
        return activity;
    }
}
