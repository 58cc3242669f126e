/*
 * Maps the pet profile layout onto typed fields. inflate builds R.layout.fragment_pet_profile,
 * whose root is a ScrollView, and hands that root to bind. bind looks up eleven views by ID in
 * field order, from the birthdate text through the spinners, edit fields and pictures to the
 * weight field. It builds a binding only when every lookup returns a view. The first missing ID
 * stops the search and is reported by resource name in a NullPointerException. Fields are final,
 * so a binding always refers to the views found at bind time.
 */
package com.soltemex.companion.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.soltemex.companion.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Holds the picture, the input fields, the two spinners and the delete button of
 * R.layout.fragment_pet_profile. Every field is non-null.
 */
public final class FragmentPetProfileBinding implements ViewBinding {
    /**
     * A ScrollView takes a single direct child, so the eleven views sit below that child; getRoot
     * returns this node typed as ScrollView.
     */
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final TextView fragmentPetProfileBirthdateTv;

    @NonNull
    public final Spinner fragmentPetProfileCastratedSp;

    /**
     * One of five TextInputEditText fields: chip, height, name, race and weight.
     */
    @NonNull
    public final TextInputEditText fragmentPetProfileChipEt;

    @NonNull
    public final CircleImageView fragmentPetProfileCiv;

    @NonNull
    public final Button fragmentPetProfileDeleteBtn;

    /**
     * One of two Spinners; the castrated spinner above has the same type, so only the ID tells
     * them apart.
     */
    @NonNull
    public final Spinner fragmentPetProfileGenderSp;

    @NonNull
    public final TextInputEditText fragmentPetProfileHeightEt;

    @NonNull
    public final TextInputEditText fragmentPetProfileNameEt;

    /**
     * Separate from the round picture view above; both are ImageViews, found under different IDs.
     */
    @NonNull
    public final ImageView fragmentPetProfileNewPictureIv;

    @NonNull
    public final TextInputEditText fragmentPetProfileRaceEt;

    @NonNull
    public final TextInputEditText fragmentPetProfileWeightEt;

    /**
     * Takes the root and eleven views in the same order bind passes them. That order must be kept,
     * since several parameters share a type and a swap would still compile.
     */
    private FragmentPetProfileBinding(@NonNull ScrollView rootView,
            @NonNull TextView fragmentPetProfileBirthdateTv, @NonNull Spinner fragmentPetProfileCastratedSp,
            @NonNull TextInputEditText fragmentPetProfileChipEt,
            @NonNull CircleImageView fragmentPetProfileCiv, @NonNull Button fragmentPetProfileDeleteBtn,
            @NonNull Spinner fragmentPetProfileGenderSp,
            @NonNull TextInputEditText fragmentPetProfileHeightEt,
            @NonNull TextInputEditText fragmentPetProfileNameEt,
            @NonNull ImageView fragmentPetProfileNewPictureIv,
            @NonNull TextInputEditText fragmentPetProfileRaceEt,
            @NonNull TextInputEditText fragmentPetProfileWeightEt) {
        this.rootView = rootView;
        this.fragmentPetProfileBirthdateTv = fragmentPetProfileBirthdateTv;
        this.fragmentPetProfileCastratedSp = fragmentPetProfileCastratedSp;
        this.fragmentPetProfileChipEt = fragmentPetProfileChipEt;
        this.fragmentPetProfileCiv = fragmentPetProfileCiv;
        this.fragmentPetProfileDeleteBtn = fragmentPetProfileDeleteBtn;
        this.fragmentPetProfileGenderSp = fragmentPetProfileGenderSp;
        this.fragmentPetProfileHeightEt = fragmentPetProfileHeightEt;
        this.fragmentPetProfileNameEt = fragmentPetProfileNameEt;
        this.fragmentPetProfileNewPictureIv = fragmentPetProfileNewPictureIv;
        this.fragmentPetProfileRaceEt = fragmentPetProfileRaceEt;
        this.fragmentPetProfileWeightEt = fragmentPetProfileWeightEt;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPetProfileBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attaching; the root loses its XML layout_ params, and the
        // caller must add it to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPetProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates with attach false so that bind receives the layout root rather than parent.
        // When attachToParent is true, parent must be non-null.
        View root = inflater.inflate(R.layout.fragment_pet_profile, parent, false);
        // The root is added before bind runs, so if one of the eleven IDs is missing, the
        // exception comes after root is already in parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPetProfileBinding bind(@NonNull View rootView) {
        // Holds the ID being looked up, so the exception can name the missing view.
        int id;
        // Each missing check breaks out of this block to the throw below, skipping all later
        // lookups; id always holds the ID of the lookup just tried.
        missingId: {
            id = R.id.fragment_pet_profile_birthdate_tv;
            // findViewById searches the whole subtree under rootView, so these views may be nested
            // at any depth below the scroll view's child.
            TextView fragmentPetProfileBirthdateTv = rootView.findViewById(R.id.fragment_pet_profile_birthdate_tv);
            if (fragmentPetProfileBirthdateTv == null) {
                break missingId;
            }

            id = R.id.fragment_pet_profile_castrated_sp;
            // The generic lookup casts to Spinner on assignment, so an ID that belongs to another
            // view class throws ClassCastException here, not a null.
            Spinner fragmentPetProfileCastratedSp = rootView.findViewById(R.id.fragment_pet_profile_castrated_sp);
            if (fragmentPetProfileCastratedSp == null) {
                break missingId;
            }

            id = R.id.fragment_pet_profile_chip_et;
            TextInputEditText fragmentPetProfileChipEt = rootView.findViewById(R.id.fragment_pet_profile_chip_et);
            if (fragmentPetProfileChipEt == null) {
                break missingId;
            }

            id = R.id.fragment_pet_profile_civ;
            // A plain ImageView under this ID would fail the cast to CircleImageView the same way.
            CircleImageView fragmentPetProfileCiv = rootView.findViewById(R.id.fragment_pet_profile_civ);
            if (fragmentPetProfileCiv == null) {
                break missingId;
            }

            id = R.id.fragment_pet_profile_delete_btn;
            Button fragmentPetProfileDeleteBtn = rootView.findViewById(R.id.fragment_pet_profile_delete_btn);
            if (fragmentPetProfileDeleteBtn == null) {
                break missingId;
            }

            id = R.id.fragment_pet_profile_gender_sp;
            Spinner fragmentPetProfileGenderSp = rootView.findViewById(R.id.fragment_pet_profile_gender_sp);
            if (fragmentPetProfileGenderSp == null) {
                break missingId;
            }

            id = R.id.fragment_pet_profile_height_et;
            TextInputEditText fragmentPetProfileHeightEt = rootView.findViewById(R.id.fragment_pet_profile_height_et);
            if (fragmentPetProfileHeightEt == null) {
                break missingId;
            }

            id = R.id.fragment_pet_profile_name_et;
            TextInputEditText fragmentPetProfileNameEt = rootView.findViewById(R.id.fragment_pet_profile_name_et);
            if (fragmentPetProfileNameEt == null) {
                break missingId;
            }

            id = R.id.fragment_pet_profile_new_picture_iv;
            ImageView fragmentPetProfileNewPictureIv = rootView.findViewById(R.id.fragment_pet_profile_new_picture_iv);
            if (fragmentPetProfileNewPictureIv == null) {
                break missingId;
            }

            id = R.id.fragment_pet_profile_race_et;
            TextInputEditText fragmentPetProfileRaceEt = rootView.findViewById(R.id.fragment_pet_profile_race_et);
            if (fragmentPetProfileRaceEt == null) {
                break missingId;
            }

            id = R.id.fragment_pet_profile_weight_et;
            TextInputEditText fragmentPetProfileWeightEt = rootView.findViewById(R.id.fragment_pet_profile_weight_et);
            if (fragmentPetProfileWeightEt == null) {
                break missingId;
            }

            // rootView must be a ScrollView, or this cast throws ClassCastException.
            return new FragmentPetProfileBinding((ScrollView) rootView, fragmentPetProfileBirthdateTv,
                    fragmentPetProfileCastratedSp, fragmentPetProfileChipEt, fragmentPetProfileCiv,
                    fragmentPetProfileDeleteBtn, fragmentPetProfileGenderSp, fragmentPetProfileHeightEt,
                    fragmentPetProfileNameEt, fragmentPetProfileNewPictureIv, fragmentPetProfileRaceEt,
                    fragmentPetProfileWeightEt);
        }
        // For example, if the gender spinner is absent, the first five lookups succeed, id is
        // R.id.fragment_pet_profile_gender_sp, and the message ends in
        // id/fragment_pet_profile_gender_sp. The height through weight lookups are never made.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
