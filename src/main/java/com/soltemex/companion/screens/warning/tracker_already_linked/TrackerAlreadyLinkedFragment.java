/*
 * Warns that a tracker serial number is already linked elsewhere, showing the serial number from
 * the typed navigation arguments. The single button routes by whether App currently holds a pet:
 * to pet management if it does, or to the first-time tracker setup options if it does not.
 */
package com.soltemex.companion.screens.warning.tracker_already_linked;

import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.navigation.NavDirections;
import androidx.navigation.Navigation;

import com.soltemex.companion.R;
import com.soltemex.companion.commnon.application.App;
import com.soltemex.companion.databinding.FragmentTrackerAlreadyLinkedBinding;
import com.soltemex.companion.screens.common.fragment.BaseFragment;

public class TrackerAlreadyLinkedFragment extends BaseFragment {
    private static final String LOG_TAG = TrackerAlreadyLinkedFragment.class.getName();

    FragmentTrackerAlreadyLinkedBinding binding;
    TrackerAlreadyLinkedFragmentArgs args;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Log.d(LOG_TAG, "onCreateView: ");
        binding = FragmentTrackerAlreadyLinkedBinding.inflate(inflater, container, false);
        // fromBundle throws IllegalArgumentException when "trackerSerialNum" is missing or null. A
        // null bundle fails even earlier, at its setClassLoader call.
        args = TrackerAlreadyLinkedFragmentArgs.fromBundle(getArguments());
        // The string resource is formatted with the serial number first, and the result is then
        // parsed as HTML, so markup in the resource renders as styled text.
        binding.fragmentTrackerAlreadyLinkedTv.setText(Html.fromHtml(getString(R.string.setup_delete_in_other_account_android, args.getTrackerSerialNum())));
        binding.fragmentTrackerAlreadyLinkedBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no current pet, setup starts as a first setup and the pet argument is
                // explicitly null.
                if(App.getPet() != null) {
                    NavDirections directions = TrackerAlreadyLinkedFragmentDirections.actionTrackerAlreadyLinkedToPetManagementFragment();
                    Navigation.findNavController(view).navigate(directions);
                }
                else{
                    TrackerAlreadyLinkedFragmentDirections.ActionTrackerAlreadyLinkedToSetupTrackerOptionFragment directions = TrackerAlreadyLinkedFragmentDirections.actionTrackerAlreadyLinkedToSetupTrackerOptionFragment(true,null);
                    Navigation.findNavController(view).navigate(directions);
                }
            }
        });
        return binding.getRoot();
    }
}
