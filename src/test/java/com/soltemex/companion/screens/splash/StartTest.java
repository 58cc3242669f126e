/*
 * Checks where the app lands at start, given what is stored. With no session it shows the intro.
 * With a stored session and no tracker it opens tracker setup. With a tracker and a pet it loads
 * them, opens the map, sets the current pet and saves the pet's map pin picture.
 */
package com.soltemex.companion.screens.splash;

import static com.soltemex.companion.AppDriver.destination;
import static com.soltemex.companion.AppDriver.launch;
import static com.soltemex.companion.AppDriver.newMail;
import static com.soltemex.companion.AppDriver.signedIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.soltemex.companion.AppDriver;
import com.soltemex.companion.BackendStub;
import com.soltemex.companion.R;
import com.soltemex.companion.commnon.application.App;
import com.soltemex.companion.screens.menu.MenuActivity;
import com.soltemex.companion.storage.ImageSaver;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @BeforeClass
    public static void backend() throws Exception {
        // Once per class, so each launch below has a backend to call.
        BackendStub.start();
    }

    @Test
    public void firstOpeningShowsTheIntro() throws Exception {
        // No signedIn call, so no session is stored and the first screen is the intro.
        MenuActivity activity = launch().get();
        assertEquals(R.id.introViewPagerFragment, destination(activity));
    }

    @Test
    public void storedSessionWithoutTrackerOpensTrackerSetup() throws Exception {
        signedIn(newMail());
        MenuActivity activity = launch().get();
        // Waited for, not asserted at once, because setup is reached only after the start-up
        // checks finish.
        AppDriver.waitFor(activity, R.id.setupTrackerOptionFragment);
    }

    @Test
    public void storedSessionWithTrackerAndPetFetchesThemAndOpensTheMap() throws Exception {
        String serial = AppDriver.knownSerial();
        signedIn(newMail());
        // trackerWithPet returns the id of the pet it creates, which the checks below compare with
        // the app's state.
        long petId = AppDriver.trackerWithPet(serial, "Rex");

        MenuActivity activity = launch().get();
        AppDriver.waitFor(activity, R.id.mapFragment);
        // App.getPet holds the current pet once start-up has fetched the account's pets and
        // trackers.
        assertEquals(petId, App.getPet().getId());
        assertEquals(serial, App.getPet().getTrackerSerialNum());
        // The pin picture is stored under the pet's id: a pet with id 5 gives 5_dog_pin.png in
        // dog_pin_pictures; a null load means it was never saved.
        assertNotNull(new ImageSaver(activity).setDirectoryName("dog_pin_pictures").setFileName(petId + "_dog_pin.png").load());
    }
}
