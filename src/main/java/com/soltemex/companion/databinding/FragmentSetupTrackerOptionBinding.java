/*
 * Gives typed access to the two choice buttons and the sign-out text of the tracker option layout.
 * The inflate overloads create the layout and call bind. bind finds the three views by ID in a
 * fixed order and either builds the binding through the private constructor or throws for the
 * first missing ID. The binding holds final view references only and keeps no other state.
 */
package com.soltemex.companion.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.soltemex.companion.R;

/**
 * Holds the QR and setup ID buttons and the sign-out text of
 * R.layout.fragment_setup_tracker_option.
 */
public final class FragmentSetupTrackerOptionBinding implements ViewBinding {
    /**
     * Holds the root after bind's LinearLayout cast; getRoot returns it with that type.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button fragmentSetupTrackerOptionAlternativeBtn;

    @NonNull
    public final Button fragmentSetupTrackerOptionQrBtn;

    /**
     * Held as a TextView rather than a Button. bind's lookup only requires the view with this ID
     * to be a TextView or a subclass of it.
     */
    @NonNull
    public final TextView fragmentSetupTrackerOptionSignOutTv;

    /**
     * Reached only from bind, once all three lookups have returned non-null views.
     */
    private FragmentSetupTrackerOptionBinding(@NonNull LinearLayout rootView,
            @NonNull Button fragmentSetupTrackerOptionAlternativeBtn,
            @NonNull Button fragmentSetupTrackerOptionQrBtn,
            @NonNull TextView fragmentSetupTrackerOptionSignOutTv) {
        this.rootView = rootView;
        this.fragmentSetupTrackerOptionAlternativeBtn = fragmentSetupTrackerOptionAlternativeBtn;
        this.fragmentSetupTrackerOptionQrBtn = fragmentSetupTrackerOptionQrBtn;
        this.fragmentSetupTrackerOptionSignOutTv = fragmentSetupTrackerOptionSignOutTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSetupTrackerOptionBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to passing a null parent and false, so the view is neither attached nor given
        // parent-made layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSetupTrackerOptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates with attach false so that bind receives the layout root rather than parent.
        // When attachToParent is true, parent must be non-null.
        View root = inflater.inflate(R.layout.fragment_setup_tracker_option, parent, false);
        // parent.addView runs before bind, so a failed lookup still leaves root inside parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSetupTrackerOptionBinding bind(@NonNull View rootView) {
        // Holds the ID being looked up, so the exception can name the missing view.
        int id;
        missingId: {
            // Lookups run in a fixed order: alternative button, QR button, then sign-out text.
            id = R.id.fragment_setup_tracker_option_alternative_btn;
            Button fragmentSetupTrackerOptionAlternativeBtn = rootView.findViewById(R.id.fragment_setup_tracker_option_alternative_btn);
            if (fragmentSetupTrackerOptionAlternativeBtn == null) {
                break missingId;
            }

            id = R.id.fragment_setup_tracker_option_qr_btn;
            Button fragmentSetupTrackerOptionQrBtn = rootView.findViewById(R.id.fragment_setup_tracker_option_qr_btn);
            if (fragmentSetupTrackerOptionQrBtn == null) {
                break missingId;
            }

            id = R.id.fragment_setup_tracker_option_sign_out_tv;
            TextView fragmentSetupTrackerOptionSignOutTv = rootView.findViewById(R.id.fragment_setup_tracker_option_sign_out_tv);
            if (fragmentSetupTrackerOptionSignOutTv == null) {
                // A break here means both buttons were found and only the sign-out text is
                // missing.
                break missingId;
            }

            // rootView must be a LinearLayout, or this cast throws ClassCastException.
            return new FragmentSetupTrackerOptionBinding((LinearLayout) rootView,
                    fragmentSetupTrackerOptionAlternativeBtn, fragmentSetupTrackerOptionQrBtn,
                    fragmentSetupTrackerOptionSignOutTv);
        }
        // If neither button is found, only the alternative button's ID appears in the message,
        // since its lookup runs first.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
