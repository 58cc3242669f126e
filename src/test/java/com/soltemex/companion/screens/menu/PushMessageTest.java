/*
 * Checks that Firebase message bodies reach the user as alert dialogs by two routes. One is an
 * intent extra given when MenuActivity is launched; the other is MessagingService receiving a
 * message while the activity runs. One helper verifies both: it waits for the latest dialog to
 * carry the message text view, compares the text and then taps the dialog's button.
 */
package com.soltemex.companion.screens.menu;

import static com.soltemex.companion.AppDriver.destination;
import static com.soltemex.companion.AppDriver.newMail;
import static com.soltemex.companion.AppDriver.signedInWithPet;
import static com.soltemex.companion.AppDriver.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.TextView;

import com.google.firebase.messaging.RemoteMessage;
import com.soltemex.companion.BackendStub;
import com.soltemex.companion.R;
import com.soltemex.companion.network.firebase.MessagingService;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class PushMessageTest {

    @BeforeClass
    public static void backend() throws Exception {
        BackendStub.start();
    }

    @Test
    public void messageBodiesShowInDialogs() throws Exception {
        signedInWithPet(newMail(), "Rex");
        Intent launch = new Intent(RuntimeEnvironment.getApplication(), MenuActivity.class)
                .putExtra("FIREBASE_MESSAGE_BODY", "Rex left the garden");
        MenuActivity activity = Robolectric.buildActivity(MenuActivity.class, launch).setup().get();
        assertMessage("Rex left the garden");
        // The dialog from the launch extra does not stop start-up navigation, and the second
        // message arrives while the map is shown.
        waitUntil(() -> destination(activity) == R.id.mapFragment);

        // The service is created on its own and its receive callback is called directly with a
        // message carrying only a body.
        Robolectric.buildService(MessagingService.class).create().get()
                .onMessageReceived(new RemoteMessage("Battery low"));
        assertMessage("Battery low");
    }

    private static void assertMessage(String body) {
        // Both conditions are polled together, because a latest dialog alone could be one without
        // the message view.
        waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.alert_dialog_firbase_message_tv) != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals(body, ((TextView) dialog.findViewById(R.id.alert_dialog_firbase_message_tv)).getText().toString());
        // Taps the dialog's button before returning, as a user answering it would.
        dialog.findViewById(R.id.alert_dialog_remove_warning_delete_btn).performClick();
    }
}
