/*
 * Robolectric test of the sign-up form against the backend stub. It first registers an address so
 * that it is taken, drops the stored cookie, launches the app and opens the form. It then feeds
 * the form one field at a time through errorAfter and asserts the error each press produces. It
 * finishes with the terms toast, the duplicate-address refusal and a successful registration with
 * a fresh address. The activity field is set by the test before errorAfter reads it, so the helper
 * cannot be used before launch.
 */
package com.soltemex.companion.screens.account.sign_up;

import static com.soltemex.companion.AppDriver.PASSWORD;
import static com.soltemex.companion.AppDriver.click;
import static com.soltemex.companion.AppDriver.launch;
import static com.soltemex.companion.AppDriver.newMail;
import static com.soltemex.companion.AppDriver.signedIn;
import static com.soltemex.companion.AppDriver.type;
import static com.soltemex.companion.AppDriver.waitFor;
import static com.soltemex.companion.AppDriver.waitUntil;
import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.soltemex.companion.BackendStub;
import com.soltemex.companion.R;
import com.soltemex.companion.screens.menu.MenuActivity;
import com.soltemex.companion.storage.database.SharedPreferencesManager;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SignUpTest {

    private static final int NAME = R.id.fragment_sign_up_user_name_textInputEditText;
    private static final int MAIL = R.id.fragment_sign_up_email_textInputEditText;
    private static final int PASSWORD_FIELD = R.id.fragment_sign_up_password_textInputEditText;
    private static final int CONFIRMATION = R.id.fragment_sign_up_confirm_password_textInputEditText;

    /**
     * Shared with errorAfter. It is null until the test assigns the launched activity.
     */
    private MenuActivity activity;

    @BeforeClass
    public static void backend() throws Exception {
        BackendStub.start();
    }

    /** Types as the keyboard does (which clears the field's error), presses sign up and returns the error of the field. */
    private String errorAfter(int typedField, String text, int errorField) {
        type(activity, typedField, text);
        ((TextView) activity.findViewById(typedField)).setError(null);
        click(activity, R.id.fragment_sign_up_btn);
        CharSequence error = ((TextView) activity.findViewById(errorField)).getError();
        return error == null ? null : error.toString();
    }

    @Test
    public void checksThenRegistersAndSignsIn() throws Exception {
        String taken = newMail();
        signedIn(taken);
        // The address stays registered with the backend, so using it later on the form must
        // produce the duplicate refusal.
        SharedPreferencesManager.getInstance().remove("COOKIE");
        activity = launch().get();
        click(activity, R.id.fragment_sign_up_btn);
        waitFor(activity, R.id.fragmentSignUp);
        String mailError = activity.getString(R.string.toast_error_login_email_not_valid);
        String weak = activity.getString(R.string.input_error_account_password_too_weak);

        // Each step edits one field and presses again. An empty name flags the name. Name "Owner"
        // flags the mail. A mail without "@" leaves the mail field unflagged and marks the empty
        // password as too weak. The password "password" sends the quality error to the
        // confirmation field. Once the confirmation is filled, the bad mail is flagged.
        assertEquals(activity.getString(R.string.toast_error_login_account_name), errorAfter(NAME, "", NAME));
        assertEquals(mailError, errorAfter(NAME, "Owner", MAIL));
        assertEquals(weak, errorAfter(MAIL, "owner.example.com", PASSWORD_FIELD));
        assertEquals(activity.getString(R.string.toast_error_login_password_quality), errorAfter(PASSWORD_FIELD, "password", CONFIRMATION));
        assertEquals(mailError, errorAfter(CONFIRMATION, "password", MAIL));
        // A well-formed but taken mail now passes the form's mail check, and "password" is still
        // reported as too weak.
        assertEquals(weak, errorAfter(MAIL, taken, PASSWORD_FIELD));
        String noMatch = activity.getString(R.string.toast_error_login_password_match);
        // A strong password with the confirmation still "password" puts the mismatch error on both
        // password fields.
        assertEquals(noMatch, errorAfter(PASSWORD_FIELD, PASSWORD, CONFIRMATION));
        assertEquals(noMatch, ((TextView) activity.findViewById(PASSWORD_FIELD)).getError().toString());

        // With every field valid, the unchecked terms box stops submission with a toast. The
        // returned field error is not needed here.
        errorAfter(CONFIRMATION, PASSWORD, MAIL);
        assertEquals(activity.getString(R.string.toast_error_login_terms), ShadowToast.getTextOfLatestToast());

        click(activity, R.id.fragment_sign_up_agb_privacy_cb);
        click(activity, R.id.fragment_sign_up_btn);
        String duplicate = activity.getString(R.string.account_registry_duplicate);
        // The duplicate answer comes back from the stub asynchronously, so the test polls the
        // latest toast.
        waitUntil(() -> duplicate.equals(ShadowToast.getTextOfLatestToast()));

        String mail = newMail();
        type(activity, MAIL, mail);
        click(activity, R.id.fragment_sign_up_btn);
        // A fresh address registers and signs in straight away, which leads to tracker setup and
        // stores the address under "USER_MAIL".
        waitFor(activity, R.id.setupTrackerOptionFragment);
        assertEquals(mail, SharedPreferencesManager.getInstance().load("USER_MAIL", null));
    }
}
