/*
 * Turns the tracker-already-linked layout into an object holding its ConstraintLayout root and
 * four required children: a button, two text views and an image view. inflate loads
 * R.layout.fragment_tracker_already_linked and passes the root view to bind. bind finds each child
 * by ID in a fixed order, hands all of them to the private constructor, and throws on the first
 * one that is missing, so no binding with absent views is ever created.
 */
package com.soltemex.companion.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.soltemex.companion.R;

public final class FragmentTrackerAlreadyLinkedBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton fragmentTrackerAlreadyLinkedBtn;

    @NonNull
    public final TextView fragmentTrackerAlreadyLinkedTv;

    @NonNull
    public final ImageView imageView12;

    @NonNull
    public final TextView textView14;

    /**
     * Reached only from bind once all four lookups have succeeded, so every public field is
     * non-null.
     */
    private FragmentTrackerAlreadyLinkedBinding(@NonNull ConstraintLayout rootView,
            @NonNull MaterialButton fragmentTrackerAlreadyLinkedBtn,
            @NonNull TextView fragmentTrackerAlreadyLinkedTv, @NonNull ImageView imageView12,
            @NonNull TextView textView14) {
        this.rootView = rootView;
        this.fragmentTrackerAlreadyLinkedBtn = fragmentTrackerAlreadyLinkedBtn;
        this.fragmentTrackerAlreadyLinkedTv = fragmentTrackerAlreadyLinkedTv;
        this.imageView12 = imageView12;
        this.textView14 = textView14;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentTrackerAlreadyLinkedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent only supplies layout parameters during inflation. Attachment happens afterwards with
     * addView, and only when attachToParent is true, which then requires a non-null parent.
     */
    @NonNull
    public static FragmentTrackerAlreadyLinkedBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_tracker_already_linked, parent, false);
        // Because the root is added before bind runs, a missing view throws after the root has
        // already joined parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentTrackerAlreadyLinkedBinding bind(@NonNull View rootView) {
        // id is assigned before each lookup so that, when the block is left by a break, it names
        // the view that failed.
        int id;
        missingId: {
            // Lookups stop at the first miss. If both imageView12 and textView14 were absent, the
            // break would occur at imageView12 and only its ID would be reported.
            id = R.id.fragment_tracker_already_linked_btn;
            MaterialButton fragmentTrackerAlreadyLinkedBtn = rootView.findViewById(R.id.fragment_tracker_already_linked_btn);
            if (fragmentTrackerAlreadyLinkedBtn == null) {
                break missingId;
            }

            id = R.id.fragment_tracker_already_linked_tv;
            TextView fragmentTrackerAlreadyLinkedTv = rootView.findViewById(R.id.fragment_tracker_already_linked_tv);
            if (fragmentTrackerAlreadyLinkedTv == null) {
                break missingId;
            }

            id = R.id.imageView12;
            ImageView imageView12 = rootView.findViewById(R.id.imageView12);
            if (imageView12 == null) {
                break missingId;
            }

            id = R.id.textView14;
            TextView textView14 = rootView.findViewById(R.id.textView14);
            if (textView14 == null) {
                break missingId;
            }

            // The cast requires the root to be a ConstraintLayout. Any other root type throws
            // ClassCastException here.
            return new FragmentTrackerAlreadyLinkedBinding((ConstraintLayout) rootView, fragmentTrackerAlreadyLinkedBtn,
                    fragmentTrackerAlreadyLinkedTv, imageView12, textView14);
        }
        // The int ID is turned into its package:type/entry resource name for the exception
        // message, and the failure is thrown as NullPointerException.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
