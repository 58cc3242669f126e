/*
 * Shows a warning for a pet that has no tracker, putting the pet's name into two text views. One
 * button opens the tracker shop web page in an external app. The other button navigates to pet
 * management.
 */
package com.soltemex.companion.screens.warning.no_tracker_linked;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.navigation.NavDirections;
import androidx.navigation.Navigation;

import com.soltemex.companion.R;
import com.soltemex.companion.databinding.FragmentNoTrackerLinkedBinding;
import com.soltemex.companion.screens.common.fragment.BaseFragment;

public class NoTrackerLinkedFragment extends BaseFragment {
    private static final String LOG_TAG = NoTrackerLinkedFragment.class.getName();
    FragmentNoTrackerLinkedBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentNoTrackerLinkedBinding.inflate(inflater, container, false);
        // The fragment must be created with arguments. A null bundle throws here, and a missing
        // "PET_NAME" key returns null, which the formatting inserts as the text "null".
        Bundle bundle = getArguments();
        binding.fragmentNoTrackerLinkedTv.setText(getString(R.string.menu_error_pet_no_companion_text, bundle.getString("PET_NAME")));
        binding.fragmentNoTrackerLinkedSubTv.setText(getString(R.string.menu_error_pet_no_companion_text_02, bundle.getString("PET_NAME")));
        binding.fragmentNoTrackerLinkedBuyTrackerBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An ACTION_VIEW intent with an https URI lets the system choose a browser. If no
                // app can handle it, startActivity throws ActivityNotFoundException.
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("https://tracker-shop.example"));
                startActivity(intent);
            }
        });
        binding.fragmentNoTrackerLinkedLinkTrackerBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The action id must be valid from the current destination in the nav graph,
                // otherwise navigate throws IllegalArgumentException.
                NavDirections directions = NoTrackerLinkedFragmentDirections.actionNoTrackerLinkedFragmentToPetManagementFragment();
                Navigation.findNavController(view).navigate(directions);
            }
        });
        return binding.getRoot();
    }
}
