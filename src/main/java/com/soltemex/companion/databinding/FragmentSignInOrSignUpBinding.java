/*
 * Gives the sign-in and sign-up buttons of R.layout.fragment_sign_in_or_sign_up as typed fields.
 * inflate creates the tree and may attach it to a parent, then passes the root to bind. bind finds
 * each button by ID in order, and builds the binding or throws with the name of the first button
 * it did not find.
 */
package com.soltemex.companion.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.soltemex.companion.R;

/**
 * Holds the sign-in and sign-up buttons of R.layout.fragment_sign_in_or_sign_up.
 */
public final class FragmentSignInOrSignUpBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button fragmentSignInBtn;

    @NonNull
    public final Button fragmentSignUpBtn;

    /**
     * Private, so a binding exists only after bind has found both buttons.
     */
    private FragmentSignInOrSignUpBinding(@NonNull LinearLayout rootView, @NonNull Button fragmentSignInBtn,
            @NonNull Button fragmentSignUpBtn) {
        this.rootView = rootView;
        this.fragmentSignInBtn = fragmentSignInBtn;
        this.fragmentSignUpBtn = fragmentSignUpBtn;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSignInOrSignUpBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSignInOrSignUpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is used only for layout parameters here; adding the root to it happens below
        // and only when requested.
        View root = inflater.inflate(R.layout.fragment_sign_in_or_sign_up, parent, false);
        // attachToParent true requires a non-null parent, or addView throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSignInOrSignUpBinding bind(@NonNull View rootView) {
        int id;
        // Setting id before each findViewById lets a break report exactly which view was absent.
        missingId: {
            // Sign-in is checked before sign-up, so with both missing the message names
            // fragment_sign_in_btn.
            id = R.id.fragment_sign_in_btn;
            Button fragmentSignInBtn = rootView.findViewById(R.id.fragment_sign_in_btn);
            if (fragmentSignInBtn == null) {
                break missingId;
            }

            id = R.id.fragment_sign_up_btn;
            Button fragmentSignUpBtn = rootView.findViewById(R.id.fragment_sign_up_btn);
            if (fragmentSignUpBtn == null) {
                break missingId;
            }

            // A root that is not a LinearLayout fails this cast with ClassCastException.
            return new FragmentSignInOrSignUpBinding((LinearLayout) rootView, fragmentSignInBtn,
                    fragmentSignUpBtn);
        }
        // A missing sign-up button yields a message ending in "id/fragment_sign_up_btn".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
