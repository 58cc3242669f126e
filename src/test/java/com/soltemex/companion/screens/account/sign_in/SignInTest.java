/*
 * Robolectric tests of the sign-in form, run against a backend stub that is started once per
 * class. signInScreen creates a registered account, claims any given trackers, removes the stored
 * "COOKIE" preference, launches the app and steps from the sign-in/sign-up choice to the form. The
 * tests then fill fields with typeIn, press the button and read each field's error through error.
 * One test walks the checks in order and ends with a refused and then an accepted sign-in. The
 * other checks that an account with a tracker but no pet is sent to pet naming and gets a local
 * tracker row.
 */
package com.soltemex.companion.screens.account.sign_in;

import static com.soltemex.companion.AppDriver.PASSWORD;
import static com.soltemex.companion.AppDriver.claimTracker;
import static com.soltemex.companion.AppDriver.knownSerial;
import static com.soltemex.companion.AppDriver.click;
import static com.soltemex.companion.AppDriver.launch;
import static com.soltemex.companion.AppDriver.newMail;
import static com.soltemex.companion.AppDriver.signedIn;
import static com.soltemex.companion.AppDriver.type;
import static com.soltemex.companion.AppDriver.waitFor;
import static com.soltemex.companion.AppDriver.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.widget.TextView;

import androidx.room.Room;

import com.soltemex.companion.BackendStub;
import com.soltemex.companion.R;
import com.soltemex.companion.screens.menu.MenuActivity;
import com.soltemex.companion.storage.database.AppDatabase;
import com.soltemex.companion.storage.database.SharedPreferencesManager;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SignInTest {

    private static final int MAIL = R.id.fragment_sign_in_text_input_edit_text_email;
    private static final int PASSWORD_FIELD = R.id.fragment_sign_in_text_input_edit_text_password;

    /**
     * Every helper that registers accounts, claims trackers or signs in talks to the stub, so it
     * must be running before any test in the class.
     */
    @BeforeClass
    public static void backend() throws Exception {
        BackendStub.start();
    }

    /** Makes the account, claims the trackers, signs it out and opens the sign-in screen. */
    static MenuActivity signInScreen(String mail, String... serials) throws Exception {
        signedIn(mail);
        for (String serial : serials) {
            claimTracker(serial);
        }
        // Only the cookie is dropped, so the account stays registered with the backend while the
        // launched app shows the sign-in/sign-up choice.
        SharedPreferencesManager.getInstance().remove("COOKIE");
        MenuActivity activity = launch().get();
        // The choice screen and the form use the same button id, so this click opens the form and
        // the later clicks in the tests submit it.
        click(activity, R.id.fragment_sign_in_btn);
        waitFor(activity, R.id.fragmentSignIn);
        return activity;
    }

    /** Types as the keyboard does, which also clears the field's error. */
    static void typeIn(MenuActivity activity, int field, String text) {
        // type only sets the text, so the old error is cleared afterwards. An assertion after the
        // next click then sees only the error that this click produced.
        type(activity, field, text);
        ((TextView) activity.findViewById(field)).setError(null);
    }

    static String error(MenuActivity activity, int field) {
        CharSequence error = ((TextView) activity.findViewById(field)).getError();
        // Returns null for a field without an error, so assertNull can check that a field was not
        // flagged.
        return error == null ? null : error.toString();
    }

    @Test
    public void checksThenSignsIn() throws Exception {
        String mail = newMail();
        MenuActivity activity = signInScreen(mail);
        String mailError = activity.getString(R.string.toast_error_login_email_not_valid);

        // With both fields empty only the mail field is flagged and the password field stays
        // clear, so the mail check decides first.
        click(activity, R.id.fragment_sign_in_btn);
        assertEquals(mailError, error(activity, MAIL));
        assertNull(error(activity, PASSWORD_FIELD));

        typeIn(activity, MAIL, mail);
        click(activity, R.id.fragment_sign_in_btn);
        // With a valid mail and an empty password, the password field gets the quality error.
        assertEquals(activity.getString(R.string.toast_error_login_password_quality), error(activity, PASSWORD_FIELD));

        // A mail without "@" fails on the mail field again even though the password is filled, so
        // nothing is sent.
        typeIn(activity, MAIL, "owner.example.com");
        typeIn(activity, PASSWORD_FIELD, "wrong password");
        click(activity, R.id.fragment_sign_in_btn);
        assertEquals(mailError, error(activity, MAIL));

        typeIn(activity, MAIL, mail);
        // A well-formed mail with the wrong password reaches the stub. The refusal is a toast that
        // arrives asynchronously, so the test polls for it.
        click(activity, R.id.fragment_sign_in_btn);
        String refused = activity.getString(R.string.toast_server_error_login_account);
        waitUntil(() -> refused.equals(ShadowToast.getTextOfLatestToast()));

        // With the right password the sign-in succeeds. An account without trackers continues to
        // tracker setup.
        typeIn(activity, PASSWORD_FIELD, PASSWORD);
        click(activity, R.id.fragment_sign_in_btn);
        waitFor(activity, R.id.setupTrackerOptionFragment);
    }

    @Test
    public void accountWithTrackerButNoPetStoresTheTrackerForThePetToCome() throws Exception {
        String serial = knownSerial();
        String mail = newMail();
        MenuActivity activity = signInScreen(mail, serial);
        type(activity, MAIL, mail);
        type(activity, PASSWORD_FIELD, PASSWORD);
        click(activity, R.id.fragment_sign_in_btn);
        // The account has one claimed tracker and no pet, so a successful sign-in leads to
        // choosing the pet's name instead of tracker setup.
        waitFor(activity, R.id.setupPetChooseNameFragment);

        // Pet management lists pets through their tracker's row.
        AppDatabase database = Room.databaseBuilder(activity, AppDatabase.class, "app-database")
                .allowMainThreadQueries().build();
        // The row is written asynchronously, so the test waits until exactly one row exists before
        // it compares its serial. The database is built with main-thread queries allowed so the
        // test thread can read it directly.
        waitUntil(() -> database.trackerDao().getAll().size() == 1);
        assertEquals(serial, database.trackerDao().getAll().get(0).getSerialNum());
    }
}
