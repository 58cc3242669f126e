/*
 * Drives MenuActivity under Robolectric against the backend stub to check its navigation drawer.
 * The tests cover four behaviours: each menu entry reaches its destination, back must be pressed
 * twice within a time window to close the app, picking a pet in the drawer switches the map
 * marker, and registered listeners hear drawer state changes. The first two tests build an
 * account, trackers and pets through AppDriver, launch the activity and wait for the map before
 * touching the drawer. The helpers open the drawer and drain the main looper after acting, because
 * Robolectric queues UI work there until it is idled.
 */
package com.soltemex.companion.screens.menu;

import static com.soltemex.companion.AppDriver.answerPermission;
import static com.soltemex.companion.AppDriver.claimTracker;
import static com.soltemex.companion.AppDriver.createPet;
import static com.soltemex.companion.AppDriver.destination;
import static com.soltemex.companion.AppDriver.launch;
import static com.soltemex.companion.AppDriver.linkPet;
import static com.soltemex.companion.AppDriver.newMail;
import static com.soltemex.companion.AppDriver.newSerial;
import static com.soltemex.companion.AppDriver.reportPosition;
import static com.soltemex.companion.AppDriver.signedIn;
import static com.soltemex.companion.AppDriver.waitFor;
import static com.soltemex.companion.AppDriver.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.navigation.NavigationView;
import com.soltemex.companion.BackendStub;
import com.soltemex.companion.R;
import com.soltemex.companion.commnon.application.App;
import com.soltemex.companion.screens.common.navigation_drawer.DrawerState;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DrawerTest {

    /**
     * Starts the backend stub once for the class, before any test. The listener test builds its
     * activity directly and does not use AppDriver.
     */
    @BeforeClass
    public static void backend() throws Exception {
        BackendStub.start();
    }

    @Test
    public void eachMenuEntryOpensItsScreenAndBackTwiceLeaves() throws Exception {
        String serial = newSerial();
        reportPosition(serial, 52.52, 13.405);
        signedIn(newMail());
        linkPet(claimTracker(serial), createPet("Bello"));
        MenuActivity activity = launch().get();
        waitFor(activity, R.id.mapFragment);
        // Answers the fine-location request with false before any drawer action is taken.
        answerPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION, false);

        // The walk ends on mapFragment, so the back presses below start from the map screen.
        for (int entry : new int[]{R.id.petManagementFragment, R.id.accountManagementFragment,
                R.id.supportFragment, R.id.aboutFragment, R.id.mapFragment}) {
            choose(activity, entry);
            assertEquals(entry, destination(activity));
        }

        // The first back press on the map only shows the toast and keeps the activity alive.
        activity.onBackPressed();
        assertEquals("Press back again to close the app.", ShadowToast.getTextOfLatestToast());
        // Advancing the main looper's clock by 3 seconds lets the double-press window run out. The
        // next press then counts as a first press again: it shows a second toast (count 2) instead
        // of closing. The press after that falls inside the new window and finishes the activity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        assertEquals(2, ShadowToast.shownToastCount());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void choosingAnotherPetSwitchesTheMapAndAPetWithoutTrackerSaysSo() throws Exception {
        String bello = newSerial();
        String rex = newSerial();
        reportPosition(bello, 52.52, 13.405);
        reportPosition(rex, 48.13, 11.58);
        signedIn(newMail());
        linkPet(claimTracker(bello), createPet("Bello"));
        long rexId = createPet("Rex");
        linkPet(claimTracker(rex), rexId);
        createPet("Mia");
        MenuActivity activity = launch().get();
        waitFor(activity, R.id.mapFragment);
        // Bello is the first pet created, and the map opens with a single marker at his tracker's
        // position.
        GoogleMap map = map(activity);
        waitUntil(() -> map.getMarkers().size() == 1);
        assertEquals(new LatLng(52.52, 13.405), map.getMarkers().get(0).getPosition());

        // Tapping Rex's row makes him the app's current pet once the looper drains. The marker
        // moves later, hence the wait.
        pet(activity, "Rex").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(rexId, App.getPet().getId());
        waitUntil(() -> map.getMarkers().size() == 1
                && map.getMarkers().get(0).getPosition().equals(new LatLng(48.13, 11.58)));
        // Both trackers move, but the marker must follow only Rex's new position. The map stays on
        // the selected pet and picks up later reports.
        reportPosition(bello, 52.53, 13.41);
        reportPosition(rex, 48.14, 11.59);
        waitUntil(() -> map.getMarkers().get(0).getPosition().equals(new LatLng(48.14, 11.59)));

        // Mia has no tracker, so her row opens the no-tracker screen instead of the map, and the
        // current pet stays Rex.
        pet(activity, "Mia").performClick();
        waitFor(activity, R.id.noTrackerLinkedFragment);
        assertEquals("Mia has no tracker yet.",
                ((TextView) activity.findViewById(R.id.fragment_no_tracker_linked_tv)).getText().toString());
        assertEquals(rexId, App.getPet().getId());
    }

    @Test
    public void drawerListenersHearItOpenAndClose() {
        // Built with setup() rather than AppDriver.launch, and no screen is waited for, since only
        // drawer callbacks are exercised.
        MenuActivity activity = Robolectric.buildActivity(MenuActivity.class).setup().get();
        List<DrawerState> states = new ArrayList<>();
        activity.registerListener(states::add);
        DrawerLayout drawer = activity.findViewById(R.id.navigation_drawer_layout);
        // With animate set to false the drawer opens and closes at once, so the listener sees OPEN
        // then CLOSE in that order without idling the looper.
        drawer.openDrawer(Gravity.START, false);
        drawer.closeDrawer(Gravity.START, false);
        assertEquals(Arrays.asList(DrawerState.OPEN, DrawerState.CLOSE), states);
    }

    /** Opens the drawer and taps the menu entry. */
    private static void choose(MenuActivity activity, int entry) {
        ((DrawerLayout) activity.findViewById(R.id.navigation_drawer_layout)).openDrawer(Gravity.START);
        ((NavigationView) activity.findViewById(R.id.navigation_drawer_nav_view)).getMenu().performIdentifierAction(entry, 0);
        // Drains the main looper so the navigation triggered by the menu action is done before the
        // caller reads the destination.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens the drawer and finds the row of the pet with this name. */
    private static View pet(MenuActivity activity, String name) {
        ((DrawerLayout) activity.findViewById(R.id.navigation_drawer_layout)).openDrawer(Gravity.START);
        // Idling lets the RecyclerView lay out its rows after the drawer opens. Only rows attached
        // as children are searched, so a pet scrolled out of view ends in the AssertionError
        // below.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView pets = activity.findViewById(R.id.navigation_drawer_pet_list_rv);
        for (int i = 0; i < pets.getChildCount(); i++) {
            View row = pets.getChildAt(i);
            if (hasText(row, name)) {
                // The click target is the row's container view, not the row root.
                return row.findViewById(R.id.container);
            }
        }
        throw new AssertionError("no pet " + name + " in the drawer");
    }

    /**
     * Depth-first search for a TextView whose whole text equals the given string; a partial match
     * does not count.
     */
    private static boolean hasText(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (hasText(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * getMapAsync hands the map to a callback later. The AtomicReference carries it out of the
     * lambda, and waitUntil polls until it is set.
     */
    private static GoogleMap map(MenuActivity activity) {
        AtomicReference<GoogleMap> map = new AtomicReference<>();
        ((MapView) activity.findViewById(R.id.fragment_map_view)).getMapAsync(map::set);
        waitUntil(() -> map.get() != null);
        return map.get();
    }
}
