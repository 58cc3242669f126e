/*
 * Lets the user enter a 16-character setup ID, links that tracker to the user on the server,
 * stores it locally, and then either links it to a pet passed in the navigation arguments, opens
 * the pet-naming step on first setup, or adds it to the shared pet list and returns to pet
 * management. UseCaseTracker and UseCaseSession report back through the listener callbacks here.
 * The useCase field records which request was sent last, so onSessionRefreshed can resend it after
 * an auth failure. onTrackerLinkedWithUser fills trackerSchema and pet, and onPetLinkedWithTracker
 * and the retry read them, so those callbacks depend on that order.
 */
package com.soltemex.companion.screens.setup.tracker;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.google.gson.Gson;
import com.soltemex.companion.R;
import com.soltemex.companion.databinding.FragmentSetupTrackerAlternativeBinding;
import com.soltemex.companion.network.UtilsNetwork;
import com.soltemex.companion.network.session.UseCaseSession;
import com.soltemex.companion.network.tracker.TrackerSchema;
import com.soltemex.companion.network.tracker.UseCaseTracker;
import com.soltemex.companion.screens.common.fragment.BaseFragment;
import com.soltemex.companion.screens.common.view_model.ViewModelFactory;
import com.soltemex.companion.screens.menu.MenuActivity;
import com.soltemex.companion.screens.pet_management.model.Pet;
import com.soltemex.companion.screens.pet_management.model.PetAndTracker;
import com.soltemex.companion.screens.pet_management.model.PetAndTrackerViewModel;
import com.soltemex.companion.screens.pet_management.model.Tracker;
import com.soltemex.companion.storage.database.SharedPreferencesManager;
import com.soltemex.companion.storage.executor.TrackerRepository;

import javax.inject.Inject;

import org.json.JSONObject;

public class SetupTrackerAlternativeFragment extends BaseFragment implements UseCaseTracker.Listener,
        UseCaseSession.Listener {

    private static final String LOG_TAG = SetupTrackerAlternativeFragment.class.getCanonicalName();

    FragmentSetupTrackerAlternativeBinding binding;

    @Inject
    UseCaseTracker useCaseTracker;

    @Inject
    ViewModelFactory viewModelFactory;

    @Inject
    TrackerRepository trackerRepository;

    @Inject
    UseCaseSession useCaseSession;

    private SetupTrackerAlternativeFragmentArgs args;
    private PetAndTrackerViewModel petAndTrackerViewModel;

    /**
     * Set only when the forward button passes the length check, and resent by the LINK_WITH_USER
     * retry.
     */
    private String trackerSerialNum;

    /**
     * Deserialized from the pet argument in onTrackerLinkedWithUser and null until then;
     * onPetLinkedWithTracker and the LINK_WITH_PET retry read it.
     */
    private Pet pet;

    // Use case to keep track which one it is
    private UseCase useCase;
    /**
     * Selects which request onSessionRefreshed resends.
     */
    public enum UseCase {
        LINK_WITH_USER,
        LINK_WITH_PET
    }

    /**
     * Parsed server response for the linked tracker; its id and name feed the local tracker, the
     * pet link and the list items.
     */
    private TrackerSchema trackerSchema;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must run before the listeners are registered, because the use case fields are
        // unset until then.
        getPresentationComponent().inject(this);

        useCaseTracker.registerListener(this);
        useCaseSession.registerListener(this);

        // fromBundle throws IllegalArgumentException if either the pet or the first-setup key is
        // missing, so every route to this fragment must supply both.
        args = SetupTrackerAlternativeFragmentArgs.fromBundle(getArguments());

        // Share the activity-scoped view model
        petAndTrackerViewModel = new ViewModelProvider(requireActivity(), viewModelFactory).get(PetAndTrackerViewModel.class);

    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentSetupTrackerAlternativeBinding.inflate(inflater, container, false);

        binding.fragmentSetupTrackerAlternativeForwardBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ensure that the entered setup ID has the right length
                if(binding.fragmentSetupTrackerAlternativeSerialNumEt.getText().toString().length() != 16) {
                    Toast.makeText(getActivity(), getString(R.string.input_error_setup_id), Toast.LENGTH_SHORT).show();
                } else {

                    trackerSerialNum = binding.fragmentSetupTrackerAlternativeSerialNumEt.getText().toString();

                    // Link tracker with user on the server
                    useCaseTracker.linkTrackerWithUser(trackerSerialNum);

                    // Remember which use case we are in
                    useCase = UseCase.LINK_WITH_USER;
                }
            }
        });

        binding.fragmentSetupTrackerAlternativeBackBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();
            }
        });


        return binding.getRoot();
    }

    /**
     * Pairs with the unregister in onStop, so a fragment that comes back to the foreground gets
     * its callbacks again.
     */
    @Override
    public void onResume() {
        super.onResume();
        useCaseTracker.registerListener(this);
        useCaseSession.registerListener(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        useCaseTracker.unregisterListener(this);
        useCaseSession.unregisterListener(this);
    }

    /**
     * Resends the recorded request with the same serial number, or the same tracker and pet ids,
     * as the first attempt.
     */
    @Override
    public void onSessionRefreshed() {
        // Retry last request
        switch (useCase) {
            case LINK_WITH_USER:
                useCaseTracker.linkTrackerWithUser(trackerSerialNum);
                break;
            case LINK_WITH_PET:
                // Depends on trackerSchema and pet having been set by onTrackerLinkedWithUser
                // before the pet link was first sent.
                useCaseTracker.linkPetWithTracker(trackerSchema.getId(), pet.getId());
        }
    }

    @Override
    public void onTrackerLinkedWithUser(JSONObject jsonTrackerSchema) {

        // Gson maps the JSON object onto TrackerSchema by field name.
        Gson gson = new Gson();
        // Parse whole POJO
        trackerSchema = gson.fromJson(jsonTrackerSchema.toString(), TrackerSchema.class);

        // A null color becomes DEFAULT; any other string must match a Tracker.Color constant name
        // exactly, or valueOf throws IllegalArgumentException.
        Tracker newTracker = new Tracker(trackerSchema.getId(),
                trackerSchema.getName(),
                trackerSchema.getAttributes().getColor() == null ? Tracker.Color.DEFAULT : Tracker.Color.valueOf(trackerSchema.getAttributes().getColor()));

        // Register tracker locally
        trackerRepository.insert(newTracker);

        // The tracker has already been inserted locally at this point. The pet argument takes
        // precedence over the first-setup flag: with a pet present and the flag true, the pet is
        // linked and the naming screen is not opened.
        if (args.getPet() != null) {
            // The pet argument is a JSON string; the parsed Pet is kept for
            // onPetLinkedWithTracker.
            pet = gson.fromJson(args.getPet(), Pet.class);
            useCaseTracker.linkPetWithTracker(trackerSchema.getId(), pet.getId());

            // Remember which use case we are in
            useCase = UseCase.LINK_WITH_PET;
        }
        else if (args.getIsFIrstSetUp()) {
            // Navigate to name the pet fragment
            SetupTrackerAlternativeFragmentDirections.ActionSetupTrackerAlternativFragmentToSetupPetChooseNameFragment direction
                    = SetupTrackerAlternativeFragmentDirections.actionSetupTrackerAlternativFragmentToSetupPetChooseNameFragment(trackerSchema.getId());
            // Passes the new tracker's id on to the naming screen.
            Navigation.findNavController(binding.getRoot()).navigate(direction);
        } else {
            // Adds a pet-less entry for the new tracker to the activity-scoped list that pet
            // management shows.
            petAndTrackerViewModel.addToList(new PetAndTracker(new Tracker(trackerSchema.getId(),
                    trackerSchema.getName(),
                    trackerSchema.getAttributes().getColor() == null ? Tracker.Color.DEFAULT : Tracker.Color.valueOf(trackerSchema.getAttributes().getColor()))));
            NavDirections direction = SetupTrackerAlternativeFragmentDirections.actionSetupTrackerAlternativFragmentToPetManagementFragment();
            Navigation.findNavController(binding.getRoot()).navigate(direction);
        }

    }

    /**
     * Builds every update from the trackerSchema and pet stored earlier, not from the jsonTracker
     * response. The host context must be a MenuActivity for the cast below.
     */
    @Override
    public void onPetLinkedWithTracker(JSONObject jsonTracker) {

        // Update the local pet with the information
        trackerRepository.pairPetWithTracker(pet.getId(), trackerSchema.getId());
        // Mirrors the repository pairing on the in-memory pet, so the list item built next carries
        // the tracker id and name.
        pet.setTrackerId(trackerSchema.getId());
        pet.setTrackerSerialNum(trackerSchema.getName());

        // Update the pet-tracker pair in the view model to be displayed in recycler view
        petAndTrackerViewModel.updatePetListItem(new PetAndTracker(new Tracker(trackerSchema.getId(),
                trackerSchema.getName(),
                trackerSchema.getAttributes().getColor() == null ? Tracker.Color.DEFAULT : Tracker.Color.valueOf(trackerSchema.getAttributes().getColor())), pet));

        // Forces the MenuActivity to update the use cases and viewmodelist automatically
        ((MenuActivity) getContext()).updateAdapterAndViewModel(pet);

        // Navigate back to pet fragment
        NavDirections direction = SetupTrackerAlternativeFragmentDirections.actionSetupTrackerAlternativFragmentToPetManagementFragment();
        // Pet management is the destination whether the tracker was linked to an existing pet or
        // added without one.
        Navigation.findNavController(binding.getRoot()).navigate(direction);
    }

    /**
     * errorTries counts earlier attempts. Auth failures refresh the session while it is 0 to
     * 2, so at most three refreshes happen before an error is shown.
     */
    @Override
    public void onError(VolleyError error, int errorTries) {

        if (error instanceof ClientError) {

            // Element 0 of the parsed array is used as the error code and element 1 as the
            // message. For example, code "402" opens the already-linked screen and any other code
            // shows the message.
            String errorCode = UtilsNetwork.parseVolleyError(error)[0];
            if (errorCode.equals("402")) {
                // Navigate to tracker already linked if this exception is occured
                SetupTrackerAlternativeFragmentDirections.ActionSetupTrackerAlternativFragmentToTrackerAlreadyLinked linked =
                        SetupTrackerAlternativeFragmentDirections.actionSetupTrackerAlternativFragmentToTrackerAlreadyLinked
                                (binding.fragmentSetupTrackerAlternativeSerialNumEt.getText().toString());
                Navigation.findNavController(binding.getRoot()).navigate(linked);
            } else {
                Toast.makeText(getActivity(), UtilsNetwork.parseVolleyError(error)[1], Toast.LENGTH_SHORT).show();
            }

        } else if (error instanceof TimeoutError || error instanceof NoConnectionError) {
            // In Volley, ClientError extends ServerError and NoConnectionError extends
            // NetworkError. The subclass checks therefore have to come first, or client errors and
            // missing connections would get the more general messages.
            Toast.makeText(getActivity(), getString(R.string.server_error_no_connection_to_server), Toast.LENGTH_SHORT).show();
        } else if (error instanceof ServerError) {
            Toast.makeText(getActivity(), getString(R.string.server_error_no_connection_to_server), Toast.LENGTH_SHORT).show();
        } else if (error instanceof NetworkError) {
            Toast.makeText(getActivity(), getString(R.string.toast_error_no_connection_to_internet), Toast.LENGTH_SHORT).show();
        } else if (error instanceof ParseError) {
            Toast.makeText(getActivity(), getString(R.string.undefined_error), Toast.LENGTH_SHORT).show();
        } else if (error instanceof AuthFailureError) {
            // Refresh the session up to three times, otherwise show an error
            if (errorTries <= 2) {
                // Get saved token
                String token = SharedPreferencesManager.getInstance().load("TOKEN", "");
                // The outcome arrives in onSessionRefreshed, which resends the request recorded in
                // useCase. With errorTries at 2 a refresh still happens; at 3 the toast below is
                // shown.
                useCaseSession.refreshSession(token);
            }
            else {
                Toast.makeText(getActivity(), getString(R.string.undefined_error), Toast.LENGTH_SHORT).show();
            }

        } else {
            // Covers every other VolleyError type.
            Toast.makeText(getActivity(), getString(R.string.undefined_error), Toast.LENGTH_SHORT).show();
        }
    }
}
