package com.soltemex.companion.screens.splash;

import static com.soltemex.companion.AppDriver.destination;
import static com.soltemex.companion.AppDriver.launch;
import static com.soltemex.companion.AppDriver.newMail;
import static com.soltemex.companion.AppDriver.signedIn;
import static org.junit.Assert.assertEquals;

import com.soltemex.companion.AppDriver;
import com.soltemex.companion.BackendStub;
import com.soltemex.companion.R;
import com.soltemex.companion.screens.menu.MenuActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @BeforeClass
    public static void backend() throws Exception {
        BackendStub.start();
    }

    @Test
    public void firstOpeningShowsTheIntro() throws Exception {
        MenuActivity activity = launch().get();
        assertEquals(R.id.introViewPagerFragment, destination(activity));
    }

    @Test
    public void storedSessionWithoutTrackerOpensTrackerSetup() throws Exception {
        signedIn(newMail());
        MenuActivity activity = launch().get();
        AppDriver.waitFor(activity, R.id.setupTrackerOptionFragment);
    }
}
