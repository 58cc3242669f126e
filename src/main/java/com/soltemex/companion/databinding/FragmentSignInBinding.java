/*
 * Gives typed access to the sign-in form under a ScrollView root: two material text inputs, a
 * forgot-password text and two buttons. bind finds the five views by ID in a fixed order and
 * throws for the first one absent; the private constructor stores them. The inflate overloads
 * create the layout and then call bind. The binding holds views, not values, so the e-mail and
 * password text are read from the fields when needed.
 */
package com.soltemex.companion.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.soltemex.companion.R;

/**
 * Holds the e-mail and password fields, the forgot-password text and the two buttons of
 * R.layout.fragment_sign_in. Every field is non-null.
 */
public final class FragmentSignInBinding implements ViewBinding {
    /**
     * Typed as ScrollView because bind casts the root to it, so a layout whose root is another
     * class cannot be bound.
     */
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final Button fragmentSignInBackBtn;

    /**
     * Its ID, fragment_sign_in_btn, is also the ID used by the sign-in-or-sign-up layout. This is
     * harmless, because bind searches only under its own root.
     */
    @NonNull
    public final Button fragmentSignInBtn;

    @NonNull
    public final TextView fragmentSignInForgotPassword;

    /**
     * The current text is read from this view on demand; the binding stores no copy of it.
     */
    @NonNull
    public final TextInputEditText fragmentSignInTextInputEditTextEmail;

    @NonNull
    public final TextInputEditText fragmentSignInTextInputEditTextPassword;

    /**
     * Parameters follow bind's lookup order. Two pairs share a type (Button, TextInputEditText),
     * so swapping one pair would compile but bind the wrong views.
     */
    private FragmentSignInBinding(@NonNull ScrollView rootView, @NonNull Button fragmentSignInBackBtn,
            @NonNull Button fragmentSignInBtn, @NonNull TextView fragmentSignInForgotPassword,
            @NonNull TextInputEditText fragmentSignInTextInputEditTextEmail,
            @NonNull TextInputEditText fragmentSignInTextInputEditTextPassword) {
        this.rootView = rootView;
        this.fragmentSignInBackBtn = fragmentSignInBackBtn;
        this.fragmentSignInBtn = fragmentSignInBtn;
        this.fragmentSignInForgotPassword = fragmentSignInForgotPassword;
        this.fragmentSignInTextInputEditTextEmail = fragmentSignInTextInputEditTextEmail;
        this.fragmentSignInTextInputEditTextPassword = fragmentSignInTextInputEditTextPassword;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSignInBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so the root stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSignInBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates with attach false so that bind receives the layout root rather than parent.
        // When attachToParent is true, parent must be non-null.
        View root = inflater.inflate(R.layout.fragment_sign_in, parent, false);
        // The view joins parent before bind checks it, so a missing view throws while root is
        // already attached.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSignInBinding bind(@NonNull View rootView) {
        // Holds the ID being looked up, so the exception can name the missing view.
        int id;
        missingId: {
            // id is set before each lookup so that the throw below can name the view that failed.
            id = R.id.fragment_sign_in_back_btn;
            Button fragmentSignInBackBtn = rootView.findViewById(R.id.fragment_sign_in_back_btn);
            if (fragmentSignInBackBtn == null) {
                break missingId;
            }

            id = R.id.fragment_sign_in_btn;
            Button fragmentSignInBtn = rootView.findViewById(R.id.fragment_sign_in_btn);
            if (fragmentSignInBtn == null) {
                break missingId;
            }

            id = R.id.fragment_sign_in_forgot_password;
            TextView fragmentSignInForgotPassword = rootView.findViewById(R.id.fragment_sign_in_forgot_password);
            if (fragmentSignInForgotPassword == null) {
                break missingId;
            }

            id = R.id.fragment_sign_in_text_input_edit_text_email;
            // The e-mail field is cast to TextInputEditText on assignment, so a plain EditText
            // with this ID would throw ClassCastException.
            TextInputEditText fragmentSignInTextInputEditTextEmail = rootView.findViewById(R.id.fragment_sign_in_text_input_edit_text_email);
            if (fragmentSignInTextInputEditTextEmail == null) {
                break missingId;
            }

            id = R.id.fragment_sign_in_text_input_edit_text_password;
            TextInputEditText fragmentSignInTextInputEditTextPassword = rootView.findViewById(R.id.fragment_sign_in_text_input_edit_text_password);
            if (fragmentSignInTextInputEditTextPassword == null) {
                break missingId;
            }

            // rootView must be a ScrollView, or this cast throws ClassCastException.
            return new FragmentSignInBinding((ScrollView) rootView, fragmentSignInBackBtn, fragmentSignInBtn,
                    fragmentSignInForgotPassword, fragmentSignInTextInputEditTextEmail,
                    fragmentSignInTextInputEditTextPassword);
        }
        // With a root that holds none of these views, the first lookup fails, so the message names
        // fragment_sign_in_back_btn in the form package:id/entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
