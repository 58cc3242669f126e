/*
 * Checks the warning shown for a pet that has no tracker and both of its ways out. The account has
 * Rex on a tracker, so the app opens the map, and Bello without one. The test picks Bello from the
 * drawer's pet list, expects the warning to name him, then follows the shop button to an external
 * view intent and the link button to pet management.
 */
package com.soltemex.companion.screens.warning.no_tracker_linked;

import static com.soltemex.companion.AppDriver.claimTracker;
import static com.soltemex.companion.AppDriver.click;
import static com.soltemex.companion.AppDriver.linkPet;
import static com.soltemex.companion.AppDriver.knownSerial;
import static com.soltemex.companion.AppDriver.createPet;
import static com.soltemex.companion.AppDriver.launch;
import static com.soltemex.companion.AppDriver.newMail;
import static com.soltemex.companion.AppDriver.signedIn;
import static com.soltemex.companion.AppDriver.waitFor;
import static com.soltemex.companion.AppDriver.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.soltemex.companion.BackendStub;
import com.soltemex.companion.R;
import com.soltemex.companion.screens.menu.MenuActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NoTrackerLinkedTest {

    @BeforeClass
    public static void backend() throws Exception {
        // Once per class, before the account's pets and trackers are created.
        BackendStub.start();
    }

    @Test
    public void petWithoutTrackerOffersTheShopAndPetManagement() throws Exception {
        signedIn(newMail());
        // A pet with a tracker is needed, or start-up would open tracker setup instead of the map.
        linkPet(claimTracker(knownSerial()), createPet("Rex"));
        createPet("Bello");
        MenuActivity activity = launch().get();
        waitFor(activity, R.id.mapFragment);

        ((DrawerLayout) activity.findViewById(R.id.navigation_drawer_layout)).openDrawer(GravityCompat.START);
        RecyclerView pets = activity.findViewById(R.id.navigation_drawer_pet_list_rv);
        // The drawer list fills after the pets are fetched, so both rows must be there before one
        // is picked.
        waitUntil(() -> pets.getChildCount() == 2);
        // Bello's row is found by its no-tracker name view, so the test does not depend on the
        // order of the two rows.
        View bello = pets.getChildAt(0).findViewById(R.id.menu_pet_list_item_with__not_selected_no_tracker_name_tv) != null
                ? pets.getChildAt(0) : pets.getChildAt(1);
        bello.findViewById(R.id.container).performClick();
        waitFor(activity, R.id.noTrackerLinkedFragment);
        assertTrue(((TextView) activity.findViewById(R.id.fragment_no_tracker_linked_tv)).getText().toString().contains("Bello"));

        click(activity, R.id.fragment_no_tracker_linked_buy_tracker_btn);
        // The shop opens as a separate activity; the shadow records the intent instead of starting
        // it.
        Intent shop = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, shop.getAction());
        assertEquals("https://tracker-shop.example", shop.getDataString());

        click(activity, R.id.fragment_no_tracker_linked_link_tracker_btn);
        // The link button leads to pet management, where a tracker can be added to a pet.
        waitFor(activity, R.id.petManagementFragment);
    }
}
