/*
 * Gives typed access to the text field and the two buttons of the alternative tracker setup
 * layout. The views are found once in bind, which either passes all three to the private
 * constructor or throws, naming the first ID it could not find. Both inflate overloads route
 * through bind. The binding keeps view references only, so the typed input is read from the
 * EditText itself whenever it is needed.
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
 * Holds the setup ID field and the forward and back buttons of
 * R.layout.fragment_setup_tracker_alternative.
 */
public final class FragmentSetupTrackerAlternativeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button fragmentSetupTrackerAlternativeBackBtn;

    @NonNull
    public final Button fragmentSetupTrackerAlternativeForwardBtn;

    /**
     * The EditText itself is held, not its text. Callers read the current input from it when
     * needed, and nothing is captured at bind time.
     */
    @NonNull
    public final EditText fragmentSetupTrackerAlternativeSerialNumEt;

    /**
     * Argument order must match bind's call: back button, forward button, then the text field.
     */
    private FragmentSetupTrackerAlternativeBinding(@NonNull LinearLayout rootView,
            @NonNull Button fragmentSetupTrackerAlternativeBackBtn,
            @NonNull Button fragmentSetupTrackerAlternativeForwardBtn,
            @NonNull EditText fragmentSetupTrackerAlternativeSerialNumEt) {
        this.rootView = rootView;
        this.fragmentSetupTrackerAlternativeBackBtn = fragmentSetupTrackerAlternativeBackBtn;
        this.fragmentSetupTrackerAlternativeForwardBtn = fragmentSetupTrackerAlternativeForwardBtn;
        this.fragmentSetupTrackerAlternativeSerialNumEt = fragmentSetupTrackerAlternativeSerialNumEt;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSetupTrackerAlternativeBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attaching, so the returned root is detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSetupTrackerAlternativeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates with attach false so that bind receives the layout root rather than parent.
        // When attachToParent is true, parent must be non-null.
        View root = inflater.inflate(R.layout.fragment_setup_tracker_alternative, parent, false);
        // Because parent was passed to inflate, root already carries layout params built by
        // parent, and addView then uses them.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSetupTrackerAlternativeBinding bind(@NonNull View rootView) {
        // Holds the ID being looked up, so the exception can name the missing view.
        int id;
        missingId: {
            // id is reassigned before each lookup, so after a break it names exactly the view that
            // failed.
            id = R.id.fragment_setup_tracker_alternative_back_btn;
            Button fragmentSetupTrackerAlternativeBackBtn = rootView.findViewById(R.id.fragment_setup_tracker_alternative_back_btn);
            if (fragmentSetupTrackerAlternativeBackBtn == null) {
                break missingId;
            }

            id = R.id.fragment_setup_tracker_alternative_forward_btn;
            Button fragmentSetupTrackerAlternativeForwardBtn = rootView.findViewById(R.id.fragment_setup_tracker_alternative_forward_btn);
            if (fragmentSetupTrackerAlternativeForwardBtn == null) {
                break missingId;
            }

            id = R.id.fragment_setup_tracker_alternative_serial_num_et;
            // Typed as EditText, so a view with this ID that is not an EditText fails with
            // ClassCastException at this assignment.
            EditText fragmentSetupTrackerAlternativeSerialNumEt = rootView.findViewById(R.id.fragment_setup_tracker_alternative_serial_num_et);
            if (fragmentSetupTrackerAlternativeSerialNumEt == null) {
                break missingId;
            }

            // rootView must be a LinearLayout, or this cast throws ClassCastException.
            return new FragmentSetupTrackerAlternativeBinding((LinearLayout) rootView,
                    fragmentSetupTrackerAlternativeBackBtn, fragmentSetupTrackerAlternativeForwardBtn,
                    fragmentSetupTrackerAlternativeSerialNumEt);
        }
        // Reached only through a break. If both buttons are present but the text field is missing,
        // the message names fragment_setup_tracker_alternative_serial_num_et.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
