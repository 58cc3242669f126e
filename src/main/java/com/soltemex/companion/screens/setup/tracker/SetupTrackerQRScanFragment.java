/*
 * Scans a tracker's QR code with the camera, asks the tracker use case to link that tracker to the
 * user, and then does one of three things: links the tracker to a pet passed in as a navigation
 * argument, moves on to naming a new pet on first setup, or returns to pet management. The camera
 * result arrives in handleResult and the network replies arrive through the UseCaseTracker and
 * UseCaseSession listener callbacks. Each stage stores what it learned in fields (qrData,
 * trackerSchema, pet, useCase) that later callbacks read. On an auth failure the session is
 * refreshed, and onSessionRefreshed replays whichever request useCase names. The camera runs
 * between onResume and onPause.
 */
package com.soltemex.companion.screens.setup.tracker;

import android.os.Bundle;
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
import com.google.gson.Gson;
import com.google.zxing.Result;
import com.soltemex.companion.R;
import com.soltemex.companion.databinding.FragmentSetupQrScanBinding;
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

import me.dm7.barcodescanner.zxing.ZXingScannerView;

import org.json.JSONObject;

public class SetupTrackerQRScanFragment extends BaseFragment implements ZXingScannerView.ResultHandler,
        UseCaseTracker.Listener, UseCaseSession.Listener {

    /**
     * View binding inflated in onCreateView; onError uses its root view to find the NavController.
     */
    private FragmentSetupQrScanBinding binding;
    /**
     * Camera preview created in onCreateView; the link callbacks also use it as the anchor view
     * for Navigation.findNavController.
     */
    private ZXingScannerView scannerView;
    private static final String LOG_TAG = SetupTrackerQRScanFragment.class.getName();
    private PetAndTrackerViewModel petAndTrackerViewModel;

    @Inject
    ViewModelFactory viewModelFactory;

    @Inject
    UseCaseTracker useCaseTracker;

    @Inject
    UseCaseSession useCaseSession;

    @Inject
    TrackerRepository trackerRepository;

    /**
     * Names the last request that was started, so that onSessionRefreshed knows which call to
     * repeat after a token refresh.
     */
    public enum UseCase {
        LINK_WITH_USER,
        LINK_WITH_PET
    }

    /**
     * Null until handleResult has parsed a code and started the first request.
     */
    private UseCase useCase;

    /**
     * Decoded from the pet argument only in the LINK_WITH_PET branch; onPetLinkedWithTracker and
     * the LINK_WITH_PET replay both read it.
     */
    private Pet pet;


    /**
     * Last parsed QR payload; its name goes to linkTrackerWithUser and, on a 402 reply, becomes
     * the trackerSerialNum argument.
     */
    private QRData qrData;
    /**
     * Tracker as described in the user-link reply; it supplies the id, name and colour for every
     * later step.
     */
    private TrackerSchema trackerSchema;

    private SetupTrackerQRScanFragmentArgs args;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must run before the two registerListener calls, because the use-case fields
        // are null until then.
        getPresentationComponent().inject(this);
        useCaseTracker.registerListener(this);
        useCaseSession.registerListener(this);

        // Throws IllegalArgumentException if the bundle lacks either the pet or the isFirstSetUp
        // key.
        args = SetupTrackerQRScanFragmentArgs.fromBundle(getArguments());

        // The view model is scoped to the activity, so other fragments of the same activity share
        // this pet list instance.
        petAndTrackerViewModel = new ViewModelProvider(requireActivity(), viewModelFactory).get(PetAndTrackerViewModel.class);
    }

    @Override
    public void onStop() {
        super.onStop();
        // While stopped, the fragment is no longer a listener; onResume registers it again.
        useCaseTracker.unregisterListener(this);
        useCaseSession.unregisterListener(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentSetupQrScanBinding.inflate(inflater, container, false);

        binding.fragmentSetupTrackerQrCancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Backs out to the previous destination without linking anything.
                Navigation.findNavController(v).navigateUp();
            }
        });

        scannerView = new ZXingScannerView(getActivity());
        binding.fragmentSetupTrackerQrScan.addView(scannerView);

        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        useCaseTracker.registerListener(this);
        useCaseSession.registerListener(this);
        // The handler is set before startCamera, so the first decoded frame reaches handleResult.
        scannerView.setResultHandler(this);
        scannerView.startCamera();
    }


    @Override
    public void handleResult(Result result) {
        Log.d(LOG_TAG, "handleResult: " + result.getText());
        try {
            // The code text must be JSON that Gson maps onto QRData; malformed text throws, as
            // does any failure while starting the request, and the catch below handles both.
            qrData = new Gson().fromJson(result.getText(), QRData.class);
            useCaseTracker.linkTrackerWithUser(qrData.getName());
            // Recorded so that an auth failure on this request is retried as a user link.
            useCase = UseCase.LINK_WITH_USER;
        } catch (Exception e) {
            Toast.makeText(getContext(), getString(R.string.toast_error_setup_tracker_scan_invalid), Toast.LENGTH_SHORT).show();
            // Hands the scanner this handler again so another code can be read.
            scannerView.resumeCameraPreview(this);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Releases the camera started in onResume.
        scannerView.stopCamera();
    }

    @Override
    public void onTrackerLinkedWithUser(JSONObject response) {
        Gson gson = new Gson();
        // The reply body is read again as TrackerSchema; the same tracker values feed the
        // repository, the view model and the navigation below.
        trackerSchema = gson.fromJson(response.toString(), TrackerSchema.class);

        // A null colour maps to Tracker.Color.DEFAULT; any other string must match a Color
        // constant name exactly, or valueOf throws IllegalArgumentException.
        trackerRepository.insert(new Tracker(
                trackerSchema.getId(),
                trackerSchema.getName(),
                trackerSchema.getAttributes().getColor() == null ? Tracker.Color.DEFAULT : Tracker.Color.valueOf(trackerSchema.getAttributes().getColor())
        ));

        // A pet argument means the tracker is being attached to an existing pet, so a second
        // request follows instead of navigation.
        if (args.getPet() != null) {
            pet = gson.fromJson(args.getPet(), Pet.class);
            useCaseTracker.linkPetWithTracker(trackerSchema.getId(), pet.getId());
            useCase = UseCase.LINK_WITH_PET;
        } else if (args.getIsFirstSetUp()) {
            // On first setup there is no pet yet, so the tracker id is handed on to the pet-naming
            // screen.
            SetupTrackerQRScanFragmentDirections.ActionSetupTrackerQRScanFragmentToSetupPetChooseNameFragment action = SetupTrackerQRScanFragmentDirections.actionSetupTrackerQRScanFragmentToSetupPetChooseNameFragment(trackerSchema.getId());
            Navigation.findNavController(scannerView).navigate(action);
        } else {
            // Otherwise the tracker is appended to the shared list without a pet before returning
            // to pet management.
            petAndTrackerViewModel.addToList(new PetAndTracker(new Tracker(
                    trackerSchema.getId(),
                    trackerSchema.getName(),
                    trackerSchema.getAttributes().getColor() == null ? Tracker.Color.DEFAULT : Tracker.Color.valueOf(trackerSchema.getAttributes().getColor())
            )));

            NavDirections action = SetupTrackerQRScanFragmentDirections.actionSetupTrackerQRScanFragmentToPetManagementFragment();
            Navigation.findNavController(scannerView).navigate(action);
        }
    }

    @Override
    public void onSessionRefreshed() {
        // Replays the stored request: LINK_WITH_USER needs qrData, and LINK_WITH_PET needs
        // trackerSchema and pet, all of which were set before useCase took that value.
        switch (useCase) {
            case LINK_WITH_USER:
                useCaseTracker.linkTrackerWithUser(qrData.getName());
                break;
            case LINK_WITH_PET:
                useCaseTracker.linkPetWithTracker(trackerSchema.getId(), pet.getId());
                break;
        }
    }

    @Override
    public void onPetLinkedWithTracker(JSONObject response) {
        // Updates the local pairing, the pet object and the shared list item; the host context is
        // then cast to MenuActivity, so this fragment must be hosted by that activity.
        trackerRepository.pairPetWithTracker(pet.getId(), trackerSchema.getId());
        pet.setTrackerId(trackerSchema.getId());
        pet.setTrackerSerialNum(trackerSchema.getName());

        petAndTrackerViewModel.updatePetListItem(new PetAndTracker(new Tracker(
                trackerSchema.getId(),
                trackerSchema.getName(),
                trackerSchema.getAttributes().getColor() == null ? Tracker.Color.DEFAULT : Tracker.Color.valueOf(trackerSchema.getAttributes().getColor())
        ), pet));

        ((MenuActivity) getContext()).updateAdapterAndViewModel(pet);

        NavDirections action = SetupTrackerQRScanFragmentDirections.actionSetupTrackerQRScanFragmentToPetManagementFragment();
        Navigation.findNavController(scannerView).navigate(action);
    }

    @Override
    public void onError(VolleyError error, int retries) {
        // Resumed first so that the user can scan again whatever the outcome.
        scannerView.resumeCameraPreview(this);
        // In Volley ClientError extends ServerError, so it has to be tested before the ServerError
        // branch.
        if (error instanceof ClientError) {
            // The first element of the parsed error is compared as a status string: "402" opens
            // the already-linked screen with the scanned name, and any other value shows the
            // second element as the message.
            if (UtilsNetwork.parseVolleyError(error)[0].equals("402")) {
                SetupTrackerQRScanFragmentDirections.ActionSetupTrackerQRScanFragmentToTrackerAlreadyLinked action = SetupTrackerQRScanFragmentDirections.actionSetupTrackerQRScanFragmentToTrackerAlreadyLinked(qrData.getName());
                Navigation.findNavController(binding.getRoot()).navigate(action);
            } else {
                Toast.makeText(getActivity(), UtilsNetwork.parseVolleyError(error)[1], Toast.LENGTH_SHORT).show();
            }
        } else if (error instanceof TimeoutError || error instanceof NoConnectionError) {
            // Reached for TimeoutError or NoConnectionError; NoConnectionError is a NetworkError
            // subclass, and testing it here keeps it out of the no-internet branch below.
            Toast.makeText(getActivity(), getString(R.string.server_error_no_connection_to_server), Toast.LENGTH_SHORT).show();
        } else if (error instanceof ServerError) {
            Toast.makeText(getActivity(), getString(R.string.server_error_no_connection_to_server), Toast.LENGTH_SHORT).show();
        } else if (error instanceof NetworkError) {
            Toast.makeText(getActivity(), getString(R.string.toast_error_no_connection_to_internet), Toast.LENGTH_SHORT).show();
        } else if (error instanceof ParseError) {
            Toast.makeText(getActivity(), getString(R.string.undefined_error), Toast.LENGTH_SHORT).show();
        } else if (error instanceof AuthFailureError && retries <= 2) {
            // With retries up to 2 the session is refreshed with the stored TOKEN value and
            // onSessionRefreshed repeats the request; at retries 3 or more the generic error toast
            // below is shown instead.
            useCaseSession.refreshSession(SharedPreferencesManager.getInstance().load("TOKEN", ""));
        } else {
            Toast.makeText(getActivity(), getString(R.string.undefined_error), Toast.LENGTH_SHORT).show();
        }
    }
}
