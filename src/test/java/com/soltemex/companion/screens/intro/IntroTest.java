/*
 * Robolectric tests of the intro shown when the app is launched without prior use. One test
 * presses skip and expects the sign-in/sign-up choice, with "IS_FIRST_APP_OPENING" stored as
 * false. The other pages the view pager to its last page, presses the button in that page's
 * fragment and expects the same choice screen.
 */
package com.soltemex.companion.screens.intro;

import static com.soltemex.companion.AppDriver.click;
import static com.soltemex.companion.AppDriver.launch;
import static com.soltemex.companion.AppDriver.waitFor;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.viewpager.widget.ViewPager;

import com.soltemex.companion.BackendStub;
import com.soltemex.companion.R;
import com.soltemex.companion.screens.menu.MenuActivity;
import com.soltemex.companion.storage.database.SharedPreferencesManager;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class IntroTest {

    @BeforeClass
    public static void backend() throws Exception {
        BackendStub.start();
    }

    @Test
    public void skipEndsTheIntro() throws Exception {
        MenuActivity activity = launch().get();
        click(activity, R.id.fragment_intro_skip_tv);
        waitFor(activity, R.id.fragmentSignInOrSignUp);
        // The stored default of true is passed, so a missing value would fail the assertion. Only
        // an explicit false passes.
        assertFalse(SharedPreferencesManager.getInstance().load("IS_FIRST_APP_OPENING", true));
    }

    @Test
    public void theLastPageFinishesTheIntro() throws Exception {
        MenuActivity activity = launch().get();
        ViewPager pager = activity.findViewById(R.id.fragment_intro_view_pager);
        // The pager starts on page 0, so the loop moves to each later page. Idling the main looper
        // after each move lets the pager create the page's fragment, which the view lookup below
        // needs.
        for (int page = 1; page < pager.getAdapter().getCount(); page++) {
            pager.setCurrentItem(page);
            shadowOf(Looper.getMainLooper()).idle();
        }
        ((IntroAdapter) pager.getAdapter()).getItem(pager.getCurrentItem()).requireView()
                .findViewById(R.id.fragment_intro_btn).performClick();
        waitFor(activity, R.id.fragmentSignInOrSignUp);
    }
}
