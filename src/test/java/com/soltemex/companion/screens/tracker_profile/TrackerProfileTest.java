/*
 * Drives the tracker profile reached from pet management, checking against the backend stub. One
 * test changes the colour and deactivates an account's only tracker. The other deactivates one of
 * two trackers, the one without a pet. Both reach the profile through openTrackerProfile and
 * confirm the deletion dialog from the latest shown dialog. serverTracker reads the server's copy
 * of a tracker so changes can be waited for until the backend has them.
 */
package com.soltemex.companion.screens.tracker_profile;

import static com.soltemex.companion.AppDriver.claimTracker;
import static com.soltemex.companion.AppDriver.knownSerial;
import static com.soltemex.companion.AppDriver.click;
import static com.soltemex.companion.AppDriver.createPet;
import static com.soltemex.companion.AppDriver.fetchFromServer;
import static com.soltemex.companion.AppDriver.launch;
import static com.soltemex.companion.AppDriver.linkPet;
import static com.soltemex.companion.AppDriver.listItem;
import static com.soltemex.companion.AppDriver.navController;
import static com.soltemex.companion.AppDriver.newMail;
import static com.soltemex.companion.AppDriver.openFromDrawer;
import static com.soltemex.companion.AppDriver.signedIn;
import static com.soltemex.companion.AppDriver.waitFor;
import static com.soltemex.companion.AppDriver.waitForLiveMap;
import static com.soltemex.companion.AppDriver.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.soltemex.companion.BackendStub;
import com.soltemex.companion.R;
import com.soltemex.companion.screens.menu.MenuActivity;

import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class TrackerProfileTest {

    @BeforeClass
    public static void backend() throws Exception {
        // Once per class, before the claims and pet links the tests make.
        BackendStub.start();
    }

    @Test
    public void changesTheColourAndDeactivatingTheLastTrackerGoesBackToTrackerSetup() throws Exception {
        signedIn(newMail());
        // With one tracker linked to one pet, the app opens on the map, which openTrackerProfile
        // waits for.
        long tracker = claimTracker(knownSerial());
        linkPet(tracker, createPet("Rex"));
        MenuActivity activity = launch().get();
        openTrackerProfile(activity, 0);

        click(activity, R.id.fragment_tracker_profile_change_color_iv);
        click(activity, R.id.fragment_tracker_profile_rainbow_iv);
        // Waits on the server, not the screen, since the colour change is sent in the background.
        waitUntil(() -> "RAINBOW".equals(serverTracker(0).optString("color")));

        click(activity, R.id.fragment_tracker_profile_deactivate_tracker_btn);
        ShadowDialog.getLatestDialog().findViewById(R.id.alert_dialog_remove_warning_delete_btn).performClick();
        waitFor(activity, R.id.setupTrackerOptionFragment);
        // With no tracker left, setup opens in first-setup mode, as the isFirstSetUp argument of
        // the current back stack entry shows.
        assertTrue(navController(activity).getCurrentBackStackEntry().getArguments().getBoolean("isFirstSetUp"));
    }

    @Test
    public void deactivatingATrackerWithoutPetRemovesItsRow() throws Exception {
        signedIn(newMail());
        long tracker = claimTracker(knownSerial());
        // The second tracker stays without a pet; row one of the pet management list is taken to
        // be this tracker.
        claimTracker(knownSerial());
        linkPet(tracker, createPet("Rex"));
        MenuActivity activity = launch().get();
        openTrackerProfile(activity, 1);

        click(activity, R.id.fragment_tracker_profile_deactivate_tracker_btn);
        ShadowDialog.getLatestDialog().findViewById(R.id.alert_dialog_remove_warning_delete_btn).performClick();
        // With a tracker still left, deactivating returns to pet management, not to setup.
        waitFor(activity, R.id.petManagementFragment);
        RecyclerView list = activity.findViewById(R.id.fragment_pet_management_rv);
        // The adapter is set once the list data has been fetched.
        waitUntil(() -> list.getAdapter() != null);
        assertEquals(1, list.getAdapter().getItemCount());
        // One tracker remains both in the list and in the account on the server.
        assertEquals(1, fetchFromServer()[0].length());
    }

    /** Opens pet management from the drawer, then the profile of the tracker in this row. */
    private static void openTrackerProfile(MenuActivity activity, int row) {
        // Waits for the live map, so start-up has finished before the drawer is used.
        waitForLiveMap(activity);
        openFromDrawer(activity, R.id.petManagementFragment);
        RecyclerView list = activity.findViewById(R.id.fragment_pet_management_rv);
        // The tracker icon of the row opens a bottom sheet; its second button leads to the tracker
        // profile.
        listItem(list, row).findViewById(R.id.pet_management_list_item_tracker_iv).performClick();
        click(activity, R.id.bottom_sheet_pet_management_second_btn);
        waitFor(activity, R.id.fragmentTrackerProfile);
    }

    /** The attributes of the account's tracker at this index, as the server holds them. */
    private static JSONObject serverTracker(int index) {
        try {
            return fetchFromServer()[0].getJSONObject(index).getJSONObject("attributes");
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
