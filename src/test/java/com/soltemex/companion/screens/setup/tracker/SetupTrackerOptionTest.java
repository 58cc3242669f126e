/*
 * Walks every exit of the tracker setup options during first setup. The test signs in a fresh
 * account so the app lands on the options. It goes to the typed-serial screen and back. It then
 * starts the QR scanner, which first has to pass a camera permission request that the test
 * answers. It cancels back and finally signs out, checking that the stored session is gone.
 */
package com.soltemex.companion.screens.setup.tracker;

import static com.soltemex.companion.AppDriver.click;
import static com.soltemex.companion.AppDriver.launch;
import static com.soltemex.companion.AppDriver.newMail;
import static com.soltemex.companion.AppDriver.signedIn;
import static com.soltemex.companion.AppDriver.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;

import com.soltemex.companion.BackendStub;
import com.soltemex.companion.R;
import com.soltemex.companion.commnon.application.App;
import com.soltemex.companion.screens.menu.MenuActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class SetupTrackerOptionTest {

    @BeforeClass
    public static void backend() throws Exception {
        // Once per class, so every test finds the backend stub already serving.
        BackendStub.start();
    }

    @Test
    public void offersQrCodeAndTypedSerialAndSignsOutDuringFirstSetup() throws Exception {
        signedIn(newMail());
        MenuActivity activity = launch().get();
        waitFor(activity, R.id.setupTrackerOptionFragment);

        click(activity, R.id.fragment_setup_tracker_option_alternative_btn);
        waitFor(activity, R.id.setupTrackerAlternativFragment);
        // Back from the typed-serial screen must return to the options, not leave setup.
        click(activity, R.id.fragment_setup_tracker_alternative_back_btn);
        waitFor(activity, R.id.setupTrackerOptionFragment);

        // The scanner needs the camera: the app asks, the user allows.
        click(activity, R.id.fragment_setup_tracker_option_qr_btn);
        // The request is captured so its code and permission list can be echoed back in the result
        // below.
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertArrayEquals(new String[]{Manifest.permission.CAMERA}, request.requestedPermissions);
        // Granted in the shadow application as well, so a permission check by the app agrees with
        // the granted result handed over next.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // Delivering the result by hand stands in for the system dialog; the scanner screen
        // appears only after this call.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});
        waitFor(activity, R.id.setupTrackerQRScanFragment);
        click(activity, R.id.fragment_setup_tracker_qr_cancel_btn);
        waitFor(activity, R.id.setupTrackerOptionFragment);

        // The sign-out link is offered here because the account has no tracker yet.
        click(activity, R.id.fragment_setup_tracker_option_sign_out_tv);
        waitFor(activity, R.id.fragmentSignInOrSignUp);
        // A null cookie shows the session was dropped, not just the screen changed.
        assertNull(App.getCookie());
    }
}
