package com.soltemex.companion;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;

import com.soltemex.companion.network.account.UseCaseSignIn;
import com.soltemex.companion.network.account.UseCaseSignUp;
import com.soltemex.companion.network.model.User;
import com.soltemex.companion.network.pet.PetSchema;
import com.soltemex.companion.network.pet.UseCasePet;
import com.soltemex.companion.network.tracker.UseCaseLinkPetAndTracker;
import com.soltemex.companion.network.tracker.UseCasePetAndTrackers;
import com.soltemex.companion.network.tracker.UseCaseTracker;
import com.soltemex.companion.screens.menu.MenuActivity;
import com.soltemex.companion.storage.database.SharedPreferencesManager;
import com.android.volley.VolleyError;

import org.json.JSONArray;
import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import android.util.Base64;
import java.io.ByteArrayOutputStream;
import java.awt.image.BufferedImage;
import javax.imageio.ImageIO;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

/**
 * Drives the app in the tests as a user and a tracker would: starts the launcher activity
 * against the backend stub, waits while the main looper runs and the network answers, types and
 * clicks.
 */
public final class AppDriver {

    public static final String PASSWORD = "Walk-The-Dog-2026";

    private AppDriver() {
    }

    /** Starts the launcher activity, as the host does, and waits until the splash is left. */
    public static ActivityController<MenuActivity> launch() throws Exception {
        BackendStub.start();
        ActivityController<MenuActivity> controller = Robolectric.buildActivity(MenuActivity.class).setup();
        waitUntil(() -> destination(controller.get()) != R.id.splashFragment);
        return controller;
    }

    /**
     * Runs the main looper, its clock moving on, until the condition holds; fails after 20 s of
     * real time.
     */
    public static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static NavController navController(MenuActivity activity) {
        return Navigation.findNavController(activity, R.id.nav_host_fragment);
    }

    public static int destination(MenuActivity activity) {
        return navController(activity).getCurrentDestination().getId();
    }

    /** Waits until the screen with this destination id shows. */
    public static void waitFor(MenuActivity activity, int destinationId) {
        waitUntil(() -> destination(activity) == destinationId);
    }

    /** The fragment of the current destination. */
    @SuppressWarnings("unchecked")
    public static <T extends Fragment> T screen(MenuActivity activity) {
        return (T) activity.getSupportFragmentManager().getPrimaryNavigationFragment()
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }

    public static void click(MenuActivity activity, int viewId) {
        View view = activity.findViewById(viewId);
        if (view == null) {
            fail("no view " + activity.getResources().getResourceEntryName(viewId));
        }
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void type(MenuActivity activity, int viewId, String text) {
        ((TextView) activity.findViewById(viewId)).setText(text);
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static String newMail() {
        return "owner-" + UUID.randomUUID().toString().substring(0, 8) + "@example.com";
    }

    /** A tracker serial number: 16 characters. */
    public static String newSerial() {
        return UUID.randomUUID().toString().replace("-", "").substring(0, 16).toUpperCase();
    }

    /**
     * Makes an account on the server and signs it in through the app's use cases, then stores
     * the session as the sign-in screen does, so that the next start finds it.
     */
    public static void signedIn(String mail) {
        AtomicReference<String> reply = new AtomicReference<>();
        UseCaseSignUp signUp = new UseCaseSignUp();
        signUp.registerListener(new UseCaseSignUp.Listener() {
            @Override
            public void onSignUp(JSONObject response) {
                reply.set(response.toString());
            }

            @Override
            public void onError(VolleyError error, int errorTries) {
                reply.set("error");
            }
        });
        try {
            signUp.signUp(new User("Owner", mail, PASSWORD, "EN", "no"));
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        waitUntil(() -> reply.get() != null);
        reply.set(null);

        UseCaseSignIn signIn = new UseCaseSignIn();
        signIn.registerListener(new UseCaseSignIn.Listener() {
            @Override
            public void onSignIn(String response) {
                reply.set(response);
            }

            @Override
            public void onError(VolleyError error, int errorTries) {
                fail("sign-in refused: " + error);
            }
        });
        signIn.signIn(new User(mail, PASSWORD), "token");
        waitUntil(() -> reply.get() != null);
        try {
            JSONObject user = new JSONObject(reply.get());
            SharedPreferencesManager preferences = SharedPreferencesManager.getInstance();
            preferences.save("IS_FIRST_APP_OPENING", false);
            preferences.save("USER_ID", user.getLong("id"));
            preferences.save("USER_NAME", user.getString("name"));
            preferences.save("USER_MAIL", user.getString("email"));
            preferences.save("TOKEN", user.getString("token"));
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** The tracker's part: reports a position to the stub's device endpoint. */
    public static void reportPosition(String serial, double latitude, double longitude) throws Exception {
        reportPosition(serial, latitude, longitude, "battery=80");
    }

    /**
     * The tracker's part, with more of the device endpoint's parameters as a form, e.g.
     * "time=2026-05-04T10:15:00Z&battery=15&approximate=true".
     */
    public static void reportPosition(String serial, double latitude, double longitude, String more) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL("https://live.pettrack.example/device").openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        try (OutputStream out = connection.getOutputStream()) {
            out.write(("serial=" + serial + "&lat=" + latitude + "&lon=" + longitude + "&" + more)
                    .getBytes(StandardCharsets.UTF_8));
        }
        if (connection.getResponseCode() / 100 != 2) {
            fail("device report refused: " + connection.getResponseCode());
        }
        connection.disconnect();
    }

    /** The serial of a new tracker that has reported a position, so that the stub knows it. */
    public static String knownSerial() throws Exception {
        String serial = newSerial();
        reportPosition(serial, 52.52, 13.405);
        return serial;
    }

    /**
     * The signed-in account claims a tracker that has reported (knownSerial, reportPosition)
     * through the app's use case; gives the tracker's id.
     */
    public static long claimTracker(String serial) throws Exception {
        AtomicReference<JSONObject> reply = new AtomicReference<>();
        UseCaseTracker useCase = new UseCaseTracker();
        useCase.registerListener(new UseCaseTracker.Listener() {
            @Override
            public void onError(VolleyError error, int errorTries) {
                fail("claim refused: " + error);
            }

            @Override
            public void onTrackerLinkedWithUser(JSONObject response) {
                reply.set(response);
            }

            @Override
            public void onPetLinkedWithTracker(JSONObject response) {
            }
        });
        useCase.linkTrackerWithUser(serial);
        waitUntil(() -> reply.get() != null);
        return reply.get().getLong("id");
    }

    /** Creates a pet without a picture on the server through the app's use case; gives its id. */
    public static long createPet(String name) throws Exception {
        return createPet(new PetSchema(name));
    }

    /** Creates the pet on the server through the app's use case; gives its id. */
    public static long createPet(PetSchema schema) throws Exception {
        AtomicReference<JSONArray> reply = new AtomicReference<>();
        UseCasePet useCase = new UseCasePet();
        useCase.registerListener(new UseCasePet.Listener() {
            @Override
            public void onError(VolleyError error, int errorTries) {
                fail("pet refused: " + error);
            }

            @Override
            public void onPetCreated(JSONArray jsonArray) {
                reply.set(jsonArray);
            }
        });
        useCase.createPet(schema);
        waitUntil(() -> reply.get() != null);
        return reply.get().getJSONObject(0).getLong("driverId");
    }

    /** Pairs a pet with a tracker on the server through the app's use case. */
    public static void linkPet(long trackerId, long petId) {
        AtomicReference<JSONObject> reply = new AtomicReference<>();
        UseCaseLinkPetAndTracker useCase = new UseCaseLinkPetAndTracker();
        useCase.registerListener(new UseCaseLinkPetAndTracker.Listener() {
            @Override
            public void onPetLinkedWithTracker(JSONObject response) {
                reply.set(response);
            }

            @Override
            public void onError(VolleyError error, int errorTries) {
                fail("link refused: " + error);
            }
        });
        useCase.linkPetWithTracker(trackerId, petId);
        waitUntil(() -> reply.get() != null);
    }

    /** Picks an item of the drawer menu, as a tap on it does. */
    public static void openFromDrawer(MenuActivity activity, int itemId) {
        ((NavigationView) activity.findViewById(R.id.navigation_drawer_nav_view)).getMenu()
                .performIdentifierAction(itemId, 0);
        waitFor(activity, itemId);
    }

    /** What the server holds for the signed-in account: its trackers, pets and pictures. */
    public static JSONArray[] fetchFromServer() {
        AtomicReference<JSONArray[]> reply = new AtomicReference<>();
        UseCasePetAndTrackers useCase = new UseCasePetAndTrackers();
        useCase.registerListener(new UseCasePetAndTrackers.Listener() {
            @Override
            public void onPetAndTrackersFetched(JSONArray trackers, JSONArray pets, JSONArray images) {
                reply.set(new JSONArray[]{trackers, pets, images});
            }

            @Override
            public void onError(VolleyError error, int errorTries) {
                fail("fetch refused: " + error);
            }
        });
        useCase.getTrackersAndPets();
        waitUntil(() -> reply.get() != null);
        return reply.get();
    }

    /** The item view at this position of a list, once the list shows it. */
    public static View listItem(RecyclerView list, int position) {
        waitUntil(() -> list.getAdapter() != null && list.getChildCount() > position);
        return list.getChildAt(position);
    }

    /**
     * Waits until the map shows the pet's tracker online, that is until the live socket's first
     * message is handled, as a user sees it before going on.
     */
    public static void waitForLiveMap(MenuActivity activity) {
        waitFor(activity, R.id.mapFragment);
        String online = activity.getString(R.string.status_info_connection_on);
        waitUntil(() -> ((TextView) activity.findViewById(R.id.fragment_map_last_update_tv)).getText()
                .toString().startsWith(online));
    }

    /**
     * Stores a session, as signedIn does, for an account that has claimed a tracker (which has
     * reported a position) and has a pet linked to it, all through the app's use cases. The next
     * start fetches them and opens the map.
     */
    public static void signedInWithPet(String mail, String petName) throws Exception {
        signedIn(mail);
        linkPet(claimTracker(knownSerial()), createPet(petName));
    }

    /**
     * Claims the tracker as claimTracker does, creates a pet with a picture, as pet setup does,
     * and links the two, through the app's use cases. Returns the pet's id.
     */
    public static long trackerWithPet(String serial, String petName) throws Exception {
        long trackerId = claimTracker(serial);
        long petId = createPet(new PetSchema(petName, new PetSchema.Attributes(new PetSchema.Attributes.Image("", picture()))));
        linkPet(trackerId, petId);
        return petId;
    }

    /** A picture as the app uploads it: a PNG in Base64 with line breaks. */
    public static String picture() throws Exception {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(new BufferedImage(40, 40, BufferedImage.TYPE_INT_RGB), "png", png);
        return Base64.encodeToString(png.toByteArray(), Base64.DEFAULT);
    }

    /**
     * The user answers the permission dialog the app opened last, as the system's dialog does:
     * granting gives the app the permission.
     */
    public static void answerPermission(MenuActivity activity, String permission, boolean granted) {
        if (granted) {
            shadowOf(activity.getApplication()).grantPermissions(permission);
        }
        Intent answer = new Intent()
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, new String[]{permission})
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS,
                        new int[]{granted ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED});
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent,
                Activity.RESULT_OK, answer);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
