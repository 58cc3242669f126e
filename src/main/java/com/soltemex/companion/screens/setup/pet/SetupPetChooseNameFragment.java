/*
 * Runs the pet-name step of setup. It reads the required trackerId argument and enables the
 * continue button only while the name field is non-empty. On click it navigates to the picture
 * screen, passing the typed name and the same trackerId unchanged.
 */
package com.soltemex.companion.screens.setup.pet;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.navigation.Navigation;

import com.soltemex.companion.databinding.FragmentSetupPetChooseNameBinding;
import com.soltemex.companion.screens.common.fragment.BaseFragment;

public class SetupPetChooseNameFragment extends BaseFragment {

    private static final String LOG_TAG = SetupPetChooseNameFragment.class.getCanonicalName();
    FragmentSetupPetChooseNameBinding binding;
    SetupPetChooseNameFragmentArgs args;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = FragmentSetupPetChooseNameBinding.inflate(inflater, container, false);
        // fromBundle throws IllegalArgumentException when trackerId is absent, so this screen must
        // always be opened with that argument.
        args = SetupPetChooseNameFragmentArgs.fromBundle(getArguments());

        // on continue button click navigate to next setup screen choose picture of the pet
        binding.fragmentSetupPetChooseNameBtn.setOnClickListener(view -> {
            // The name is taken exactly as typed, without trimming. The directions constructor
            // rejects only null, and getText().toString() never gives null.
            SetupPetChooseNameFragmentDirections.ActionSetupPetChooseNameFragmentToSetupPetChoosePictureFragment action =
                    SetupPetChooseNameFragmentDirections.actionSetupPetChooseNameFragmentToSetupPetChoosePictureFragment(binding.fragmentSetupPetChooseNameEt.getText().toString(), args.getTrackerId());

            // The view passed to findNavController is the clicked button. It resolves to the
            // NavController that hosts this fragment.
            Navigation.findNavController(view).navigate(action);
        });

        // set onTextChangeListener on the EditText for pet name. Button is enabled only if petName length is bigger than 0
        binding.fragmentSetupPetChooseNameEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // This runs after every edit, so deleting the last character disables the button
                // again. Typing one character, for example "R", enables it.
                binding.fragmentSetupPetChooseNameBtn.setEnabled(!binding.fragmentSetupPetChooseNameEt.getText().toString().isEmpty());
            }
        });

        return binding.getRoot();
    }
}
