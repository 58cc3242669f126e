/*
 * Signs in a fresh account that has a pet named Rex, launches MenuActivity, waits for the map and
 * opens the About screen from the drawer. It then checks the exact version text and the three
 * legal links. Finally it presses the licence credits button and waits for the licence screen, so
 * the About screen must be showing before that click.
 */
package com.soltemex.companion.screens.about;

import static com.soltemex.companion.AppDriver.click;
import static com.soltemex.companion.AppDriver.launch;
import static com.soltemex.companion.AppDriver.newMail;
import static com.soltemex.companion.AppDriver.openFromDrawer;
import static com.soltemex.companion.AppDriver.signedInWithPet;
import static com.soltemex.companion.AppDriver.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.widget.TextView;

import com.soltemex.companion.BackendStub;
import com.soltemex.companion.R;
import com.soltemex.companion.screens.menu.MenuActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AboutTest {

    @BeforeClass
    public static void backend() throws Exception {
        BackendStub.start();
    }

    @Test
    public void showsVersionAndLinksAndOpensLicenceCredits() throws Exception {
        signedInWithPet(newMail(), "Rex");
        MenuActivity activity = launch().get();
        waitFor(activity, R.id.mapFragment);
        openFromDrawer(activity, R.id.aboutFragment);

        assertEquals("App-Version: 1.0.1",
                ((TextView) activity.findViewById(R.id.fragment_about_app_version_tv)).getText().toString());
        assertLink(activity, R.id.fragment_about_legal_tv, R.string.info_imprint_url);
        assertLink(activity, R.id.fragment_about_data_privacy_tv, R.string.info_data_url);
        assertLink(activity, R.id.fragment_about_terms_tv, R.string.info_terms_url);

        click(activity, R.id.fragment_about_license_credits_btn);
        waitFor(activity, R.id.licenseFragment);
    }

    /**
     * Each link view must hold Spanned text with exactly one URLSpan whose URL equals the given
     * string resource. A LinkMovementMethod must be set so that taps on the span are handled;
     * plain text would already fail the cast to Spanned.
     */
    private static void assertLink(MenuActivity activity, int viewId, int urlId) {
        TextView link = activity.findViewById(viewId);
        URLSpan[] spans = ((Spanned) link.getText()).getSpans(0, link.getText().length(), URLSpan.class);
        assertEquals(1, spans.length);
        assertEquals(activity.getString(urlId), spans[0].getURL());
        assertTrue(link.getMovementMethod() instanceof LinkMovementMethod);
    }
}
