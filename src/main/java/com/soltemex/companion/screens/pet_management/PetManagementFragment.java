/*
 * Shows the list of pets and trackers and turns bottom-sheet choices into pairing dialogs or
 * navigation. An activity-scoped PetAndTrackerViewModel delivers data two ways:
 * onPetAndTrackersFetched creates the list adapter from the first non-empty fetch, and the
 * getUpdatedList observer appends later lists to that adapter. onPrimaryClicked opens a
 * PairingDialogFragment for the chosen pet or tracker, onSecondClicked navigates to a profile or
 * setup screen, and onDialogDismiss closes the sheet and resets the adapter's selection. The
 * view-model listener is registered in onCreateView and onResume and removed in onStop.
 */
package com.soltemex.companion.screens.pet_management;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.Navigation;

import com.google.gson.Gson;
import com.soltemex.companion.screens.common.fragment.BaseFragment;
import com.soltemex.companion.screens.common.view_model.ViewModelFactory;
import com.soltemex.companion.screens.pet_management.model.Pet;
import com.soltemex.companion.screens.pet_management.model.PetAndTracker;
import com.soltemex.companion.screens.pet_management.model.PetAndTrackerViewModel;
import com.soltemex.companion.screens.pet_management.model.Tracker;
import com.soltemex.companion.screens.pet_management.pairing.PairingDialogFragment;
import com.soltemex.companion.screens.pet_management.pairing.PairingViewOptions;

import java.util.List;

import javax.inject.Inject;

public class PetManagementFragment extends BaseFragment implements PetManagementViewMvc.Listener, PetAndTrackerViewModel.Listener, PairingDialogFragment.Listener{

    private PetAndTrackerViewModel model;
    private PetManagementViewMvc petManagementViewMvc;
    /**
     * Last fetched list; handed to pairing dialogs and used as the adapter's first rows.
     */
    private List<PetAndTracker> petAndTrackers;
    private static final String LOG_TAG = PetManagementFragment.class.getCanonicalName();


    /**
     * Filled by the inject call in onCreate, which has to run before the ViewModelProvider call
     * reads it.
     */
    @Inject
    ViewModelFactory viewModelFactory;

    private int check = 0;

    public PetManagementFragment() {
        // Required empty public constructor
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);



        getPresentationComponent().inject(this);
        // Scoped to the activity, so fragments of the same activity share this view model and its
        // data.
        model = new ViewModelProvider(requireActivity(), viewModelFactory).get(PetAndTrackerViewModel.class);

        // This fragment is the lifecycle owner, so the observer is removed when the fragment is
        // destroyed.
        model.getUpdatedList().observer(this, new Observer<List<PetAndTracker>>() {
            @Override
            public void onChanged(List<PetAndTracker> petAndTrackers) {
                // Later lists replace the rows of the adapter that onPetAndTrackersFetched created.
                // When the fetched list was empty, the adapter is made on that list first.
                if (petManagementViewMvc.getAdapter() == null)
                    petManagementViewMvc.setAdapter(PetManagementFragment.this.petAndTrackers);
                // addAll gets the observer's new list, not the fetched one, because the parameter
                // shadows the field of the same name.
                petManagementViewMvc.getAdapter().addAll(petAndTrackers);
            }
        });


    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        petManagementViewMvc = new PetManagementViewMvcImpl(inflater, container);
        petManagementViewMvc.registerListener(this);
        // Registered before the fetch so its result reaches onPetAndTrackersFetched; onResume
        // registers again after onStop has removed it.
        model.registerListener(this);
        model.fetchPetAndTrackerAndNotify();

        return petManagementViewMvc.getRootView();
    }

    @Override
    public void onResume() {
        super.onResume();
        model.registerListener(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        model.unregisterListener(this);
    }

    @Override
    public void onPetAndTrackersFetched(List<PetAndTracker> petTrackers) {
        // The field is stored even when null or empty, and pairing dialogs later receive that
        // value.
        this.petAndTrackers = petTrackers;
        if (petAndTrackers != null && !petAndTrackers.isEmpty()) {
            // The adapter is created through runOnUiThread, so this callback may arrive on any
            // thread.
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Only the first non-empty fetch builds the adapter; later fetches update the
                    // field and leave the rows to the observer.
                    if (petManagementViewMvc.getAdapter() == null) {
                        petManagementViewMvc.setAdapter(petTrackers);
                    }
                }
            });
        }
    }

    @Override
    public void onPrimaryClicked(PetManagementBottomSheetViewOptions option, Pet pet, Tracker tracker) {
        // Both pet-centred options open the dialog on the pet's id to choose a tracker, both
        // tracker-centred options open it on the tracker's id to choose a pet, and each dialog
        // reports its dismissal back to this fragment.
        switch (option) {
            case EDIT_PET_OR_PAIR_WITH_TRACKER:
            case ADD_TRACKER_OR_PAIR_WITH_PET:
                PairingDialogFragment pairingDialogFragment =
                        PairingDialogFragment.newInstance(pet.getId(),
                                petAndTrackers, PairingViewOptions.TRACKER);
                pairingDialogFragment.registerListener(this);
                pairingDialogFragment.show(getActivity().getSupportFragmentManager(), "PARING_DIALOG");
                break;
            case ADD_PET_OR_PAIR_WITH_TRACKER:
            case SHOW_TRACKER_INFOS_OR_PAIR_WITH_PET:
                PairingDialogFragment pairingDialogFragmentTrackerView =
                        PairingDialogFragment.newInstance(tracker.getId(),
                                petAndTrackers, PairingViewOptions.PETS);
                pairingDialogFragmentTrackerView.registerListener(this);
                pairingDialogFragmentTrackerView.show(getActivity().getSupportFragmentManager(), "PARING_DIALOG");
                break;


        }


    }

    @Override
    public void onSecondClicked(PetManagementBottomSheetViewOptions action, Pet pet, Tracker tracker) {
        switch (action) {
            case EDIT_PET_OR_PAIR_WITH_TRACKER:
                PetManagementFragmentDirections.ActionPetManagementFragmentToPetProfileFragment actionPetManagementFragmentToPetProfileFragment;
                // A null sterilized state or gender becomes UNDEFINED, and the serial is null when
                // there is no tracker object.
                actionPetManagementFragmentToPetProfileFragment = PetManagementFragmentDirections.actionPetManagementFragmentToPetProfileFragment(
                        pet.getName(),
                        pet.getRace(),
                        pet.getProfilePicturePath(),
                        pet.getHeight(),
                        pet.getWeight(),
                        pet.getChipId(),
                        pet.getSterilized() == null ?
                                Pet.Sterilized.UNDEFINED :
                                pet.getSterilized(),
                        pet.getId(),
                        pet.getGender() == null ?
                                Pet.Sex.UNDEFINED :
                                pet.getGender(),
                        pet.getTrackerId(),
                        pet.getBirthDate(),
                        pet.getDogPinPath(),
                        tracker != null ? tracker.getSerialNum() : null
                );

                Navigation.findNavController(petManagementViewMvc.getRootView()).navigate(actionPetManagementFragmentToPetProfileFragment);
                break;
            case ADD_TRACKER_OR_PAIR_WITH_PET:
                PetManagementFragmentDirections.ActionPetManagementFragmentToSetupTrackerOptionFragment actionPetManagementFragmentToSetupTrackerOptionFragment;
                // The pet travels as a Gson JSON string, or as null when the sheet had no pet.
                if (pet != null)
                    actionPetManagementFragmentToSetupTrackerOptionFragment = PetManagementFragmentDirections.actionPetManagementFragmentToSetupTrackerOptionFragment(false, new Gson().toJson(pet));
                else
                    actionPetManagementFragmentToSetupTrackerOptionFragment = PetManagementFragmentDirections.actionPetManagementFragmentToSetupTrackerOptionFragment(false, null);
                Navigation.findNavController(petManagementViewMvc.getRootView()).navigate(actionPetManagementFragmentToSetupTrackerOptionFragment);
                break;
            case ADD_PET_OR_PAIR_WITH_TRACKER:
                PetManagementFragmentDirections.ActionPetManagementFragmentToSetupPetChooseNameFragment actionPetManagementFragmentToSetupPetChooseNameFragment;

                // Without a tracker the naming screen receives id 0, the value the menu treats as
                // no tracker.
                if (tracker != null)
                    actionPetManagementFragmentToSetupPetChooseNameFragment = PetManagementFragmentDirections.actionPetManagementFragmentToSetupPetChooseNameFragment(tracker.getId());
                else
                    actionPetManagementFragmentToSetupPetChooseNameFragment = PetManagementFragmentDirections.actionPetManagementFragmentToSetupPetChooseNameFragment(0);

                Navigation.findNavController(petManagementViewMvc.getRootView()).navigate(actionPetManagementFragmentToSetupPetChooseNameFragment);
                break;
            case SHOW_TRACKER_INFOS_OR_PAIR_WITH_PET:
                PetManagementFragmentDirections.ActionPetManagementFragmentToFragmentTrackerProfile actionPetManagementFragmentToFragmentTrackerProfile;
                // Tracker profile arguments come from the tracker alone; the pet is not used here.
                actionPetManagementFragmentToFragmentTrackerProfile = PetManagementFragmentDirections.actionPetManagementFragmentToFragmentTrackerProfile(
                        tracker.getSerialNum(),
                        tracker.isPremium(),
                        tracker.getActivationDate(),
                        tracker.getColor(),
                        tracker.getId()
                );
                Navigation.findNavController(petManagementViewMvc.getRootView()).navigate(actionPetManagementFragmentToFragmentTrackerProfile);
                break;
        }
    }

    @Override
    public void onDialogDismiss() {
        //Cleanup
        petManagementViewMvc.hideBottomSheet();
        // Resets the adapter's selected-item state once the dialog is gone.
        petManagementViewMvc.getAdapter().setSelectedItemFalse();

    }
}
