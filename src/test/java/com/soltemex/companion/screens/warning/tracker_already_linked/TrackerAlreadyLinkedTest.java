/*
 * Checks where the already-linked warning leads back to, depending on how tracker setup was
 * reached. In both tests one account claims a serial and a fresh account then types it on the
 * setup screen through claimTyped. During first setup the warning's button returns to the setup
 * options with sign-out offered. When setup was opened from pet management for an account with a
 * pet, it returns to pet management.
 */
package com.soltemex.companion.screens.warning.tracker_already_linked;

import static com.soltemex.companion.AppDriver.claimTracker;
import static com.soltemex.companion.AppDriver.click;
import static com.soltemex.companion.AppDriver.linkPet;
import static com.soltemex.companion.AppDriver.knownSerial;
import static com.soltemex.companion.AppDriver.createPet;
import static com.soltemex.companion.AppDriver.launch;
import static com.soltemex.companion.AppDriver.newMail;
import static com.soltemex.companion.AppDriver.signedIn;
import static com.soltemex.companion.AppDriver.type;
import static com.soltemex.companion.AppDriver.waitFor;
import static com.soltemex.companion.AppDriver.waitUntil;
import static org.junit.Assert.assertEquals;

import android.view.View;

import com.google.android.material.navigation.NavigationView;
import com.soltemex.companion.BackendStub;
import com.soltemex.companion.R;
import com.soltemex.companion.commnon.application.App;
import com.soltemex.companion.screens.menu.MenuActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TrackerAlreadyLinkedTest {

    @BeforeClass
    public static void backend() throws Exception {
        // Once per class, so the claims made by the helpers reach a backend.
        BackendStub.start();
    }

    @Test
    public void duringFirstSetupLeadsBackToTheSetupOptions() throws Exception {
        // Signs in and claims with a first account; the next signedIn replaces it with one that
        // does not own the serial.
        String taken = trackerOfAnotherAccount();
        signedIn(newMail());
        // A new process: no current pet yet.
        App.setPet(null);
        MenuActivity activity = launch().get();
        waitFor(activity, R.id.setupTrackerOptionFragment);

        claimTyped(activity, taken);
        click(activity, R.id.fragment_tracker_already_linked_btn);

        waitFor(activity, R.id.setupTrackerOptionFragment);
        // A visible sign-out link shows the options screen is still in first-setup mode.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.fragment_setup_tracker_option_sign_out_tv).getVisibility());
    }

    @Test
    public void withAPetLeadsBackToPetManagement() throws Exception {
        String taken = trackerOfAnotherAccount();
        signedIn(newMail());
        linkPet(claimTracker(knownSerial()), createPet("Rex"));
        MenuActivity activity = launch().get();
        waitFor(activity, R.id.mapFragment);
        NavigationView menu = activity.findViewById(R.id.navigation_drawer_nav_view);
        // Triggers the drawer's menu item directly, which navigates as tapping it would.
        menu.getMenu().performIdentifierAction(R.id.petManagementFragment, 0);
        waitFor(activity, R.id.petManagementFragment);
        // The list shows once the pets and trackers are fetched.
        waitUntil(() -> activity.findViewById(R.id.pet_management_list_item_add_tracker_iv) != null);
        // The add-tracker icon starts tracker setup from pet management instead of as first setup.
        click(activity, R.id.pet_management_list_item_add_tracker_iv);
        waitFor(activity, R.id.setupTrackerOptionFragment);

        claimTyped(activity, taken);
        click(activity, R.id.fragment_tracker_already_linked_btn);

        // From this entry point the warning returns to the screen setup was opened from.
        waitFor(activity, R.id.petManagementFragment);
    }

    /**
     * Leaves the claiming account signed in, so callers must sign in a new account afterwards.
     */
    private static String trackerOfAnotherAccount() throws Exception {
        String serial = knownSerial();
        signedIn(newMail());
        claimTracker(serial);
        return serial;
    }

    /**
     * Ends on the already-linked warning, so callers can press its button at once.
     */
    private static void claimTyped(MenuActivity activity, String serial) {
        click(activity, R.id.fragment_setup_tracker_option_alternative_btn);
        waitFor(activity, R.id.setupTrackerAlternativFragment);
        type(activity, R.id.fragment_setup_tracker_alternative_serial_num_et, serial);
        click(activity, R.id.fragment_setup_tracker_alternative_forward_btn);
        waitFor(activity, R.id.trackerAlreadyLinked);
    }
}
