/*
 * Shows the signed-in user's name and mail from shared preferences and runs two server actions,
 * sign-out and newsletter activation, through injected use cases. Results come back through the
 * listener methods here. Each button records in useCase which action it started, so that when an
 * auth failure reaches onError, the session is refreshed and onSessionRefreshed repeats that
 * action. A successful sign-out clears stored credentials, the app-level cookie and pet, both
 * repositories, both view model lists, the menu adapter and two picture directories, then
 * navigates to the sign-in-or-sign-up screen. Listeners are registered in onCreate and onResume
 * and removed in onStop.
 */
package com.soltemex.companion.screens.account_management;

import android.app.AlertDialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Toast;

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
import com.soltemex.companion.R;
import com.soltemex.companion.commnon.application.App;
import com.soltemex.companion.databinding.FragmentAccountManagementBinding;
import com.soltemex.companion.network.UtilsNetwork;
import com.soltemex.companion.network.account.UseCaseSignOut;
import com.soltemex.companion.network.newsletter.UseCaseNewsletter;
import com.soltemex.companion.network.session.UseCaseSession;
import com.soltemex.companion.screens.common.fragment.BaseFragment;
import com.soltemex.companion.screens.common.view_model.ViewModelFactory;
import com.soltemex.companion.screens.menu.MenuActivity;
import com.soltemex.companion.screens.pet_management.model.PetAndTrackerViewModel;
import com.soltemex.companion.screens.pet_management.model.PetViewModel;
import com.soltemex.companion.storage.ImageSaver;
import com.soltemex.companion.storage.database.SharedPreferencesManager;
import com.soltemex.companion.storage.executor.PetRepository;
import com.soltemex.companion.storage.executor.TrackerRepository;

import javax.inject.Inject;

import org.json.JSONObject;

/**
 * This class is the fragment for the management of the user account.
 */
public class AccountManagementFragment extends BaseFragment implements  UseCaseSignOut.Listener, UseCaseSession.Listener, UseCaseNewsletter.Listener {
    /**
     * The type Use case.
     */
    public enum UseCase {
        /**
         * Sign out use case.
         */
        SIGN_OUT,
        /**
         * Newsletter use case.
         */
        NEWSLETTER
    }

    /**
     * The use case sign out.
     */
    @Inject
    UseCaseSignOut useCaseSignOut;
    /**
     * The use case session.
     */
    @Inject
    UseCaseSession useCaseSession;
    /**
     * The use case newsletter.
     */
    @Inject
    UseCaseNewsletter useCaseNewsletter;
    /**
     * The binding.
     */
    FragmentAccountManagementBinding binding;
    /**
     * The pet repository.
     */
    @Inject
    PetRepository petRepository;
    /**
     * The tracker repository.
     */
    @Inject
    TrackerRepository trackerRepository;
    /**
     * The use case.
     */
    private UseCase useCase;
    /**
     * The pet view model.
     */
    private PetViewModel petViewModel;
    /**
     * The pet and tracker view model.
     */
    private PetAndTrackerViewModel petAndTrackerViewModel;
    /**
     * The Shared preferences manager.
     */
    SharedPreferencesManager sharedPreferencesManager;
    /**
     * Needed to build PetAndTrackerViewModel in onCreate; PetViewModel is obtained without a
     * factory.
     */
    @Inject
    ViewModelFactory viewModelFactory;

    /**
     * Tag for the debug log written when the newsletter response arrives.
     */
    private static final String LOG_TAG = AccountManagementFragment.class.getCanonicalName();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection must come first, because the register calls and the view model lookup below
        // use fields that stay null until this call fills them.
        getPresentationComponent().inject(this);
        useCaseSignOut.registerListener(this);
        useCaseSession.registerListener(this);
        useCaseNewsletter.registerListener(this);

        // Not injected; taken from the singleton and used to read the user's mail and name and to
        // remove stored keys on sign-out.
        sharedPreferencesManager = SharedPreferencesManager.getInstance();

        // Both view models are scoped to the activity rather than this fragment, so they are the
        // same instances other users of that activity's provider receive. That is why clearing
        // their lists on sign-out reaches beyond this screen.
        this.petViewModel = new ViewModelProvider(this.requireActivity()).get(PetViewModel.class);
        this.petAndTrackerViewModel = new ViewModelProvider(this.requireActivity(), viewModelFactory)
                .get(PetAndTrackerViewModel.class);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = FragmentAccountManagementBinding.inflate(inflater, container, false);

        binding.fragmentAccountManagementSignOutBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Recorded before the request so that a later session refresh knows which action
                // to repeat.
                useCase = UseCase.SIGN_OUT;
                useCaseSignOut.signOut();
            }
        });

        binding.fragmentAccountManagementNewsLetterBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                useCase = UseCase.NEWSLETTER;
                // The mail is read at click time and is an empty string if none is stored.
                useCaseNewsletter.activateNewsletter(sharedPreferencesManager.load("USER_MAIL", ""), "yes");
            }
        });

        // Both loads default to an empty string, so the labels show blank text when the keys are
        // absent.
        binding.fragmentAccountManagementEMailTv.setText(sharedPreferencesManager.load("USER_MAIL", ""));
        binding.fragmentAccountManagementNameTv.setText(sharedPreferencesManager.load("USER_NAME", ""));

        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Adds the listeners back after each onStop removed them; on the first start this follows
        // the registration already made in onCreate.
        useCaseNewsletter.registerListener(this);
        useCaseSignOut.registerListener(this);
        useCaseSession.registerListener(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Removed in onStop rather than onDestroy, which pairs with the re-registration in
        // onResume.
        useCaseNewsletter.unregisterListener(this);
        useCaseSignOut.unregisterListener(this);
        useCaseSession.unregisterListener(this);
    }
    @Override
    public void onSignOut(String successMessage) {
        // Clears every local trace of the account before leaving: identity keys, both tokens and
        // the cookie. The successMessage argument is not used.
        sharedPreferencesManager.remove("USER_ID");
        sharedPreferencesManager.remove("USER_NAME");
        sharedPreferencesManager.remove("USER_MAIL");
        sharedPreferencesManager.remove("FIREBASE_TOKEN");
        sharedPreferencesManager.remove("TOKEN");
        sharedPreferencesManager.remove("COOKIE");

        // The values held by App are reset to null alongside the stored preference copies.
        App.setCookie(null);
        App.setPet(null);

        petRepository.clearAll();
        trackerRepository.clearAll();

        petViewModel.clearList();
        ((MenuActivity) getActivity()).clearAdapter();
        petAndTrackerViewModel.clearList();

        // Deletes the cached profile and pin pictures so the next account signed in on this device
        // does not see them.
        new ImageSaver(this.getContext())
                .setDirectoryName("profile_pictures")
                .clearDir();

        new ImageSaver(this.getContext())
                .setDirectoryName("dog_pin_pictures")
                .clearDir();

        NavDirections action =
                AccountManagementFragmentDirections.actionAccountManagementFragmentToFragmentSignInOrSignUp();
        // Navigation runs last, after all state is cleared; the nav controller is found from this
        // fragment's root view.
        Navigation.findNavController(binding.getRoot()).navigate(action);
    }

    @Override
    public void onNewsletterActivated(JSONObject response) {
        // The response is only logged, not inspected; any successful activation shows the
        // confirmation dialog.
        Log.d(LOG_TAG, "onNewsletterActivated: " + response);
        showAlertDialog();

    }

    @Override
    public void onError(VolleyError error, int attempt) {
        // Order matters because in Volley a ClientError is a ServerError and a NoConnectionError
        // is a NetworkError. Testing the subclasses first gives each its own message.
        if (error instanceof ClientError) {
            // The message shown is element 1 of the array parsed from the error.
            String requestError  = UtilsNetwork.parseVolleyError(error)[1];
            Toast.makeText(getActivity(), requestError, Toast.LENGTH_SHORT).show();

        } else if (error instanceof TimeoutError || error instanceof NoConnectionError) {
            Toast.makeText(getActivity(), getString(R.string.server_error_no_connection_to_server), Toast.LENGTH_SHORT).show();
        } else if (error instanceof ServerError) {
            Toast.makeText(getActivity(), getString(R.string.server_error_no_connection_to_server), Toast.LENGTH_SHORT).show();
        } else if (error instanceof NetworkError) {
            Toast.makeText(getActivity(), getString(R.string.toast_error_no_connection_to_internet), Toast.LENGTH_SHORT).show();
        } else if (error instanceof ParseError) {
            Toast.makeText(getActivity(), getString(R.string.undefined_error), Toast.LENGTH_SHORT).show();

        } else if (error instanceof AuthFailureError && attempt <= 2) {
            // Auth failures with attempt 0, 1 or 2 refresh the session using the stored token
            // instead of showing a toast; from attempt 3 on they fall through to the generic
            // message.
            useCaseSession.refreshSession(SharedPreferencesManager.getInstance().load("TOKEN", ""));

        } else {
            Toast.makeText(getActivity(), getString(R.string.undefined_error), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onSessionRefreshed() {
        // Repeats whichever action useCase names, with the same arguments its button handler used.
        switch (useCase) {
            case SIGN_OUT:
                useCaseSignOut.signOut();
                break;

            case NEWSLETTER:
                useCaseNewsletter.activateNewsletter(sharedPreferencesManager.load("USER_MAIL", ""), "yes");
                break;
        }
    }

    /**
     * Shows an alert dialog when the newsletter is activated.
     */
    private void showAlertDialog() {
        final AlertDialog alertDialog = new AlertDialog.Builder(getContext()).create();
            // Inflated with a null parent because the dialog supplies the container once setView
            // is applied.
            final View alertCustomDialog = getLayoutInflater().inflate(R.layout.alert_dialog_newsletter, null);
            Button btnOk = alertCustomDialog.findViewById(R.id.alert_dialog_newsletter_btn);

            btnOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    alertDialog.dismiss();
                }
            });

            // Not cancelable, so the back key and taps outside do not close it; the OK button is
            // the only way to dismiss it.
            alertDialog.setCancelable(false);
            alertDialog.setView(alertCustomDialog);
            // A transparent window background lets only the custom layout's own drawing show,
            // without the default dialog frame.
            alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            alertDialog.show();
        }
}
