/*
 * Shows a non-cancelable dialog in which the user picks one tracker for a pet (TRACKER mode) or
 * one pet for a tracker (PETS mode) and links the two. newInstance stores the id being paired, the
 * candidate list as JSON and the mode as arguments. onCreateView restores them, drops the row
 * already belonging to that id and feeds PairingAdapter, whose clicks land in onItemClicked. OK
 * sends the link request; on success the local repository is unpaired and repaired, and onPaired
 * reloads all pets and trackers, updates the menu activity and shared view model, and dismisses.
 * Auth failures refresh the session and resend the request.
 */
package com.soltemex.companion.screens.pet_management.pairing;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.android.volley.AuthFailureError;
import com.android.volley.ClientError;
import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.soltemex.companion.R;
import com.soltemex.companion.commnon.application.App;
import com.soltemex.companion.databinding.DialogFragmentPairPetWithTrackerBinding;
import com.soltemex.companion.network.UtilsNetwork;
import com.soltemex.companion.network.session.UseCaseSession;
import com.soltemex.companion.network.tracker.UseCaseLinkPetAndTracker;
import com.soltemex.companion.screens.common.fragment.dialog.BaseDialogFragment;
import com.soltemex.companion.screens.menu.MenuActivity;
import com.soltemex.companion.screens.pet_management.model.Pet;
import com.soltemex.companion.screens.pet_management.model.PetAndTracker;
import com.soltemex.companion.screens.pet_management.model.PetAndTrackerViewModel;
import com.soltemex.companion.screens.pet_management.model.PetViewModel;
import com.soltemex.companion.screens.pet_management.model.Tracker;
import com.soltemex.companion.storage.database.SharedPreferencesManager;
import com.soltemex.companion.storage.executor.PetAndTrackerRepository;
import com.soltemex.companion.storage.executor.PetRepository;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.json.JSONObject;

public class PairingDialogFragment extends BaseDialogFragment implements
        PetRepository.Listener,
        PairingAdapter.AdapterListener,
        UseCaseLinkPetAndTracker.Listener,
        UseCaseSession.Listener {

    private final static String LOG_TAG = PairingDialogFragment.class.getCanonicalName();
    /**
     * Argument keys written by newInstance and read back in onCreateView.
     */
    private final static String BUNDLE_PET_AND_TRACKER = "PETS_AND_TRACKER";
    private final static String BUNDLE_VIEW_OPTION = "PAIRING_VIEW_OPTION";
    private final static String BUNDLE_ID = "ID";

    private List<PetAndTracker> petAndTrackers;
    private PairingViewOptions options;
    private PetAndTrackerViewModel petAndTrackerViewModel;
    private PetViewModel petViewModel;
    private PairingAdapter adapter;
    /**
     * With tracker and isItemSelected, the last row reported by onItemClicked; either side of the
     * chosen pair may be null.
     */
    private Pet pet;
    private Tracker tracker;
    /**
     * Id of the pet in TRACKER mode or of the tracker in PETS mode; the chosen row supplies the
     * other side of the link.
     */
    private long id;
    /**
     * Stays false until a row is selected, and while false the OK button only dismisses.
     */
    private boolean isItemSelected = false;
    private Listener listener;

    DialogFragmentPairPetWithTrackerBinding binding;

    @Inject PetRepository petRepository;
    @Inject PetAndTrackerRepository petAndTrackerRepository;
    @Inject UseCaseLinkPetAndTracker useCaseLinkPetAndTracker;
    @Inject UseCaseSession useCaseSession;

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // Lets the host react whenever the dialog closes, whether after pairing or through OK with
        // nothing selected.
        if (listener != null)
            listener.onDialogDismiss();
    }

    public static PairingDialogFragment newInstance(long id, List<PetAndTracker> petAndTrackers, PairingViewOptions options) {
        Gson gson = new Gson();
        Bundle bundle = new Bundle();
        // Gson turns the list into a string so it fits in the argument bundle; onCreateView parses
        // it back into new objects, so rows do not share instances with the caller's list.
        bundle.putString(BUNDLE_PET_AND_TRACKER, gson.toJson(petAndTrackers));
        bundle.putString(BUNDLE_VIEW_OPTION, options.name());
        bundle.putLong(BUNDLE_ID, id);

        PairingDialogFragment fragment = new PairingDialogFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection must come first, since the repositories and use cases registered below are
        // injected fields.
        getPresentationComponent().inject(this);

        // Scoped to the activity, so the list set in onPaired reaches other screens sharing these
        // view models.
        petAndTrackerViewModel = new ViewModelProvider(requireActivity()).get(PetAndTrackerViewModel.class);
        petViewModel = new ViewModelProvider(requireActivity()).get(PetViewModel.class);

        // Registered here and again in onResume, because onStop removes all three.
        petRepository.registerListener(this);
        useCaseLinkPetAndTracker.registerListener(this);
        useCaseSession.registerListener(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // No back-press or outside-tap dismissal; the dialog closes through the OK button with
        // nothing selected or from onPaired.
        getDialog().setCancelable(false);
        binding = DialogFragmentPairPetWithTrackerBinding.inflate(inflater, container, false);
        Gson gson = new Gson();

        if (getArguments() != null) {
            options = PairingViewOptions.valueOf(getArguments().getString(BUNDLE_VIEW_OPTION));
            petAndTrackers = gson.fromJson(getArguments().getString(BUNDLE_PET_AND_TRACKER), new TypeToken<List<PetAndTracker>>(){}.getType());
            id = getArguments().getLong(BUNDLE_ID);

            // TRACKER mode drops the row whose pet has this id, PETS mode the row whose tracker
            // has it. Rows whose pet or tracker is null throw on getId, and the catch keeps them.
            for (int i = 0; i < petAndTrackers.size(); i++) {
                switch(options) {
                    case TRACKER:
                        try {
                            if(id == petAndTrackers.get(i).pet.getId())
                                petAndTrackers.remove(i);
                        } catch (NullPointerException e) {e.printStackTrace();}
                        break;

                    case PETS:
                        try {
                            if(id == petAndTrackers.get(i).tracker.getId())
                                petAndTrackers.remove(i);
                        } catch (NullPointerException e) {e.printStackTrace();}
                        break;
                }
            }

            adapter = new PairingAdapter(getContext(), petAndTrackers, options, this);
            initRecyclerView();
        }

        binding.dialogFragmentPairPetWithTrackerOkBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With a row chosen, OK starts the server link and the dialog stays open until
                // onPaired dismisses it.
                if (isItemSelected) {
                    switch (options) {
                        case TRACKER:
                            // linkPetWithTracker takes the tracker id first and the pet id second
                            // in both modes.
                            useCaseLinkPetAndTracker.linkPetWithTracker(tracker.getId(), id);
                            break;
                        case PETS:
                            useCaseLinkPetAndTracker.linkPetWithTracker(id, pet.getId());
                            break;
                    }
                } else {
                    getDialog().dismiss();
                }
            }
        });

        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        petRepository.registerListener(this);
        useCaseLinkPetAndTracker.registerListener(this);
        useCaseSession.registerListener(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        // From onStop until the next onResume, no link, session or repository callbacks reach the
        // dialog.
        petRepository.unregisterListener(this);
        useCaseLinkPetAndTracker.unregisterListener(this);
        useCaseSession.unregisterListener(this);
    }

    public void registerListener(Listener listener) {
        this.listener = listener;
    }

    private void initRecyclerView() {
        binding.dialogFragmentPairPetWithTrackerRv.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        binding.dialogFragmentPairPetWithTrackerRv.setLayoutManager(layoutManager);
        binding.dialogFragmentPairPetWithTrackerRv.setAdapter(adapter);
    }

    @Override
    public void onPaired() {
        // The anonymous listener is one-shot: it unregisters itself once the list has been handed
        // to the UI thread.
        petAndTrackerRepository.registerListener(new PetAndTrackerRepository.Listener() {
            @Override
            public void onPetsAndTrackersFetched(List<PetAndTracker> petsAndTrackers) {
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        List<Pet> pets = new ArrayList<>();
                        boolean isFirstPet = true;
                        // Every pet row is kept. Those with a tracker also get its serial copied
                        // in, and the first such pet becomes App's current pet. Example: rows (A,
                        // none), (B, T1), (C, T2) give pets A, B, C, with B set on App.
                        for (PetAndTracker petAndTracker : petsAndTrackers) {
                            if (petAndTracker.pet != null) {
                                if (petAndTracker.tracker != null) {
                                    petAndTracker.pet.setTrackerSerialNum(petAndTracker.tracker.getSerialNum());
                                    if (isFirstPet) {
                                        isFirstPet = false;
                                        App.setPet(petAndTracker.pet);
                                    }
                                }
                                pets.add(petAndTracker.pet);
                            }
                        }

                        ((MenuActivity) getActivity()).updateAdapterAndViewModelList(pets);
                        // The full list, unpaired rows included, goes to the shared view model;
                        // the cast just above needs the host activity to be a MenuActivity.
                        petAndTrackerViewModel.setUpdatedList(petsAndTrackers);
                        getDialog().dismiss();
                    }
                });

                petAndTrackerRepository.unregisterListener(this);
            }
        });
        // Asked for only now that the listener is registered: the answer comes on the
        // repository's thread and may come at once.
        petAndTrackerRepository.getAllLinkedAndUnlinkedPetsAndTrackers();
    }

    @Override
    public void onPetFetched(Pet pet) {

    }

    @Override
    public void onPetListFetched(List<Pet> list) {

    }

    @Override
    public void onItemClicked(Pet pet, Tracker tracker, PairingViewOptions options, boolean isItemSelected) {
        // update given item
        this.pet = pet;
        this.tracker = tracker;
        // Takes the adapter's mode, which is the value onCreateView passed it.
        this.options = options;
        this.isItemSelected = isItemSelected;
    }

    @Override
    public void onPetLinkedWithTracker(JSONObject jsonObject) {
        // If the chosen row was already paired, its pet's old pairing is cleared locally first.
        if (pet != null && tracker != null)
            petRepository.unPairWithPetId(pet.getId());

        // Then the dialog's own side is freed and paired with the chosen row: TRACKER mode frees
        // pet id and links it to the chosen tracker, PETS mode frees tracker id and links it to
        // the chosen pet.
        switch (options) {
            case TRACKER:
                petRepository.unPairWithPetId(id);
                petRepository.pairPetWithTracker(id, tracker.getId());
                break;
            case PETS:
                petRepository.unPairWithTrackerId(id);
                petRepository.pairPetWithTracker(pet.getId(), id);
                break;
        }
    }

    @Override
    public void onError(VolleyError error, int attempt) {
        // ClientError is tested before ServerError, which it extends in Volley, and its message is
        // the second element of the parsed error.
        if (error instanceof ClientError) {
            Toast.makeText(getActivity(), UtilsNetwork.parseVolleyError(error)[1], Toast.LENGTH_SHORT).show();
        } else  if (error instanceof ServerError) {
            Toast.makeText(getActivity(), getString(R.string.server_error_no_connection_to_server), Toast.LENGTH_SHORT).show();
        } else if (error instanceof TimeoutError || error instanceof NoConnectionError) {
            Toast.makeText(getActivity(), getString(R.string.server_error_no_connection_to_server), Toast.LENGTH_SHORT).show();
        } else if (error instanceof NetworkError) {
            Toast.makeText(getActivity(), getString(R.string.toast_error_no_connection_to_internet), Toast.LENGTH_SHORT).show();
        } else if (error instanceof ParseError) {
            Toast.makeText(getActivity(), getString(R.string.undefined_error), Toast.LENGTH_SHORT).show();
        } else if (error instanceof AuthFailureError && attempt <= 2) {
            useCaseSession.refreshSession(
                    SharedPreferencesManager.getInstance().load("TOKEN", ""));
        } else {
            Toast.makeText(getActivity(), getString(R.string.undefined_error), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onSessionRefreshed() {
        // Resends the request OK sent, using the pet, tracker and id still held by the dialog.
        switch (options) {
            case TRACKER:
                useCaseLinkPetAndTracker.linkPetWithTracker(tracker.getId(), id);
                break;
            case PETS:
                useCaseLinkPetAndTracker.linkPetWithTracker(id, pet.getId());
                break;
        }
    }


    public interface Listener {
        void onDialogDismiss();
    }
}
