/*
 * Robolectric test of the account management screen for a signed-in owner with a pet named "Rex".
 * It opens the screen from the drawer and checks the shown name and mail. It confirms the
 * newsletter through its dialog, then signs out and checks that the cookie, token, current pet and
 * local pet and tracker rows are gone. Finally it replays the cookie captured before sign-out in a
 * fresh pet-and-trackers fetch and expects an AuthFailureError, showing that the backend also
 * ended the session.
 */
package com.soltemex.companion.screens.account_management;

import static com.soltemex.companion.AppDriver.click;
import static com.soltemex.companion.AppDriver.launch;
import static com.soltemex.companion.AppDriver.newMail;
import static com.soltemex.companion.AppDriver.openFromDrawer;
import static com.soltemex.companion.AppDriver.signedInWithPet;
import static com.soltemex.companion.AppDriver.waitFor;
import static com.soltemex.companion.AppDriver.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.widget.TextView;

import androidx.room.Room;

import com.android.volley.AuthFailureError;
import com.android.volley.VolleyError;
import com.soltemex.companion.BackendStub;
import com.soltemex.companion.R;
import com.soltemex.companion.commnon.application.App;
import com.soltemex.companion.network.tracker.UseCasePetAndTrackers;
import com.soltemex.companion.screens.menu.MenuActivity;
import com.soltemex.companion.storage.database.AppDatabase;
import com.soltemex.companion.storage.database.SharedPreferencesManager;

import org.json.JSONArray;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
public class AccountManagementTest {

    @BeforeClass
    public static void backend() throws Exception {
        BackendStub.start();
    }

    @Test
    public void showsTheAccountSubscribesAndSignsOut() throws Exception {
        String mail = newMail();
        signedInWithPet(mail, "Rex");
        MenuActivity activity = launch().get();
        waitFor(activity, R.id.mapFragment);
        openFromDrawer(activity, R.id.accountManagementFragment);

        // The screen must show "Owner" as the account's name.
        assertEquals("Owner", ((TextView) activity.findViewById(R.id.fragment_account_management_name_tv)).getText().toString());
        assertEquals(mail, ((TextView) activity.findViewById(R.id.fragment_account_management_e_mail_tv)).getText().toString());

        click(activity, R.id.fragment_account_management_news_letter_btn);
        // The test waits for an alert dialog that contains the newsletter button. The latest
        // dialog may at first be missing or be another one.
        waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.alert_dialog_newsletter_btn) != null);
        AlertDialog confirmation = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(confirmation.isShowing());
        confirmation.findViewById(R.id.alert_dialog_newsletter_btn).performClick();

        // Sign-out removes the cookie, so it is captured now for the replay at the end.
        String cookie = App.getCookie();
        click(activity, R.id.fragment_account_management_sign_out_btn);
        waitFor(activity, R.id.fragmentSignInOrSignUp);

        assertNull(SharedPreferencesManager.getInstance().load("COOKIE", null));
        assertNull(SharedPreferencesManager.getInstance().load("TOKEN", null));
        assertNull(App.getPet());
        AppDatabase database = Room.databaseBuilder(activity, AppDatabase.class, "app-database")
                .allowMainThreadQueries().build();
        // Rows are deleted asynchronously, so the test polls both tables. It then closes its own
        // database handle.
        waitUntil(() -> database.petDao().getAll().isEmpty() && database.trackerDao().getAll().isEmpty());
        database.close();

        // The error arrives on a callback, so an AtomicReference carries it to the polling test
        // thread.
        AtomicReference<VolleyError> refused = new AtomicReference<>();
        UseCasePetAndTrackers fetch = new UseCasePetAndTrackers();
        fetch.registerListener(new UseCasePetAndTrackers.Listener() {
            @Override
            public void onError(VolleyError error, int errorTries) {
                refused.set(error);
            }

            @Override
            public void onPetAndTrackersFetched(JSONArray trackers, JSONArray pets, JSONArray pictures) {
            }
        });
        // The old cookie is put back only in App, so the fetch sends the ended session and the
        // backend's answer decides the outcome.
        App.setCookie(cookie);
        fetch.getTrackersAndPets();
        waitUntil(() -> refused.get() != null);
        assertTrue(refused.get() instanceof AuthFailureError);
    }
}
