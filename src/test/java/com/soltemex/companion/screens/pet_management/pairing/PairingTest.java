/*
 * Checks that a pet without a tracker can be paired with a free tracker through the pairing
 * dialog. The result must then show in pet management, in the drawer and on the server. The test
 * opens Bella's row sheet, waits for the dialog fragment by its tag, picks tracker B in the
 * dialog's list and confirms. It waits for the fragment to go away before reading the updated
 * views and the server data from fetchFromServer.
 */
package com.soltemex.companion.screens.pet_management.pairing;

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
import static com.soltemex.companion.AppDriver.waitForLiveMap;
import static com.soltemex.companion.AppDriver.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.soltemex.companion.BackendStub;
import com.soltemex.companion.R;
import com.soltemex.companion.screens.menu.MenuActivity;

import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PairingTest {

    @BeforeClass
    public static void backend() throws Exception {
        BackendStub.start();
    }

    @Test
    public void pairsAPetWithAFreeTrackerAndTheListAndDrawerShowIt() throws Exception {
        signedIn(newMail());
        // Tracker A is linked to Rex and tracker B is left free, so B is the tracker Bella can
        // take.
        long trackerA = claimTracker(knownSerial());
        String serialB = knownSerial();
        long trackerB = claimTracker(serialB);
        long rex = createPet("Rex");
        createPet("Bella");
        linkPet(trackerA, rex);
        MenuActivity activity = launch().get();
        waitForLiveMap(activity);
        openFromDrawer(activity, R.id.petManagementFragment);

        // Bella, without a tracker, is in the last row: link her with a tracker.
        RecyclerView list = activity.findViewById(R.id.fragment_pet_management_rv);
        listItem(list, 2).findViewById(R.id.pet_management_list_item_pet_iv).performClick();
        click(activity, R.id.bottom_sheet_pet_management_primary_btn);
        FragmentManager fragments = activity.getSupportFragmentManager();
        // The dialog is shown as a fragment, so its tag is polled until the fragment is added, and
        // only then is its Dialog read.
        waitUntil(() -> fragments.findFragmentByTag("PARING_DIALOG") != null);
        Dialog dialog = ((DialogFragment) fragments.findFragmentByTag("PARING_DIALOG")).getDialog();

        // The trackers offered: A (worn by Rex), then B.
        RecyclerView trackers = dialog.findViewById(R.id.dialog_fragment_pair_pet_with_tracker_rv);
        View rowB = listItem(trackers, 1);
        assertEquals(serialB, ((TextView) rowB.findViewById(R.id.list_item_pairing_header_tv)).getText().toString());
        // Selecting the row's click view and then pressing OK submits the pairing. The fragment's
        // removal marks the end of the flow.
        rowB.findViewById(R.id.list_item_pairing_click_view).performClick();
        dialog.findViewById(R.id.dialog_fragment_pair_pet_with_tracker_ok_btn).performClick();
        waitUntil(() -> fragments.findFragmentByTag("PARING_DIALOG") == null);

        // Bella now shares row 1 with tracker B, the row that held the free tracker before
        // pairing.
        assertEquals("Bella", ((TextView) listItem(list, 1).findViewById(R.id.pet_management_list_item_pet_tv)).getText().toString());
        assertEquals(serialB, ((TextView) listItem(list, 1).findViewById(R.id.pet_management_list_item_tracker_tv)).getText().toString());
        // The drawer's pet list shows the tracker as ID- followed by its serial. texts() gathers
        // the visible texts into one string so contains can find it.
        assertTrue(texts(activity.findViewById(R.id.navigation_drawer_pet_list_rv)).contains("ID-" + serialB));
        // The pets array lists pets in creation order, so index 1 is Bella. Her companion's
        // deviceId must now be tracker B's id.
        JSONObject bella = fetchFromServer()[1].getJSONObject(1);
        assertEquals(trackerB, bella.getJSONObject("attributes").getJSONObject("companion").getLong("deviceId"));
    }

    /** The texts of the shown views under this one. */
    private static String texts(View view) {
        // Each visible TextView gives its text plus a newline; for example, rows showing Bella and
        // ID-5 give "Bella\nID-5\n". A hidden or gone TextView gives nothing, while groups are
        // walked whatever their own visibility.
        if (view instanceof TextView) {
            return view.getVisibility() == View.VISIBLE ? ((TextView) view).getText() + "\n" : "";
        }
        StringBuilder texts = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts.toString();
    }
}
