/*
 * Gives typed access to the four views of the pet picture layout once it has been inflated or
 * found. Both inflate methods end in bind. bind looks each view up by ID under the given root and
 * hands the results to the private constructor, so every instance comes from bind. A binding holds
 * only final references fixed at construction, and no state is shared between instances.
 */
package com.soltemex.companion.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.soltemex.companion.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Holds the placeholder image, the picked picture (gone until one is picked) and the two buttons
 * of R.layout.fragment_setup_pet_choose_picture.
 */
public final class FragmentSetupPetChoosePictureBinding implements ViewBinding {
    /**
     * The layout's top view. bind casts the root it was given to LinearLayout before storing it
     * here, and getRoot returns it unchanged.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * These public final fields are set once in the constructor and point at views inside
     * rootView's tree. Callers use them directly instead of calling findViewById again.
     */
    @NonNull
    public final Button fragmentSetupPetChoosePictureBtn;

    @NonNull
    public final CircleImageView fragmentSetupPetChoosePictureCiv;

    @NonNull
    public final ImageView fragmentSetupPetChoosePictureIv;

    @NonNull
    public final Button fragmentSetupPetChoosePictureSkipBtn;

    /**
     * The constructor is private, so instances come only from bind, which has already checked
     * every argument for null.
     */
    private FragmentSetupPetChoosePictureBinding(@NonNull LinearLayout rootView,
            @NonNull Button fragmentSetupPetChoosePictureBtn,
            @NonNull CircleImageView fragmentSetupPetChoosePictureCiv,
            @NonNull ImageView fragmentSetupPetChoosePictureIv,
            @NonNull Button fragmentSetupPetChoosePictureSkipBtn) {
        this.rootView = rootView;
        this.fragmentSetupPetChoosePictureBtn = fragmentSetupPetChoosePictureBtn;
        this.fragmentSetupPetChoosePictureCiv = fragmentSetupPetChoosePictureCiv;
        this.fragmentSetupPetChoosePictureIv = fragmentSetupPetChoosePictureIv;
        this.fragmentSetupPetChoosePictureSkipBtn = fragmentSetupPetChoosePictureSkipBtn;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSetupPetChoosePictureBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so the new view stays detached and no parent is used to
        // build its layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSetupPetChoosePictureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates with attach false so that bind receives the layout root rather than parent.
        // When attachToParent is true, parent must be non-null.
        View root = inflater.inflate(R.layout.fragment_setup_pet_choose_picture, parent, false);
        // The view is added before bind runs, so if bind throws, root stays attached to parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSetupPetChoosePictureBinding bind(@NonNull View rootView) {
        // Holds the ID being looked up, so the exception can name the missing view.
        int id;
        missingId: {
            id = R.id.fragment_setup_pet_choose_picture_btn;
            // findViewById searches rootView and its descendants. Its generic result is cast to
            // Button on assignment, so a view of another class under this ID throws
            // ClassCastException rather than giving null.
            Button fragmentSetupPetChoosePictureBtn = rootView.findViewById(R.id.fragment_setup_pet_choose_picture_btn);
            if (fragmentSetupPetChoosePictureBtn == null) {
                // Leaves the labelled block with id still holding this button's ID and skips the
                // remaining lookups.
                break missingId;
            }

            id = R.id.fragment_setup_pet_choose_picture_civ;
            CircleImageView fragmentSetupPetChoosePictureCiv = rootView.findViewById(R.id.fragment_setup_pet_choose_picture_civ);
            if (fragmentSetupPetChoosePictureCiv == null) {
                break missingId;
            }

            id = R.id.fragment_setup_pet_choose_picture_iv;
            ImageView fragmentSetupPetChoosePictureIv = rootView.findViewById(R.id.fragment_setup_pet_choose_picture_iv);
            if (fragmentSetupPetChoosePictureIv == null) {
                break missingId;
            }

            id = R.id.fragment_setup_pet_choose_picture_skip_btn;
            Button fragmentSetupPetChoosePictureSkipBtn = rootView.findViewById(R.id.fragment_setup_pet_choose_picture_skip_btn);
            if (fragmentSetupPetChoosePictureSkipBtn == null) {
                break missingId;
            }

            // rootView must be a LinearLayout, or this cast throws ClassCastException.
            return new FragmentSetupPetChoosePictureBinding((LinearLayout) rootView,
                    fragmentSetupPetChoosePictureBtn, fragmentSetupPetChoosePictureCiv,
                    fragmentSetupPetChoosePictureIv, fragmentSetupPetChoosePictureSkipBtn);
        }
        // Only the first missing ID in lookup order is reported. If both the civ and the skip
        // button views are missing, the message names fragment_setup_pet_choose_picture_civ,
        // because that lookup runs first. getResourceName gives the full name in the form
        // package:id/entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
