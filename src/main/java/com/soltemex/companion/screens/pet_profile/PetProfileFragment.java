/*
 * Shows and edits one pet's profile, which is built from navigation arguments, and saves changes
 * to the server, the local repository and the activity's shared view models. Each edit callback
 * from the view changes the local Pet and raises editCount. Leaving through back or the toolbar
 * sends an update only if at least one edit was made; otherwise it returns straight to pet
 * management. Every request first records its kind in useCase, so a session refresh or a "try
 * again" can replay it through onSessionRefreshed. A new picture goes from the picker result, to a
 * Glide byte read off the main thread, to a Base64 upload, to decoding the returned images and
 * saving them locally.
 */
package com.soltemex.companion.screens.pet_profile;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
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
import com.github.dhaval2404.imagepicker.ImagePicker;
import com.google.gson.Gson;
import com.soltemex.companion.R;
import com.soltemex.companion.network.UtilsNetwork;
import com.soltemex.companion.network.image.ImageUploader;
import com.soltemex.companion.network.pet.PetProfileSchema;
import com.soltemex.companion.network.pet.UseCasePetProfile;
import com.soltemex.companion.network.session.UseCaseSession;
import com.soltemex.companion.screens.common.fragment.BaseFragment;
import com.soltemex.companion.screens.menu.MenuActivity;
import com.soltemex.companion.screens.pet_management.model.Pet;
import com.soltemex.companion.screens.pet_management.model.PetAndTracker;
import com.soltemex.companion.screens.pet_management.model.PetAndTrackerViewModel;
import com.soltemex.companion.screens.pet_management.model.PetViewModel;
import com.soltemex.companion.screens.setup.pet.ImageSchema;
import com.soltemex.companion.storage.ImageSaver;
import com.soltemex.companion.storage.database.SharedPreferencesManager;
import com.soltemex.companion.storage.executor.PetRepository;
import com.tsongkha.spinnerdatepicker.DatePicker;
import com.tsongkha.spinnerdatepicker.DatePickerDialog;
import com.tsongkha.spinnerdatepicker.SpinnerDatePickerDialogBuilder;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.CompletableEmitter;
import io.reactivex.rxjava3.core.CompletableObserver;
import io.reactivex.rxjava3.core.CompletableOnSubscribe;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.concurrent.ExecutionException;

import javax.inject.Inject;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.threeten.bp.ZonedDateTime;

public class PetProfileFragment extends BaseFragment implements PetProfileViewMvc.Listener, UseCasePetProfile.Listener, UseCaseSession.Listener, ImageUploader.Listener {
    private final static String LOG_TAG = PetProfileFragment.class.getName();
    /**
     * Lets onActivityResult pick out the image picker's result; startImagePicker passes the same
     * code.
     */
    private final static int PICTURE_REQUEST_CODE = 111;

    @Inject
    UseCasePetProfile useCasePetProfile;
    @Inject
    UseCaseSession useCaseSession;
    @Inject
    ImageUploader imageUploader;
    @Inject
    PetRepository petRepository;

    PetProfileViewMvc petProfileViewMvc;

    /**
     * Read in onCreate; onCreateView builds pet from it, so onCreate must run first.
     */
    private PetProfileFragmentArgs args;
    private PetViewModel petViewModel;
    /**
     * Uri of the last image picked with RESULT_OK.
     */
    private Uri fileUri;
    /**
     * Bytes of the picked image, written on a computation thread by imageUriToBytes and
     * Base64-encoded again for each upload retry.
     */
    private byte[] image;
    /**
     * Set just before each request is sent; onSessionRefreshed switches on it to know what to
     * resend.
     */
    private UseCase useCase;
    /**
     * Working copy that the edit callbacks change; it is rebuilt from args on every onCreateView.
     */
    private Pet pet;
    private PetAndTrackerViewModel petAndTrackerViewModel;
    /**
     * Counts edit callbacks, not actual changes: opening the date picker counts even if no date is
     * picked. Any value of 1 or more makes leaving send an update, and onError resets it to 0.
     */
    private int editCount = 0;

    public PetProfileFragment() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection must come first, because the registerListener calls below use the injected
        // fields.
        getPresentationComponent().inject(this);
        showToolbar();
        useCasePetProfile.registerListener(this);
        imageUploader.registerListener(this);
        useCaseSession.registerListener(this);

        // Both view models are scoped to the activity, so their lists are shared with other
        // fragments in it.
        petAndTrackerViewModel = new ViewModelProvider(requireActivity()).get(PetAndTrackerViewModel.class);
        petViewModel = new ViewModelProvider(requireActivity()).get(PetViewModel.class);

        args = PetProfileFragmentArgs.fromBundle(getArguments());

        // Active while this fragment is started. With edits pending, it sends the update and
        // leaves navigation to onPetUpdated; without edits it navigates at once.
        requireActivity().getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                try {
                    if (editCount >= 1) {
                        startUpdateProcess();
                    } else {
                        NavDirections directions = PetProfileFragmentDirections.actionPetProfileFragmentToPetManagementFragment();

                        Navigation.findNavController(getActivity(), R.id.nav_host_fragment).navigate(directions);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

        // The toolbar's navigation icon follows the same save-or-leave rule as back.
        getToolbar().setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    if (editCount >= 1) {
                        startUpdateProcess();
                    } else {
                        NavDirections directions = PetProfileFragmentDirections.actionPetProfileFragmentToPetManagementFragment();

                        Navigation.findNavController(getActivity(), R.id.nav_host_fragment).navigate(directions);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void startUpdateProcess() throws JSONException {
        // Progress stays on until onPetUpdated or onError stops it.
        petProfileViewMvc.startProgress();
        useCase = UseCase.UPDATE_PET;
        // Gender and sterilized are sent as their enum ordinals, so reordering those enums changes
        // what the server receives.
        final PetProfileSchema petProfileSchema = new PetProfileSchema(pet.getId(), pet.getName(), pet.getBirthDate(), pet.getTrackerId(), pet.getRace(), pet.getWeight(), pet.getHeight(), pet.getGender().ordinal(), pet.getSterilized().ordinal(), pet.getChipId());

        useCasePetProfile.updatePet(petProfileSchema);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A fresh Pet from args, so edits made before the view was recreated are lost, although
        // editCount keeps its value.
        pet = new Pet(args.getId(), args.getName(), args.getBirthDate(), args.getPicture(), args.getDogPin(), args.getRace(), args.getWeight(), args.getHeight(), args.getGender(), args.getSterilized(), args.getChipId(), args.getTrackerId());

        // The tracker serial is set only when present; otherwise Pet keeps whatever its
        // constructor gave.
        if (args.getTrackerSerialNum() != null) {
            pet.setTrackerSerialNum(args.getTrackerSerialNum());
        }

        petProfileViewMvc = new PetProfileViewMvcImpl(inflater, container, pet);
        petProfileViewMvc.registerListener(this);
        return petProfileViewMvc.getRootView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // onStop removes these listeners, so coming back to the screen registers them again here.
        petProfileViewMvc.registerListener(this);
        useCasePetProfile.registerListener(this);
        useCaseSession.registerListener(this);
        imageUploader.registerListener(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        petProfileViewMvc.unregisterListener(this);
        useCasePetProfile.unregisterListener(this);
        useCaseSession.unregisterListener(this);
        imageUploader.unregisterListener(this);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a RESULT_OK picker result is handled; a cancelled pick leaves progress and useCase
        // as they were.
        if (requestCode == PICTURE_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            petProfileViewMvc.startProgress();
            useCase = UseCase.UPLOAD_IMAGE;
            fileUri = data.getData();
            // The preview shows at once, before the upload has finished or even started.
            Glide.with(getContext()).load(fileUri).circleCrop().dontAnimate().into(petProfileViewMvc.getPictureView());

            // The image is sent only after the bytes have been read into the image field. A read
            // failure is logged and stops the progress.
            imageUriToBytes(fileUri).subscribe(new CompletableObserver() {
                @Override
                public void onSubscribe(@NonNull Disposable d) {
                }

                @Override
                public void onComplete() {
                    try {
                        imageUploader.upload(new PetProfileSchema(pet.getId(), new PetProfileSchema.Image(Base64.encodeToString(image, Base64.DEFAULT))));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(@NonNull Throwable e) {
                    Log.d(LOG_TAG, "onError: " + e);
                    petProfileViewMvc.stopProgress();
                }
            });
        }
    }

    /**
     * Blocks on Glide's future to read the whole image at fileUri into the image field.
     * subscribeOn moves that wait to a computation thread, so the caller's onComplete, and with it
     * the upload call, also runs there. An exception thrown by get reaches the observer's onError.
     */
    private Completable imageUriToBytes(Uri fileUri) {
        return Completable.create(new CompletableOnSubscribe() {
            @Override
            public void subscribe(@NonNull CompletableEmitter emitter) throws Throwable {
                image = Glide.with(getContext()).as(byte[].class).load(fileUri).submit().get();
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.computation());
    }

    @Override
    public void onPickBirthDateClicked() {
        editCount++;
        ZonedDateTime dateTime = ZonedDateTime.now();
        // The default is 1 January of the current year, the maximum is today and the minimum is 1
        // January 2000. Months are 0-based here, hence getMonthValue() - 1.
        DatePickerDialog datePickerDialog = new SpinnerDatePickerDialogBuilder()
                .context(getContext())
                .callback(new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {

                        // monthOfYear is 0-based. Picking 5 March 2021 gives dayOfMonth 5 and
                        // monthOfYear 2, so selectedMonth is 3 and the string is "05.03.2021".
                        int selectedMonth = monthOfYear + 1;
                        String date = (dayOfMonth < 10 ? "0" + dayOfMonth : dayOfMonth + "") + "." + (selectedMonth < 10 ? "0" + selectedMonth : selectedMonth + "") + "." + year;

                        petProfileViewMvc.setBirthDate(date);
                        pet.setBirthDate(date);
                    }
                })
                .spinnerTheme(R.style.NumberPickerStyle)
                .showTitle(true)
                .showDaySpinner(true)
                .defaultDate(dateTime.getYear(), 0, 1)
                .maxDate(dateTime.getYear(), dateTime.getMonthValue() - 1, dateTime.getDayOfMonth())
                .minDate(2000, 0, 1)
                .build();

        datePickerDialog.show();

        // AlertDialog buttons exist only once the dialog is shown, so the colours are set after
        // show().
        Button btnPositive = datePickerDialog.getButton(AlertDialog.BUTTON_POSITIVE);
        btnPositive.setTextColor(getResources().getColor(R.color.date_picker_button_color));
        Button btnNegative = datePickerDialog.getButton(AlertDialog.BUTTON_NEGATIVE);
        btnNegative.setTextColor(getResources().getColor(R.color.date_picker_button_color));
    }

    @Override
    public void onPictureChangeClicked() {
        startImagePicker();
    }

    @Override
    public void onGenderSelected(Pet.Sex sex) {
        editCount++;
        pet.setGender(sex);
    }

    @Override
    public void onSterilizedSelected(Pet.Sterilized sterilized) {
        editCount++;
        pet.setSterilized(sterilized);
    }

    @Override
    public void onHeightChanged(int height) {
        editCount++;
        pet.setHeight(height);
    }

    @Override
    public void onWeightChanged(int weight) {
        editCount++;
        pet.setWeight(weight);
    }

    @Override
    public void onRaceChanged(String race) {
        editCount++;
        pet.setRace(race);
    }

    @Override
    public void onNameChanged(String name) {
        editCount++;
        pet.setName(name);
    }

    @Override
    public void onChipIdChanged(String chipId) {
        editCount++;
        pet.setChipId(chipId);
    }

    @Override
    public void onDeleteClicked() {
        // Uses the trackerId from the navigation args, not from the edited pet; 0 is treated as
        // unlinked. A linked pet is not deleted, and a toast names its tracker serial instead.
        if (args.getTrackerId() == 0) {
            showRemoveWarning();
        } else {
            Toast.makeText(getActivity(), getString(R.string.toast_error_delete_linked_pet, pet.getTrackerSerialNum()), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * The local store and view models are changed only after the server accepts the update; then
     * navigation returns to pet management.
     */
    @Override
    public void onPetUpdated(JSONObject response) {
        Log.d(LOG_TAG, "onPetUpdated: " + response);
        petProfileViewMvc.stopProgress();
        petRepository.update(pet);
        updateViewModels();
        NavDirections directions = PetProfileFragmentDirections.actionPetProfileFragmentToPetManagementFragment();
        Navigation.findNavController(getActivity(), R.id.nav_host_fragment).navigate(directions);
    }

    @Override
    public void onPetDeleted() {
        // Cached image files are named after the pet id with the same suffixes onImageUploaded
        // uses, so both are removed here.
        petRepository.deletePet(pet);
        new ImageSaver(getContext()).setFileName(pet.getId() + "_profile.png").setDirectoryName("profile_pictures").deleteImage();
        new ImageSaver(getContext()).setFileName(pet.getId() + "_dog_pin.png").setDirectoryName("dog_pin_pictures").deleteImage();
        // Removes at most one entry. The break right after remove stops the for-each from going on
        // over the list it just changed.
        for (PetAndTracker petAndTracker : petAndTrackerViewModel.getPetAndTrackers()) {
            if (petAndTracker.pet != null && petAndTracker.pet.getId() == this.pet.getId()) {
                petAndTrackerViewModel.getPetAndTrackers().remove(petAndTracker);
                break;
            }
        }

        ((MenuActivity) getContext()).removeItemFromAdapterAndViewModel(pet);

        // Goes back one step instead of to a fixed destination.
        Navigation.findNavController(petProfileViewMvc.getRootView()).navigateUp();
    }

    @Override
    public void onImageUploaded(org.json.JSONArray response) {
        try {
            // Only the first element of the response is read; its profil and dogpin fields carry
            // Base64 images.
            final ImageSchema imageSchema = new Gson().fromJson(response.getJSONObject(0).toString(), ImageSchema.class);
            final String[] strings = {imageSchema.getProfil(), imageSchema.getDogpin()};

            // File names are built from the response's driver id and the same suffixes that
            // onPetDeleted deletes using the pet id.
            pet.setProfilePicturePath(imageSchema.getDriverId() + "_profile.png");
            pet.setDogPinPath(imageSchema.getDriverId() + "_dog_pin.png");

            // The new paths are stored right away, before the image files below have been written.
            petRepository.update(pet);

            // Decoding and saving run on a computation thread because submit().get() blocks. The
            // single array is emitted once, then onComplete follows.
            Observable.just(strings).subscribeOn(Schedulers.computation()).subscribeWith(new Observer<String[]>() {
                @Override
                public void onSubscribe(Disposable d) {
                }

                @Override
                public void onNext(String[] imageStrings) {
                    try {
                        // Index 0 is the profile image and index 1 the dog pin, matching the order
                        // of the strings array.
                        Bitmap profileImage = Glide.with(getContext()).asBitmap().load(Base64.decode(imageStrings[0], Base64.DEFAULT)).submit().get();
                        new ImageSaver(getContext()).setFileName(imageSchema.getDriverId() + "_profile.png").setDirectoryName("profile_pictures").save(profileImage);

                        Bitmap dogPinImage = Glide.with(getContext()).asBitmap().load(Base64.decode(imageStrings[1], Base64.DEFAULT)).submit().get();
                        new ImageSaver(getContext()).setFileName(imageSchema.getDriverId() + "_dog_pin.png").setDirectoryName("dog_pin_pictures").save(dogPinImage);
                    } catch (ExecutionException e) {
                        e.printStackTrace();
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(Throwable e) {

                }

                @Override
                public void onComplete() {
                    // Views and the shared lists are touched on the main thread only.
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            petProfileViewMvc.stopProgress();
                            updateViewModels();
                        }
                    });
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Resetting editCount means the next back press leaves without saving, unless another edit is
     * made first.
     */
    @Override
    public void onError(VolleyError error, int tryAgainCounter) {
        // Any failed request lands here, so progress always stops first.
        petProfileViewMvc.stopProgress();
        editCount = 0;

        // In Volley, ClientError is a subclass of ServerError and NoConnectionError a subclass of
        // NetworkError, so this branch order decides which message each error gets. A client error
        // shows the second element of parseVolleyError's result.
        if (error instanceof ClientError) {
            Log.w(LOG_TAG, "onError: " + UtilsNetwork.parseVolleyError(error));
            showErrorWarning(UtilsNetwork.parseVolleyError(error)[1]);
        } else if (error instanceof TimeoutError || error instanceof NoConnectionError) {
            //Timeout and no connection errors should be displayed in the same way
            showErrorWarning(getString(R.string.server_error_no_connection_to_server));
        } else if (error instanceof ServerError) {
            showErrorWarning(getString(R.string.server_error_no_connection_to_server));
        } else if (error instanceof NetworkError) {
            showErrorWarning(getString(R.string.toast_error_no_connection_to_internet));
        } else if (error instanceof ParseError) {
            showErrorWarning(getString(R.string.undefined_error));
        } else if (error instanceof AuthFailureError) {
            // With tryAgainCounter at 0, 1 or 2, the session is refreshed with the stored token,
            // or "" if none is stored. On success onSessionRefreshed resends the request; at 3 or
            // more the generic error is shown.
            if (tryAgainCounter <= 2) {
                useCaseSession.refreshSession(SharedPreferencesManager.getInstance().load("TOKEN", ""));
            } else {
                showErrorWarning(getString(R.string.undefined_error));
            }
        } else {
            showErrorWarning(getString(R.string.undefined_error));
        }
    }

    /**
     * Replays whichever request was recorded in useCase before the auth failure, or before the
     * error whose dialog offered to try again.
     */
    @Override
    public void onSessionRefreshed() {
        switch (useCase) {
            case UPDATE_PET:
                try {
                    startUpdateProcess();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case DELETE_PET:
                useCasePetProfile.deletePet(pet.getId());
                break;
            case UPLOAD_IMAGE:
                // An upload replay reuses the bytes already in image. Only this case starts
                // progress here; startUpdateProcess starts its own, and the delete replay shows
                // none.
                petProfileViewMvc.startProgress();
                try {
                    imageUploader.upload(new PetProfileSchema(pet.getId(), new PetProfileSchema.Image(Base64.encodeToString(image, Base64.DEFAULT))));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    /**
     * The dialog is not cancelable, so it closes only through its two buttons. Delete records
     * DELETE_PET before sending, so a refresh or retry can resend it; the result arrives in
     * onPetDeleted or onError.
     */
    private void showRemoveWarning() {
        final AlertDialog alertDialog = new AlertDialog.Builder(getContext()).create();
        View alertDialogView = getLayoutInflater().inflate(R.layout.alert_dialog_remove_warning, null);

        TextView title = alertDialogView.findViewById(R.id.alert_dialog_remove_warning_tv);
        title.setText(getString(R.string.companions_pet_remove_warning, pet.getName()));

        Button positiveBtn = alertDialogView.findViewById(R.id.alert_dialog_remove_warning_delete_btn);
        positiveBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                useCase = UseCase.DELETE_PET;
                useCasePetProfile.deletePet(pet.getId());
                alertDialog.dismiss();
            }
        });

        Button negativeButton = alertDialogView.findViewById(R.id.alert_dialog_remove_warning_cancel_btn);
        negativeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });

        alertDialog.setCancelable(false);
        alertDialog.setView(alertDialogView);
        // Clears the window background so only the inflated layout is drawn.
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        alertDialog.show();
    }

    /**
     * The picked, square-cropped image comes back to onActivityResult under PICTURE_REQUEST_CODE.
     */
    private void startImagePicker() {
        ImagePicker.Companion.with(getActivity())
                .crop()
                .compress(1024)         //Final image size will be less than 1 MB(Optional)
                .maxResultSize(1080, 1080)
                .cropSquare()//Final image resolution will be less than 1080 x 1080(Optional)
                .start(PICTURE_REQUEST_CODE);  //Image request code
    }

    /**
     * "Try again" repeats the failed request, as a refreshed session does. "Quit" returns to pet
     * management without saving.
     */
    private void showErrorWarning(String message) {
        final AlertDialog alertDialog = new AlertDialog.Builder(getContext()).create();
        View alertDialogView = getLayoutInflater().inflate(R.layout.alert_dialog_general, null);

        TextView title = alertDialogView.findViewById(R.id.alert_dialog_general_tv);
        title.setText(message);

        Button positiveBtn = alertDialogView.findViewById(R.id.alert_dialog_positive_btn);
        positiveBtn.setText(getString(R.string.companions_pet_button_try_again));

        Button negativeBtn = alertDialogView.findViewById(R.id.alert_dialog_negative_btn);
        negativeBtn.setText(getString(R.string.companions_pet_button_quit));

        // "Try again" calls onSessionRefreshed directly, without refreshing the session, so the
        // recorded useCase is simply resent.
        positiveBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
                onSessionRefreshed();
            }
        });

        // editCount was already reset in onError, so nothing pending is saved on the way out.
        negativeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();

                NavDirections directions = PetProfileFragmentDirections.actionPetProfileFragmentToPetManagementFragment();
                Navigation.findNavController(getActivity(), R.id.nav_host_fragment).navigate(directions);
            }
        });

        alertDialog.setCancelable(false);
        alertDialog.setView(alertDialogView);
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        alertDialog.show();
    }

    private void updateViewModels() {
        // As in PetAndTrackerViewModel's own updates, a list never fetched is left to the next
        // fetch, which reads the stored pet (coming from pet setup, nothing has fetched it yet).
        for (int i = 0; petAndTrackerViewModel.getPetAndTrackers() != null && i < petAndTrackerViewModel.getPetAndTrackers().size(); i++) {
            // Replaces only the first entry whose pet id matches with a new PetAndTracker, keeping
            // that entry's tracker when it has one.
            if (petAndTrackerViewModel.getPetAndTrackers().get(i).pet != null && petAndTrackerViewModel.getPetAndTrackers().get(i).pet.getId() == pet.getId()) {

                if (petAndTrackerViewModel.getPetAndTrackers().get(i).tracker == null) {
                    petAndTrackerViewModel.getPetAndTrackers().set(i, new PetAndTracker(pet));
                } else {
                    petAndTrackerViewModel.getPetAndTrackers().set(i, new PetAndTracker(petAndTrackerViewModel.getPetAndTrackers().get(i).tracker, pet));
                }

                break;
            }
        }
        ((MenuActivity) getContext()).updateAdapterAndViewModel(pet);
    }

    /**
     * Kinds of request that onSessionRefreshed can resend.
     */
    public enum UseCase {
        UPDATE_PET, DELETE_PET, UPLOAD_IMAGE
    }
}
