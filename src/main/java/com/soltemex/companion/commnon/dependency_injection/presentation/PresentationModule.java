/*
 * Supplies activity-bound Android objects, plus helper and use-case instances, to
 * PresentationComponent. Everything needing a context is derived from the single FragmentActivity
 * given to the constructor, so one module instance is tied to one activity. The permissions helper
 * is created once and then reused for the life of the module. Every other provider builds or looks
 * up its object on each request.
 */
package com.soltemex.companion.commnon.dependency_injection.presentation;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.soltemex.companion.commnon.location.LocationManager;
import com.soltemex.companion.commnon.permissions.PermissionsHelper;
import com.soltemex.companion.network.account.UseCasePassword;
import com.soltemex.companion.network.account.UseCaseSignIn;
import com.soltemex.companion.network.account.UseCaseSignOut;
import com.soltemex.companion.network.account.UseCaseSignUp;
import com.soltemex.companion.network.history.UseCaseHistory;
import com.soltemex.companion.network.image.ImageUploader;
import com.soltemex.companion.network.newsletter.UseCaseNewsletter;
import com.soltemex.companion.network.pet.UseCasePet;
import com.soltemex.companion.network.pet.UseCasePetProfile;
import com.soltemex.companion.network.session.UseCaseSession;
import com.soltemex.companion.network.tracker.UseCaseLinkPetAndTracker;
import com.soltemex.companion.network.tracker.UseCasePetAndTrackers;
import com.soltemex.companion.network.tracker.UseCasePowerTracking;
import com.soltemex.companion.network.tracker.UseCaseTracker;
import com.soltemex.companion.network.tracker.UseCaseTrackerProfile;

import dagger.Module;
import dagger.Provides;

@Module
public class PresentationModule {

    /**
     * The one source of Android context in this module. Every context-dependent binding, including
     * Activity, Context, the inflater and the fragment manager, resolves to or from this object.
     */
    private final FragmentActivity activity;
    /**
     * Not final because it is created lazily on the first request and then cached.
     */
    private PermissionsHelper permissionsHelper;

    public PresentationModule(FragmentActivity activity) {
        this.activity = activity;
    }

    @Provides
    FragmentManager getFragmentManager() {
        return activity.getSupportFragmentManager();
    }

    @Provides
    LayoutInflater getLayoutInflater() {
        // Built from the activity rather than the application, so inflated views pick up the
        // activity's theme.
        return LayoutInflater.from(activity);
    }

    @Provides
    Activity getActivity() {
        return activity;
    }

    /**
     * On the first call, builds a PermissionsHelper around the activity. Later calls return that
     * same object, so all screens injected from this module share one helper.
     */
    @Provides
    PermissionsHelper getPermissionHelper() {
        if (this.permissionsHelper == null)
            this.permissionsHelper = new PermissionsHelper(getActivity());

        return this.permissionsHelper;
    }

    @Provides
    LocationManager getLocationManager() {
        // Unlike the permissions helper, a new LocationManager is built for each request, so two
        // injected screens hold separate instances.
        return new LocationManager(getActivity());
    }

    /**
     * This and the following use-case providers return a new object per injection point, with no
     * state shared between screens through this module.
     */
    @Provides
    UseCaseSession useCaseSession() {
        return new UseCaseSession();
    }

    @Provides
    UseCaseSignUp useCaseSignUp() {
        return new UseCaseSignUp();
    }

    @Provides
    UseCaseSignIn useCaseSignIn() {
        return new UseCaseSignIn();
    }

    @Provides
    UseCaseTracker useCaseTracker() {
        return new UseCaseTracker();
    }

    @Provides
    UseCaseSignOut useCaseSignOut() {
        return new UseCaseSignOut();
    }

    @Provides
    UseCasePet useCasePet() {
        return new UseCasePet();
    }

    @Provides
    UseCasePetAndTrackers useCasePetAndTrackers() {
        return new UseCasePetAndTrackers();
    }

    @Provides
    UseCaseLinkPetAndTracker useCaseLinkPetAndTracker() {
        return new UseCaseLinkPetAndTracker();
    }

    @Provides
    UseCasePetProfile useCasePetProfile() {
        return new UseCasePetProfile();
    }

    @Provides
    UseCaseTrackerProfile useCaseTrackerProfile() {
        return new UseCaseTrackerProfile();
    }

    @Provides
    UseCaseHistory useCaseHistory() {
        return new UseCaseHistory();
    }

    /**
     * Also unscoped: each requester gets its own ImageUploader.
     */
    @Provides
    ImageUploader imageUploader() {
        return new ImageUploader();
    }

    @Provides
    UseCasePowerTracking useCasePowerTracking() {
        return new UseCasePowerTracking();
    }

    @Provides
    UseCasePassword useCasePassword() {
        return new UseCasePassword();
    }

    @Provides
    UseCaseNewsletter useCaseNewsletter() {
        return new UseCaseNewsletter();
    }

    @Provides
    Context context(Activity activity) { return activity; }
}
