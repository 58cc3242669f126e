/*
 * Gives typed access to the fourteen views of the tracker profile layout under a ScrollView root.
 * These are nine ImageViews, three TextViews and two Buttons. The inflate overloads create the
 * layout and pass its root to bind. bind looks each view up by ID in a fixed order, stops at the
 * first one missing and throws with its name, and otherwise passes all of them to the private
 * constructor. Instances hold only final references set once, and nothing is shared between them.
 */
package com.soltemex.companion.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.soltemex.companion.R;

/**
 * Holds the views of R.layout.fragment_tracker_profile: the colour image and its six swatches
 * (gone until the colour is changed), the tracker texts and the two buttons. The active date
 * text's ID has no "tracker" in it.
 */
public final class FragmentTrackerProfileBinding implements ViewBinding {
    /**
     * Holds the root after bind's ScrollView cast; getRoot returns it with that type.
     */
    @NonNull
    private final ScrollView rootView;

    /**
     * The date text. Its lookup comes first in bind, so it is the ID reported when the root holds
     * none of these views.
     */
    @NonNull
    public final TextView fragmentProfileActiveDateTv;

    /**
     * This is one of nine ImageView fields, and each is a separate view found by its own ID.
     * Adding an image to the layout therefore needs a new field, a constructor argument and a
     * lookup here.
     */
    @NonNull
    public final ImageView fragmentTrackerProfileBridalHeathIv;

    /**
     * A separate view from fragmentTrackerProfileColorIv below, with its own ID despite the
     * similar name.
     */
    @NonNull
    public final ImageView fragmentTrackerProfileChangeColorIv;

    @NonNull
    public final ImageView fragmentTrackerProfileColorIv;

    /**
     * One of the two Buttons. Callers attach click handling to these fields directly.
     */
    @NonNull
    public final Button fragmentTrackerProfileDeactivateTrackerBtn;

    @NonNull
    public final ImageView fragmentTrackerProfileDefaultIv;

    @NonNull
    public final ImageView fragmentTrackerProfileEnchantedMeadowIv;

    @NonNull
    public final Button fragmentTrackerProfileMoreAboutPremiumBtn;

    @NonNull
    public final ImageView fragmentTrackerProfileOceanFrontIv;

    /**
     * One of three TextView fields; callers set its text through this reference.
     */
    @NonNull
    public final TextView fragmentTrackerProfilePremiumActiveTv;

    @NonNull
    public final ImageView fragmentTrackerProfileRainbowIv;

    @NonNull
    public final TextView fragmentTrackerProfileSerialNumTv;

    @NonNull
    public final ImageView fragmentTrackerProfileTopBackgroundIv;

    @NonNull
    public final ImageView fragmentTrackerProfileYellowTaleIv;

    /**
     * The fourteen view parameters follow the root in the same order in which bind passes them.
     * Several share a type (nine are ImageViews), so swapping two would compile but bind the wrong
     * views.
     */
    private FragmentTrackerProfileBinding(@NonNull ScrollView rootView,
            @NonNull TextView fragmentProfileActiveDateTv,
            @NonNull ImageView fragmentTrackerProfileBridalHeathIv,
            @NonNull ImageView fragmentTrackerProfileChangeColorIv,
            @NonNull ImageView fragmentTrackerProfileColorIv,
            @NonNull Button fragmentTrackerProfileDeactivateTrackerBtn,
            @NonNull ImageView fragmentTrackerProfileDefaultIv,
            @NonNull ImageView fragmentTrackerProfileEnchantedMeadowIv,
            @NonNull Button fragmentTrackerProfileMoreAboutPremiumBtn,
            @NonNull ImageView fragmentTrackerProfileOceanFrontIv,
            @NonNull TextView fragmentTrackerProfilePremiumActiveTv,
            @NonNull ImageView fragmentTrackerProfileRainbowIv,
            @NonNull TextView fragmentTrackerProfileSerialNumTv,
            @NonNull ImageView fragmentTrackerProfileTopBackgroundIv,
            @NonNull ImageView fragmentTrackerProfileYellowTaleIv) {
        this.rootView = rootView;
        this.fragmentProfileActiveDateTv = fragmentProfileActiveDateTv;
        this.fragmentTrackerProfileBridalHeathIv = fragmentTrackerProfileBridalHeathIv;
        this.fragmentTrackerProfileChangeColorIv = fragmentTrackerProfileChangeColorIv;
        this.fragmentTrackerProfileColorIv = fragmentTrackerProfileColorIv;
        this.fragmentTrackerProfileDeactivateTrackerBtn = fragmentTrackerProfileDeactivateTrackerBtn;
        this.fragmentTrackerProfileDefaultIv = fragmentTrackerProfileDefaultIv;
        this.fragmentTrackerProfileEnchantedMeadowIv = fragmentTrackerProfileEnchantedMeadowIv;
        this.fragmentTrackerProfileMoreAboutPremiumBtn = fragmentTrackerProfileMoreAboutPremiumBtn;
        this.fragmentTrackerProfileOceanFrontIv = fragmentTrackerProfileOceanFrontIv;
        this.fragmentTrackerProfilePremiumActiveTv = fragmentTrackerProfilePremiumActiveTv;
        this.fragmentTrackerProfileRainbowIv = fragmentTrackerProfileRainbowIv;
        this.fragmentTrackerProfileSerialNumTv = fragmentTrackerProfileSerialNumTv;
        this.fragmentTrackerProfileTopBackgroundIv = fragmentTrackerProfileTopBackgroundIv;
        this.fragmentTrackerProfileYellowTaleIv = fragmentTrackerProfileYellowTaleIv;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        // Returned as ScrollView, so callers need no cast to use scroll methods on the root.
        return rootView;
    }

    @NonNull
    public static FragmentTrackerProfileBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and false, so the view is detached and has no parent-made
        // layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentTrackerProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates with attach false so that bind receives the layout root rather than parent.
        // When attachToParent is true, parent must be non-null.
        View root = inflater.inflate(R.layout.fragment_tracker_profile, parent, false);
        // Root is attached before bind, so a failed lookup throws with root already in parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentTrackerProfileBinding bind(@NonNull View rootView) {
        // Holds the ID being looked up, so the exception can name the missing view.
        int id;
        missingId: {
            // Lookups follow the alphabetical order of the ID names, starting with the profile
            // date text. This order decides which ID is reported when several are missing.
            id = R.id.fragment_profile_active_date_tv;
            TextView fragmentProfileActiveDateTv = rootView.findViewById(R.id.fragment_profile_active_date_tv);
            if (fragmentProfileActiveDateTv == null) {
                break missingId;
            }

            id = R.id.fragment_tracker_profile_bridal_heath_iv;
            ImageView fragmentTrackerProfileBridalHeathIv = rootView.findViewById(R.id.fragment_tracker_profile_bridal_heath_iv);
            if (fragmentTrackerProfileBridalHeathIv == null) {
                break missingId;
            }

            id = R.id.fragment_tracker_profile_change_color_iv;
            ImageView fragmentTrackerProfileChangeColorIv = rootView.findViewById(R.id.fragment_tracker_profile_change_color_iv);
            if (fragmentTrackerProfileChangeColorIv == null) {
                break missingId;
            }

            // A break here means the date text and the first two images were found.
            id = R.id.fragment_tracker_profile_color_iv;
            ImageView fragmentTrackerProfileColorIv = rootView.findViewById(R.id.fragment_tracker_profile_color_iv);
            if (fragmentTrackerProfileColorIv == null) {
                break missingId;
            }

            id = R.id.fragment_tracker_profile_deactivate_tracker_btn;
            // The assignment casts the result to Button, so a view of another class with this ID
            // throws ClassCastException rather than breaking out.
            Button fragmentTrackerProfileDeactivateTrackerBtn = rootView.findViewById(R.id.fragment_tracker_profile_deactivate_tracker_btn);
            if (fragmentTrackerProfileDeactivateTrackerBtn == null) {
                break missingId;
            }

            id = R.id.fragment_tracker_profile_default_iv;
            ImageView fragmentTrackerProfileDefaultIv = rootView.findViewById(R.id.fragment_tracker_profile_default_iv);
            if (fragmentTrackerProfileDefaultIv == null) {
                break missingId;
            }

            id = R.id.fragment_tracker_profile_enchanted_meadow_iv;
            ImageView fragmentTrackerProfileEnchantedMeadowIv = rootView.findViewById(R.id.fragment_tracker_profile_enchanted_meadow_iv);
            if (fragmentTrackerProfileEnchantedMeadowIv == null) {
                break missingId;
            }

            id = R.id.fragment_tracker_profile_more_about_premium_btn;
            Button fragmentTrackerProfileMoreAboutPremiumBtn = rootView.findViewById(R.id.fragment_tracker_profile_more_about_premium_btn);
            if (fragmentTrackerProfileMoreAboutPremiumBtn == null) {
                break missingId;
            }

            id = R.id.fragment_tracker_profile_ocean_front_iv;
            ImageView fragmentTrackerProfileOceanFrontIv = rootView.findViewById(R.id.fragment_tracker_profile_ocean_front_iv);
            if (fragmentTrackerProfileOceanFrontIv == null) {
                break missingId;
            }

            // The premium text is typed as TextView, so any TextView subclass with this ID passes.
            id = R.id.fragment_tracker_profile_premium_active_tv;
            TextView fragmentTrackerProfilePremiumActiveTv = rootView.findViewById(R.id.fragment_tracker_profile_premium_active_tv);
            if (fragmentTrackerProfilePremiumActiveTv == null) {
                break missingId;
            }

            id = R.id.fragment_tracker_profile_rainbow_iv;
            ImageView fragmentTrackerProfileRainbowIv = rootView.findViewById(R.id.fragment_tracker_profile_rainbow_iv);
            if (fragmentTrackerProfileRainbowIv == null) {
                break missingId;
            }

            id = R.id.fragment_tracker_profile_serial_num_tv;
            TextView fragmentTrackerProfileSerialNumTv = rootView.findViewById(R.id.fragment_tracker_profile_serial_num_tv);
            if (fragmentTrackerProfileSerialNumTv == null) {
                break missingId;
            }

            id = R.id.fragment_tracker_profile_top_background_iv;
            ImageView fragmentTrackerProfileTopBackgroundIv = rootView.findViewById(R.id.fragment_tracker_profile_top_background_iv);
            if (fragmentTrackerProfileTopBackgroundIv == null) {
                break missingId;
            }

            // This is the last lookup; getting past it means all fourteen views were found.
            id = R.id.fragment_tracker_profile_yellow_tale_iv;
            ImageView fragmentTrackerProfileYellowTaleIv = rootView.findViewById(R.id.fragment_tracker_profile_yellow_tale_iv);
            if (fragmentTrackerProfileYellowTaleIv == null) {
                break missingId;
            }

            // rootView must be a ScrollView, or this cast throws ClassCastException.
            return new FragmentTrackerProfileBinding((ScrollView) rootView, fragmentProfileActiveDateTv,
                    fragmentTrackerProfileBridalHeathIv, fragmentTrackerProfileChangeColorIv,
                    fragmentTrackerProfileColorIv, fragmentTrackerProfileDeactivateTrackerBtn,
                    fragmentTrackerProfileDefaultIv, fragmentTrackerProfileEnchantedMeadowIv,
                    fragmentTrackerProfileMoreAboutPremiumBtn, fragmentTrackerProfileOceanFrontIv,
                    fragmentTrackerProfilePremiumActiveTv, fragmentTrackerProfileRainbowIv,
                    fragmentTrackerProfileSerialNumTv, fragmentTrackerProfileTopBackgroundIv,
                    fragmentTrackerProfileYellowTaleIv);
        }
        // Reached only through a break. If both fragment_tracker_profile_color_iv and
        // fragment_tracker_profile_rainbow_iv are absent, the break at the colour lookup comes
        // first, so only the colour ID is named. getResourceName gives it in the form
        // package:id/entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
