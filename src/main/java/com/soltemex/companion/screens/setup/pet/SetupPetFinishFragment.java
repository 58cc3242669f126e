/*
 * Shows the last setup screen and offers two ways forward: to the new pet's profile or to the map.
 * The arguments are parsed once in onCreate, so they are ready when either button is clicked. The
 * profile button finds the pet id in the activity-scoped PetViewModel by matching tracker ids and
 * passes it, together with the screen's arguments, to the profile action.
 */
package com.soltemex.companion.screens.setup.pet;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavDirections;
import androidx.navigation.Navigation;

import com.soltemex.companion.databinding.FragmentSetupPetFinishFragmentBinding;
import com.soltemex.companion.screens.common.fragment.BaseFragment;
import com.soltemex.companion.screens.pet_management.model.Pet;
import com.soltemex.companion.screens.pet_management.model.PetViewModel;

public class SetupPetFinishFragment extends BaseFragment {
    private static final String LOG_TAG = "com.soltemex.companion.screens.setup.pet.SetupPetFinishFragment";

    /**
     * Set in onCreateView and used there to attach the click listeners and to return the root
     * view.
     */
    FragmentSetupPetFinishFragmentBinding binding;
    SetupPetFinishFragmentArgs args;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // fromBundle throws IllegalArgumentException if any of the four required keys is missing,
        // so the fragment cannot proceed without them.
        args = SetupPetFinishFragmentArgs.fromBundle(getArguments());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        this.binding = FragmentSetupPetFinishFragmentBinding.inflate(inflater, container, false);

        // complete profile is navigation to the pet profile
        binding.fragmentSetupPetFinishCompleteProfileBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only name, picture, tracker id and serial number come from this screen's
                // arguments. The id is the one of the new pet, which wears this tracker. Every
                // other position is filled with null, 0, an empty string or UNDEFINED.
                long petId = 0;
                // Using the activity as owner gives the same PetViewModel that other fragments of
                // this activity use. The loop keeps the last match, and petId stays 0 if none
                // matches: with pets wearing trackers 5 and 7 and an argument of 7, petId becomes
                // the id of the second pet.
                for (Pet pet : new ViewModelProvider(requireActivity()).get(PetViewModel.class).getPets()) {
                    if (pet.getTrackerId() == args.getTrackerId()) {
                        petId = pet.getId();
                    }
                }
                SetupPetFinishFragmentDirections.ActionSetupPetFinishFragmentToPetProfileFragment action =
                        SetupPetFinishFragmentDirections.actionSetupPetFinishFragmentToPetProfileFragment(
                        args.getPetName(),
                        null,
                        args.getPetPicture(),
                        0,
                        0,
                        "",
                        Pet.Sterilized.UNDEFINED,
                        petId,
                        Pet.Sex.UNDEFINED,
                        args.getTrackerId(),
                        null,
                        null,
                        args.getTrackerSerialNum()
                );
                // The controller is found from the clicked view, which belongs to this fragment's
                // hierarchy.
                Navigation.findNavController(view).navigate(action);
            }
        });

        // map navigation
        binding.fragmentSetupPetFinishMapBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This action carries no arguments.
                NavDirections action = SetupPetFinishFragmentDirections.actionSetupPetFinishFragmentToMapFragment();
                Navigation.findNavController(view).navigate(action);
            }
        });

        // The root view becomes the fragment's view, so the listeners attached above take effect.
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

}
