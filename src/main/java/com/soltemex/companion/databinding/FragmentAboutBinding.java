/*
 * Turns the about layout into a typed handle. The inflate methods build the view tree from
 * R.layout.fragment_about and pass its root to bind, which looks up five child views by ID in a
 * fixed order. If all five are found, bind wraps them with the root in a new binding. If one is
 * missing, bind stops at that lookup and throws a NullPointerException naming it. Callers show
 * getRoot and reach the children through the public final fields, which are set once and never
 * change.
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
 * Holds the ID'd views of R.layout.fragment_about: the version, the three link texts and the
 * licence credits button. bind only builds an instance once all of them are found.
 */
public final class FragmentAboutBinding implements ViewBinding {
    /**
     * Kept private and read only through getRoot, which narrows ViewBinding's View return type to
     * LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView fragmentAboutAppVersionTv;

    @NonNull
    public final TextView fragmentAboutDataPrivacyTv;

    @NonNull
    public final TextView fragmentAboutLegalTv;

    @NonNull
    public final Button fragmentAboutLicenseCreditsBtn;

    @NonNull
    public final TextView fragmentAboutTermsTv;

    /**
     * Private, so every instance comes from bind, which passes only views it has already checked
     * for null.
     */
    private FragmentAboutBinding(@NonNull LinearLayout rootView, @NonNull TextView fragmentAboutAppVersionTv,
            @NonNull TextView fragmentAboutDataPrivacyTv, @NonNull TextView fragmentAboutLegalTv,
            @NonNull Button fragmentAboutLicenseCreditsBtn, @NonNull TextView fragmentAboutTermsTv) {
        this.rootView = rootView;
        this.fragmentAboutAppVersionTv = fragmentAboutAppVersionTv;
        this.fragmentAboutDataPrivacyTv = fragmentAboutDataPrivacyTv;
        this.fragmentAboutLegalTv = fragmentAboutLegalTv;
        this.fragmentAboutLicenseCreditsBtn = fragmentAboutLicenseCreditsBtn;
        this.fragmentAboutTermsTv = fragmentAboutTermsTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflater has no container to derive layout params from, so the
        // root's layout_ attributes from the XML are not applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates with attach false so that bind receives the layout root rather than parent.
        // When attachToParent is true, parent must be non-null.
        View root = inflater.inflate(R.layout.fragment_about, parent, false);
        // The view is added to parent before bind runs, so if bind then throws, root stays
        // attached.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentAboutBinding bind(@NonNull View rootView) {
        // Holds the ID being looked up, so the exception can name the missing view.
        int id;
        missingId: {
            id = R.id.fragment_about_app_version_tv;
            // findViewById is generic, so a view with this ID that is not a TextView throws
            // ClassCastException here instead of giving null.
            TextView fragmentAboutAppVersionTv = rootView.findViewById(R.id.fragment_about_app_version_tv);
            if (fragmentAboutAppVersionTv == null) {
                break missingId;
            }

            id = R.id.fragment_about_data_privacy_tv;
            TextView fragmentAboutDataPrivacyTv = rootView.findViewById(R.id.fragment_about_data_privacy_tv);
            if (fragmentAboutDataPrivacyTv == null) {
                break missingId;
            }

            id = R.id.fragment_about_legal_tv;
            TextView fragmentAboutLegalTv = rootView.findViewById(R.id.fragment_about_legal_tv);
            if (fragmentAboutLegalTv == null) {
                break missingId;
            }

            id = R.id.fragment_about_license_credits_btn;
            Button fragmentAboutLicenseCreditsBtn = rootView.findViewById(R.id.fragment_about_license_credits_btn);
            if (fragmentAboutLicenseCreditsBtn == null) {
                break missingId;
            }

            id = R.id.fragment_about_terms_tv;
            TextView fragmentAboutTermsTv = rootView.findViewById(R.id.fragment_about_terms_tv);
            if (fragmentAboutTermsTv == null) {
                break missingId;
            }

            // rootView must be a LinearLayout, or this cast throws ClassCastException.
            return new FragmentAboutBinding((LinearLayout) rootView, fragmentAboutAppVersionTv,
                    fragmentAboutDataPrivacyTv, fragmentAboutLegalTv, fragmentAboutLicenseCreditsBtn,
                    fragmentAboutTermsTv);
        }
        // Reached only through a break, with id set to the lookup that failed. For example, if the
        // legal text is absent, the version and privacy lookups succeed, the button and terms
        // lookups never run, and the message ends in id/fragment_about_legal_tv.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
