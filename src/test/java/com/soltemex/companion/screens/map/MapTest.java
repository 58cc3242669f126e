/*
 * Robolectric tests of the live map for a pet whose claimed tracker reports positions to the
 * backend stub. mapOfTrackedPet signs in a new owner, links a claimed tracker to a new pet and
 * launches the app on the map. The tests then feed positions, optionally with time, battery and
 * approximate parameters, and check the marker, labels, zoom buttons, navigation intent and power
 * tracking countdown. Other tests hand the map fragment responses directly, or install hostname
 * verifiers that count connections to the live host. Those tests start the stub again in finally
 * so that later tests get its setup back.
 */
package com.soltemex.companion.screens.map;

import static com.soltemex.companion.AppDriver.answerPermission;
import static com.soltemex.companion.AppDriver.claimTracker;
import static com.soltemex.companion.AppDriver.click;
import static com.soltemex.companion.AppDriver.createPet;
import static com.soltemex.companion.AppDriver.destination;
import static com.soltemex.companion.AppDriver.launch;
import static com.soltemex.companion.AppDriver.linkPet;
import static com.soltemex.companion.AppDriver.newMail;
import static com.soltemex.companion.AppDriver.newSerial;
import static com.soltemex.companion.AppDriver.reportPosition;
import static com.soltemex.companion.AppDriver.screen;
import static com.soltemex.companion.AppDriver.signedIn;
import static com.soltemex.companion.AppDriver.waitFor;
import static com.soltemex.companion.AppDriver.waitForLiveMap;
import static com.soltemex.companion.AppDriver.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.LatLng;
import com.soltemex.companion.BackendStub;
import com.soltemex.companion.R;
import com.soltemex.companion.commnon.application.App;
import com.soltemex.companion.screens.menu.MenuActivity;
import com.soltemex.companion.storage.database.SharedPreferencesManager;

import java.time.Duration;
import java.time.Instant;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import javax.net.ssl.HttpsURLConnection;

import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.threeten.bp.ZonedDateTime;

@RunWith(RobolectricTestRunner.class)
public class MapTest {

    @BeforeClass
    public static void backend() throws Exception {
        BackendStub.start();
    }

    @Test
    public void livePositionsMoveThePetAndTheMapToolsWork() throws Exception {
        String serial = newSerial();
        // Positions are dated on whole minutes so the formatted label is predictable. At 10:17:42,
        // minuteAgo is 10:16:00 and the first report is dated 10:15:00.
        Instant minuteAgo = Instant.now().truncatedTo(ChronoUnit.MINUTES).minusSeconds(60);
        reportPosition(serial, 52.52, 13.405, "time=" + minuteAgo.minusSeconds(60));
        MenuActivity activity = mapOfTrackedPet(serial);
        answerPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION, true);

        // After location permission is granted, the latest dialog is the welcome dialog. Its
        // button closes it and stores false, so it is not shown again.
        Dialog welcome = ShadowDialog.getLatestDialog();
        welcome.findViewById(R.id.alert_dialog_welcome_location_accuracy_btn).performClick();
        assertFalse(welcome.isShowing());
        assertFalse(SharedPreferencesManager.getInstance().load("SHOW_TRACKER_LOCATION_ACCURACY_DIALOG", true));

        GoogleMap map = map(activity);
        waitUntil(() -> map.getMarkers().size() == 1);
        // The newer report must move the one existing marker rather than add a second one. It also
        // sets battery 15, which selects the one-bar battery icon, and sets the approximate flag.
        reportPosition(serial, 52.53, 13.41, "time=" + minuteAgo + "&battery=15&approximate=true");
        waitUntil(() -> map.getMarkers().get(0).getPosition().equals(new LatLng(52.53, 13.41)));
        assertEquals(1, map.getMarkers().size());
        assertEquals("Tracker online · last position: " + DateTimeFormatter.ofPattern("dd.MM.yyyy HH:mm")
                .format(minuteAgo.atZone(ZoneId.systemDefault())), text(activity, R.id.fragment_map_last_update_tv));
        assertEquals(R.drawable.shape_rounded_white_orange_battery_1_bar,
                shadowOf(activity.getToolbar().getMenu().getItem(0).getIcon()).getCreatedFromResId());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.fragment_map_header_child_container_ll).getVisibility());
        click(activity, R.id.fragment_map_location_accuracy_info_iv);
        TextView info = ShadowDialog.getLatestDialog().findViewById(R.id.alert_dialog_location_accuracy_info_tracker_tv);
        assertTrue(info.getText().toString().contains(serial));

        // The owner sits at 52.50, 13.40. Zooming on the owner and then on the pet centres the
        // camera exactly on each. Zooming on both centres it between them, at latitude (52.50 +
        // 52.53) / 2 = 52.515.
        reportOwnerLocation(activity);
        click(activity, R.id.fragment_map_zoom_menu_trigger_iv);
        click(activity, R.id.fragment_map_zoom_me_fab);
        assertEquals(new LatLng(52.50, 13.40), map.getCameraPosition().target);
        click(activity, R.id.fragment_map_zoom_menu_trigger_iv);
        click(activity, R.id.fragment_map_zoom_pet_fab);
        assertEquals(new LatLng(52.53, 13.41), map.getCameraPosition().target);
        click(activity, R.id.fragment_map_zoom_menu_trigger_iv);
        click(activity, R.id.fragment_map_zoom_me_and_pet_fab);
        assertEquals(52.515, map.getCameraPosition().target.latitude, 0.001);

        // Navigation starts an ACTION_VIEW intent whose destination is the pet's last position,
        // with the comma URL-encoded as %2C.
        click(activity, R.id.fragment_map_navigation_iv);
        Intent directions = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, directions.getAction());
        assertEquals("https://www.google.com/maps/dir/?api=1&destination=52.53%2C13.41", directions.getDataString());

        click(activity, R.id.fragment_map_power_tracking_iv);
        click(activity, R.id.layout_map_power_tracking_btn);
        // The button text changes only after the toggle is answered, so the test polls for it. The
        // remaining time starts at 00:59 h.
        waitUntil(() -> text(activity, R.id.layout_map_power_tracking_btn).equals("Stop power tracking"));
        assertEquals("Power tracking active for 00:59 h", text(activity, R.id.layout_map_power_tracking_remaining_time_tv));
        // The countdown runs on the main looper. Two minutes of simulated time lower it from 00:59
        // to 00:57 h.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(2));
        assertEquals("Power tracking active for 00:57 h", text(activity, R.id.layout_map_power_tracking_remaining_time_tv));
        click(activity, R.id.layout_map_power_tracking_btn);
        waitUntil(() -> text(activity, R.id.layout_map_power_tracking_btn).equals("Start power tracking"));
    }

    @Test
    public void powerTrackingIsRefusedWhileTheTrackerIsOffline() throws Exception {
        String serial = newSerial();
        // A position 20 minutes old makes the map report the tracker as offline.
        reportPosition(serial, 52.52, 13.405, "time=" + Instant.now().minusSeconds(20 * 60));
        MenuActivity activity = mapOfTrackedPet(serial);
        waitUntil(() -> text(activity, R.id.fragment_map_last_update_tv).startsWith("Tracker offline"));

        click(activity, R.id.fragment_map_power_tracking_iv);
        click(activity, R.id.layout_map_power_tracking_btn);
        // While offline, the start is refused with a toast and the button keeps its start label.
        waitUntil(() -> "Power tracking is not available.".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("Start power tracking", text(activity, R.id.layout_map_power_tracking_btn));
    }

    @Test
    public void aPositionHandedOnAsTheMapIsLeftLeavesTheNextScreenUp() throws Exception {
        String serial = newSerial();
        reportPosition(serial, 52.52, 13.405);
        MenuActivity activity = mapOfTrackedPet(serial);
        // The fragment is kept after the app navigates away, so a late position can be handed to
        // it.
        MapFragment fragment = screen(activity);
        click(activity, R.id.fragment_map_history_iv);
        waitFor(activity, R.id.historyFragment);

        // A position delivered to the map fragment after it has been left must not navigate. The
        // destination must still be history after the looper is idled.
        fragment.onNewLocationFetched(new Tracking(52.53, 13.41, ZonedDateTime.now(), 80, false));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.id.historyFragment, destination(activity));
    }

    @Test
    @Config(qualifiers = "land")
    public void inLandscapeTheZoomOnOwnerAndPetFitsBoth() throws Exception {
        String serial = newSerial();
        reportPosition(serial, 52.52, 13.405);
        MenuActivity activity = mapOfTrackedPet(serial);
        answerPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION, true);
        GoogleMap map = map(activity);
        waitUntil(() -> map.getMarkers().size() == 1);
        reportOwnerLocation(activity);
        click(activity, R.id.fragment_map_zoom_menu_trigger_iv);
        click(activity, R.id.fragment_map_zoom_me_and_pet_fab);
        float zoom = map.getCameraPosition().zoom;
        assertTrue("zoom " + zoom, zoom > 2 && zoom <= 21);
    }

    @Test
    public void powerTrackingStartedAgainAfterAStopCountsDownAfresh() throws Exception {
        MenuActivity activity = powerTrackingStarted();
        // Two minutes pass before a statusCode 216 response is handed straight to the fragment.
        // The next press must start the countdown at 00:59 again instead of at the 00:57 left from
        // the earlier run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(2));
        ((MapFragment) screen(activity)).onPowerTrackingToggled(new JSONObject().put("statusCode", 216));
        click(activity, R.id.layout_map_power_tracking_btn);
        waitUntil(() -> text(activity, R.id.layout_map_power_tracking_remaining_time_tv).equals("Power tracking active for 00:59 h"));
    }

    @Test
    public void aProgressShownAgainIsNotEndedByTheEarlierStartsTimeout() throws Exception {
        MenuActivity activity = powerTrackingStarted();
        // A statusCode 215 response is handed over five seconds after the start. Six more seconds,
        // eleven in all, must not close the progress dialog it shows.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        ((MapFragment) screen(activity)).onPowerTrackingToggled(new JSONObject().put("statusCode", 215));
        Dialog progress = ShadowDialog.getLatestDialog();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertTrue(progress.isShowing());
    }

    @Test
    public void aSocketFailingTheHostCheckIsOpenedAgainOnlyAfterAPause() throws Exception {
        String serial = newSerial();
        reportPosition(serial, 52.52, 13.405);
        MenuActivity activity = mapOfTrackedPet(serial);
        answerPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION, false);
        click(activity, R.id.fragment_map_history_iv);
        waitFor(activity, R.id.historyFragment);
        AtomicInteger checks = new AtomicInteger();
        // The verifier accepts every other host. For the live host it counts each check and always
        // returns false, because the incremented counter is never below zero, so each socket
        // attempt fails.
        HttpsURLConnection.setDefaultHostnameVerifier((host, session) -> !host.equals("live.pettrack.example") || checks.incrementAndGet() < 0);
        try {
            // Going back to the map opens the live socket. After the first failed check, at most
            // one more attempt may happen within the next second.
            activity.onBackPressed();
            waitUntil(() -> checks.get() > 0);
            int seen = checks.get();
            Thread.sleep(1000);
            assertTrue(checks.get() <= seen + 1);
        } finally {
            BackendStub.start();
        }
    }

    @Test
    public void aSessionRenewedWhileTheSocketIsOpenLeavesNoOtherSocketOpen() throws Exception {
        String serial = newSerial();
        reportPosition(serial, 52.52, 13.405);
        MenuActivity activity = mapOfTrackedPet(serial);
        waitForLiveMap(activity);
        // The pet's id is read now so its stored last location can be checked at the end.
        long pet = App.getPet().getId();
        AtomicInteger opened = new AtomicInteger();
        // This verifier accepts every host and counts only live-host connections.
        HttpsURLConnection.setDefaultHostnameVerifier((host, session) -> !host.equals("live.pettrack.example") || opened.incrementAndGet() > 0);
        try {
            // An invalid session cookie makes the power tracking request renew the session while
            // the socket is open. Exactly one live connection must follow.
            App.setCookie("JSESSIONID=expired");
            click(activity, R.id.fragment_map_power_tracking_iv);
            click(activity, R.id.layout_map_power_tracking_btn);
            waitUntil(() -> opened.get() == 1);
        } finally {
            BackendStub.start();
        }
        click(activity, R.id.fragment_map_history_iv);
        waitFor(activity, R.id.historyFragment);
        // After the map is left, a new position at 52.60 is reported. The stored last location
        // staying at 52.52 shows that no socket still delivers positions.
        reportPosition(serial, 52.60, 13.50);
        Thread.sleep(1000);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(52.52, SharedPreferencesManager.getInstance().loadLastKnownLocation(pet).latitude, 1e-9);
    }

    /** The phone reports its owner at 52.50 N, 13.40 E. */
    private static void reportOwnerLocation(MenuActivity activity) {
        // The fix is dated now, and the main looper is idled so the simulated location reaches the
        // map before the zoom clicks.
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(52.50);
        here.setLongitude(13.40);
        here.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) activity.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(here);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The map of a tracked pet, online, after the user started power tracking on it. */
    private static MenuActivity powerTrackingStarted() throws Exception {
        String serial = newSerial();
        reportPosition(serial, 52.52, 13.405);
        MenuActivity activity = mapOfTrackedPet(serial);
        click(activity, R.id.fragment_map_power_tracking_iv);
        click(activity, R.id.layout_map_power_tracking_btn);
        waitUntil(() -> text(activity, R.id.layout_map_power_tracking_btn).equals("Stop power tracking"));
        return activity;
    }

    /** A signed-in owner whose claimed tracker wears a new pet; the app started on its map. */
    static MenuActivity mapOfTrackedPet(String serial) throws Exception {
        signedIn(newMail());
        linkPet(claimTracker(serial), createPet("Bello"));
        MenuActivity activity = launch().get();
        waitFor(activity, R.id.mapFragment);
        return activity;
    }

    /**
     * getMapAsync delivers the map on a callback, so the reference is polled until it is set.
     */
    static GoogleMap map(MenuActivity activity) {
        AtomicReference<GoogleMap> map = new AtomicReference<>();
        ((MapView) activity.findViewById(R.id.fragment_map_view)).getMapAsync(map::set);
        waitUntil(() -> map.get() != null);
        return map.get();
    }

    static String text(MenuActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
