/*
 * Entry screen that lets the user choose between signing in and signing up. The toolbar is hidden
 * when the fragment is created. Each button navigates to its screen through the generated
 * directions.
 */
package com.soltemex.companion.screens.account;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.navigation.NavDirections;
import androidx.navigation.Navigation;

import com.soltemex.companion.databinding.FragmentSignInOrSignUpBinding;
import com.soltemex.companion.screens.common.fragment.BaseFragment;

public class SignInOrSignUpFragment extends BaseFragment {


    FragmentSignInOrSignUpBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs in onCreate, once per fragment instance, not each time the view is rebuilt.
        hideToolbar();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding field keeps the inflated layout so the two buttons can be wired below.
        binding =  FragmentSignInOrSignUpBinding.inflate(inflater, container, false);

        binding.fragmentSignInBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NavDirections action = SignInOrSignUpFragmentDirections.actionFragmentSignInOrSignUpToFragmentSignIn();
                // The clicked view is used to find the nav controller.
                Navigation.findNavController(v).navigate(action);
            }
        });

        binding.fragmentSignUpBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NavDirections actionToSignUp = SignInOrSignUpFragmentDirections.actionFragmentSignInOrSignUpToFragmentSignUp();
                // Uses the same lookup as the sign-in button, but with the sign-up action.
                Navigation.findNavController(v).navigate(actionToSignUp);
            }
        });


        return binding.getRoot();
    }
}
