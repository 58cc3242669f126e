/*
 * Drives each network use case against the backend stub, which @BeforeClass starts once for the
 * class. Every listener stores its callback argument (a JSON response, a response string, a
 * VolleyError, a list of positions or a true flag) in the shared reply field, and awaitReply waits
 * for that field to be filled, then takes the value. Each request is therefore followed by
 * awaitReply before the next request is made, so one reply is never mistaken for another.
 * Accounts, trackers, pets and reported positions come from AppDriver helpers; the use cases under
 * test are called the way the screens call them.
 */
package com.soltemex.companion.network;

import static com.soltemex.companion.AppDriver.PASSWORD;
import static com.soltemex.companion.AppDriver.claimTracker;
import static com.soltemex.companion.AppDriver.createPet;
import static com.soltemex.companion.AppDriver.fetchFromServer;
import static com.soltemex.companion.AppDriver.knownSerial;
import static com.soltemex.companion.AppDriver.newMail;
import static com.soltemex.companion.AppDriver.newSerial;
import static com.soltemex.companion.AppDriver.picture;
import static com.soltemex.companion.AppDriver.reportPosition;
import static com.soltemex.companion.AppDriver.signedIn;
import static com.soltemex.companion.AppDriver.trackerWithPet;
import static com.soltemex.companion.AppDriver.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.android.volley.AuthFailureError;
import com.android.volley.ClientError;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.soltemex.companion.BackendStub;
import com.soltemex.companion.commnon.application.App;
import com.soltemex.companion.network.account.UseCaseSignIn;
import com.soltemex.companion.network.account.UseCaseSignUp;
import com.soltemex.companion.network.history.UseCaseHistory;
import com.soltemex.companion.network.model.User;
import com.soltemex.companion.network.pet.PetSchema;
import com.soltemex.companion.network.session.UseCaseSession;
import com.soltemex.companion.network.tracker.TrackerSchema;
import com.soltemex.companion.network.tracker.UseCaseLinkPetAndTracker;
import com.soltemex.companion.network.tracker.UseCaseTracker;
import com.soltemex.companion.screens.map.Tracking;
import com.soltemex.companion.screens.setup.pet.ImageSchema;
import com.soltemex.companion.storage.database.SharedPreferencesManager;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.threeten.bp.ZoneOffset;
import org.threeten.bp.ZonedDateTime;
import org.threeten.bp.format.DateTimeFormatter;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/** The use cases as the screens call them, with the backend stub as the server. */
@RunWith(RobolectricTestRunner.class)
public class UseCasesTest {

    /**
     * Holds at most one pending callback result, and null means none has arrived yet; a second
     * callback before awaitReply would replace the first.
     */
    private final AtomicReference<Object> reply = new AtomicReference<>();

    @BeforeClass
    public static void backend() throws Exception {
        BackendStub.start();
    }

    /**
     * The cast is unchecked: T comes from the caller's target type, so a wrong guess fails with
     * ClassCastException where the reply is used, not here.
     */
    @SuppressWarnings("unchecked")
    private <T> T awaitReply() {
        waitUntil(() -> reply.get() != null);
        // getAndSet(null) returns the value and empties the field in one step, so the next
        // awaitReply waits for a new callback instead of returning this one again.
        return (T) reply.getAndSet(null);
    }

    /**
     * All three callbacks feed reply, so the caller tells success from failure by the type of the
     * value awaitReply returns.
     */
    private UseCaseTracker useCaseTracker() {
        UseCaseTracker useCase = new UseCaseTracker();
        useCase.registerListener(new UseCaseTracker.Listener() {
            @Override
            public void onError(VolleyError error, int errorTries) {
                reply.set(error);
            }

            @Override
            public void onTrackerLinkedWithUser(JSONObject response) {
                reply.set(response);
            }

            @Override
            public void onPetLinkedWithTracker(JSONObject response) {
                reply.set(response);
            }
        });
        return useCase;
    }

    /**
     * A successful sign-in hands over a String, which the tests parse as JSON; a refusal hands
     * over the VolleyError.
     */
    private UseCaseSignIn useCaseSignIn() {
        UseCaseSignIn useCase = new UseCaseSignIn();
        useCase.registerListener(new UseCaseSignIn.Listener() {
            @Override
            public void onSignIn(String response) {
                reply.set(response);
            }

            @Override
            public void onError(VolleyError error, int errorTries) {
                reply.set(error);
            }
        });
        return useCase;
    }

    @Test
    public void signUpThenSignInStoresTheSessionCookieAndGivesTheToken() throws Exception {
        String mail = newMail();
        UseCaseSignUp signUp = new UseCaseSignUp();
        signUp.registerListener(new UseCaseSignUp.Listener() {
            @Override
            public void onSignUp(JSONObject response) {
                reply.set(response);
            }

            @Override
            public void onError(VolleyError error, int errorTries) {
                fail("sign-up refused: " + error);
            }
        });
        signUp.signUp(new User("Owner", mail, PASSWORD, "EN", "no"));
        // The sign-up response is not checked; waiting for it only ensures the account exists
        // before the sign-in below.
        awaitReply();

        useCaseSignIn().signIn(new User(mail, PASSWORD), "token");
        // The explicit String type argument makes the call resolve to the JSONObject(String)
        // constructor, which parses the reply text.
        JSONObject user = new JSONObject(this.<String>awaitReply());
        assertEquals(mail, user.getString("email"));
        String cookie = App.getCookie();
        assertNotNull(cookie);
        // Sign-in must keep the session cookie both in App and in the preferences under "COOKIE",
        // and the two must match.
        assertEquals(cookie, SharedPreferencesManager.getInstance().load("COOKIE", null));

        // The token renews the session, as at start-up.
        UseCaseSession session = new UseCaseSession();
        session.registerListener(new UseCaseSession.Listener() {
            @Override
            public void onError(VolleyError error, int errorTries) {
                fail("refresh refused: " + error);
            }

            @Override
            public void onSessionRefreshed() {
                reply.set(true);
            }
        });
        session.refreshSession(user.getString("token"));
        awaitReply();
        // A refresh must replace the session cookie and persist the new value, so both the change
        // and the stored copy are checked.
        assertNotEquals(cookie, App.getCookie());
        assertEquals(App.getCookie(), SharedPreferencesManager.getInstance().load("COOKIE", null));
    }

    @Test
    public void wrongPasswordReachesOnErrorWithStatus403() {
        String mail = newMail();
        // The account is first created and signed in through the helper, so only the password
        // differs on the next sign-in.
        signedIn(mail);
        useCaseSignIn().signIn(new User(mail, "not the password"), "token");
        VolleyError error = awaitReply();
        assertTrue(error instanceof AuthFailureError);
        // parseVolleyError yields an array whose first element is compared with the HTTP status as
        // text.
        assertEquals("403", UtilsNetwork.parseVolleyError(error)[0]);
    }

    @Test
    public void trackerClaimedByAnotherAccountIsAlreadyLinked() throws Exception {
        String serial = newSerial();
        // The fresh serial reports a position before any account claims it.
        reportPosition(serial, 48.137, 11.575);
        signedIn(newMail());
        useCaseTracker().linkTrackerWithUser(serial);
        // The first account's claim succeeds, and the reply parsed as a TrackerSchema carries the
        // serial as its name.
        assertEquals(serial, new Gson().fromJson(awaitReply().toString(), TrackerSchema.class).getName());

        signedIn(newMail());
        useCaseTracker().linkTrackerWithUser(serial);
        VolleyError error = awaitReply();
        assertTrue(error instanceof ClientError);
        // A second account's claim of the same serial is refused with a client error whose status
        // is 402.
        assertEquals("402", UtilsNetwork.parseVolleyError(error)[0]);
    }

    @Test
    public void linkedPetAndTrackerComeWithTheirImagesInTheStartUpFetch() throws Exception {
        String serial = knownSerial();
        signedIn(newMail());
        long trackerId = claimTracker(serial);
        // The pet is created with a picture, so the start-up fetch below must also return its
        // images.
        long petId = createPet(new PetSchema("Rex", new PetSchema.Attributes(new PetSchema.Attributes.Image("", picture()))));

        UseCaseLinkPetAndTracker link = new UseCaseLinkPetAndTracker();
        link.registerListener(new UseCaseLinkPetAndTracker.Listener() {
            @Override
            public void onPetLinkedWithTracker(JSONObject response) {
                reply.set(response);
            }

            @Override
            public void onError(VolleyError error, int errorTries) {
                fail("link refused: " + error);
            }
        });
        link.linkPetWithTracker(trackerId, petId);
        Gson gson = new Gson();
        // Linking sets the tracker's driver id to the pet's id.
        assertEquals(petId, gson.fromJson(awaitReply().toString(), TrackerSchema.class).getAttributes().getDriverId());

        // The asserts read the fetched arrays as trackers at index 0, pets at index 1 and images
        // at index 2; a new account owns only this tracker and pet, so element 0 of each is the
        // one created here.
        JSONArray[] fetched = fetchFromServer();
        assertEquals(trackerId, gson.fromJson(fetched[0].get(0).toString(), TrackerSchema.class).getId());
        PetSchema pet = gson.fromJson(fetched[1].get(0).toString(), PetSchema.class);
        assertEquals(trackerId, pet.getAttributes().getCompanion().getDeviceId());
        assertTrue(pet.getAttributes().isImageAvailable());
        ImageSchema images = gson.fromJson(fetched[2].get(0).toString(), ImageSchema.class);
        assertEquals(petId, images.getDriverId());
        assertNotNull(images.getProfil());
        assertNotNull(images.getDogpin());
    }

    @Test
    public void historyGivesThePositionsTheTrackerReported() throws Exception {
        String serial = knownSerial();
        signedIn(newMail());
        long petId = trackerWithPet(serial, "Rex");
        reportPosition(serial, 48.140, 11.580);
        reportPosition(serial, 48.145, 11.590);

        UseCaseHistory history = new UseCaseHistory();
        history.registerListener(new UseCaseHistory.Listener() {
            @Override
            public void onPositionsFetched(List<Tracking> trackings) {
                reply.set(trackings);
            }

            @Override
            public void onError(VolleyError error, int errorTries) {
                fail("history refused: " + error);
            }
        });
        // The interval runs from one hour ago to now in UTC, cut to whole minutes with a literal
        // Z; at 10:42:17 UTC the bounds end in T09:42Z and T10:42Z.
        ZonedDateTime now = ZonedDateTime.now(ZoneOffset.UTC);
        DateTimeFormatter format = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm'Z'");
        history.getPositionsForSpecificInterval(petId, now.minusHours(1).format(format), now.format(format));
        List<Tracking> trackings = awaitReply();
        // The two positions must come back in the order they were reported: the first latitude is
        // 48.140 and the second longitude is 11.590, each within 1e-9.
        assertEquals(2, trackings.size());
        assertEquals(48.140, trackings.get(0).getLatitude(), 1e-9);
        assertEquals(11.590, trackings.get(1).getLongitude(), 1e-9);
    }
}
