/*
 * Checks the first screen a signed-out user sees: launch must land on the sign-in-or-sign-up
 * choice, the sign-in button opens sign-in, its back button returns to the choice, and the sign-up
 * button opens sign-up.
 */
package com.soltemex.companion.screens.account;

import static com.soltemex.companion.AppDriver.click;
import static com.soltemex.companion.AppDriver.launch;
import static com.soltemex.companion.AppDriver.waitFor;

import com.soltemex.companion.BackendStub;
import com.soltemex.companion.R;
import com.soltemex.companion.screens.menu.MenuActivity;
import com.soltemex.companion.storage.database.SharedPreferencesManager;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SignInOrSignUpTest {

    @BeforeClass
    public static void backend() throws Exception {
        BackendStub.start();
    }

    @Test
    public void bothButtonsOpenTheirScreens() throws Exception {
        // With this flag false and no account signed in, the launch is expected to go straight to
        // the sign-in-or-sign-up screen, which the next wait checks.
        SharedPreferencesManager.getInstance().save("IS_FIRST_APP_OPENING", false);
        MenuActivity activity = launch().get();
        waitFor(activity, R.id.fragmentSignInOrSignUp);

        click(activity, R.id.fragment_sign_in_btn);
        waitFor(activity, R.id.fragmentSignIn);
        click(activity, R.id.fragment_sign_in_back_btn);
        waitFor(activity, R.id.fragmentSignInOrSignUp);

        click(activity, R.id.fragment_sign_up_btn);
        waitFor(activity, R.id.fragmentSignUp);
    }
}
