/*
 * Declares the Dagger subcomponent that fills the @Inject members of the app's screens, using
 * bindings from PresentationModule and ViewModelModule plus those of its parent component. A
 * screen passes itself to the matching inject overload, and Dagger picks the overload by the
 * argument's declared type. A screen class with no overload here therefore cannot be injected
 * through this component.
 */
package com.soltemex.companion.commnon.dependency_injection.presentation;

import com.soltemex.companion.screens.account.sign_in.SignInFragment;
import com.soltemex.companion.screens.account.sign_up.SignUpFragment;
import com.soltemex.companion.screens.account_management.AccountManagementFragment;
import com.soltemex.companion.screens.history.HistoryFragment;
import com.soltemex.companion.screens.map.MapFragment;
import com.soltemex.companion.screens.menu.MenuActivity;
import com.soltemex.companion.screens.pet_management.PetManagementFragment;
import com.soltemex.companion.screens.pet_management.pairing.PairingDialogFragment;
import com.soltemex.companion.screens.pet_profile.PetProfileFragment;
import com.soltemex.companion.screens.setup.pet.SetupPetChoosePictureFragment;
import com.soltemex.companion.screens.setup.tracker.SetupTrackerAlternativeFragment;
import com.soltemex.companion.screens.setup.tracker.SetupTrackerOptionFragment;
import com.soltemex.companion.screens.setup.tracker.SetupTrackerQRScanFragment;
import com.soltemex.companion.screens.splash.SplashFragment;
import com.soltemex.companion.screens.tracker_profile.TrackerProfileFragment;

import dagger.Subcomponent;

/**
 * PresentationModule has no no-argument constructor, because it needs a FragmentActivity. An
 * instance of it must be supplied when this subcomponent is created; ViewModelModule's bindings
 * come from the second listed module.
 */
@Subcomponent(
        modules = {
                PresentationModule.class,
                ViewModelModule.class
        }
)
public interface PresentationComponent {

    // Overloads are chosen at compile time. A subclass passed through a SplashFragment reference
    // only gets the members that SplashFragment itself declares for injection.
    void inject(SplashFragment splashFragment);

    void inject(SignInFragment signInFragment);

    void inject(SignUpFragment signUpFragment);

    // The only target here taking the activity type from the menu screen. Its injected members
    // resolve against the same PresentationModule activity as the fragments.
    void inject(MenuActivity menuActivity);

    void inject(PetProfileFragment petProfileFragment);

    void inject(SetupPetChoosePictureFragment setupPetChoosePictureFragment);

    void inject(PetManagementFragment petManagementFragment);

    void inject(TrackerProfileFragment trackerProfileFragment);

    void inject(SetupTrackerOptionFragment setupTrackerOptionFragment);

    void inject(SetupTrackerQRScanFragment setupTrackerQRScanFragment);

    // The pairing dialog needs its own entry like any fragment. Being shown from another screen
    // does not give it that screen's injected objects.
    void inject(PairingDialogFragment pairingDialogFragment);

    void inject(AccountManagementFragment accountManagementFragment);

    void inject(HistoryFragment historyFragment);

    void inject(MapFragment mapFragment);

    // Adding a new screen means adding an overload here; without one, calling inject on it will
    // not compile, and its @Inject fields are never set.
    void inject(SetupTrackerAlternativeFragment setupTrackerAlternativeFragment);
}
