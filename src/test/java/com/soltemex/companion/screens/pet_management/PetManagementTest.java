/*
 * Checks the pet management list: how pets and trackers are paired into rows, where the empty
 * slots of a row lead, and that reused rows show the right tracker icon after scrolling. Each test
 * builds its account through AppDriver, waits for the live map and opens pet management from the
 * drawer. Rows are read by adapter position through listItem. Navigation targets are checked
 * through the arguments of the current back-stack entry.
 */
package com.soltemex.companion.screens.pet_management;

import static com.soltemex.companion.AppDriver.claimTracker;
import static com.soltemex.companion.AppDriver.knownSerial;
import static com.soltemex.companion.AppDriver.click;
import static com.soltemex.companion.AppDriver.createPet;
import static com.soltemex.companion.AppDriver.launch;
import static com.soltemex.companion.AppDriver.linkPet;
import static com.soltemex.companion.AppDriver.listItem;
import static com.soltemex.companion.AppDriver.navController;
import static com.soltemex.companion.AppDriver.newMail;
import static com.soltemex.companion.AppDriver.openFromDrawer;
import static com.soltemex.companion.AppDriver.signedIn;
import static com.soltemex.companion.AppDriver.waitFor;
import static com.soltemex.companion.AppDriver.waitForLiveMap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.soltemex.companion.BackendStub;
import com.soltemex.companion.R;
import com.soltemex.companion.screens.menu.MenuActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PetManagementTest {

    @BeforeClass
    public static void backend() throws Exception {
        BackendStub.start();
    }

    @Test
    public void listsPairsAndOpensTheSetupScreensToAddAPetOrATracker() throws Exception {
        signedIn(newMail());
        // Tracker A goes to Rex, tracker B stays free and Bella gets none, which gives the three
        // row kinds asserted below.
        long trackerA = claimTracker(knownSerial());
        String serialB = knownSerial();
        long trackerB = claimTracker(serialB);
        long rex = createPet("Rex");
        createPet("Bella");
        linkPet(trackerA, rex);
        MenuActivity activity = launch().get();
        waitForLiveMap(activity);
        openFromDrawer(activity, R.id.petManagementFragment);

        // Rex with his tracker, tracker B without a pet, Bella without a tracker.
        RecyclerView list = activity.findViewById(R.id.fragment_pet_management_rv);
        assertEquals(serialB, text(listItem(list, 1), R.id.pet_management_list_item_tracker_tv));
        assertEquals("Bella", text(listItem(list, 2), R.id.pet_management_list_item_pet_tv));
        assertEquals(3, list.getAdapter().getItemCount());

        // The empty pet slot beside tracker B: add a pet to it.
        listItem(list, 1).findViewById(R.id.pet_management_list_item_pet_iv).performClick();
        assertEquals(activity.getString(R.string.button_companions_add_pet),
                text(activity.getWindow().getDecorView(), R.id.bottom_sheet_pet_management_second_btn));
        // The add-pet button navigates to naming a pet with tracker B's id as trackerId, so the
        // new pet is set up for that tracker.
        click(activity, R.id.bottom_sheet_pet_management_second_btn);
        waitFor(activity, R.id.setupPetChooseNameFragment);
        assertEquals(trackerB, arguments(activity).getLong("trackerId"));

        activity.onBackPressed();
        waitFor(activity, R.id.petManagementFragment);
        // The list is looked up again after back navigation, because the fragment's views are
        // created anew when it returns to the screen.
        RecyclerView shown = activity.findViewById(R.id.fragment_pet_management_rv);
        // Bella's add-tracker icon starts tracker setup marked as not the first setup.
        listItem(shown, 2).findViewById(R.id.pet_management_list_item_add_tracker_iv).performClick();
        waitFor(activity, R.id.setupTrackerOptionFragment);
        assertFalse(arguments(activity).getBoolean("isFirstSetUp"));
    }

    @Test
    public void pairedRowsShowTheirTrackerUprightAfterScrolling() throws Exception {
        signedIn(newMail());
        // Four paired and four free pets give eight rows, and paired pets come first, at positions
        // 0 to 3.
        for (int i = 0; i < 4; i++) {
            linkPet(claimTracker(knownSerial()), createPet("Paired " + i));
            createPet("Free " + i);
        }
        MenuActivity activity = launch().get();
        waitForLiveMap(activity);
        openFromDrawer(activity, R.id.petManagementFragment);

        // Down to the pets without a tracker, whose empty tracker slot shows a turned cross, and
        // back up: rows are reused.
        RecyclerView list = activity.findViewById(R.id.fragment_pet_management_rv);
        listItem(list, 0);
        // Scrolling 40 pixels at a time until the list cannot move reaches each end, so rows used
        // for free pets can be reused at paired positions on the way back.
        while (list.canScrollVertically(1)) {
            list.scrollBy(0, 40);
        }
        while (list.canScrollVertically(-1)) {
            list.scrollBy(0, -40);
        }
        // Only attached children are checked. Each one at a position below 4 must show its tracker
        // icon with rotation exactly 0, so a turn left over from a free pet's row fails the test.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (list.getChildAdapterPosition(list.getChildAt(i)) < 4) {
                assertEquals(0f, list.getChildAt(i).findViewById(R.id.pet_management_list_item_tracker_iv).getRotation(), 0f);
            }
        }
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /**
     * Reads the arguments of the destination navigated to last.
     */
    private static Bundle arguments(MenuActivity activity) {
        return navController(activity).getCurrentBackStackEntry().getArguments();
    }
}
