/*
 * Builds a typed handle on the account screen's layout. inflate creates
 * R.layout.fragment_account_management and hands the root to bind, which checks four children by
 * ID, e-mail text first and sign-out button last. A complete set yields a binding holding the root
 * and those children. The first lookup that returns null ends the search and turns into a
 * NullPointerException carrying that view's resource name. The fields are final and assigned once
 * in the private constructor, so a binding keeps pointing at the same views for its whole life.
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
 * Holds the name and e-mail texts and the newsletter and sign-out buttons of
 * R.layout.fragment_account_management. Every field is non-null.
 */
public final class FragmentAccountManagementBinding implements ViewBinding {
    /**
     * Exposed through getRoot only; it is the view a caller adds to the screen, with the four
     * children somewhere beneath it.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView fragmentAccountManagementEMailTv;

    @NonNull
    public final TextView fragmentAccountManagementNameTv;

    @NonNull
    public final Button fragmentAccountManagementNewsLetterBtn;

    @NonNull
    public final Button fragmentAccountManagementSignOutBtn;

    private FragmentAccountManagementBinding(@NonNull LinearLayout rootView,
            @NonNull TextView fragmentAccountManagementEMailTv,
            @NonNull TextView fragmentAccountManagementNameTv,
            @NonNull Button fragmentAccountManagementNewsLetterBtn,
            @NonNull Button fragmentAccountManagementSignOutBtn) {
        this.rootView = rootView;
        this.fragmentAccountManagementEMailTv = fragmentAccountManagementEMailTv;
        this.fragmentAccountManagementNameTv = fragmentAccountManagementNameTv;
        this.fragmentAccountManagementNewsLetterBtn = fragmentAccountManagementNewsLetterBtn;
        this.fragmentAccountManagementSignOutBtn = fragmentAccountManagementSignOutBtn;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentAccountManagementBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as calling the three-argument form with no parent and no attaching; the caller must
        // add getRoot to a container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentAccountManagementBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates with attach false so that bind receives the layout root rather than parent.
        // When attachToParent is true, parent must be non-null.
        View root = inflater.inflate(R.layout.fragment_account_management, parent, false);
        // Adding happens before bind, so a layout lacking one of the IDs is still left inside
        // parent when the exception is thrown.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentAccountManagementBinding bind(@NonNull View rootView) {
        // Holds the ID being looked up, so the exception can name the missing view.
        int id;
        // A break jumps past the return to the lines after this block. The label and the local
        // string declared there share a name, which Java allows since labels and variables live
        // apart.
        missingId: {
            id = R.id.fragment_account_management_e_mail_tv;
            TextView fragmentAccountManagementEMailTv = rootView.findViewById(R.id.fragment_account_management_e_mail_tv);
            if (fragmentAccountManagementEMailTv == null) {
                break missingId;
            }

            id = R.id.fragment_account_management_name_tv;
            TextView fragmentAccountManagementNameTv = rootView.findViewById(R.id.fragment_account_management_name_tv);
            if (fragmentAccountManagementNameTv == null) {
                break missingId;
            }

            id = R.id.fragment_account_management_news_letter_btn;
            // Assignment casts to Button, so a view with this ID of another class throws
            // ClassCastException rather than counting as missing.
            Button fragmentAccountManagementNewsLetterBtn = rootView.findViewById(R.id.fragment_account_management_news_letter_btn);
            if (fragmentAccountManagementNewsLetterBtn == null) {
                break missingId;
            }

            id = R.id.fragment_account_management_sign_out_btn;
            Button fragmentAccountManagementSignOutBtn = rootView.findViewById(R.id.fragment_account_management_sign_out_btn);
            if (fragmentAccountManagementSignOutBtn == null) {
                break missingId;
            }

            // rootView must be a LinearLayout, or this cast throws ClassCastException.
            return new FragmentAccountManagementBinding((LinearLayout) rootView,
                    fragmentAccountManagementEMailTv, fragmentAccountManagementNameTv,
                    fragmentAccountManagementNewsLetterBtn, fragmentAccountManagementSignOutBtn);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
