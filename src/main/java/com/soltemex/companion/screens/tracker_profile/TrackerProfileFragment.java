/*
 * Shows one tracker's profile, built from navigation arguments, and lets the user change its color
 * or deactivate it. A color choice updates the view, the local Tracker and the server; a confirmed
 * deactivation asks the server to remove the tracker. Server results return through the listener
 * callbacks. An update is written to the tracker repository and to the shared pet-and-tracker view
 * model. A removal either detaches the tracker from its pet and goes back, or, on status 205,
 * wipes the session, stored data and cached pictures and restarts setup. The useCase field
 * remembers the last request, so an authentication failure can refresh the session and send that
 * request again.
 */
package com.soltemex.companion.screens.tracker_profile;

import android.app.AlertDialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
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
import com.soltemex.companion.network.UtilsNetwork;
import com.soltemex.companion.network.session.UseCaseSession;
import com.soltemex.companion.network.tracker.UseCaseTrackerProfile;
import com.soltemex.companion.screens.common.fragment.BaseFragment;
import com.soltemex.companion.screens.menu.MenuActivity;
import com.soltemex.companion.screens.pet_management.model.PetAndTracker;
import com.soltemex.companion.screens.pet_management.model.PetAndTrackerViewModel;
import com.soltemex.companion.screens.pet_management.model.PetViewModel;
import com.soltemex.companion.screens.pet_management.model.Tracker;
import com.soltemex.companion.storage.ImageSaver;
import com.soltemex.companion.storage.database.SharedPreferencesManager;
import com.soltemex.companion.storage.executor.PetRepository;
import com.soltemex.companion.storage.executor.TrackerRepository;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A simple {@link Fragment} subclass.
 */
public class TrackerProfileFragment extends BaseFragment implements TrackerProfileViewMvc.Listener,
		UseCaseTrackerProfile.Listener, UseCaseSession.Listener {

	private static final String LOG_TAG = TrackerProfileFragment.class.getName();
	/**
	 * Owns the layout; the fragment registers as its listener in onCreateView and onResume and
	 * unregisters in onStop.
	 */
	TrackerProfileViewMvc trackerProfileViewMvc;
	TrackerProfileFragmentArgs args;
	/**
	 * Local copy built from the arguments; color changes are applied to it before the request, so
	 * later callbacks persist the new color.
	 */
	private Tracker tracker;
	@Inject
	PetRepository petRepository;
	@Inject
	UseCaseTrackerProfile useCaseTrackerProfile;
	@Inject
	UseCaseSession useCaseSession;
	/**
	 * The last request sent, set just before each request and read by onSessionRefreshed to repeat
	 * it.
	 */
	private UseCase useCase;
	private PetAndTrackerViewModel petAndTrackerViewModel;
	@Inject
	TrackerRepository trackerRepository;
	private PetViewModel petViewModel;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getPresentationComponent().inject(this);
		// Both view models are scoped to the activity, so their lists are shared with the other
		// fragments of that activity.
		petAndTrackerViewModel = new ViewModelProvider(requireActivity()).get(PetAndTrackerViewModel.class);
		petViewModel = new ViewModelProvider(requireActivity()).get(PetViewModel.class);
		useCaseTrackerProfile.registerListener(this);
		useCaseSession.registerListener(this);
	}

	/**
	 * Enums of UseCase for Session Refresh
	 */
	public enum UseCase {
		UPDATE_TRACKER,
		REMOVE_TRACKER
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		trackerProfileViewMvc = new TrackerProfileViewMvcImpl(inflater,container);
		trackerProfileViewMvc.registerListener(this);

		// Reads the tracker id, serial number, premium flag, activation date and color supplied by
		// the navigation action.
		args = TrackerProfileFragmentArgs.fromBundle(getArguments());
		tracker =
				new Tracker(args.getTrackerId(),args.getSerialNum(),args.getIsPremium(),args.getActivationDate(),args.getColor());

		trackerProfileViewMvc.setActiveDate(tracker.getActivationDate());
		trackerProfileViewMvc.isPremiumActivated(tracker.isPremium());
		trackerProfileViewMvc.setSerialNum(tracker.getSerialNum());
		trackerProfileViewMvc.setTrackerProfileColor(tracker.getColor());

		return trackerProfileViewMvc.getRootView();
	}

	@Override
	public void onResume() {
		super.onResume();
		// Registering again restores the listeners that onStop removed, once the fragment returns
		// to the foreground.
		trackerProfileViewMvc.registerListener(this);
		useCaseTrackerProfile.registerListener(this);
		useCaseSession.registerListener(this);
	}

	@Override
	public void onStop() {
		super.onStop();
		trackerProfileViewMvc.unregisterListener(this);
		useCaseTrackerProfile.unregisterListener(this);
		useCaseSession.unregisterListener(this);
	}

	@Override
	public void onMoreAboutPremiumClicked() {

	}

	@Override
	public void onSelectColorClicked(Tracker.Color color) {
		trackerProfileViewMvc.setTrackerProfileColor(color);
		// The view and the local tracker change before the server answers.
		tracker.setColor(color);
		try {
			// Set before the call, so an auth failure can repeat the update after a session
			// refresh.
			useCase = UseCase.UPDATE_TRACKER;
			useCaseTrackerProfile.updateTracker(new TrackerProfileSchema(tracker.getId(),tracker.getColor()));
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onColorChangeClicked() {
		trackerProfileViewMvc.showTrackerProfileColors();
	}

	@Override
	public void onTrackerDeactivatedClicked() {
		// Counts rows that still hold a tracker; with one or none, the dialog shows the
		// last-tracker warning. For example, rows holding tracker 7 and null give count 1, so
		// isLastTracker is true.
		boolean isLastTracker = false;
		int count = 0;
		for (int i = 0; i < petAndTrackerViewModel.getPetAndTrackers().size(); i++) {
			if (petAndTrackerViewModel.getPetAndTrackers().get(i).tracker != null) {
				count++;
			}
		}
		if (count <= 1) {
			isLastTracker = true;
		}
		showAlertDialog(isLastTracker);
	}

	@Override
	public void onTrackerUpdated() {
		// Persists the change, then replaces the first view-model row with the same tracker id by
		// a new PetAndTracker holding the updated tracker, and keeps its pet if it has one.
		trackerRepository.update(tracker);
		for (int i = 0; i < petAndTrackerViewModel.getPetAndTrackers().size(); i++) {
			if (petAndTrackerViewModel.getPetAndTrackers().get(i).tracker != null &&
					petAndTrackerViewModel.getPetAndTrackers().get(i).tracker.getId() == tracker.getId()) {
				if (petAndTrackerViewModel.getPetAndTrackers().get(i).pet == null) {
					petAndTrackerViewModel.getPetAndTrackers().set(i,new PetAndTracker(tracker));
				} else {
					petAndTrackerViewModel.getPetAndTrackers().set(i,
							new PetAndTracker(
									tracker,
									petAndTrackerViewModel.getPetAndTrackers().get(i).pet));
				}
				break;
			}
		}
	}

	@Override
	public void onTrackerRemoved(JSONObject response, int statusCode) {
		Log.d(LOG_TAG, "onTrackerRemoved: " + response + " status code: "  + statusCode);
		// Status 205 takes the full reset branch; any other status reported here takes the
		// detach-and-go-back path.
		if (statusCode != 205) {
			trackerRepository.delete(tracker);
			for (int i = 0; i < petAndTrackerViewModel.getPetAndTrackers().size(); i++) {
				if (petAndTrackerViewModel.getPetAndTrackers().get(i) != null &&
						petAndTrackerViewModel.getPetAndTrackers().get(i).tracker != null &&
						petAndTrackerViewModel.getPetAndTrackers().get(i).tracker.getId() == tracker.getId()) {
					// A tracker without a pet leaves no row.
					if (petAndTrackerViewModel.getPetAndTrackers().get(i).pet == null) {
						petAndTrackerViewModel.getPetAndTrackers().remove(i);
						break;
					}
					// Otherwise the row keeps its pet, which is unlinked from the tracker: id 0
					// and no serial number, then saved and passed to the activity to refresh its
					// adapter.
					petAndTrackerViewModel.getPetAndTrackers().get(i).tracker = null;
					petAndTrackerViewModel.getPetAndTrackers().get(i).pet.setTrackerId(0L);
					petAndTrackerViewModel.getPetAndTrackers().get(i).pet.setTrackerSerialNum(null);
					petRepository.update(petAndTrackerViewModel.getPetAndTrackers().get(i).pet);
					((MenuActivity) getContext()).updateAdapterAndViewModel(petAndTrackerViewModel.getPetAndTrackers().get(i).pet);
					break;
				}
			}
			// Goes back whether or not a matching row was found.
			NavController navController = Navigation.findNavController(trackerProfileViewMvc.getRootView());
			navController.navigateUp();
		} else {
			// Clears the cookie, the current pet, both repositories, the activity's adapter, both
			// view models and the two picture folders before navigating.
			App.setCookie(null);
			App.setPet(null);
			petRepository.clearAll();
			trackerRepository.clearAll();
			((MenuActivity) getActivity()).clearAdapter();
			petViewModel.clearList();
			petAndTrackerViewModel.clearList();
			new ImageSaver(getContext()).setDirectoryName("profile_pictures").clearDir();
			new ImageSaver(getContext()).setDirectoryName("dog_pin_pictures").clearDir();
			// isFirstSetUp is true and the pet is null, so setup starts as a first setup.
			NavDirections direction =
					TrackerProfileFragmentDirections.actionTrackerProfileFragmentToSetupTrackerOptionFragment(true,null);
			NavController navController = Navigation.findNavController(trackerProfileViewMvc.getRootView());
			navController.navigate(direction);
		}
	}

	@Override
	public void onError(VolleyError error, int tries) {
		// Order matters: in Volley, ClientError is a ServerError and NoConnectionError is a
		// NetworkError, so the more specific type is tested first. A ClientError shows the second
		// element of the parsed error.
		if (error instanceof ClientError) {
			Toast.makeText(getActivity(),UtilsNetwork.parseVolleyError(error)[1],Toast.LENGTH_SHORT).show();
		} else if (error instanceof TimeoutError || error instanceof NoConnectionError) {
			Toast.makeText(getActivity(),getString(R.string.server_error_no_connection_to_server),Toast.LENGTH_SHORT).show();
		} else if (error instanceof ServerError) {
			Toast.makeText(getActivity(),getString(R.string.server_error_no_connection_to_server),Toast.LENGTH_SHORT).show();
		} else if (error instanceof NetworkError) {
			Toast.makeText(getActivity(),getString(R.string.toast_error_no_connection_to_internet),Toast.LENGTH_SHORT).show();
		} else if (error instanceof ParseError) {
			Toast.makeText(getActivity(),getString(R.string.undefined_error),Toast.LENGTH_SHORT).show();
		} else if (error instanceof AuthFailureError && tries <= 2) {
			useCaseSession
					.refreshSession(
							SharedPreferencesManager.getInstance().load("TOKEN",""));
		} else {
			Toast.makeText(getActivity(),getString(R.string.undefined_error),Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public void onSessionRefreshed() {
		try {
			// Sends again whichever request was last recorded; this relies on useCase having been
			// set by that request.
			switch (useCase) {
				case UPDATE_TRACKER:
					useCaseTrackerProfile.updateTracker(new TrackerProfileSchema(tracker.getId(),tracker.getColor()));
					break;
				case REMOVE_TRACKER:
					useCaseTrackerProfile.removeTracker(tracker.getId());
					break;
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	private void showAlertDialog(boolean isLastTracker) {

		AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
		// The dialog is created first and its custom view is set later; AlertDialog accepts this
		// as long as it happens before show.
		final AlertDialog alertDialog = builder.create();
		View view = getLayoutInflater().inflate(R.layout.alert_dialog_remove_warning,null);

		((TextView) view.findViewById(R.id.alert_dialog_remove_warning_tv))
				.setText(!isLastTracker ?
						R.string.companions_companion_remove_restriction :
						R.string.companions_remove_last_companion_warning_delete_all);

		Button delete = view.findViewById(R.id.alert_dialog_remove_warning_delete_btn);
		delete.setText(getString(R.string.companions_tracker_deactivate));
		delete.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Recorded so a session refresh can repeat the removal; the dialog closes without
				// waiting for the result.
				useCase = UseCase.REMOVE_TRACKER;
				useCaseTrackerProfile.removeTracker(tracker.getId());
				alertDialog.dismiss();
			}
		});

		Button cancel = view.findViewById(R.id.alert_dialog_remove_warning_cancel_btn);
		cancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				alertDialog.dismiss();
			}
		});

		// Not cancelable, so only the two buttons close it; the transparent window background lets
		// the custom layout's own shape show.
		alertDialog.setCancelable(false);
		alertDialog.setView(view);
		alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		alertDialog.show();
	}
}
