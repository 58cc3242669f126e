/*
 * Gives typed access to the two buttons of the pet setup finish layout. inflate creates the layout
 * and passes its root to bind. bind looks up both buttons by ID, stops at the first one missing,
 * and otherwise builds the binding through the private constructor. Instances hold only final view
 * references and share no state.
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
 * Holds the two buttons of R.layout.fragment_setup_pet_finish_fragment.
 */
public final class FragmentSetupPetFinishFragmentBinding implements ViewBinding {
    /**
     * Stored after bind's LinearLayout cast, so getRoot returns it as that type and not just as
     * View.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button fragmentSetupPetFinishCompleteProfileBtn;

    @NonNull
    public final Button fragmentSetupPetFinishMapBtn;

    /**
     * Reached only from bind, after both lookups have returned non-null views.
     */
    private FragmentSetupPetFinishFragmentBinding(@NonNull LinearLayout rootView,
            @NonNull Button fragmentSetupPetFinishCompleteProfileBtn,
            @NonNull Button fragmentSetupPetFinishMapBtn) {
        this.rootView = rootView;
        this.fragmentSetupPetFinishCompleteProfileBtn = fragmentSetupPetFinishCompleteProfileBtn;
        this.fragmentSetupPetFinishMapBtn = fragmentSetupPetFinishMapBtn;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSetupPetFinishFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflating with no parent: the view is not attached, and no parent supplies its
        // layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSetupPetFinishFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates with attach false so that bind receives the layout root rather than parent.
        // When attachToParent is true, parent must be non-null.
        View root = inflater.inflate(R.layout.fragment_setup_pet_finish_fragment, parent, false);
        // Attaching happens before bind, so a missing button throws after root is already in
        // parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSetupPetFinishFragmentBinding bind(@NonNull View rootView) {
        // Holds the ID being looked up, so the exception can name the missing view.
        int id;
        missingId: {
            id = R.id.fragment_setup_pet_finish_complete_profile_btn;
            Button fragmentSetupPetFinishCompleteProfileBtn = rootView.findViewById(R.id.fragment_setup_pet_finish_complete_profile_btn);
            if (fragmentSetupPetFinishCompleteProfileBtn == null) {
                // Breaking out skips the map button lookup and reaches the throw with id set to
                // the complete-profile ID.
                break missingId;
            }

            id = R.id.fragment_setup_pet_finish_map_btn;
            Button fragmentSetupPetFinishMapBtn = rootView.findViewById(R.id.fragment_setup_pet_finish_map_btn);
            if (fragmentSetupPetFinishMapBtn == null) {
                break missingId;
            }

            // rootView must be a LinearLayout, or this cast throws ClassCastException.
            return new FragmentSetupPetFinishFragmentBinding((LinearLayout) rootView,
                    fragmentSetupPetFinishCompleteProfileBtn, fragmentSetupPetFinishMapBtn);
        }
        // getResourceName turns the int ID into a name of the form package:id/entry. For example,
        // the name ends in id/fragment_setup_pet_finish_map_btn when only the map button is
        // missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
