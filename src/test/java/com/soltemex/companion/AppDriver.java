package com.soltemex.companion;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.soltemex.companion.commnon.application.App;
import com.soltemex.companion.network.account.UseCaseSignIn;
import com.soltemex.companion.network.account.UseCaseSignUp;
import com.soltemex.companion.network.model.User;
import com.soltemex.companion.screens.menu.MenuActivity;
import com.soltemex.companion.storage.database.SharedPreferencesManager;
import com.android.volley.VolleyError;

import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Scanner;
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
        HttpURLConnection connection = (HttpURLConnection) new URL("https://live.pettrack.example/device").openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        try (OutputStream out = connection.getOutputStream()) {
            out.write(("serial=" + serial + "&lat=" + latitude + "&lon=" + longitude + "&battery=80")
                    .getBytes(StandardCharsets.UTF_8));
        }
        if (connection.getResponseCode() / 100 != 2) {
            fail("device report refused: " + connection.getResponseCode());
        }
        connection.disconnect();
    }

    /**
     * Calls the backend stub as the app does, with the session's cookie: sets up what a test needs
     * on the server, or reads it back. Returns the JSON reply, an object or an array.
     */
    public static Object server(String method, String path, String json) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL("https://api.petlocator.example" + path).openConnection();
        connection.setRequestMethod(method);
        connection.setRequestProperty("Cookie", App.getCookie());
        if (json != null) {
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(json.getBytes(StandardCharsets.UTF_8));
            }
        }
        try (InputStream in = connection.getInputStream(); Scanner reply = new Scanner(in, "UTF-8")) {
            return new JSONTokener(reply.useDelimiter("\\A").next()).nextValue();
        }
    }

    /** A tracker that has reported a position, claimed by the signed-in account; returns its id. */
    public static long claimTracker(String serial) throws Exception {
        reportPosition(serial, 52.52, 13.405);
        return ((JSONObject) server("POST", "/api/permissions/companion?deviceName=" + serial, null)).getLong("id");
    }

    /** A pet of the signed-in account, made on the server; returns its id. */
    public static long createPet(String name) throws Exception {
        return ((JSONArray) server("POST", "/api/drivers/pet", new JSONObject().put("name", name).toString()))
                .getJSONObject(0).getLong("driverId");
    }
}
