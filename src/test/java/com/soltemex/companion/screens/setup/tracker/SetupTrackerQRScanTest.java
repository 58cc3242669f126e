/*
 * Feeds a generated QR code into the tracker setup scanner through Robolectric's camera shadows
 * and checks where a scan leads. The per-test setup gives the device a back camera and camera
 * consent. Each test opens the scanner with openScanner and then calls scan, which waits for the
 * scanner to open the camera, brings up the preview surface and hands the camera one NV21 frame
 * showing the code. A free serial is claimed, stored in the local Room database and leads to pet
 * naming. A serial another account holds leads to the already-linked warning naming that serial.
 */
package com.soltemex.companion.screens.setup.tracker;

import static com.soltemex.companion.AppDriver.claimTracker;
import static com.soltemex.companion.AppDriver.click;
import static com.soltemex.companion.AppDriver.knownSerial;
import static com.soltemex.companion.AppDriver.launch;
import static com.soltemex.companion.AppDriver.newMail;
import static com.soltemex.companion.AppDriver.newSerial;
import static com.soltemex.companion.AppDriver.reportPosition;
import static com.soltemex.companion.AppDriver.signedIn;
import static com.soltemex.companion.AppDriver.waitFor;
import static com.soltemex.companion.AppDriver.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.graphics.PixelFormat;
import android.hardware.Camera;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.room.Room;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.soltemex.companion.BackendStub;
import com.soltemex.companion.R;
import com.soltemex.companion.screens.menu.MenuActivity;
import com.soltemex.companion.storage.database.AppDatabase;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;

import me.dm7.barcodescanner.core.CameraWrapper;
import me.dm7.barcodescanner.zxing.ZXingScannerView;

@RunWith(RobolectricTestRunner.class)
public class SetupTrackerQRScanTest {

    @BeforeClass
    public static void backend() throws Exception {
        // Once per class, before the per-test camera setup and any test.
        BackendStub.start();
    }

    /** The device: a back camera, mounted turned as phone cameras are, and the user's consent. */
    @Before
    public void camera() {
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        back.orientation = 90;
        // Registers the camera under id zero, the id the scanner can open as the only camera
        // present.
        ShadowCamera.addCameraInfo(0, back);
        // Consent is given up front, so pressing the QR button goes straight to the scanner with
        // no permission request to answer.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
    }

    @Test
    public void scannedTrackerIsClaimedStoredAndLeadsToNamingThePet() throws Exception {
        String serial = newSerial();
        // The stub has a position for the serial before it is scanned.
        reportPosition(serial, 52.52, 13.405);
        signedIn(newMail());
        MenuActivity activity = openScanner();

        // The code holds a JSON object whose name field is the serial, the same field the server
        // reports for a tracker.
        scan(activity, "{\"name\":\"" + serial + "\"}");

        waitFor(activity, R.id.setupPetChooseNameFragment);
        // Opens the app's own database file by name; main-thread queries are allowed because the
        // test and its checks run on the main thread.
        AppDatabase database = Room.databaseBuilder(activity, AppDatabase.class, "app-database")
                .allowMainThreadQueries().build();
        // The tracker is written to the database asynchronously, so reaching the naming screen
        // alone does not prove it is stored.
        waitUntil(() -> !database.trackerDao().getAll().isEmpty());
        assertEquals(serial, database.trackerDao().getAll().get(0).getSerialNum());
        // Closed so this handle does not stay open past the test.
        database.close();
    }

    @Test
    public void trackerOfAnotherAccountOpensTrackerAlreadyLinked() throws Exception {
        String serial = knownSerial();
        // The first account claims the serial; the second signedIn switches to a fresh account
        // that does not own it.
        signedIn(newMail());
        claimTracker(serial);
        signedIn(newMail());
        MenuActivity activity = openScanner();

        scan(activity, "{\"name\":\"" + serial + "\"}");

        // The warning screen, not pet naming, must follow a scan of a taken serial.
        waitFor(activity, R.id.trackerAlreadyLinked);
        TextView text = activity.findViewById(R.id.fragment_tracker_already_linked_tv);
        assertTrue(text.getText().toString().contains(serial));
    }

    /**
     * Launches with the session already stored, waits for the setup options and presses the QR
     * button. The permission is granted beforehand, so the scanner screen comes up directly.
     */
    private static MenuActivity openScanner() throws Exception {
        MenuActivity activity = launch().get();
        waitFor(activity, R.id.setupTrackerOptionFragment);
        click(activity, R.id.fragment_setup_tracker_option_qr_btn);
        waitFor(activity, R.id.setupTrackerQRScanFragment);
        return activity;
    }

    /**
     * Holds the QR code before the camera: once the scanner has opened the camera, the display
     * brings up the preview's surface, and the camera hands the scanner a preview frame (NV21,
     * whose luminance plane comes first) showing the code.
     */
    private static void scan(MenuActivity activity, String text) throws Exception {
        // The scanner view is the first child of the fragment's container.
        ViewGroup frame = activity.findViewById(R.id.fragment_setup_tracker_qr_scan);
        ZXingScannerView scanner = (ZXingScannerView) frame.getChildAt(0);
        // The wrapper field stays null until the scanner has opened the camera; there is no camera
        // to feed before that.
        waitUntil(() -> ReflectionHelpers.getField(scanner, "mCameraWrapper") != null);
        // The wrapper is private to the scanner, so reflection reaches it to get the Camera whose
        // shadow delivers frames.
        Camera camera = ((CameraWrapper) ReflectionHelpers.getField(scanner, "mCameraWrapper")).mCamera;

        SurfaceView preview = (SurfaceView) scanner.getChildAt(0);
        // A holder that returns a real Surface object is passed to the callbacks in place of the
        // shadow's own holder.
        SurfaceHolder surface = new ShadowSurfaceView.FakeSurfaceHolder() {
            @Override
            public Surface getSurface() {
                return new Surface();
            }
        };
        // The callbacks are copied first, so a callback that changes the holder's list while it
        // runs cannot disturb the loop.
        for (SurfaceHolder.Callback callback : new ArrayList<>(shadowOf(preview).getFakeSurfaceHolder().getCallbacks())) {
            callback.surfaceCreated(surface);
            // Created then changed, in the order a display reports a new surface, with the preview
            // view's size.
            callback.surfaceChanged(surface, PixelFormat.OPAQUE, preview.getWidth(), preview.getHeight());
        }

        // The frame must match the size the camera was configured for, or the scanner would read
        // the bytes with the wrong layout.
        Camera.Size size = camera.getParameters().getPreviewSize();
        // The code's side is half the preview height, so it fits both ways; a 640x480 preview
        // gives a 240 by 240 matrix.
        BitMatrix code = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size.height / 2, size.height / 2);
        // NV21 holds one luma byte per pixel and then half as many chroma bytes: 640x480 gives
        // 307200 plus 153600, so 460800 bytes.
        byte[] nv21 = new byte[size.width * size.height * 3 / 2];
        // White, with neutral colour.
        Arrays.fill(nv21, 0, size.width * size.height, (byte) 255);
        Arrays.fill(nv21, size.width * size.height, nv21.length, (byte) 128);
        // Centres the code: with 640x480 and a 240-wide code, left is 200 and top is 120.
        int left = (size.width - code.getWidth()) / 2;
        int top = (size.height - code.getHeight()) / 2;
        for (int y = 0; y < code.getHeight(); y++) {
            for (int x = 0; x < code.getWidth(); x++) {
                if (code.get(x, y)) {
                    // Luma is stored row by row, so pixel (left + x, top + y) sits at that row
                    // times the width plus the column; zero makes it black.
                    nv21[(top + y) * size.width + left + x] = 0;
                }
            }
        }
        // Hands the frame to the scanner's preview callback as the camera would, which starts
        // decoding.
        shadowOf(camera).invokePreviewCallback(nv21);
    }
}
