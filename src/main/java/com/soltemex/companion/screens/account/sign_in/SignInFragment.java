/*
 * Drives the sign-in screen: it checks the typed mail and password, fetches a Firebase instance ID
 * token, and hands both to UseCaseSignIn. The reply is stored in SharedPreferencesManager and
 * makes UseCasePetAndTrackers fetch the account's trackers, pets and pictures. Results come back
 * through the listener interfaces this class implements, so the use cases need this fragment
 * registered; onCreate and onResume register it and onStop removes it. The fetched data picks the
 * next screen: tracker setup when there are no trackers, pet naming for the first tracker when
 * there are no pets, otherwise the map. The map route first saves pictures off the main thread,
 * then writes pets and trackers to the repositories and the shared PetViewModel. A
 * forgotten-password dialog runs on its own through UseCasePassword, and network failures are
 * turned into toasts.
 */
package com.soltemex.companion.screens.account.sign_in;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.InputType;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.NonNull;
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
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.soltemex.companion.R;
import com.soltemex.companion.commnon.application.App;
import com.soltemex.companion.network.UtilsNetwork;
import com.soltemex.companion.network.account.UseCasePassword;
import com.soltemex.companion.network.account.UseCaseSignIn;
import com.soltemex.companion.network.model.User;
import com.soltemex.companion.network.pet.PetSchema;
import com.soltemex.companion.network.tracker.TrackerSchema;
import com.soltemex.companion.network.tracker.UseCasePetAndTrackers;
import com.soltemex.companion.network.validator.Validator;
import com.soltemex.companion.screens.account.SignInSignUpErrors;
import com.soltemex.companion.screens.common.fragment.BaseFragment;
import com.soltemex.companion.screens.pet_management.model.Pet;
import com.soltemex.companion.screens.pet_management.model.PetViewModel;
import com.soltemex.companion.screens.pet_management.model.Tracker;
import com.soltemex.companion.screens.setup.pet.ImageSchema;
import com.soltemex.companion.storage.ImageSaver;
import com.soltemex.companion.storage.database.SharedPreferencesManager;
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

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SignInFragment extends BaseFragment implements SignInViewMvc.Listener, UseCaseSignIn.Listener,
                                                            UseCasePetAndTrackers.Listener{
    private static final String LOG_TAG = SignInFragment.class.getName();

    @Inject
    UseCaseSignIn useCaseSignIn;

    @Inject
    UseCasePetAndTrackers useCasePetAndTrackers;

    @Inject
    UseCasePassword useCasePassword;

    @Inject
    TrackerRepository trackerRepository;

    @Inject
    PetRepository petRepository;

    private SignInViewMvc signInViewMvc;
    private SharedPreferencesManager sharedPreferencesManager;
    /**
     * Turned to false once a pet with a linked tracker has been made the app's current pet, so
     * later pets in the same loop don't replace it; nothing in this class sets it back to true.
     */
    private boolean isFirstElementWithLinkedTracker = true;
    /**
     * Obtained through the activity's ViewModelProvider, so the pet list is shared with other
     * fragments of the same activity rather than owned by this one.
     */
    private PetViewModel model;

    private Gson gson = new Gson();
    /**
     * Set from onSubscribe of the picture-saving Completable; it stays null unless a fetch
     * returned both trackers and pets.
     */
    private Disposable imagesDisposable;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection has to come first, because the injected use cases used on the next lines are
        // null until then.
        getPresentationComponent().inject(this);
        sharedPreferencesManager = SharedPreferencesManager.getInstance();
        useCaseSignIn.registerListener(this);
        useCasePetAndTrackers.registerListener(this);
        model = new ViewModelProvider(requireActivity()).get(PetViewModel.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstance) {
        signInViewMvc = new SignInViewMvcImpl(inflater, container);
        signInViewMvc.registerListener(this);
        return signInViewMvc.getRootView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // onStop removes all three listeners, so they are added again each time the screen comes
        // back to the foreground.
        signInViewMvc.registerListener(this);
        useCaseSignIn.registerListener(this);
        useCasePetAndTrackers.registerListener(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        signInViewMvc.unregisterListener(this);
        useCaseSignIn.unregisterListener(this);
        useCasePetAndTrackers.unregisterListener(this);
    }

    /**
     * Pictures still being saved are no longer handed on once the screen is gone.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (imagesDisposable != null) {
            imagesDisposable.dispose();
        }
    }

    @Override
    public void onSignInClicked() {
        // The checks stop at the first failure, so only one error shows at a time: an empty mail
        // wins over an empty password, which wins over a badly formed mail.
        if(UtilsNetwork.isNetworkAvailable(getContext())){
            if(signInViewMvc.isMailEmpty()){//check if mail is empty
                signInViewMvc.showError(SignInSignUpErrors.MAIL_EMPTY);
            }else if(signInViewMvc.isPasswordEmpty()){//check if password is empty
                signInViewMvc.showError(SignInSignUpErrors.PASSWORD_EMPTY);
            }else if(!Validator.isEmailValid(signInViewMvc.getMail())){//check if mail is in the right format
                signInViewMvc.showError(SignInSignUpErrors.MAIL_NOT_VALID);
            }else{
              // The sign-in request is sent from the token callback, because the server call needs
              // the token.
              getFirebaseToken();

            }
        }else{
            // Without a network neither the token fetch nor the sign-in request is started.
            Toast.makeText(getActivity(), getString(R.string.toast_error_no_connection_to_internet), Toast.LENGTH_SHORT).show();
        }
    }

    private void getFirebaseToken() {
        // Completes asynchronously, and the listener, added without an executor, runs once on the
        // main thread with either the token or the failure.
        FirebaseInstanceId.getInstance().getInstanceId()
                .addOnCompleteListener(new OnCompleteListener<InstanceIdResult>() {
                    @Override
                    public void onComplete(@NonNull Task<InstanceIdResult> task) {
                        // On failure the sign-in request is never sent and the progress indicator
                        // is not started. The failure is logged and the user is told.
                        if (!task.isSuccessful()) {
                            Log.w(LOG_TAG, "onComplete: ", task.getException());
                            Toast.makeText(getActivity(), getString(R.string.undefined_error), Toast.LENGTH_SHORT).show();
                            return;
                        }
                        // Get new Instance ID token
                        String token = task.getResult().getToken();
                        // Saved before sign-in is attempted, so the token stays stored even if the
                        // sign-in call then fails.
                        sharedPreferencesManager.save("FIREBASE_TOKEN", token);
                        // The indicator is stopped again in onError, in onSignIn's JSON failure
                        // branch, or in onPetAndTrackersFetched once the second request answers.
                        signInViewMvc.startProgress();
                        // Mail and password are read from the view again at this point, so what
                        // the fields hold when the token arrives is what gets sent.
                        useCaseSignIn.signIn(new User(signInViewMvc.getMail(), signInViewMvc.getPassword()), token);
                    }
                });
    }

    @Override
    public void onPasswordForgotClicked() {
        // The mail field is built in code and given to the dialog as its whole content view.
        final EditText mailEt = new EditText(getContext());
        mailEt.setHint(R.string.account_email);
        mailEt.setInputType(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS |
                InputType.TYPE_CLASS_TEXT);

        final AlertDialog alertDialog = new AlertDialog.Builder(getContext())
                .setView(mailEt)
                .setTitle(R.string.account_forgot_password)
                .setPositiveButton(R.string.account_password_reset, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(final DialogInterface dialogInterface, int i) {
                        // An empty field fails before the validator is consulted; either way only
                        // a toast is shown and no request is made.
                        if(mailEt.getText().toString().isEmpty() ||
                                !Validator.isEmailValid(mailEt.getText().toString())){
                            Toast.makeText(getContext(), getString(R.string.toast_error_login_email_not_valid), Toast.LENGTH_SHORT).show();

                        }else{

                            try {
                                useCasePassword.requestNewPassword(mailEt.getText().toString());

                                // The listener is one-shot: it removes itself after its first
                                // answer, success or error.
                                useCasePassword.registerListener(new UseCasePassword.Listener() {
                                    @Override
                                    public void onPasswordForgetRequested(JSONObject response) {
                                        Log.d(LOG_TAG, "onPasswordForgetRequested: "+response);
                                        Toast.makeText(getActivity(), getString(R.string.account_forgot_password_request_ok), Toast.LENGTH_SHORT).show();
                                        dialogInterface.dismiss();
                                        useCasePassword.unregisterListener(this);
                                    }

                                    @Override
                                    public void onError(VolleyError error) {
                                        dialogInterface.dismiss();
                                        Log.e(LOG_TAG, "onError: ", error);
                                        // A ClientError carries a message from the server, shown
                                        // from element 1 of what parseVolleyError returns; every
                                        // other error type maps to a fixed string.
                                        if(error instanceof ClientError){
                                            Toast.makeText(getActivity(), UtilsNetwork.parseVolleyError(error)[1], Toast.LENGTH_SHORT).show();
                                        }else{
                                            if(error instanceof TimeoutError
                                                    || error instanceof NoConnectionError){
                                                Toast.makeText(getActivity(),
                                                        getString(R.string.server_error_no_connection_to_server),
                                                        Toast.LENGTH_SHORT).show();
                                            }else if (error instanceof ServerError) {
                                                Toast.makeText(getActivity(), getString(R.string.server_error_no_connection_to_server), Toast.LENGTH_SHORT).show();
                                            } else if (error instanceof NetworkError) {
                                                Toast.makeText(getActivity(), getString(R.string.toast_error_no_connection_to_internet), Toast.LENGTH_SHORT).show();
                                            } else if (error instanceof ParseError) {
                                                Toast.makeText(getActivity(), getString(R.string.undefined_error), Toast.LENGTH_SHORT).show();
                                            }else if (error instanceof AuthFailureError) {
                                                // Here an AuthFailureError is reported as an unknown
                                                // mail, unlike sign-in's onError, which only shows a
                                                // message for a 403.
                                                Toast.makeText(getActivity(), getString(R.string.account_forgot_password_email_unkown), Toast.LENGTH_SHORT).show();
                                            }
                                            else {
                                                Toast.makeText(getActivity(), getString(R.string.undefined_error), Toast.LENGTH_SHORT).show();
                                            }
                                        }

                                        useCasePassword.unregisterListener(this);
                                    }
                                });
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                })
                .setNegativeButton(R.string.button_cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.cancel();
                    }
                })
                .create();
        alertDialog.show();
        // An AlertDialog creates its buttons only when shown, so getButton would return null
        // before show() and the colours must be set after it.
        alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(getResources().getColor(R.color.alert_dialog_text_button_color));
        alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(getResources().getColor(R.color.alert_dialog_text_button_color));
    }

    @Override
    public void onBackClicked() {
        getActivity().onBackPressed();
    }

    @Override
    public void onSignIn(String response) {

        try {
            // The reply must hold id, name, email and token; a missing or mistyped field throws
            // JSONException, and fields saved before the failing one stay saved.
            JSONObject res = new JSONObject(response);
            User user = new User(res.getLong("id"),res.getString("name"),
                                    res.getString("email"));

            sharedPreferencesManager.save("USER_ID", user.getId());
            sharedPreferencesManager.save("USER_NAME", user.getName());
            sharedPreferencesManager.save("USER_MAIL", user.getEmail());
            sharedPreferencesManager.save("TOKEN", res.getString("token"));
        } catch (JSONException e) {
            e.printStackTrace();
            // Without the user fields and token, sign-in goes no further.
            signInViewMvc.stopProgress();
            Toast.makeText(getActivity(), getString(R.string.undefined_error), Toast.LENGTH_SHORT).show();
            return;
        }

        // The second request starts only after the user data and token are stored; its result
        // arrives in onPetAndTrackersFetched.
        useCasePetAndTrackers.getTrackersAndPets();
    }

    @Override
    public void onPetAndTrackersFetched(JSONArray trackersArray, JSONArray petsArray, JSONArray checksumArray) {

        // Progress stops here for every branch below, including the one that still waits for
        // pictures to be saved.
        signInViewMvc.stopProgress();

        if (trackersArray.length() == 0) {
            // No tracker on the account: go to tracker setup as a first setup, with no pet passed.
            NavDirections action = SignInFragmentDirections.actionFragmentSignInToSetupTrackerOptionFragment(true,null);
            Navigation.findNavController(signInViewMvc.getRootView()).navigate(action);
        } else {
            final ArrayList<TrackerSchema> trackers = gson.fromJson(trackersArray.toString(), new TypeToken<List<TrackerSchema>>(){}.getType());
            if (petsArray.length() != 0) {
                final ArrayList<PetSchema> pets = gson.fromJson(petsArray.toString(), new TypeToken<List<PetSchema>>(){}.getType());

                // Picture entries come from the third array and are tied to pets only through file
                // names; see saveImagesFromSaver.
                ArrayList<ImageSchema> imagesArray = gson.fromJson(checksumArray.toString(), new TypeToken<List<ImageSchema>>(){}.getType());
                // Subscribing starts the save; navigation waits until it finishes.
                saveImagesFromSaver(imagesArray).subscribe(new CompletableObserver() {
                    @Override
                    public void onSubscribe(final Disposable d) {
                        // Kept as soon as the subscription starts, so onDestroy can cancel it
                        // while pictures are still being written.
                        imagesDisposable = d;
                    }

                    @Override
                    public void onComplete() {
                        // onComplete runs on the computation thread used by saveImagesFromSaver,
                        // so the inserts, the view model update and navigation are moved back to
                        // the main thread.
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                insertDataInDBAndGoForward(pets, trackers);
                            }
                        }
                        );
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Sign-in goes on without the pictures, which then show as the defaults.
                        Log.e(LOG_TAG, "onError: ", e);
                        onComplete();
                    }
                });
            } else {
                // Trackers but no pets: only the first tracker is stored and its id is passed to
                // pet naming. A null colour becomes DEFAULT; any other value must match a
                // Tracker.Color constant name exactly, or valueOf throws IllegalArgumentException.
                trackerRepository.insert(new Tracker(trackers.get(0).getId(), trackers.get(0).getName(),
                        trackers.get(0).getAttributes().getColor() != null ? Tracker.Color.valueOf(trackers.get(0).getAttributes().getColor()) : Tracker.Color.DEFAULT));
                NavDirections action = SignInFragmentDirections
                        .actionSignInFragmentToSetupPetChooseNameFragment(trackers.get(0).getId());
                Navigation.findNavController(signInViewMvc.getRootView()).navigate(action);

            }
        }
    }

    /**
     * Builds a Pet from each schema, stores it in PetRepository and the shared PetViewModel, then
     * stores every tracker and opens the map; it must run on the main thread because it ends in
     * navigation.
     */
    private void insertDataInDBAndGoForward(ArrayList<PetSchema> pets, ArrayList<TrackerSchema> trackers) {
        for (PetSchema petSchema : pets) {
            Pet pet;
            // A pet with a companion gets its device id in the constructor and its name as tracker
            // serial number; a pet without one gets neither.
            if(petSchema.getAttributes().getCompanion() != null){
                // Picture names are set only when the server says a picture exists, and match the
                // names saveImagesFromSaver writes: pet 42 gets "42_profile.png" and
                // "42_dog_pin.png". Gender and castration are indexes into enum order, so 0 maps
                // to the first constant and a value at or past the constant count throws
                // ArrayIndexOutOfBoundsException.
                pet = new Pet(petSchema.getId(),
                        petSchema.getName(),
                        petSchema.getAttributes().getBirthday(),
                        petSchema.getAttributes().isImageAvailable()?petSchema.getId()+"_profile.png":null,
                        petSchema.getAttributes().isImageAvailable()?petSchema.getId()+"_dog_pin.png":null,
                        petSchema.getAttributes().getBreed(),
                        petSchema.getAttributes().getWeight(),
                        petSchema.getAttributes().getSize(),
                        Pet.Sex.values()[petSchema.getAttributes().getGender()],
                        Pet.Sterilized.values()[petSchema.getAttributes().getCastrated()],
                        petSchema.getAttributes().getChipId(),
                        petSchema.getAttributes().getCompanion().getDeviceId());
                pet.setTrackerSerialNum(petSchema.getAttributes().getCompanion().getName());
            }else{
                pet = new Pet(petSchema.getId(),
                        petSchema.getName(),
                        petSchema.getAttributes().getBirthday(),
                        petSchema.getAttributes().isImageAvailable()?petSchema.getId()+"_profile.png":null,
                        petSchema.getAttributes().isImageAvailable()?petSchema.getId()+"_dog_pin.png":null,
                        petSchema.getAttributes().getBreed(),
                        petSchema.getAttributes().getWeight(),
                        petSchema.getAttributes().getSize(),
                        Pet.Sex.values()[petSchema.getAttributes().getGender()],
                        Pet.Sterilized.values()[petSchema.getAttributes().getCastrated()],
                        petSchema.getAttributes().getChipId());

            }

            // Only the first pet, in server order, with a non-zero tracker id becomes App's
            // current pet; pets without one, or later ones, are only stored.
            if(this.isFirstElementWithLinkedTracker && pet.getTrackerId() != 0){
                App.setPet(pet);
                isFirstElementWithLinkedTracker = false;
            }

            // Each pet goes both to the database and to the in-memory model shared with the
            // activity.
            petRepository.insert(pet);
            model.addPet(pet);
        }

        Tracker tracker;
        // Every tracker is stored, whether or not a pet refers to it; colour is handled as in the
        // no-pet branch above.
        for (TrackerSchema trackerSchema : trackers) {
            tracker = new Tracker(trackerSchema.getId(), trackerSchema.getName(),
                    trackerSchema.getAttributes().getColor() != null? Tracker.Color.valueOf(trackerSchema.getAttributes().getColor()):Tracker.Color.DEFAULT);
            trackerRepository.insert(tracker);
        }

        NavDirections navAction = SignInFragmentDirections.actionFragmentSignInToMapFragment();
        Navigation.findNavController(signInViewMvc.getRootView()).navigate(navAction);

    }

    /**
     * Returns a cold Completable: nothing is decoded or written until it is subscribed, and the
     * work then runs on the computation scheduler. For each entry with a profile picture, both the
     * profile and the pin picture are Base64-decoded, turned into bitmaps by Glide and written to
     * their own directories under the driver id; an entry without a profile picture is skipped,
     * pin included. Any exception from decoding, Glide or saving ends the loop and reaches the
     * observer's onError, and pictures saved before it stay on disk.
     */
    private Completable saveImagesFromSaver(List<ImageSchema> imageSchemas){
       // Taken here, on the main thread, as the fragment may be detached while this runs.
       final Context context = getContext();
       return Completable.create(new CompletableOnSubscribe() {
           @SuppressLint("CheckResult")
           @Override
           public void subscribe(CompletableEmitter emitter) throws Throwable {
               for (ImageSchema imageSchema : imageSchemas) {
                   if(imageSchema.getProfil() != null){
                       // submit().get() blocks until Glide has the bitmap, which is why the whole
                       // loop runs off the main thread.
                       Bitmap profileBitmap = Glide.with(context)
                               .asBitmap()
                               .load(Base64.decode(imageSchema.getProfil(), Base64.DEFAULT))
                               .submit().get();
                               new ImageSaver(context)
                                        .setFileName(imageSchema.getDriverId() + "_profile.png")
                                        .setDirectoryName("profile_pictures")
                                        .save(profileBitmap);

                       Bitmap pinBitmap = Glide.with(context)
                               .asBitmap()
                               .load(Base64.decode(imageSchema.getDogpin(), Base64.DEFAULT))
                               .submit().get();
                       new ImageSaver(context)
                               .setFileName(imageSchema.getDriverId() + "_dog_pin.png")
                               .setDirectoryName("dog_pin_pictures")
                               .save(pinBitmap);
                   }
               }
               // Reached only after every entry has been handled, so completion is signalled once,
               // after all writes.
               emitter.onComplete();

           }
       }).subscribeOn(Schedulers.computation());


    }

    /**
     * Handles failures of the sign-in request and stops the progress indicator before choosing a
     * message.
     */
    @SuppressLint("CheckResult")
    @Override
    public void onError(VolleyError e, int errorTries) {
        signInViewMvc.stopProgress();
        // ClientError is tested before ServerError, its superclass in Volley, and
        // NoConnectionError before NetworkError, its superclass, so the more specific message
        // wins.
        if(e instanceof ClientError){

            Log.d(LOG_TAG, "onError: client error");
            Toast.makeText(getActivity(), UtilsNetwork.parseVolleyError(e)[1], Toast.LENGTH_SHORT).show();
        }else{
            if(e instanceof TimeoutError || e instanceof NoConnectionError){
                Toast.makeText(getActivity(), getString(R.string.server_error_no_connection_to_server), Toast.LENGTH_SHORT).show();
            }else if (e instanceof ServerError) {
                Toast.makeText(getActivity(), getString(R.string.server_error_no_connection_to_server), Toast.LENGTH_SHORT).show();
            } else if (e instanceof NetworkError) {
                Toast.makeText(getActivity(), getString(R.string.toast_error_no_connection_to_internet), Toast.LENGTH_SHORT).show();
            } else if (e instanceof ParseError) {
                Toast.makeText(getActivity(), getString(R.string.undefined_error), Toast.LENGTH_SHORT).show();
            }else if (e instanceof AuthFailureError) {
                // An AuthFailureError shows a message only when the first parseVolleyError element
                // is "403"; any other code just leaves the indicator stopped.
                if (UtilsNetwork.parseVolleyError(e)[0].equals("403")) {
                    Toast.makeText(getContext(), getString(R.string.toast_server_error_login_account), Toast.LENGTH_SHORT).show();
                }
            }
            else {
                Toast.makeText(getActivity(), getString(R.string.undefined_error), Toast.LENGTH_SHORT).show();
            }
        }
    }

}
