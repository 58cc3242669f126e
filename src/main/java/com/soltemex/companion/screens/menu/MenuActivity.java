/*
 * Hosts the drawer navigation for the app's main screens and, at start, fills a shared
 * PetViewModel and the local repositories with pets and trackers before telling a registered
 * SplashNavigationListener where to go. onCreate restores the stored cookie and, if one exists,
 * refreshes the session. onSessionRefreshed then fetches trackers, pets and images, and
 * onPetAndTrackersFetched saves the images off the main thread, writes the records and moves on. A
 * server or network error instead reads everything back from the local database through
 * fillAppWithLokalDBData. Pets added to the view model appear in a MenuAdapter created on the
 * first one, and the public update and remove methods change it on the UI thread. Firebase
 * messages, from the launch intent or the event bus, show in a modal dialog.
 */
package com.soltemex.companion.screens.menu;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.Navigation;
import androidx.navigation.ui.AppBarConfiguration;
import androidx.navigation.ui.NavigationUI;

import com.android.volley.NetworkError;
import com.android.volley.ServerError;
import com.android.volley.VolleyError;
import com.bumptech.glide.Glide;
import com.google.android.material.navigation.NavigationView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.soltemex.companion.R;
import com.soltemex.companion.commnon.application.App;
import com.soltemex.companion.commnon.permissions.PermissionsHelper;
import com.soltemex.companion.event_bus.firebase.FirebaseMessageEvent;
import com.soltemex.companion.network.pet.PetSchema;
import com.soltemex.companion.network.session.UseCaseSession;
import com.soltemex.companion.network.tracker.TrackerSchema;
import com.soltemex.companion.network.tracker.UseCasePetAndTrackers;
import com.soltemex.companion.screens.common.navigation_drawer.BaseNavDrawerActivity;
import com.soltemex.companion.screens.map.MapFragment;
import com.soltemex.companion.screens.pet_management.model.Pet;
import com.soltemex.companion.screens.pet_management.model.PetAndTracker;
import com.soltemex.companion.screens.pet_management.model.PetViewModel;
import com.soltemex.companion.screens.pet_management.model.Tracker;
import com.soltemex.companion.screens.setup.pet.ImageSchema;
import com.soltemex.companion.storage.ImageSaver;
import com.soltemex.companion.storage.database.AppDatabase;
import com.soltemex.companion.storage.database.SharedPreferencesManager;
import com.soltemex.companion.storage.executor.PetAndTrackerRepository;
import com.soltemex.companion.storage.executor.PetRepository;
import com.soltemex.companion.storage.executor.TrackerRepository;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.CompletableEmitter;
import io.reactivex.rxjava3.core.CompletableObserver;
import io.reactivex.rxjava3.core.CompletableOnSubscribe;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;

/**
 * Listens to drawer clicks, destination changes, pet switches from MenuAdapter, session refresh
 * and the pet and tracker fetch; the two use cases register this activity in onCreate, the adapter
 * in onCreate's observer and in onResume.
 */
public class MenuActivity extends BaseNavDrawerActivity implements NavigationView.OnNavigationItemSelectedListener, NavController.OnDestinationChangedListener, MenuAdapter.AdapterListener, UseCaseSession.Listener, UseCasePetAndTrackers.Listener {

    private static final String LOG_TAG = MenuActivity.class.getName();

    /**
     * Injected fields are package-private so MenuActivity_MembersInjector can assign them; they
     * are set by getPresentationComponent().inject(this) at the top of onCreate.
     */
    @Inject
    UseCaseSession useCaseSession;
    @Inject
    UseCasePetAndTrackers useCasePetAndTrackers;
    @Inject
    PermissionsHelper permissionsHelper;
    @Inject
    AppDatabase appDatabase;
    @Inject
    PetRepository petRepository;
    @Inject
    TrackerRepository trackerRepository;
    @Inject
    PetAndTrackerRepository petAndTrackerRepository;

    private NavController navController;
    private AppBarConfiguration appBarConfiguration;
    private MenuAdapter menuAdapter;
    private PetViewModel model;
    /**
     * Taken from the singleton in onCreate and read there for the stored cookie and token.
     */
    SharedPreferencesManager sharedPreferencesManager;
    /**
     * Receives the start-up navigation decision; the fetch, image and local-database paths call it
     * directly, so registerSplashNavigationListener has to be called before any of their results
     * arrive.
     */
    private SplashNavigationListener splashNavigationListener;

    /**
     * True for three seconds after the first back press on the root screen; a second press inside
     * that window finishes the activity.
     */
    private boolean exit = false;
    /**
     * Stays true until insertDataInDBAndGoForward meets a pet with a tracker id other than 0;
     * nothing sets it back, so a later fetch in the same activity keeps the earlier choice of
     * current pet.
     */
    private boolean isFirstElementWithLinkedTracker = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection comes first because every use case and repository used below is an injected
        // field.
        getPresentationComponent().inject(this);

        // A launch from a notification can carry the message text as the FIREBASE_MESSAGE_BODY
        // extra, which is shown at once.
        if(getIntent().getExtras() != null){
            Bundle bundle = getIntent().getExtras();
            if(bundle.getString("FIREBASE_MESSAGE_BODY") != null){
                showFirebaseDialog(bundle.getString("FIREBASE_MESSAGE_BODY"));
            }
        }

        navController = Navigation.findNavController(this, R.id.nav_host_fragment);

        sharedPreferencesManager = SharedPreferencesManager.getInstance();
        // The stored cookie, or null, goes into App; only when one was stored is the session
        // refreshed with the stored token, and its answer in onSessionRefreshed starts the data
        // fetch.
        App.setCookie(sharedPreferencesManager.load("COOKIE", null));
        if(App.getCookie() != null){
            useCaseSession.refreshSession(sharedPreferencesManager.load("TOKEN", ""));
        }

        // Registration routes onSessionRefreshed, onPetAndTrackersFetched and onError to this
        // activity.
        useCaseSession.registerListener(this);
        useCasePetAndTrackers.registerListener(this);

        // The view model is scoped to this activity, so fragments that ask ViewModelProvider for
        // it through the same activity get this instance.
        model = new ViewModelProvider(this).get(PetViewModel.class);
        // The first pet pushed through getAddedPet builds the adapter and sets it on the
        // RecyclerView; later pets are added to it, and after clearAdapter sets it to null the
        // next pet builds a new one.
        model.getAddedPet().observer(this, new Observer<Pet>() {
            @Override
            public void onChanged(Pet pet) {
                if (menuAdapter != null) {
                    menuAdapter.add(pet);
                } else {
                    menuAdapter = new MenuAdapter(MenuActivity.this, pet);
                    menuAdapter.registerListener(MenuActivity.this);
                    getPetRecyclerView().setAdapter(menuAdapter);
                }
            }
        });
        // These five destinations are top-level, so the toolbar shows the drawer toggle there
        // instead of an up arrow.
        appBarConfiguration = new AppBarConfiguration.Builder(R.id.mapFragment, R.id.petManagementFragment, R.id.accountManagementFragment, R.id.supportFragment, R.id.aboutFragment).setOpenableLayout(getDrawerLayout()).build();
        NavigationUI.setupWithNavController(getToolbar(), navController, appBarConfiguration);
        getNavigationView().setNavigationItemSelectedListener(this);

        navController.addOnDestinationChangedListener(this);
    }

    @Override
    public void onBackPressed() {
        // An open drawer takes the back press and nothing else happens.
        if (isDrawerOpen()) {
            closeDrawers();
        } else {
            // A back stack of size 2 is treated as the root screen. Example: presses at 0 s and 2
            // s close the activity; at 0 s and 4 s the flag has been reset, so the second press
            // only shows the toast again.
            if (navController.getBackStack().size() == 2) {
                if (exit) {
                    finish();
                } else {
                    Toast.makeText(this, getString(R.string.info_app_closing), Toast.LENGTH_SHORT).show();
                    exit = true;
                    // The Handler is bound to the main looper here, so the reset runs on the same
                    // thread that reads the flag in onBackPressed.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            exit = false;
                        }
                    }, 3 * 1000);
                }
            } else {
                super.onBackPressed();
            }
        }
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        // Each of the five drawer branches pops its destination inclusively before navigating, so
        // a copy already on the back stack is replaced, together with everything above it, by a
        // fresh one.
        item.setChecked(true);
        closeDrawers();
        switch (item.getItemId()) {
            case R.id.mapFragment:
                navController.popBackStack(R.id.mapFragment, true);
                navController.navigate(R.id.mapFragment);
                break;
            case R.id.accountManagementFragment:
                navController.popBackStack(R.id.accountManagementFragment, true);
                navController.navigate(R.id.accountManagementFragment);
                break;
            case R.id.petManagementFragment:
                navController.popBackStack(R.id.petManagementFragment, true);
                navController.navigate(R.id.petManagementFragment);
                break;
            case R.id.supportFragment:
                navController.popBackStack(R.id.supportFragment, true);
                navController.navigate(R.id.supportFragment);
                break;
            case R.id.aboutFragment:
                navController.popBackStack(R.id.aboutFragment, true);
                navController.navigate(R.id.aboutFragment);
                break;
            default:
                break;
        }
        // Returns true for any id, unknown ones included, so the item stays checked.
        return true;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registered from onStart to onStop, so Firebase events reach onFirebaseMessageEvent only
        // while the activity is visible.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (menuAdapter != null) {
            // The adapter listener is added again here because onStop removes it; pet switches
            // made while stopped are not delivered.
            menuAdapter.registerListener(this);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (menuAdapter != null) {
            menuAdapter.unregisterListener(this);
        }
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFirebaseMessageEvent (FirebaseMessageEvent event) {
        // ThreadMode.MAIN delivers on the main thread, where the dialog's views are built.
        showFirebaseDialog(event.body);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Forwarded unchanged to PermissionsHelper.
        permissionsHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        //This activity is a host of multiple navGraphs, but the ResultEvent is for only delegated to the
        //navHostFragment in the current showing navGraph
        Fragment currentFragment = getSupportFragmentManager().getPrimaryNavigationFragment();
        // Only the picture chooser and pet profile destinations receive the result, passed to the
        // first child of the nav host's child fragment manager; other destinations drop it.
        if (navController.getCurrentDestination().getId() == R.id.setupPetChoosePictureFragment) {
            Log.d(LOG_TAG, "onActivityResult current fragment: " + navController.getCurrentDestination().getLabel());
            Fragment fragment = currentFragment.getChildFragmentManager().getFragments().get(0);
            fragment.onActivityResult(requestCode, resultCode, data);
        } else if (navController.getCurrentDestination().getId() == R.id.petProfileFragment) {
            Log.d(LOG_TAG, "onActivityResult current fragment: " + navController.getCurrentDestination().getLabel());
            Fragment fragment = currentFragment.getChildFragmentManager().getFragments().get(0);
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onDestinationChanged(@NonNull NavController controller, @NonNull NavDestination destination, @Nullable Bundle arguments) {
        // The destination's drawer item is checked and swipe unlocked, and the break keeps later
        // items from locking it again. Example: reaching the third item locks twice, then unlocks;
        // a destination not in the menu ends locked.
        for (int i = 0; i < getNavigationView().getMenu().size(); i++) {
            if (getNavigationView().getMenu().getItem(i).getItemId() == destination.getId()) {
                unlockSwipeMode();
                getNavigationView().getMenu().getItem(i).setChecked(true);
                break;
            } else {
                lockSwipeMode();
            }
        }
        // Reaching pet management binds the toolbar to the nav controller again with the same
        // top-level set.
        if (destination.getId() == R.id.petManagementFragment) {
            NavigationUI.setupWithNavController(getToolbar(), navController, appBarConfiguration);
        }
    }

    @Override
    public void onPetSwitched() {
        // Only the map reacts to a switched pet; elsewhere just the drawer closes. The cast takes
        // the first child of the nav host to be the MapFragment.
        closeDrawers();
        Fragment currentNavHostFragment = getSupportFragmentManager().getPrimaryNavigationFragment();
        if (navController.getCurrentDestination().getId() == R.id.mapFragment) {
            MapFragment fragment = (MapFragment) currentNavHostFragment.getChildFragmentManager().getFragments().get(0);
            fragment.petSwitched();
        }
    }

    @Override
    public void onPetSwitchedButNoTrackerLinked(Pet pet) {
        closeDrawers();
        // The pet name goes to the no-tracker screen as PET_NAME; popping that destination first
        // keeps one copy on the stack.
        Bundle args = new Bundle();
        args.putString("PET_NAME", pet.getName());
        navController.popBackStack(R.id.noTrackerLinkedFragment, true);
        navController.navigate(R.id.noTrackerLinkedFragment, args);
    }

    @Override
    public void onSessionRefreshed() {
        // The fetch answers through onPetAndTrackersFetched, or onError on failure.
        useCasePetAndTrackers.getTrackersAndPets();
    }

    @Override
    public void onPetAndTrackersFetched(JSONArray trackersArray, JSONArray petsArray, JSONArray imagesArray) {
        // No trackers opens tracker setup; trackers without pets stores only the first tracker and
        // opens name setup for it; both present saves images, then writes everything and goes to
        // the map.
        if(trackersArray.length() != 0) {
            Gson gson = new Gson();
            ArrayList<TrackerSchema> trackerSchemas = gson.fromJson(trackersArray.toString(), new TypeToken<List<TrackerSchema>>() {
            }.getType());

            if(petsArray.length() == 0){
                // A null color becomes Tracker.Color.DEFAULT; a non-null one has to match a
                // Tracker.Color constant name exactly, or valueOf throws IllegalArgumentException.
                trackerRepository.insert(new Tracker(trackerSchemas.get(0).getId(), trackerSchemas.get(0).getName() ,
                        (trackerSchemas.get(0).getAttributes().getColor() != null) ? Tracker.Color.valueOf(trackerSchemas.get(0).getAttributes().getColor()) : Tracker.Color.DEFAULT));
                splashNavigationListener.navigateToSetupChooseNameFragment(trackerSchemas.get(0).getId());
            } else {
                ArrayList<PetSchema> petSchemas = gson.fromJson(petsArray.toString(), new TypeToken<List<PetSchema>>(){}.getType());
                ArrayList<ImageSchema> imageSchemas = gson.fromJson(imagesArray.toString(), new TypeToken<List<ImageSchema>>(){}.getType());

                // Images are written first, so the file names stored on each Pet exist once the
                // map opens. If saving fails, onError logs and the start goes on without the
                // pictures, which then show as the defaults.
                saveImagesFromSaver(imageSchemas).subscribe(new CompletableObserver() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                    }

                    @Override
                    public void onComplete() {
                        // The Completable finishes on a computation thread, so the database
                        // writes, view-model updates and navigation are moved back to the UI
                        // thread.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                insertDataInDBAndGoForward(petSchemas, trackerSchemas);
                            }
                        });
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        Log.e(LOG_TAG, "onError: ", e);
                        onComplete();
                    }
                });
            }
        } else {
            splashNavigationListener.navigateToSetupTrackerOptionFragment(true);
        }
    }

    @Override
    public void onError(VolleyError error, int errorTries) {
        // Only ServerError and NetworkError (with its subclass NoConnectionError) fall back to
        // local data; other error types end here without navigation.
        if (error instanceof ServerError || error instanceof NetworkError) {
            fillAppWithLokalDBData();
        }
    }

    /**
     * Matches by id, not by object, replacing the entry in the view model and the adapter; a pet
     * not in the list changes nothing. It needs an adapter, so at least one pet must have arrived
     * since the last clearAdapter.
     */
    public void updateAdapterAndViewModel(final Pet pet) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                for (int i = 0; i < model.getPets().size(); i++) {
                    if (model.getPets().get(i).getId() == pet.getId()) {
                        model.getPets().set(i, pet);
                        menuAdapter.update(pet);
                        break;
                    }
                }
            }
        });
    }

    /**
     * Passes the whole list to the adapter only; the view model's list is left as it is.
     */
    public void updateAdapterAndViewModelList(final List<Pet> petList) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                menuAdapter.update(petList);
            }
        });
    }

    /**
     * Removes the first pet with the same id from both the view model and the adapter; leaving the
     * for-each loop right after remove keeps the iterator from stepping over a changed list.
     */
    public void removeItemFromAdapterAndViewModel(final Pet pet) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                for (Pet listedPet : model.getPets()) {
                    if (listedPet.getId() == pet.getId()) {
                        model.getPets().remove(listedPet);
                        menuAdapter.remove(listedPet);
                        break;
                    }
                }
            }
        });
    }

    /**
     * After this, the next pet from getAddedPet builds a new adapter and sets it on the
     * RecyclerView.
     */
    public void clearAdapter(){
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                menuAdapter.clear();
                menuAdapter = null;
            }
        });
    }

    public void registerSplashNavigationListener(SplashNavigationListener splashNavigationListener){
        this.splashNavigationListener = splashNavigationListener;
    }

    //Insert all data from servet in local db, then go forward
    private void insertDataInDBAndGoForward(ArrayList<PetSchema> petSchemas, ArrayList<TrackerSchema> trackerSchemas){
        Pet pet;
        for (PetSchema petSchema : petSchemas) {
            // Pets with a companion take its device id as tracker id and its name as serial
            // number. With an image flagged, the file names follow saveImagesFromSaver's pattern,
            // e.g. pet id 12 gives 12_profile.png and 12_dog_pin.png; otherwise both are null.
            if(petSchema.getAttributes().getCompanion() != null){
                // gender and castrated index Pet.Sex and Pet.Sterilized by ordinal, so a value
                // outside an enum's range throws ArrayIndexOutOfBoundsException.
                pet = new Pet(petSchema.getId(),petSchema.getName(),petSchema.getAttributes().getBirthday(),
                        (petSchema.getAttributes().isImageAvailable()) ? petSchema.getId() + "_profile.png" : null,
                        (petSchema.getAttributes().isImageAvailable()) ? petSchema.getId() + "_dog_pin.png" : null,
                        petSchema.getAttributes().getBreed(),petSchema.getAttributes().getWeight(),
                        petSchema.getAttributes().getSize(), Pet.Sex.values()[petSchema.getAttributes().getGender()],
                        Pet.Sterilized.values()[petSchema.getAttributes().getCastrated()], petSchema.getAttributes().getChipId(),
                        petSchema.getAttributes().getCompanion().getDeviceId());
                pet.setTrackerSerialNum(petSchema.getAttributes().getCompanion().getName());

            } else {
                pet = new Pet(petSchema.getId(),petSchema.getName(),petSchema.getAttributes().getBirthday(),
                        (petSchema.getAttributes().isImageAvailable()) ? petSchema.getId() + "_profile.png" : null,
                        (petSchema.getAttributes().isImageAvailable()) ? petSchema.getId() + "_dog_pin.png" : null,
                        petSchema.getAttributes().getBreed(),petSchema.getAttributes().getWeight(),
                        petSchema.getAttributes().getSize(), Pet.Sex.values()[petSchema.getAttributes().getGender()],
                        Pet.Sterilized.values()[petSchema.getAttributes().getCastrated()], petSchema.getAttributes().getChipId());
            }

            // The first pet in server order with a tracker id other than 0 becomes App's current
            // pet; if none has one, App's pet is not set here.
            if(isFirstElementWithLinkedTracker){
                if(pet.getTrackerId() != 0){
                    App.setPet(pet);
                    isFirstElementWithLinkedTracker = false;
                }
            }
            // Each pet goes to the shared view model and the local database, in server order.
            model.addPet(pet);
            petRepository.insert(pet);
        }
        // Every tracker is stored, linked or not, with the same color rule as the single-tracker
        // path.
        for (TrackerSchema trackerSchema : trackerSchemas) {
            trackerRepository.insert(new Tracker(trackerSchema.getId(), trackerSchema.getName(),
                    (trackerSchema.getAttributes().getColor() != null) ? Tracker.Color.valueOf(trackerSchema.getAttributes().getColor()) : Tracker.Color.DEFAULT));
        }

        // Navigation follows only after every pet and tracker has been passed to the repositories.
        splashNavigationListener.navigateToMapFragment();
    }

    //Save all images from server in internal storage
    private Completable saveImagesFromSaver(final List<ImageSchema> imageSchemas) {
        // The loop runs on each subscription; subscribeOn moves it to a computation thread, which
        // Glide's blocking submit().get() needs, as it refuses to run on the main thread.
        return Completable.create(new CompletableOnSubscribe() {
            @Override
            public void subscribe(@NonNull CompletableEmitter emitter) throws Throwable {

                for (ImageSchema imageSchema : imageSchemas) {
                    // An entry without a profile picture is skipped, pin included; with one, the
                    // dog pin is decoded too and has to be present. Driver id 7 gives
                    // 7_profile.png in profile_pictures and 7_dog_pin.png in dog_pin_pictures.
                    if(imageSchema.getProfil() != null){
                        Bitmap bitmap = Glide.with(MenuActivity.this).asBitmap()
                                .load(Base64.decode(imageSchema.getProfil(), Base64.DEFAULT)).submit().get();
                        new ImageSaver(MenuActivity.this).setFileName(imageSchema.getDriverId()+"_profile.png")
                                .setDirectoryName("profile_pictures").save(bitmap);

                        bitmap = Glide.with(MenuActivity.this).asBitmap()
                                .load(Base64.decode(imageSchema.getDogpin(), Base64.DEFAULT)).submit().get();
                        new ImageSaver(MenuActivity.this).setFileName(imageSchema.getDriverId()+"_dog_pin.png")
                                .setDirectoryName("dog_pin_pictures").save(bitmap);
                    }
                }
                // An exception from decoding, Glide or saving skips this line, and
                // Completable.create passes it to the observer's onError.
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.computation());
    }

    /**
     * Not cancelable, so the back key and outside taps leave it open and only the button closes
     * it; the transparent window background lets the layout's own shape show.
     */
    private void showFirebaseDialog(String message){
        final AlertDialog alertDialog  = new AlertDialog.Builder(this).create();
        LayoutInflater inflater = this.getLayoutInflater();
        // Inflated without a parent because the dialog supplies its own; the root's layout params
        // from XML are therefore not applied.
        @SuppressLint("InflateParams") final View dialogLayout = inflater.inflate(R.layout.alert_dialog_firebase, null);
        TextView tv = dialogLayout.findViewById(R.id.alert_dialog_firbase_message_tv);
        tv.setText(message);
        Button okBtn = dialogLayout.findViewById(R.id.alert_dialog_remove_warning_delete_btn);
        okBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
        alertDialog.setCancelable(false);
        alertDialog.setView(dialogLayout);
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        alertDialog.show();
    }

    /**
     * Each call registers a new one-shot listener that unregisters itself after its single answer.
     */
    private void fillAppWithLokalDBData(){
        petAndTrackerRepository.registerListener(new PetAndTrackerRepository.Listener() {
            @Override
            public void onPetsAndTrackersFetched(List<PetAndTracker> petsAndTrackers) {
                // The first entry becomes App's current pet whether or not it has a tracker
                // linked. Without a stored pet, tracker setup opens, as after a fetch without
                // trackers.
                if (petsAndTrackers.isEmpty()) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            splashNavigationListener.navigateToSetupTrackerOptionFragment(true);
                        }
                    });
                    petAndTrackerRepository.unregisterListener(this);
                    return;
                }
                App.setPet(petsAndTrackers.get(0).pet);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // A tracker id of 0 marks an unlinked pet, whose tracker is not read;
                        // linked pets take the tracker's serial number before entering the view
                        // model.
                        for (int i = 0; i < petsAndTrackers.size(); i++) {
                            if (petsAndTrackers.get(i).pet.getTrackerId() != 0) {
                                petsAndTrackers.get(i).pet.setTrackerSerialNum(petsAndTrackers.get(i).tracker.getSerialNum());
                            }
                            model.addPet(petsAndTrackers.get(i).pet);
                        }
                        splashNavigationListener.navigateToMapFragment();
                    }
                });
                petAndTrackerRepository.unregisterListener(this);
            }
        });
        // Asked for only now that the listener is registered: the answer comes on the
        // repository's thread and may come at once.
        petAndTrackerRepository.getAllLinkedAndUnlinkedPetsAndTrackers();
    }
}
