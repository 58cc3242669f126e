/*
 * Runs the picture step of pet setup and finishes creating the pet. The user may pick a square,
 * compressed image. On continue, the name and any picked image, as Base64, are sent through
 * UseCasePet. The reply's id and two Base64 images are decoded and saved as files off the main
 * thread. The pet is then either linked to the tracker passed as trackerId, or, when trackerId is
 * 0, stored locally and shown in pet management. After a link reply the pet and its tracker are
 * stored before navigating on. Authentication failures refresh the session, after which the step
 * recorded in useCase is sent again.
 */
package com.soltemex.companion.screens.setup.pet;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavDirections;
import androidx.navigation.Navigation;

import com.android.volley.AuthFailureError;
import com.android.volley.ClientError;
import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.github.dhaval2404.imagepicker.ImagePicker;
import com.google.gson.Gson;
import com.soltemex.companion.R;
import com.soltemex.companion.databinding.FragmentSetupPetChoosePictureBinding;
import com.soltemex.companion.network.UtilsNetwork;
import com.soltemex.companion.network.pet.PetSchema;
import com.soltemex.companion.network.pet.UseCasePet;
import com.soltemex.companion.network.session.UseCaseSession;
import com.soltemex.companion.network.tracker.TrackerSchema;
import com.soltemex.companion.network.tracker.UseCaseLinkPetAndTracker;
import com.soltemex.companion.screens.common.fragment.BaseFragment;
import com.soltemex.companion.screens.common.view_model.ViewModelFactory;
import com.soltemex.companion.screens.pet_management.model.Pet;
import com.soltemex.companion.screens.pet_management.model.PetAndTracker;
import com.soltemex.companion.screens.pet_management.model.PetAndTrackerViewModel;
import com.soltemex.companion.screens.pet_management.model.PetViewModel;
import com.soltemex.companion.screens.pet_management.model.Tracker;
import com.soltemex.companion.storage.ImageSaver;
import com.soltemex.companion.storage.database.SharedPreferencesManager;
import com.soltemex.companion.storage.executor.PetRepository;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.CompletableObserver;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.concurrent.ExecutionException;

import javax.inject.Inject;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * This fragment receives the results of pet creation, session refresh and pet-tracker linking
 * through the three listener interfaces. It registers with each use case while it is running.
 */
public class SetupPetChoosePictureFragment extends BaseFragment implements UseCasePet.Listener, UseCaseSession.Listener, UseCaseLinkPetAndTracker.Listener {

    /**
     * Records which request was sent last, so onSessionRefreshed can repeat that request.
     */
    public enum UseCase {
        LINKED,
        CREATED
    }

    private Gson gson = new Gson();

    private static final String LOG_TAG = SetupPetChoosePictureFragment.class.getCanonicalName();
    /**
     * onActivityResult matches this code to tell image-picker results apart from other results.
     */
    private static final int PICTURE_REQUEST_CODE = 111;

    /**
     * The click handler sets this to CREATED, and the creation reply sets it to LINKED when
     * linking begins. It stays null until the continue button is clicked.
     */
    private UseCase useCase;
    /**
     * The pet last sent for creation, with its picture if one was picked; sent again after a
     * session refresh.
     */
    private PetSchema petSchema;

    @Inject
    UseCasePet useCasePet;

    @Inject
    UseCaseSession useCaseSession;

    @Inject
    UseCaseLinkPetAndTracker useCaseLinkPetAndTracker;

    @Inject
    PetRepository petRepository;

    @Inject
    ViewModelFactory viewModelFactory;

    /**
     * This is null when no picture has been picked. It decides whether an image is sent and saved,
     * and whether the stored Pet gets image file names.
     */
    private Uri fileUri;

    private PetViewModel model;
    private PetAndTrackerViewModel petAndTrackerViewModel;
    private Pet pet;
    /**
     * This is set from the creation reply. Linking, the image file names and the repeat after a
     * session refresh all read it later.
     */
    private ImageSchema imageSchema;

    FragmentSetupPetChoosePictureBinding binding;
    SetupPetChoosePictureFragmentArgs args;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come first, because the listener registrations below use the injected use
        // cases.
        getPresentationComponent().inject(this);
        useCasePet.registerListener(this);
        useCaseSession.registerListener(this);
        useCaseLinkPetAndTracker.registerListener(this);
        // Both view models are scoped to the activity, so the pet list and pet-tracker list are
        // shared with other screens of that activity.
        model = new ViewModelProvider(requireActivity()).get(PetViewModel.class);
        petAndTrackerViewModel = new ViewModelProvider(requireActivity(), viewModelFactory).get(PetAndTrackerViewModel.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = FragmentSetupPetChoosePictureBinding.inflate(inflater, container, false);
        args = SetupPetChoosePictureFragmentArgs.fromBundle(getArguments());

        // on click on image view open image picker
        binding.fragmentSetupPetChoosePictureIv.setOnClickListener(view -> {
            startImagePicker();
        });

        // on picture button click open image picker
        binding.fragmentSetupPetChoosePictureBtn.setOnClickListener(view -> {
            startImagePicker();
        });

        // on skip/continue button click create the pet, with the picked image if there is one
        binding.fragmentSetupPetChoosePictureSkipBtn.setOnClickListener(view -> {
            try {
                    // With a picture, loading its bytes blocks on Glide's submit().get(), so the
                    // load and the create call run on a separate thread.
                    if (fileUri != null) {
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    // This reads the picked file's bytes through Glide, waiting
                                    // until the load finishes or fails.
                                    byte[] imgBytes = Glide.with(getContext()).as(byte[].class).load(fileUri).submit().get();
                                    // The bytes go into the request as Base64 text, and petSchema
                                    // keeps the whole request so a session refresh can resend it.
                                    petSchema = new PetSchema(args.getPetName(), new PetSchema.Attributes(new PetSchema.Attributes.Image("", Base64.encodeToString(imgBytes, Base64.DEFAULT))));
                                    useCasePet.createPet(petSchema);
                                } catch (ExecutionException | InterruptedException | JSONException e) {
                                    // On this path createPet is never called; the failure is
                                    // printed and shown, and the user can try again.
                                    e.printStackTrace();
                                    getActivity().runOnUiThread(() -> Toast.makeText(getActivity(), getString(R.string.undefined_error), Toast.LENGTH_SHORT).show());
                                }
                            }
                        }).start();
                    } else {
                        // Without a picture, only the pet name is sent.
                        petSchema = new PetSchema(args.getPetName());
                        useCasePet.createPet(petSchema);
                    }
                    // This is set on both branches right after the request is started. On the
                    // picture branch it is set even if the background load later fails.
                    useCase = UseCase.CREATED;
            } catch (JSONException e) {
                e.printStackTrace();
            }

        });

        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        useCasePet.registerListener(this);
        useCaseSession.registerListener(this);
        useCaseLinkPetAndTracker.registerListener(this);
    }

    /**
     * Start Image picker for getting images from Image Gallery or camera
     */
    private void startImagePicker() {
        // The picker crops the image square, compresses it under 1024 KB and limits it to 400 x
        // 400. Its result is matched in onActivityResult by PICTURE_REQUEST_CODE.
        ImagePicker.Companion.with(getActivity())
                .crop()
                .compress(1024)         //Final image size will be less than 1 MB(Optional)
                .maxResultSize(400, 400)    //Final image resolution will be less than 400 x 400(Optional)
                .cropSquare()
                .start(PICTURE_REQUEST_CODE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Cancelled picks and other request codes are ignored, so an earlier fileUri stays in use.
        if (requestCode == PICTURE_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            //Image Uri will not be null for RESULT_OK
            fileUri = data.getData();
            // The placeholder icon is swapped for the circle preview, and the buttons are
            // relabelled so the skip button now reads continue.
            binding.fragmentSetupPetChoosePictureCiv.setVisibility(View.VISIBLE);
            binding.fragmentSetupPetChoosePictureIv.setVisibility(View.GONE);
            binding.fragmentSetupPetChoosePictureBtn.setText(getString(R.string.button_pet_picture_change));
            binding.fragmentSetupPetChoosePictureSkipBtn.setText(getString(R.string.button_continue));

            final RequestOptions options = new RequestOptions()
                    .dontAnimate();

            // This is only a preview. The bytes sent to the server are loaded again from fileUri
            // when continue is clicked.
            Glide.with(getContext())
                    .load(fileUri)
                    .circleCrop()
                    .apply(options)
                    .into(binding.fragmentSetupPetChoosePictureCiv);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // This undoes the registrations, and onResume registers them again when the fragment comes
        // back.
        useCasePet.unregisterListener(this);
        useCaseSession.unregisterListener(this);
        useCaseLinkPetAndTracker.unregisterListener(this);
    }

    @Override
    public void onPetCreated(JSONArray array) {
        try {
            // Only the first element of the reply array is used. Gson maps its fields by name onto
            // driverId, profil and dogpin.
            imageSchema = gson.fromJson(array.get(0).toString(), ImageSchema.class);
            // Saving runs on the computation scheduler, so onComplete arrives on that thread. That
            // is why the work inside is posted back with runOnUiThread.
            saveImagesFromSaver(   imageSchema)
                    .subscribe(new CompletableObserver() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onComplete() {
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // if tracker id is not zero -> user selected tracker to link with the pet
                                    if (args.getTrackerId() != 0) {
                                        useCaseLinkPetAndTracker
                                                .linkPetWithTracker(args.getTrackerId(), imageSchema.getDriverId());
                                        // Setting LINKED makes a session refresh repeat the link
                                        // rather than the creation.
                                        useCase = UseCase.LINKED;
                                    } else {
                                        // no tracker selected to link therefore pet will be created without tracker
                                        pet = new Pet(
                                                imageSchema.getDriverId(),
                                                args.getPetName(),
                                                fileUri == null ? null : imageSchema.getDriverId() + "_profile.png",
                                                fileUri == null ? null : (imageSchema.getDriverId() + "_dog_pin.png"),
                                                0L);

                                        // The pet is stored locally first, then added to both
                                        // shared view models, so the management screen sees it
                                        // after navigation.
                                        petRepository.insert(pet);
                                        model.addPet(pet);
                                        petAndTrackerViewModel.addToList(new PetAndTracker(pet));
                                        // navigate to the pet management
                                        NavDirections action =
                                                SetupPetChoosePictureFragmentDirections.actionSetupPetChoosePictureFragmentToPetManagementFragment();
                                        Navigation.findNavController(binding.getRoot()).navigate(action);
                                    }


                                }
                            });

                        }

                        // A failure while decoding or saving the images ends the flow here: no
                        // link, no local save and no navigation follow.
                        @Override
                        public void onError(Throwable e) {

                        }
                    });

        } catch (JSONException e) {
            // This also catches an empty reply array, since get(0) then throws JSONException.
            // Nothing further happens for this pet.
            e.printStackTrace();
        }


    }

    @Override
    public void onPetLinkedWithTracker(JSONObject response) {
        Log.d(LOG_TAG, "onPetLinkedWithTracker: " + response);

        // The link reply is parsed as the linked tracker.
        TrackerSchema trackerSchema = gson.fromJson(response.toString(), TrackerSchema.class);

        // Tracker.Color.valueOf needs the color text to match a constant name exactly, or it
        // throws. A missing color falls back to DEFAULT.
        Tracker tracker = new Tracker(trackerSchema.getId(),
                trackerSchema.getName(),
                trackerSchema.getAttributes().getColor() != null ? Tracker.Color.valueOf(trackerSchema.getAttributes().getColor()) : Tracker.Color.DEFAULT);


        pet = new Pet(
                imageSchema.getDriverId(),
                args.getPetName(),
                fileUri == null ? null : imageSchema.getDriverId() + "_profile.png",
                fileUri == null ? null : (imageSchema.getDriverId() + "_dog_pin.png"),
                tracker.getId());

        // The serial number is copied onto the pet so it can be passed on to the finish screen.
        pet.setTrackerSerialNum(tracker.getSerialNum());

        petRepository.insert(pet);
        model.addPet(pet);
        // This passes the tracker together with the pet, while the no-tracker path adds an entry
        // built from the pet alone.
        petAndTrackerViewModel.updateTrackerListItem(new PetAndTracker(tracker, pet));

        // if pet list is not null and contains more than one pet navigate to the pet management fragment
        // if pet list is containing only one pet -> first pet -> navigate to the setupFinishFragment
        if (model.getPets() != null && model.getPets().size() > 1) {
            // navigate to the pet management
            NavDirections action =
                    SetupPetChoosePictureFragmentDirections.actionSetupPetChoosePictureFragmentToPetManagementFragment();
            Navigation.findNavController(binding.getRoot()).navigate(action);
        } else {
            // navigate to the finish fragment - congratulations
            SetupPetChoosePictureFragmentDirections.ActionSetupPetChoosePictureFragmentToSetupPetFinishFragment action =
                    SetupPetChoosePictureFragmentDirections.actionSetupPetChoosePictureFragmentToSetupPetFinishFragment(
                            args.getPetName(),
                            pet.getProfilePicturePath(),
                            args.getTrackerId(),
                            pet.getTrackerSerialNum());
            Navigation.findNavController(binding.getRoot()).navigate(action);
        }
    }

    @Override
    public void onError(VolleyError error, int errorCount) {
        if (error instanceof ClientError) {
            // For client errors, the toast shows the second entry of the parsed Volley error.
            Toast.makeText(getActivity(), UtilsNetwork.parseVolleyError(error)[1], Toast.LENGTH_SHORT).show();
        } else if (error instanceof TimeoutError || error instanceof NoConnectionError) {
            Toast.makeText(getActivity(), getString(R.string.server_error_no_connection_to_server), Toast.LENGTH_SHORT).show();
        } else if (error instanceof ServerError) {
            Toast.makeText(getActivity(), getString(R.string.server_error_no_connection_to_server), Toast.LENGTH_SHORT).show();
        } else if (error instanceof NetworkError) {
            Toast.makeText(getActivity(), getString(R.string.toast_error_no_connection_to_internet), Toast.LENGTH_SHORT).show();
        } else if (error instanceof ParseError) {
            Toast.makeText(getActivity(), getString(R.string.undefined_error), Toast.LENGTH_SHORT).show();
        } else if (error instanceof AuthFailureError) {
            // An errorCount of 2 or less triggers a session refresh. At 3 or more an error is
            // shown instead, which ends the retries.
            if (errorCount > 2) {
                Toast.makeText(getActivity(), getString(R.string.undefined_error), Toast.LENGTH_SHORT).show();
            } else {
                // The stored token is read with "" as its default, and the refresh is requested
                // with it. The reply arrives in onSessionRefreshed.
                String token = SharedPreferencesManager.getInstance().load("TOKEN", "");
                useCaseSession.refreshSession(token);
            }
        } else {
            Toast.makeText(getActivity(), getString(R.string.undefined_error), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onSessionRefreshed() {
        // This repeats the request recorded in useCase.
        switch (useCase) {
            case CREATED:
                // the same pet again, with its picture if one was picked
                try {
                    // petSchema already holds the Base64 image, so the picture is not loaded
                    // again.
                    useCasePet.createPet(petSchema);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case LINKED:
                // if pet created with tracker
                useCaseLinkPetAndTracker.linkPetWithTracker(args.getTrackerId(), imageSchema.getDriverId());
                break;
        }
    }

    private Completable saveImagesFromSaver(
            ImageSchema imageSchema) {

        return Completable.create(emitter -> {
            // Without a picked picture, nothing is saved and the Completable completes at once.
            if (fileUri == null) {
                emitter.onComplete();
            } else {

                // The profile image is decoded from Base64 into bytes, and Glide turns them into a
                // Bitmap. The blocking get() waits on the computation thread, not the main thread.
                Bitmap profileBitmap = Glide.with(getContext())
                        .asBitmap()
                        .load(Base64.decode(imageSchema.getProfil(), Base64.DEFAULT))
                        .submit()
                        .get();

                ImageSaver imageSaverProfile = new ImageSaver(getContext());
                // The file is named from the pet id, for example 42_profile.png in
                // profile_pictures. The Pet objects built later use the same name.
                imageSaverProfile.setFileName(imageSchema.getDriverId() + "_profile.png")
                        .setDirectoryName("profile_pictures")
                        .save(profileBitmap);

                Bitmap dogPinBitmap = Glide.with(getContext())
                        .asBitmap()
                        .load(Base64.decode(imageSchema.getDogpin(), Base64.DEFAULT))
                        .submit()
                        .get();

                ImageSaver imageSaverDogPin = new ImageSaver(getContext());
                // The pin image is saved the same way, as <id>_dog_pin.png in dog_pin_pictures.
                imageSaverDogPin.setFileName(imageSchema.getDriverId() + "_dog_pin.png")
                        .setDirectoryName("dog_pin_pictures")
                        .save(dogPinBitmap);

                // Completion is signalled only after both images are saved. A throw from either
                // get() or save reaches the observer's onError through Completable.create.
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.computation());

    }


}
