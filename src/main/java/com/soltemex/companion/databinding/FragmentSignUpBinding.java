/*
 * Turns the sign-up layout into one object with a typed field for each required view. inflate
 * loads R.layout.fragment_sign_up and hands the root view to bind. bind looks up every required
 * child by ID and passes them, with the root cast to NestedScrollView, to the private constructor.
 * Callers that inflated the view themselves can call bind directly. All fields are final and set
 * once, so the object either holds every view or is never created: bind throws on the first view
 * it cannot find.
 */
package com.soltemex.companion.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.soltemex.companion.R;

public final class FragmentSignUpBinding implements ViewBinding {
    /**
     * Private and reached only through getRoot, which returns it with its concrete
     * NestedScrollView type.
     */
    @NonNull
    private final NestedScrollView rootView;

    @NonNull
    public final MaterialCheckBox fragmentSignUpAgbPrivacyCb;

    @NonNull
    public final TextView fragmentSignUpAgbPrivacyTv;

    @NonNull
    public final MaterialButton fragmentSignUpBackBtn;

    @NonNull
    public final MaterialButton fragmentSignUpBtn;

    /**
     * Each of the four text inputs (confirm password, email, password, user name) is bound twice:
     * once as the TextInputEditText and once as its TextInputLayout, so callers can reach the
     * outer layout apart from the inner edit text.
     */
    @NonNull
    public final TextInputEditText fragmentSignUpConfirmPasswordTextInputEditText;

    @NonNull
    public final TextInputLayout fragmentSignUpConfirmPasswordTextInputLayout;

    @NonNull
    public final TextInputEditText fragmentSignUpEmailTextInputEditText;

    @NonNull
    public final TextInputLayout fragmentSignUpEmailTextInputLayout;

    @NonNull
    public final MaterialCheckBox fragmentSignUpNewsLetterCb;

    @NonNull
    public final TextInputEditText fragmentSignUpPasswordTextInputEditText;

    @NonNull
    public final TextInputLayout fragmentSignUpPasswordTextInputLayout;

    @NonNull
    public final ProgressBar fragmentSignUpProgress;

    @NonNull
    public final TextInputEditText fragmentSignUpUserNameTextInputEditText;

    @NonNull
    public final TextInputLayout fragmentSignUpUserNameTextInputLayout;

    @NonNull
    public final Guideline guideline5;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final TextView textView2;

    private FragmentSignUpBinding(@NonNull NestedScrollView rootView,
            @NonNull MaterialCheckBox fragmentSignUpAgbPrivacyCb, @NonNull TextView fragmentSignUpAgbPrivacyTv,
            @NonNull MaterialButton fragmentSignUpBackBtn, @NonNull MaterialButton fragmentSignUpBtn,
            @NonNull TextInputEditText fragmentSignUpConfirmPasswordTextInputEditText,
            @NonNull TextInputLayout fragmentSignUpConfirmPasswordTextInputLayout,
            @NonNull TextInputEditText fragmentSignUpEmailTextInputEditText,
            @NonNull TextInputLayout fragmentSignUpEmailTextInputLayout,
            @NonNull MaterialCheckBox fragmentSignUpNewsLetterCb,
            @NonNull TextInputEditText fragmentSignUpPasswordTextInputEditText,
            @NonNull TextInputLayout fragmentSignUpPasswordTextInputLayout,
            @NonNull ProgressBar fragmentSignUpProgress,
            @NonNull TextInputEditText fragmentSignUpUserNameTextInputEditText,
            @NonNull TextInputLayout fragmentSignUpUserNameTextInputLayout, @NonNull Guideline guideline5,
            @NonNull ImageView imageView, @NonNull TextView textView2) {
        this.rootView = rootView;
        this.fragmentSignUpAgbPrivacyCb = fragmentSignUpAgbPrivacyCb;
        this.fragmentSignUpAgbPrivacyTv = fragmentSignUpAgbPrivacyTv;
        this.fragmentSignUpBackBtn = fragmentSignUpBackBtn;
        this.fragmentSignUpBtn = fragmentSignUpBtn;
        this.fragmentSignUpConfirmPasswordTextInputEditText = fragmentSignUpConfirmPasswordTextInputEditText;
        this.fragmentSignUpConfirmPasswordTextInputLayout = fragmentSignUpConfirmPasswordTextInputLayout;
        this.fragmentSignUpEmailTextInputEditText = fragmentSignUpEmailTextInputEditText;
        this.fragmentSignUpEmailTextInputLayout = fragmentSignUpEmailTextInputLayout;
        this.fragmentSignUpNewsLetterCb = fragmentSignUpNewsLetterCb;
        this.fragmentSignUpPasswordTextInputEditText = fragmentSignUpPasswordTextInputEditText;
        this.fragmentSignUpPasswordTextInputLayout = fragmentSignUpPasswordTextInputLayout;
        this.fragmentSignUpProgress = fragmentSignUpProgress;
        this.fragmentSignUpUserNameTextInputEditText = fragmentSignUpUserNameTextInputEditText;
        this.fragmentSignUpUserNameTextInputLayout = fragmentSignUpUserNameTextInputLayout;
        this.guideline5 = guideline5;
        this.imageView = imageView;
        this.textView2 = textView2;
    }

    /**
     * Returns the top of the bound tree, the same view object that was passed to bind or created
     * by inflate.
     */
    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root's layout attributes are not resolved against any
     * container.
     */
    @NonNull
    public static FragmentSignUpBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent is given to LayoutInflater only so the root's layout parameters are built for it.
     * Attachment is always off during inflation and done afterwards with addView when
     * attachToParent is true, so passing true requires a non-null parent.
     */
    @NonNull
    public static FragmentSignUpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_sign_up, parent, false);
        if (attachToParent) {
            // The root is added before bind runs, so if a required view is missing the exception
            // is thrown after the root is already inside parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSignUpBinding bind(@NonNull View rootView) {
        // id is set just before each lookup, so when a lookup fails and control leaves the block,
        // id still holds the ID of the view that was not found.
        int id;
        // Each break skips the return at the end of the block and falls through to the throw
        // below. The block itself can only be left by a break or by that return.
        missingId: {
            // Lookups run in this fixed order and stop at the first miss. For example, if both the
            // email edit text and the newsletter check box are absent, the break happens at the
            // email lookup, and only the email edit text's ID appears in the message.
            id = R.id.fragment_sign_up_agb_privacy_cb;
            MaterialCheckBox fragmentSignUpAgbPrivacyCb = rootView.findViewById(R.id.fragment_sign_up_agb_privacy_cb);
            if (fragmentSignUpAgbPrivacyCb == null) {
                break missingId;
            }

            id = R.id.fragment_sign_up_agb_privacy_tv;
            TextView fragmentSignUpAgbPrivacyTv = rootView.findViewById(R.id.fragment_sign_up_agb_privacy_tv);
            if (fragmentSignUpAgbPrivacyTv == null) {
                break missingId;
            }

            id = R.id.fragment_sign_up_back_btn;
            MaterialButton fragmentSignUpBackBtn = rootView.findViewById(R.id.fragment_sign_up_back_btn);
            if (fragmentSignUpBackBtn == null) {
                break missingId;
            }

            id = R.id.fragment_sign_up_btn;
            MaterialButton fragmentSignUpBtn = rootView.findViewById(R.id.fragment_sign_up_btn);
            if (fragmentSignUpBtn == null) {
                break missingId;
            }

            id = R.id.fragment_sign_up_confirm_password_textInputEditText;
            TextInputEditText fragmentSignUpConfirmPasswordTextInputEditText = rootView.findViewById(R.id.fragment_sign_up_confirm_password_textInputEditText);
            if (fragmentSignUpConfirmPasswordTextInputEditText == null) {
                break missingId;
            }

            id = R.id.fragment_sign_up_confirm_password_textInputLayout;
            TextInputLayout fragmentSignUpConfirmPasswordTextInputLayout = rootView.findViewById(R.id.fragment_sign_up_confirm_password_textInputLayout);
            if (fragmentSignUpConfirmPasswordTextInputLayout == null) {
                break missingId;
            }

            id = R.id.fragment_sign_up_email_textInputEditText;
            TextInputEditText fragmentSignUpEmailTextInputEditText = rootView.findViewById(R.id.fragment_sign_up_email_textInputEditText);
            if (fragmentSignUpEmailTextInputEditText == null) {
                break missingId;
            }

            id = R.id.fragment_sign_up_email_textInputLayout;
            TextInputLayout fragmentSignUpEmailTextInputLayout = rootView.findViewById(R.id.fragment_sign_up_email_textInputLayout);
            if (fragmentSignUpEmailTextInputLayout == null) {
                break missingId;
            }

            id = R.id.fragment_sign_up_news_letter_cb;
            MaterialCheckBox fragmentSignUpNewsLetterCb = rootView.findViewById(R.id.fragment_sign_up_news_letter_cb);
            if (fragmentSignUpNewsLetterCb == null) {
                break missingId;
            }

            id = R.id.fragment_sign_up_password_textInputEditText;
            TextInputEditText fragmentSignUpPasswordTextInputEditText = rootView.findViewById(R.id.fragment_sign_up_password_textInputEditText);
            if (fragmentSignUpPasswordTextInputEditText == null) {
                break missingId;
            }

            id = R.id.fragment_sign_up_password_textInputLayout;
            TextInputLayout fragmentSignUpPasswordTextInputLayout = rootView.findViewById(R.id.fragment_sign_up_password_textInputLayout);
            if (fragmentSignUpPasswordTextInputLayout == null) {
                break missingId;
            }

            id = R.id.fragment_sign_up_progress;
            ProgressBar fragmentSignUpProgress = rootView.findViewById(R.id.fragment_sign_up_progress);
            if (fragmentSignUpProgress == null) {
                break missingId;
            }

            id = R.id.fragment_sign_up_user_name_textInputEditText;
            TextInputEditText fragmentSignUpUserNameTextInputEditText = rootView.findViewById(R.id.fragment_sign_up_user_name_textInputEditText);
            if (fragmentSignUpUserNameTextInputEditText == null) {
                break missingId;
            }

            id = R.id.fragment_sign_up_user_name_textInputLayout;
            TextInputLayout fragmentSignUpUserNameTextInputLayout = rootView.findViewById(R.id.fragment_sign_up_user_name_textInputLayout);
            if (fragmentSignUpUserNameTextInputLayout == null) {
                break missingId;
            }

            id = R.id.guideline5;
            Guideline guideline5 = rootView.findViewById(R.id.guideline5);
            if (guideline5 == null) {
                break missingId;
            }

            id = R.id.imageView;
            ImageView imageView = rootView.findViewById(R.id.imageView);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.textView2;
            TextView textView2 = rootView.findViewById(R.id.textView2);
            if (textView2 == null) {
                break missingId;
            }

            // The cast assumes the root of the tree is a NestedScrollView. A root of any other
            // type ends in ClassCastException here, not in the missing-view message.
            return new FragmentSignUpBinding((NestedScrollView) rootView, fragmentSignUpAgbPrivacyCb,
                    fragmentSignUpAgbPrivacyTv, fragmentSignUpBackBtn, fragmentSignUpBtn,
                    fragmentSignUpConfirmPasswordTextInputEditText, fragmentSignUpConfirmPasswordTextInputLayout,
                    fragmentSignUpEmailTextInputEditText, fragmentSignUpEmailTextInputLayout, fragmentSignUpNewsLetterCb,
                    fragmentSignUpPasswordTextInputEditText, fragmentSignUpPasswordTextInputLayout,
                    fragmentSignUpProgress, fragmentSignUpUserNameTextInputEditText, fragmentSignUpUserNameTextInputLayout,
                    guideline5, imageView, textView2);
        }
        // getResourceName turns the int ID into its package:type/entry name, so the message names
        // the view rather than printing a raw number.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view surfaces as NullPointerException. Code that must cope with a layout
        // lacking one of these views has to catch that type.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
