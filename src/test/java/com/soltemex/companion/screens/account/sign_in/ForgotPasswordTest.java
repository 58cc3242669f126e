/*
 * Tests the forgot-password dialog on the sign-in screen for an account from
 * SignInTest.signInScreen. An address without an at sign is rejected on the device with an error
 * toast. A valid address is sent to the backend stub, so the test waits until the success toast
 * appears.
 */
package com.soltemex.companion.screens.account.sign_in;

import static com.soltemex.companion.AppDriver.click;
import static com.soltemex.companion.AppDriver.newMail;
import static com.soltemex.companion.AppDriver.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.widget.EditText;

import com.soltemex.companion.BackendStub;
import com.soltemex.companion.R;
import com.soltemex.companion.screens.menu.MenuActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ForgotPasswordTest {

    @BeforeClass
    public static void backend() throws Exception {
        BackendStub.start();
    }

    /** Opens the dialog, types the address and presses the reset button. */
    private static void requestNewPassword(MenuActivity activity, String address) {
        click(activity, R.id.fragment_sign_in_forgot_password);
        // The dialog opened by the click is the latest one Robolectric has recorded.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(dialog).getView()).setText(address);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs the posted click handling, so a toast raised on the device
        // is already shown when the caller reads it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void refusesAnInvalidAddressAndSendsAValidOne() throws Exception {
        String mail = newMail();
        MenuActivity activity = SignInTest.signInScreen(mail);

        requestNewPassword(activity, "owner.example.com");
        assertEquals(activity.getString(R.string.toast_error_login_email_not_valid), ShadowToast.getTextOfLatestToast());

        requestNewPassword(activity, mail);
        String sent = activity.getString(R.string.account_forgot_password_request_ok);
        // A toast that depends on the server's answer arrives later, so the test waits for it
        // instead of reading it once.
        waitUntil(() -> sent.equals(ShadowToast.getTextOfLatestToast()));
    }
}
