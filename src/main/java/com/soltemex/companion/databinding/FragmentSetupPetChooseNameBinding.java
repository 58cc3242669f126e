/*
 * Binds the name-choosing setup screen. inflate builds R.layout.fragment_setup_pet_choose_name and
 * passes its root to bind, which looks up the button and then the text field by ID. With both
 * found, it returns a binding over them and the root. If the button is missing, the field is never
 * looked up, and the exception names the button's ID.
 */
package com.soltemex.companion.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.soltemex.companion.R;

/**
 * Holds the name field and the continue button of R.layout.fragment_setup_pet_choose_name.
 */
public final class FragmentSetupPetChooseNameBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button fragmentSetupPetChooseNameBtn;

    @NonNull
    public final EditText fragmentSetupPetChooseNameEt;

    /**
     * Private; bind is the only caller and passes both views only after checking them for null.
     */
    private FragmentSetupPetChooseNameBinding(@NonNull LinearLayout rootView,
            @NonNull Button fragmentSetupPetChooseNameBtn, @NonNull EditText fragmentSetupPetChooseNameEt) {
        this.rootView = rootView;
        this.fragmentSetupPetChooseNameBtn = fragmentSetupPetChooseNameBtn;
        this.fragmentSetupPetChooseNameEt = fragmentSetupPetChooseNameEt;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSetupPetChooseNameBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attaching: the root is returned detached, without layout params from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSetupPetChooseNameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates with attach false so that bind receives the layout root rather than parent.
        // When attachToParent is true, parent must be non-null.
        View root = inflater.inflate(R.layout.fragment_setup_pet_choose_name, parent, false);
        // addView runs before bind, so root remains in parent even if bind then throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSetupPetChooseNameBinding bind(@NonNull View rootView) {
        // Holds the ID being looked up, so the exception can name the missing view.
        int id;
        missingId: {
            id = R.id.fragment_setup_pet_choose_name_btn;
            Button fragmentSetupPetChooseNameBtn = rootView.findViewById(R.id.fragment_setup_pet_choose_name_btn);
            if (fragmentSetupPetChooseNameBtn == null) {
                break missingId;
            }

            id = R.id.fragment_setup_pet_choose_name_et;
            // Cast to EditText on assignment; a view of an unrelated class under this ID throws
            // ClassCastException here.
            EditText fragmentSetupPetChooseNameEt = rootView.findViewById(R.id.fragment_setup_pet_choose_name_et);
            if (fragmentSetupPetChooseNameEt == null) {
                break missingId;
            }

            // rootView must be a LinearLayout, or this cast throws ClassCastException.
            return new FragmentSetupPetChooseNameBinding((LinearLayout) rootView,
                    fragmentSetupPetChooseNameBtn, fragmentSetupPetChooseNameEt);
        }
        // With the field absent, id is R.id.fragment_setup_pet_choose_name_et and the message ends
        // in id/fragment_setup_pet_choose_name_et.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
