/*
 * Gives the cancel button and the scanner frame of R.layout.fragment_setup_qr_scan as typed
 * fields. inflate builds the tree, attaches it to the parent only when asked, and passes the root
 * to bind. bind finds the button first and the frame second, and builds the binding only when both
 * exist. Otherwise it throws, naming the first view it did not find.
 */
package com.soltemex.companion.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.soltemex.companion.R;

/**
 * Holds the frame that takes the scanner view and the cancel button of
 * R.layout.fragment_setup_qr_scan.
 */
public final class FragmentSetupQrScanBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button fragmentSetupTrackerQrCancelBtn;

    @NonNull
    public final FrameLayout fragmentSetupTrackerQrScan;

    /**
     * Only bind calls this, so both fields are non-null whenever a binding exists.
     */
    private FragmentSetupQrScanBinding(@NonNull LinearLayout rootView,
            @NonNull Button fragmentSetupTrackerQrCancelBtn,
            @NonNull FrameLayout fragmentSetupTrackerQrScan) {
        this.rootView = rootView;
        this.fragmentSetupTrackerQrCancelBtn = fragmentSetupTrackerQrCancelBtn;
        this.fragmentSetupTrackerQrScan = fragmentSetupTrackerQrScan;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSetupQrScanBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, so the root is returned detached and gets no layout parameters from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSetupQrScanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing false here and calling addView below attaches the root once, and only on
        // request.
        View root = inflater.inflate(R.layout.fragment_setup_qr_scan, parent, false);
        // parent is @Nullable, but a true flag with a null parent makes addView throw.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSetupQrScanBinding bind(@NonNull View rootView) {
        int id;
        // id is reassigned before each lookup, so after a break it names the view whose lookup
        // gave null.
        missingId: {
            // The button is looked up first: if both views are absent, the message names
            // fragment_setup_tracker_qr_cancel_btn, not the scan frame.
            id = R.id.fragment_setup_tracker_qr_cancel_btn;
            Button fragmentSetupTrackerQrCancelBtn = rootView.findViewById(R.id.fragment_setup_tracker_qr_cancel_btn);
            if (fragmentSetupTrackerQrCancelBtn == null) {
                break missingId;
            }

            id = R.id.fragment_setup_tracker_qr_scan;
            FrameLayout fragmentSetupTrackerQrScan = rootView.findViewById(R.id.fragment_setup_tracker_qr_scan);
            if (fragmentSetupTrackerQrScan == null) {
                break missingId;
            }

            // The root is cast to LinearLayout; another root type throws ClassCastException here.
            return new FragmentSetupQrScanBinding((LinearLayout) rootView, fragmentSetupTrackerQrCancelBtn,
                    fragmentSetupTrackerQrScan);
        }
        // getResourceName turns the int id into a readable "package:id/name" form for the
        // exception.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
