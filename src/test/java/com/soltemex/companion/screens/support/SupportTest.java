/*
 * Opens the support screen from the drawer of an account that has a pet and checks which page its
 * WebView loads. The account has a pet so the app reaches the map, where the drawer is available.
 */
package com.soltemex.companion.screens.support;

import static com.soltemex.companion.AppDriver.launch;
import static com.soltemex.companion.AppDriver.newMail;
import static com.soltemex.companion.AppDriver.openFromDrawer;
import static com.soltemex.companion.AppDriver.signedInWithPet;
import static com.soltemex.companion.AppDriver.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.soltemex.companion.BackendStub;
import com.soltemex.companion.R;
import com.soltemex.companion.screens.menu.MenuActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SupportTest {

    @BeforeClass
    public static void backend() throws Exception {
        // Once per class, before the sign-in that needs the backend.
        BackendStub.start();
    }

    @Test
    public void loadsTheSupportPage() throws Exception {
        signedInWithPet(newMail(), "Rex");
        MenuActivity activity = launch().get();
        waitFor(activity, R.id.mapFragment);
        // The drawer is usable only once the map is shown.
        openFromDrawer(activity, R.id.supportFragment);

        WebView page = activity.findViewById(R.id.fragment_support_web_view);
        // The shadow records the last URL passed to the WebView, so no page is actually fetched.
        assertEquals("https://support-portal.example/hilfe-center/", shadowOf(page).getLastLoadedUrl());
    }
}
