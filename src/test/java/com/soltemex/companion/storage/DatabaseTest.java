/*
 * Exercises the Room database through the three repositories, built by the generated
 * DatabaseModule factory methods as the app builds them, with the test itself as listener for all
 * three. Every listener callback is put on one queue, and next() takes reports off it in arrival
 * order, waiting up to ten seconds for each. Because each repository writes on its own thread, a
 * test queues a fetch after its writes and consumes that report before relying on them. One test
 * observes LiveData instead, which delivers on the main looper, so nextOnMainLooper runs that
 * looper until a value arrives. The converter test needs no database.
 */
package com.soltemex.companion.storage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.soltemex.companion.commnon.dependency_injection.application.DatabaseModule;
import com.soltemex.companion.commnon.dependency_injection.application.DatabaseModule_GetDatabaseFactory;
import com.soltemex.companion.commnon.dependency_injection.application.DatabaseModule_GetPetAndTrackerRepositoryFactory;
import com.soltemex.companion.commnon.dependency_injection.application.DatabaseModule_GetPetRepositoryFactory;
import com.soltemex.companion.commnon.dependency_injection.application.DatabaseModule_GetTrackerRepositoryFactory;
import com.soltemex.companion.screens.pet_management.model.Pet;
import com.soltemex.companion.screens.pet_management.model.PetAndTracker;
import com.soltemex.companion.screens.pet_management.model.Tracker;
import com.soltemex.companion.storage.converters.SexConverter;
import com.soltemex.companion.storage.converters.SterilizedConverter;
import com.soltemex.companion.storage.converters.TrackerColorConverter;
import com.soltemex.companion.storage.database.AppDatabase;
import com.soltemex.companion.storage.executor.PetAndTrackerRepository;
import com.soltemex.companion.storage.executor.PetRepository;
import com.soltemex.companion.storage.executor.TrackerRepository;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowPausedLooper;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * The database through the repositories, joined as DatabaseModule joins them. Each repository
 * works on its own thread; a fetch queued after writes reports once they are done.
 */
@RunWith(RobolectricTestRunner.class)
public class DatabaseTest implements PetRepository.Listener, TrackerRepository.Listener,
        PetAndTrackerRepository.Listener {

    /**
     * Shared by all three repositories' callbacks; tests must take reports in the order they are
     * produced, or next() hands back the wrong type.
     */
    private final BlockingQueue<Object> reports = new LinkedBlockingQueue<>();
    private AppDatabase appDatabase;
    private PetRepository petRepository;
    private TrackerRepository trackerRepository;
    private PetAndTrackerRepository petAndTrackerRepository;

    @Before
    public void setUp() {
        // Same providers the app's injection uses, called directly, so the repositories share one
        // database instance.
        DatabaseModule module = new DatabaseModule(RuntimeEnvironment.getApplication());
        appDatabase = DatabaseModule_GetDatabaseFactory.getDatabase(module);
        petRepository = DatabaseModule_GetPetRepositoryFactory.getPetRepository(module, appDatabase);
        trackerRepository = DatabaseModule_GetTrackerRepositoryFactory.getTrackerRepository(module, appDatabase);
        petAndTrackerRepository = DatabaseModule_GetPetAndTrackerRepositoryFactory.getPetAndTrackerRepository(module, appDatabase);
        // Registered before any test call, so no report is missed.
        petRepository.registerListener(this);
        trackerRepository.registerListener(this);
        petAndTrackerRepository.registerListener(this);
    }

    @After
    public void tearDown() {
        // Closed after each test, so the next test starts from a fresh database.
        appDatabase.close();
    }

    @Test
    public void pairedPetComesWithItsTrackerAndUnlinkedPetsFollow() throws Exception {
        trackerRepository.insert(new Tracker(7, "SN-7", true, "2024-05-01", Tracker.Color.OCEAN_FRONT));
        // Consuming this fetch's report shows the tracker is written before the pet repository, on
        // another thread, pairs a pet with it.
        trackerRepository.getAllTrackers();
        next();
        Pet rex = new Pet(11, "Rex", "2020-01-01", "11_profile.png", "11_dog_pin.png", "Beagle", 12, 40,
                Pet.Sex.MALE, Pet.Sterilized.YES, "276-1", 0);
        Pet bella = new Pet(12, "Bella", null);
        petRepository.insert(Arrays.asList(rex, bella));
        petRepository.pairPetWithTracker(11, 7);
        // The pairing callback must be the next report, with nothing reported for the pet insert
        // in between.
        assertEquals("paired", next());

        petAndTrackerRepository.getAllLinkedAndUnlinkedPetsAndTrackers();
        List<PetAndTracker> rows = next();

        // One row for the pet with its tracker and one for the pet without.
        assertEquals(2, rows.size());
        assertEquals("SN-7", rows.get(0).tracker.getSerialNum());
        assertTrue(rows.get(0).tracker.isPremium());
        assertEquals(Tracker.Color.OCEAN_FRONT, rows.get(0).tracker.getColor());
        // Pairing sets the stored pet's tracker id, so the expected object needs it too for equals
        // to match.
        rex.setTrackerId(7);
        assertEquals(rex, rows.get(0).pet);
        // The unlinked pet follows the paired one and carries no tracker.
        assertNull(rows.get(1).tracker);
        assertEquals("Bella", rows.get(1).pet.getName());
        assertNull(rows.get(1).pet.getProfilePicturePath());
    }

    @Test
    public void unpairingByPetAndByTrackerThenClearingAll() throws Exception {
        // Each insert here gives no report; the tracker fetch below is what waits for both.
        trackerRepository.insert(new Tracker(7, "SN-7"));
        trackerRepository.insert(new Tracker(8, "SN-8"));
        trackerRepository.getAllTrackers();
        next();
        petRepository.insert(new Pet(11, "Rex", null, null, 7));
        petRepository.insert(new Pet(12, "Bella", null, null, 8));
        // One pet is unpaired by its own id and the other through its tracker's id, so both paths
        // are checked.
        petRepository.unPairWithPetId(11);
        petRepository.unPairWithTrackerId(8);
        // The pet list report shows the pet repository's writes are done before the joined query.
        petRepository.getAllPets();
        next();

        petAndTrackerRepository.getAllLinkedAndUnlinkedPetsAndTrackers();
        List<PetAndTracker> rows = next();
        // With no pairing left, each tracker and each pet forms its own row: two trackers with no
        // pet, then two pets with no tracker.
        assertEquals(4, rows.size());
        assertNull(rows.get(0).pet);
        assertNull(rows.get(1).pet);
        assertEquals("Rex", rows.get(2).pet.getName());
        assertEquals("Bella", rows.get(3).pet.getName());

        petRepository.clearAll();
        // Each repository clears its own table; each fetch that follows reports an empty list.
        trackerRepository.clearAll();
        petRepository.getAllPets();
        assertTrue(((List<?>) next()).isEmpty());
        trackerRepository.getAllTrackers();
        assertTrue(((List<?>) next()).isEmpty());
    }

    @Test
    public void trackersLiveDataSeesAnInsert() throws Exception {
        final BlockingQueue<List<Tracker>> values = new LinkedBlockingQueue<>();
        // Read straight from the DAO, not through a repository, since it returns LiveData and not
        // a listener report.
        LiveData<List<Tracker>> trackers = appDatabase.trackerDao().getAllWithLiveData();
        trackers.observeForever(new Observer<List<Tracker>>() {
            @Override
            public void onChanged(List<Tracker> value) {
                values.add(value);
            }
        });
        // The first value, before any insert, is an empty list.
        assertTrue(nextOnMainLooper(values).isEmpty());

        // Written on the repository's thread; Room then pushes a new value to the observer on the
        // main looper.
        trackerRepository.insert(new Tracker(7, "SN-7"));

        List<Tracker> value = nextOnMainLooper(values);
        assertEquals(1, value.size());
        assertEquals("SN-7", value.get(0).getSerialNum());
    }

    @Test
    public void convertersReadUnknownValuesAsTheFirstConstant() {
        // values().length is one past the last ordinal, so it is out of range, as is -1; each
        // converter maps these to its first constant.
        assertEquals(Tracker.Color.DEFAULT, TrackerColorConverter.fromIntToColor(Tracker.Color.values().length));
        assertEquals(Pet.Sex.UNDEFINED, SexConverter.fromIntToSex(-1));
        assertEquals(Pet.Sterilized.UNDEFINED, SterilizedConverter.fromIntToSterilized(Pet.Sterilized.values().length));
    }

    @Override
    public void onPetFetched(Pet pet) {
        reports.add(pet);
    }

    @Override
    public void onPetListFetched(List<Pet> petList) {
        reports.add(petList);
    }

    @Override
    public void onPaired() {
        // A fixed marker, since pairing has no data to report; tests compare the report with this
        // string.
        reports.add("paired");
    }

    @Override
    public void onTrackerListFetched(List<Tracker> trackerList) {
        reports.add(trackerList);
    }

    @Override
    public void onPetsAndTrackersFetched(List<PetAndTracker> petAndTrackers) {
        reports.add(petAndTrackers);
    }

    @SuppressWarnings("unchecked")
    private <T> T next() throws InterruptedException {
        // A null after ten seconds means no repository reported, and the assertion below fails
        // with that message.
        Object report = reports.poll(10, TimeUnit.SECONDS);
        assertNotNull("no report from a repository", report);
        // The cast is unchecked; a report of another type than the caller expects fails only where
        // it is used.
        return (T) report;
    }

    /**
     * LiveData delivers on the main looper, which is this thread: run it until a value comes.
     */
    private static <T> T nextOnMainLooper(BlockingQueue<T> values) {
        ShadowPausedLooper mainLooper = Shadow.extract(Looper.getMainLooper());
        long deadline = System.currentTimeMillis() + 10000;
        // Stops on the first value or after ten seconds, whichever comes first.
        while (values.isEmpty() && System.currentTimeMillis() < deadline) {
            // Waits up to 100 ms for a message to be posted, then idle runs everything due on the
            // looper.
            mainLooper.poll(100);
            mainLooper.idle();
        }
        // Null if the deadline passed first, which the assertion below turns into a failure.
        T value = values.poll();
        assertNotNull("no value from the LiveData", value);
        return value;
    }
}
