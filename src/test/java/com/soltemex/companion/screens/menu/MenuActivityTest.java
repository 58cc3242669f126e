/*
 * Checks that a freshly set-up MenuActivity hosts a navigation graph whose start destination is
 * the splash screen, and that a destination is already current after setup().
 */
package com.soltemex.companion.screens.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.soltemex.companion.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MenuActivityTest {

    @Test
    public void launcherStartsOnTheSplashScreen() {
        ActivityController<MenuActivity> controller = Robolectric.buildActivity(MenuActivity.class).setup();

        NavController navController = Navigation.findNavController(controller.get(), R.id.nav_host_fragment);
        // setup() takes the activity through create, start and resume, so the nav host's graph is
        // inflated by the time it is looked up.
        assertEquals(R.id.splashFragment, navController.getGraph().getStartDestination());
        assertNotNull(navController.getCurrentDestination());
    }
}
