/*
 * Checks the pet profile screen reached through a pet management row's sheet. Edits and a new
 * picture must be saved to the server, a pet wearing a tracker must refuse deletion while one
 * without a tracker can be deleted, and a sole pet can be deleted. launchWithRexAndBella sets up
 * one tracker worn by Rex, with Bella left free, and stores the serial and Bella's id in fields
 * that later assertions read. The picture is blank PNG bytes made with ImageIO and served through
 * a registered content URI. The date picker is found by walking the dialog's views.
 */
package com.soltemex.companion.screens.pet_profile;

import static com.soltemex.companion.AppDriver.claimTracker;
import static com.soltemex.companion.AppDriver.knownSerial;
import static com.soltemex.companion.AppDriver.click;
import static com.soltemex.companion.AppDriver.createPet;
import static com.soltemex.companion.AppDriver.fetchFromServer;
import static com.soltemex.companion.AppDriver.launch;
import static com.soltemex.companion.AppDriver.linkPet;
import static com.soltemex.companion.AppDriver.listItem;
import static com.soltemex.companion.AppDriver.newMail;
import static com.soltemex.companion.AppDriver.openFromDrawer;
import static com.soltemex.companion.AppDriver.signedIn;
import static com.soltemex.companion.AppDriver.type;
import static com.soltemex.companion.AppDriver.waitFor;
import static com.soltemex.companion.AppDriver.waitForLiveMap;
import static com.soltemex.companion.AppDriver.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.soltemex.companion.BackendStub;
import com.soltemex.companion.R;
import com.soltemex.companion.commnon.application.App;
import com.soltemex.companion.screens.menu.MenuActivity;
import com.soltemex.companion.screens.pet_management.model.Pet;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;

import javax.imageio.ImageIO;

@RunWith(RobolectricTestRunner.class)
public class PetProfileTest {

    /**
     * Set by launchWithRexAndBella. JUnit makes a new instance for each test, so these values do
     * not carry over between tests.
     */
    private String serial;
    private long bella;

    @BeforeClass
    public static void backend() throws Exception {
        BackendStub.start();
    }

    @Test
    public void editsAndANewPictureAreSavedOnTheServer() throws Exception {
        MenuActivity activity = launchWithRexAndBella();
        waitForLiveMap(activity);
        openFromDrawer(activity, R.id.petManagementFragment);
        // Row 1 is Bella, the pet without a tracker; row 0 is Rex with his tracker.
        openPetProfile(activity, 1);

        Uri picked = Uri.parse("content://media/external/images/media/7");
        byte[] png = png();
        // Each read of the content URI gets a fresh stream over the same bytes, so the URI can be
        // opened more than once.
        shadowOf(activity.getContentResolver()).registerInputStreamSupplier(picked, () -> new ByteArrayInputStream(png));
        // The session has ended on the server meanwhile: the upload is sent again once renewed.
        App.setCookie("ended");
        click(activity, R.id.fragment_pet_profile_new_picture_iv);
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(picked));
        // The picture is stored in the app's private profile_pictures directory, named by the pet
        // id followed by _profile.png; pet id 42, for example, gives 42_profile.png. The test
        // waits for that file to exist.
        File saved = new File(activity.getDir("profile_pictures", Context.MODE_PRIVATE), bella + "_profile.png");
        waitUntil(saved::exists);

        type(activity, R.id.fragment_pet_profile_name_et, "Bella Luna");
        type(activity, R.id.fragment_pet_profile_race_et, "Beagle");
        // 3000000000 is above Integer.MAX_VALUE (2147483647). Typing it into weight and height
        // must not stop the screen. Weight is then set back to 12, which is the value checked on
        // the server; height is not checked.
        type(activity, R.id.fragment_pet_profile_weight_et, "3000000000");
        type(activity, R.id.fragment_pet_profile_height_et, "3000000000");
        type(activity, R.id.fragment_pet_profile_weight_et, "12");
        ((Spinner) activity.findViewById(R.id.fragment_pet_profile_gender_sp)).setSelection(2);
        click(activity, R.id.fragment_pet_profile_birthdate_tv);
        AlertDialog datePicker = (AlertDialog) ShadowDialog.getLatestDialog();
        // DatePicker months start at 0, so month 4 is May, and the field shows 09.05.2015.
        find(datePicker.getWindow().getDecorView()).updateDate(2015, 4, 9);
        datePicker.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("09.05.2015", ((TextView) activity.findViewById(R.id.fragment_pet_profile_birthdate_tv)).getText().toString());
        // Leaving the profile with back saves it; the list and the server then show the new
        // values.
        activity.onBackPressed();
        waitFor(activity, R.id.petManagementFragment);
        RecyclerView list = activity.findViewById(R.id.fragment_pet_management_rv);
        assertEquals("Bella Luna", ((TextView) listItem(list, 1).findViewById(R.id.pet_management_list_item_pet_tv)).getText().toString());

        JSONArray[] server = fetchFromServer();
        // Index 1 of the pets array is Bella, the second pet created.
        JSONObject pet = server[1].getJSONObject(1);
        assertEquals("Bella Luna", pet.getString("name"));
        assertEquals("Beagle", pet.getJSONObject("attributes").getString("breed"));
        assertEquals(12, pet.getJSONObject("attributes").getInt("weight"));
        assertEquals(Pet.Sex.FEMALE.ordinal(), pet.getJSONObject("attributes").getInt("gender"));
        assertEquals("09.05.2015", pet.getJSONObject("attributes").getString("birthday"));
        // After the upload, the entry at index 1 of the third array must carry a non-null profil
        // value.
        assertFalse(server[2].getJSONObject(1).isNull("profil"));
    }

    @Test
    public void onlyAPetWithoutTrackerCanBeDeleted() throws Exception {
        MenuActivity activity = launchWithRexAndBella();
        waitForLiveMap(activity);
        openFromDrawer(activity, R.id.petManagementFragment);
        openPetProfile(activity, 0);
        click(activity, R.id.fragment_pet_profile_delete_btn);
        // The toast names the tracker's serial, which is formatted into the string resource.
        assertEquals(activity.getString(R.string.toast_error_delete_linked_pet, serial), ShadowToast.getTextOfLatestToast());

        activity.onBackPressed();
        waitFor(activity, R.id.petManagementFragment);
        openPetProfile(activity, 1);
        click(activity, R.id.fragment_pet_profile_delete_btn);
        // Deleting asks for confirmation, and the dialog's delete button carries it out.
        ShadowDialog.getLatestDialog().findViewById(R.id.alert_dialog_remove_warning_delete_btn).performClick();
        waitFor(activity, R.id.petManagementFragment);
        RecyclerView list = activity.findViewById(R.id.fragment_pet_management_rv);
        // The adapter may not be attached yet when the screen is back, so the test polls for it
        // before counting.
        waitUntil(() -> list.getAdapter() != null);
        // Only Rex is left: one row in the list, one in the drawer and one pet on the server.
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals(1, ((RecyclerView) activity.findViewById(R.id.navigation_drawer_pet_list_rv)).getAdapter().getItemCount());
        assertEquals(1, fetchFromServer()[1].length());
    }

    @Test
    public void theOnlyPetCanBeDeleted() throws Exception {
        signedIn(newMail());
        // The tracker stays free, so its row comes first and Bella is in row 1.
        claimTracker(knownSerial());
        createPet("Bella");
        MenuActivity activity = launch().get();
        openFromDrawer(activity, R.id.petManagementFragment);
        openPetProfile(activity, 1);
        click(activity, R.id.fragment_pet_profile_delete_btn);
        ShadowDialog.getLatestDialog().findViewById(R.id.alert_dialog_remove_warning_delete_btn).performClick();
        waitFor(activity, R.id.petManagementFragment);
        // With Bella gone, the drawer has no pets left.
        assertEquals(0, ((RecyclerView) activity.findViewById(R.id.navigation_drawer_pet_list_rv)).getAdapter().getItemCount());
    }

    /** Rex wears the tracker, Bella has none; the app opens on the map. */
    private MenuActivity launchWithRexAndBella() throws Exception {
        signedIn(newMail());
        serial = knownSerial();
        long tracker = claimTracker(serial);
        long rex = createPet("Rex");
        bella = createPet("Bella");
        linkPet(tracker, rex);
        return launch().get();
    }

    /** Opens the profile of the pet in this row of pet management, through its sheet. */
    private static void openPetProfile(MenuActivity activity, int row) {
        RecyclerView list = activity.findViewById(R.id.fragment_pet_management_rv);
        listItem(list, row).findViewById(R.id.pet_management_list_item_pet_iv).performClick();
        click(activity, R.id.bottom_sheet_pet_management_second_btn);
        waitFor(activity, R.id.petProfileFragment);
    }

    private static byte[] png() throws Exception {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // A blank 64 by 48 RGB image, encoded as PNG bytes.
        ImageIO.write(new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "png", png);
        return png.toByteArray();
    }

    private static DatePicker find(View view) {
        if (view instanceof DatePicker) {
            return (DatePicker) view;
        }
        // The loop condition rechecks for a ViewGroup on every pass, so a plain view skips the
        // loop and yields null. The first DatePicker found depth-first is returned.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            DatePicker found = find(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
