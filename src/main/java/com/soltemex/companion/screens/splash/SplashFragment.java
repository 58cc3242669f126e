/*
 * Plays a logo animation on a full-screen splash and, when it ends, sends the user to the intro
 * pager on the first app opening, or to sign-in/sign-up when no cookie is held. In onAttach it
 * registers itself with the hosting MenuActivity, so that activity can call the three navigate
 * methods to move from the splash to tracker setup, pet naming or the map. Every navigation gets
 * its NavController from the binding's root view, so these calls need onCreateView to have run
 * first.
 */
package com.soltemex.companion.screens.splash;

import android.animation.Animator;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.navigation.NavDirections;
import androidx.navigation.Navigation;

import com.soltemex.companion.R;
import com.soltemex.companion.commnon.application.App;
import com.soltemex.companion.databinding.FragmentSplashBinding;
import com.soltemex.companion.screens.common.fragment.BaseFragment;
import com.soltemex.companion.screens.menu.MenuActivity;
import com.soltemex.companion.screens.menu.SplashNavigationListener;
import com.soltemex.companion.storage.database.SharedPreferencesManager;

/**
 * A simple {@link Fragment} subclass.
 */
public class SplashFragment extends BaseFragment implements SplashNavigationListener{

	private static final String LOG_TAG = SplashFragment.class.getName();
	/**
	 * Created in onCreateView; the navigate methods read its root view, so calling them before
	 * that would hit a null binding.
	 */
	FragmentSplashBinding binding;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getPresentationComponent().inject(this);
		// Full screen is entered here and left again in both onStop and onDestroy.
		setFullScreen();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		binding = FragmentSplashBinding.inflate(inflater,container,false);

		// Image assets used by the animation are looked up under the images folder of the app
		// assets.
		binding.fragmentSplashAnimationView.setImageAssetsFolder("images");
		binding.fragmentSplashAnimationView.setAnimation(R.raw.app_splash_screen_logo_animation);
		binding.fragmentSplashAnimationView.addAnimatorListener(new Animator.AnimatorListener() {
			@Override
			public void onAnimationStart(Animator animator) {

			}

			@Override
			public void onAnimationEnd(Animator animator) {
				// The default is true when the key is missing, so a fresh install goes to the
				// intro.
				boolean isFirstAppOpening = SharedPreferencesManager.getInstance().load("IS_FIRST_APP_OPENING",true);
				// If it is not the first opening and a cookie is held, this callback navigates
				// nowhere.
				if (isFirstAppOpening) {
					// intro screen with animation
					NavDirections direction =
							SplashFragmentDirections.actionSplashFragmentToIntroViewPagerFragment();
					Navigation.findNavController(binding.getRoot()).navigate(direction);
				} else if(App.getCookie() == null){
					NavDirections direction =
							SplashFragmentDirections.actionSplashFragmentToFragmentSignInOrSignUp();
					Navigation.findNavController(binding.getRoot()).navigate(direction);
				}

			}

			@Override
			public void onAnimationCancel(Animator animator) {

			}

			@Override
			public void onAnimationRepeat(Animator animator) {

			}
		});

		// Playback starts only after the listener is attached, so the end callback cannot be
		// missed.
		binding.fragmentSplashAnimationView.playAnimation();
		hideToolbar();
		return binding.getRoot();
	}

	@Override
	public void onAttach(Context context) {
		// The host must be a MenuActivity; any other context makes the cast below throw
		// ClassCastException.
		super.onAttach(context);
		((MenuActivity) context).registerSplashNavigationListener(this);
	}


	@Override
	public void onStop() {
		super.onStop();
		exitFullScreen();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		exitFullScreen();
	}

	@Override
	public void navigateToSetupTrackerOptionFragment(boolean isFirstSetUp) {
		// No pet is passed, so the setup screen receives a null pet argument.
		NavDirections direction = SplashFragmentDirections.actionSplashFragmentToSetupTrackerOptionFragment(isFirstSetUp,null);
		Navigation.findNavController(binding.getRoot()).navigate(direction);
	}

	@Override
	public void navigateToSetupChooseNameFragment(long trackerId) {
		NavDirections direction =
				SplashFragmentDirections
						.actionSplashFragmentToSetupPetChooseNameFragment(trackerId);
		Navigation.findNavController(binding.getRoot()).navigate(direction);
	}

	@Override
	public void navigateToMapFragment() {
		NavDirections direction =
				SplashFragmentDirections.actionSplashFragmentToMapFragment();
		Navigation.findNavController(binding.getRoot()).navigate(direction);
	}
}
