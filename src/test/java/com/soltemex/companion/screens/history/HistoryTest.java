/*
 * Robolectric test of the history screen for a pet whose tracker has reported four positions
 * yesterday, at 08:00, 10:00, 10:30 and 11:00 local time. From the map it opens history, checks
 * the empty state and registers a listener that counts history answers and fails the test on any
 * error. It then picks yesterday's date and a time window through the platform date and time
 * dialogs. After each pick it waits for the next answer, then checks the drawn route, the marker
 * and the seek bar scrubbing. report, pickTime, map and text are the helpers that feed positions,
 * drive a time dialog, obtain the map and read a label.
 */
package com.soltemex.companion.screens.history;

import static com.soltemex.companion.AppDriver.claimTracker;
import static com.soltemex.companion.AppDriver.click;
import static com.soltemex.companion.AppDriver.createPet;
import static com.soltemex.companion.AppDriver.launch;
import static com.soltemex.companion.AppDriver.linkPet;
import static com.soltemex.companion.AppDriver.newMail;
import static com.soltemex.companion.AppDriver.newSerial;
import static com.soltemex.companion.AppDriver.reportPosition;
import static com.soltemex.companion.AppDriver.screen;
import static com.soltemex.companion.AppDriver.signedIn;
import static com.soltemex.companion.AppDriver.waitFor;
import static com.soltemex.companion.AppDriver.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.fail;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.widget.SeekBar;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.LatLng;
import com.soltemex.companion.BackendStub;
import com.soltemex.companion.R;
import com.soltemex.companion.network.history.UseCaseHistory;
import com.soltemex.companion.screens.map.Tracking;
import com.soltemex.companion.screens.menu.MenuActivity;

import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HistoryTest {

    /**
     * Computed once when the class loads, so the reports, the date pick and the expected label all
     * use the same day.
     */
    private static final LocalDate YESTERDAY = LocalDate.now().minusDays(1);

    @BeforeClass
    public static void backend() throws Exception {
        BackendStub.start();
    }

    @Test
    public void anEmptyPeriodSaysSoAndTheRouteBetweenTwoTimesIsDrawnAndScrubbed() throws Exception {
        String serial = newSerial();
        // A position without a time is reported before the tracker is claimed. The four timed
        // positions are sent after the tracker is linked to the pet.
        reportPosition(serial, 52.52, 13.405);
        signedIn(newMail());
        linkPet(claimTracker(serial), createPet("Bello"));
        report(serial, 52.50, 13.30, 8, 0);
        report(serial, 52.51, 13.31, 10, 0);
        report(serial, 52.52, 13.32, 10, 30);
        report(serial, 52.53, 13.33, 11, 0);
        MenuActivity activity = launch().get();
        waitFor(activity, R.id.mapFragment);
        click(activity, R.id.fragment_map_history_iv);
        waitFor(activity, R.id.historyFragment);
        GoogleMap map = map(activity);
        // The screen starts by saying that its period has no positions, and the seek bar is
        // disabled because there is nothing to scrub.
        waitUntil(() -> text(activity, R.id.fragment_history_date_tv).equals("No positions in this period."));
        assertFalse(activity.findViewById(R.id.fragment_history_sb).isEnabled());
        // The listener is added after the first load, so the counter counts only answers to the
        // picks below.
        AtomicInteger answers = new AtomicInteger();
        HistoryFragment history = screen(activity);
        history.useCaseHistory.registerListener(new UseCaseHistory.Listener() {
            @Override
            public void onPositionsFetched(List<Tracking> trackings) {
                answers.incrementAndGet();
            }

            @Override
            public void onError(VolleyError error, int errorTries) {
                fail("history refused: " + error);
            }
        });

        click(activity, R.id.fragment_history_filter_date_tv);
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePickerDialog months are zero-based, so a July date is passed as 6.
        date.updateDate(YESTERDAY.getYear(), YESTERDAY.getMonthValue() - 1, YESTERDAY.getDayOfMonth());
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Each accepted pick sends one history request. The counter reaches 1 after the date, 2
        // after the 11:30 end time and 3 after the 09:30 start time.
        waitUntil(() -> answers.get() == 1);
        pickTime(activity, R.id.fragment_history_end_time_tv, 11, 30);
        waitUntil(() -> answers.get() == 2);
        // A 12:00 start is later than the 11:30 end, so it is refused with a toast. The start time
        // stays 00:00 and no request is sent, which is why the next wait is for answer 3.
        pickTime(activity, R.id.fragment_history_start_time_tv, 12, 0);
        assertEquals("The start time must be before the end time.", ShadowToast.getTextOfLatestToast());
        assertEquals("00:00", text(activity, R.id.fragment_history_start_time_tv));
        pickTime(activity, R.id.fragment_history_start_time_tv, 9, 30);
        waitUntil(() -> answers.get() == 3);

        // The 09:30–11:30 window drops the 08:00 point and keeps three points, oldest first. The
        // route's first polyline and the marker start at the 10:00 point.
        assertEquals(Arrays.asList(new LatLng(52.51, 13.31), new LatLng(52.52, 13.32), new LatLng(52.53, 13.33)),
                map.getPolylines().get(0).getPoints());
        // Setting the seek bar to progress 2 moves the marker to the third point, the 11:00 one.
        assertEquals(new LatLng(52.51, 13.31), map.getMarkers().get(0).getPosition());
        ((SeekBar) activity.findViewById(R.id.fragment_history_sb)).setProgress(2);
        assertEquals(new LatLng(52.53, 13.33), map.getMarkers().get(0).getPosition());
        // The label shows the scrubbed point's time as yesterday's date in "dd.MM.yyyy" followed
        // by "11:00".
        assertEquals(YESTERDAY.format(DateTimeFormatter.ofPattern("dd.MM.yyyy")) + " 11:00",
                text(activity, R.id.fragment_history_date_tv));
    }

    /** The tracker reports a position it had yesterday at this local time. */
    private static void report(String serial, double latitude, double longitude, int hour, int minute) throws Exception {
        // The local time is turned into an Instant in the system zone, so the stub receives a UTC
        // timestamp. On a UTC+2 machine, 10:30 is sent as 08:30Z.
        reportPosition(serial, latitude, longitude,
                "time=" + YESTERDAY.atTime(hour, minute).atZone(ZoneId.systemDefault()).toInstant());
    }

    /**
     * Opens the time dialog behind a field, sets the time and confirms it with the positive
     * button, as a user would.
     */
    private static void pickTime(MenuActivity activity, int field, int hour, int minute) {
        click(activity, field);
        TimePickerDialog dialog = (TimePickerDialog) ShadowDialog.getLatestDialog();
        dialog.updateTime(hour, minute);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /**
     * getMapAsync delivers the map on a callback, so the reference is polled until it is set.
     */
    private static GoogleMap map(MenuActivity activity) {
        AtomicReference<GoogleMap> map = new AtomicReference<>();
        ((MapView) activity.findViewById(R.id.fragment_history_map_view)).getMapAsync(map::set);
        waitUntil(() -> map.get() != null);
        return map.get();
    }

    private static String text(MenuActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
