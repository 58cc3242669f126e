/*
 * Drives the typed-serial screen of tracker setup against the backend stub, checking that a short
 * serial is refused and the full one is claimed. The test first has the stub record a position for
 * a fresh serial and signs in a fresh account, so the app opens straight on the setup options. It
 * then types one character too few, checks the refusal, retypes the whole serial and follows the
 * flow to pet naming. Finally it reads the claim back from the server.
 */
package com.soltemex.companion.screens.setup.tracker;

import static com.soltemex.companion.AppDriver.click;
import static com.soltemex.companion.AppDriver.fetchFromServer;
import static com.soltemex.companion.AppDriver.destination;
import static com.soltemex.companion.AppDriver.launch;
import static com.soltemex.companion.AppDriver.newMail;
import static com.soltemex.companion.AppDriver.newSerial;
import static com.soltemex.companion.AppDriver.reportPosition;
import static com.soltemex.companion.AppDriver.signedIn;
import static com.soltemex.companion.AppDriver.type;
import static com.soltemex.companion.AppDriver.waitFor;
import static org.junit.Assert.assertEquals;

import com.soltemex.companion.BackendStub;
import com.soltemex.companion.R;
import com.soltemex.companion.screens.menu.MenuActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SetupTrackerAlternativeTest {

    @BeforeClass
    public static void backend() throws Exception {
        // Runs once per class, before any test, so the app's network calls have a backend to
        // reach.
        BackendStub.start();
    }

    @Test
    public void onlyASixteenCharacterSerialIsClaimed() throws Exception {
        String serial = newSerial();
        // The stub has a position for the serial before any account claims it.
        reportPosition(serial, 52.52, 13.405);
        signedIn(newMail());
        MenuActivity activity = launch().get();
        waitFor(activity, R.id.setupTrackerOptionFragment);
        click(activity, R.id.fragment_setup_tracker_option_alternative_btn);
        waitFor(activity, R.id.setupTrackerAlternativFragment);

        // Dropping the first character makes the input one character shorter than the serial from
        // newSerial.
        type(activity, R.id.fragment_setup_tracker_alternative_serial_num_et, serial.substring(1));
        click(activity, R.id.fragment_setup_tracker_alternative_forward_btn);
        assertEquals(activity.getString(R.string.input_error_setup_id), ShadowToast.getTextOfLatestToast());
        // Refusal keeps the user on the same screen; navigation must not move on.
        assertEquals(R.id.setupTrackerAlternativFragment, destination(activity));

        type(activity, R.id.fragment_setup_tracker_alternative_serial_num_et, serial);
        click(activity, R.id.fragment_setup_tracker_alternative_forward_btn);
        waitFor(activity, R.id.setupPetChooseNameFragment);
        // Element zero of the first array from fetchFromServer is the account's first tracker; its
        // name is the claimed serial.
        assertEquals(serial, fetchFromServer()[0].getJSONObject(0).getString("name"));
    }
}
