/*
 * Screen that lets the user choose how to pair a tracker with a pet: a QR-scan path that needs the
 * camera permission, or an alternative path. Both paths pass on the pet string and the first-setup
 * flag from the fragment arguments. The same flag decides whether the back press and the sign-out
 * text end the session or return to pet management. Sign-out, session refresh and permission
 * results come back through listener callbacks, which are registered in onCreate and onResume and
 * removed in onStop. A completed sign-out wipes the stored credentials and moves to the
 * sign-in-or-sign-up screen.
 */
package com.soltemex.companion.screens.setup.tracker;

import android.Manifest;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
import com.soltemex.companion.commnon.permissions.PermissionsHelper;
import com.soltemex.companion.databinding.FragmentSetupTrackerOptionBinding;
import com.soltemex.companion.network.UtilsNetwork;
import com.soltemex.companion.network.account.UseCaseSignOut;
import com.soltemex.companion.network.session.UseCaseSession;
import com.soltemex.companion.screens.common.fragment.BaseFragment;
import com.soltemex.companion.storage.database.SharedPreferencesManager;

import javax.inject.Inject;

public class SetupTrackerOptionFragment extends BaseFragment
        implements PermissionsHelper.Listener, UseCaseSignOut.Listener, UseCaseSession.Listener {

    private final static String LOG_TAG = SetupTrackerOptionFragment.class.getCanonicalName();
    /**
     * Set in onCreateView. The back-press and callback handlers read its root to find the nav
     * controller, so they rely on the view having been created.
     */
    FragmentSetupTrackerOptionBinding binding;
    SharedPreferencesManager sharedPreferencesManager;
    @Inject
    PermissionsHelper permissionsHelper;
    @Inject
    UseCaseSignOut useCaseSignOut;
    @Inject
    UseCaseSession useCaseSession;
    /**
     * Parsed once in onCreate and read by every later handler. fromBundle throws
     * IllegalArgumentException if isFirstSetUp or pet is absent from the fragment arguments.
     */
    SetupTrackerOptionFragmentArgs args;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection has to run before the register calls below, because they dereference the
        // injected fields.
        getPresentationComponent().inject(this);
        sharedPreferencesManager = SharedPreferencesManager.getInstance();
        permissionsHelper.registerListener(this);
        useCaseSignOut.registerListener(this);
        useCaseSession.registerListener(this);
        args = SetupTrackerOptionFragmentArgs.fromBundle(getArguments());
        if(args.getIsFirstSetUp())
            hideToolbar();
        // The callback is tied to this fragment's lifecycle, so it only intercepts back presses
        // while the fragment is at least started.
        requireActivity()
                .getOnBackPressedDispatcher()
                .addCallback(this, new OnBackPressedCallback(true) {
                    @Override
                    public void handleOnBackPressed() {
                        if(args.getIsFirstSetUp())
                            useCaseSignOut.signOut();
                        else {
                            // Pops petManagementFragment and everything above it (inclusive =
                            // true), then navigates to it, which leaves a fresh instance on top
                            // instead of the old one.
                            Navigation.findNavController(binding.getRoot()).popBackStack(R.id.petManagementFragment, true);
                            Navigation.findNavController(binding.getRoot()).navigate(R.id.petManagementFragment);
                        }
                    }
                });
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentSetupTrackerOptionBinding.inflate(inflater, container, false);
        // Hidden by default and shown only for first setup, so the sign-out text is visible only
        // when tapping it calls signOut.
        binding.fragmentSetupTrackerOptionSignOutTv.setVisibility(View.GONE);
        if(args.getIsFirstSetUp())
            binding.fragmentSetupTrackerOptionSignOutTv.setVisibility(View.VISIBLE);
        binding.fragmentSetupTrackerOptionAlternativeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SetupTrackerOptionFragmentDirections.ActionSetupTrackerOptionFragmentToSetupTrackerAlternativFragment direction = SetupTrackerOptionFragmentDirections.actionSetupTrackerOptionFragmentToSetupTrackerAlternativFragment(args.getPet(), args.getIsFirstSetUp());
                Navigation.findNavController(v).navigate(direction);
            }
        });
        binding.fragmentSetupTrackerOptionQrBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If the permission is already held, navigate at once. Otherwise request it with
                // code 1338 and let onPermissionGranted do the same navigation once the user
                // accepts.
                if(permissionsHelper.hasPermission( Manifest.permission.CAMERA)){
                    SetupTrackerOptionFragmentDirections.ActionSetupTrackerOptionFragmentToSetupTrackerQRScanFragment direction = SetupTrackerOptionFragmentDirections.actionSetupTrackerOptionFragmentToSetupTrackerQRScanFragment(args.getPet(), args.getIsFirstSetUp());
                    Navigation.findNavController(v).navigate(direction);
                } else  permissionsHelper.requestPermission( Manifest.permission.CAMERA, 1338);
            }
        });
        binding.fragmentSetupTrackerOptionSignOutTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(args.getIsFirstSetUp())
                    useCaseSignOut.signOut();
                else {
                    Navigation.findNavController(binding.getRoot()).popBackStack(R.id.petManagementFragment, true);
                    Navigation.findNavController(binding.getRoot()).navigate(R.id.petManagementFragment);
                }
            }
        });
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registers again after onStop removed the listeners, so results that arrive once the
        // fragment is back in the foreground still reach it.
        useCaseSignOut.registerListener(this);
        useCaseSession.registerListener(this);
        permissionsHelper.registerListener(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        useCaseSignOut.unregisterListener(this);
        useCaseSession.unregisterListener(this);
        permissionsHelper.unregisterListener(this);
    }

    @Override
    public void onPermissionGranted(@NonNull String permission, int requestCode) {
        // Neither the permission nor the request code is checked. The only request made in this
        // class is for the camera, and a grant goes straight on to the QR scan.
        Log.d(LOG_TAG, "onPermissionGranted: ");
        SetupTrackerOptionFragmentDirections.ActionSetupTrackerOptionFragmentToSetupTrackerQRScanFragment direction = SetupTrackerOptionFragmentDirections.actionSetupTrackerOptionFragmentToSetupTrackerQRScanFragment(args.getPet(), args.getIsFirstSetUp());
        Navigation.findNavController(binding.getRoot()).navigate(direction);
    }

    @Override
    public void onPermissionDeclined(@NonNull String permission, int requestCode) {
        Log.d(LOG_TAG, "onPermissionDeclined: ");
        // Only a plain decline shows a toast; the don't-ask-again case below just logs.
        Toast.makeText(getContext(), getString(R.string.toast_error_camera_rights), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onPermissionDeclinedDontAskAgain(@NonNull String permission, int requestCode) {
        Log.d(LOG_TAG, "onPermissionDeclinedDontAskAgain: ");
    }

    @Override
    public void onSignOut(String mail) {
        // Clears six stored session values and the in-memory cookie before leaving, so the sign-in
        // screen starts without credentials.
        sharedPreferencesManager.remove("USER_ID");
        sharedPreferencesManager.remove("USER_MAIL");
        sharedPreferencesManager.remove("USER_NAME");
        sharedPreferencesManager.remove("FIREBASE_TOKEN");
        sharedPreferencesManager.remove("TOKEN");
        sharedPreferencesManager.remove("COOKIE");
        App.setCookie(null);
        NavDirections action = SetupTrackerOptionFragmentDirections.actionSetupTrackerOptionFragmentToFragmentSignInOrSignUp();
        Navigation.findNavController(binding.getRoot()).navigate(action);
    }

    @Override
    public void onError(VolleyError volleyError, int retryCount) {
        // The order of checks matters. In Volley, ClientError is a subclass of ServerError and
        // NoConnectionError is a subclass of NetworkError, so the narrower types are tested first
        // to get their own messages. A ClientError shows the second element of the array that
        // UtilsNetwork.parseVolleyError returns.
        if (volleyError instanceof ClientError) {
            Toast.makeText(getActivity(), UtilsNetwork.parseVolleyError(volleyError)[1], Toast.LENGTH_SHORT).show();
        } else if (volleyError instanceof TimeoutError || volleyError instanceof NoConnectionError) {
            Toast.makeText(getActivity(), getString(R.string.server_error_no_connection_to_server), Toast.LENGTH_SHORT).show();
        } else if (volleyError instanceof ServerError) {
            Toast.makeText(getActivity(), getString(R.string.server_error_no_connection_to_server), Toast.LENGTH_SHORT).show();
        } else if (volleyError instanceof NetworkError) {
            Toast.makeText(getActivity(), getString(R.string.toast_error_no_connection_to_internet), Toast.LENGTH_SHORT).show();
        } else if (volleyError instanceof ParseError) {
            Toast.makeText(getActivity(), getString(R.string.undefined_error), Toast.LENGTH_SHORT).show();
        } else if (volleyError instanceof AuthFailureError && retryCount <= 2){
            useCaseSession.refreshSession(SharedPreferencesManager.getInstance().load("TOKEN", ""));
        } else {
            Toast.makeText(getActivity(), getString(R.string.undefined_error), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onSessionRefreshed() {
        // Once the session is refreshed, sign-out is issued again. That call ends either in
        // onSignOut or in another pass through onError.
        useCaseSignOut.signOut();
    }
}
