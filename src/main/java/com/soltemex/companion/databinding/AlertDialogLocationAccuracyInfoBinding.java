/*
 * Binds the alert_dialog_location_accuracy_info layout, whose root is a ConstraintLayout, to one
 * button, one image and five text views. inflate builds the view tree without attaching it,
 * optionally adds it to a parent, and passes it to bind. bind fetches the seven children one by
 * one and returns an instance only when all were found; otherwise it throws with the resource name
 * of the first missing id. Callers reach the views through the public fields and the root through
 * getRoot.
 */
package com.soltemex.companion.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.soltemex.companion.R;

public final class AlertDialogLocationAccuracyInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView alertDialogLocationAccuracyInfoTrackerTv;

  @NonNull
  public final Button alertDialogTrackerLocationAccuracyInfoBtn;

  @NonNull
  public final ImageView imageView15;

  @NonNull
  public final TextView textView18;

  @NonNull
  public final TextView textView21;

  @NonNull
  public final TextView textView22;

  @NonNull
  public final TextView textView24;

  /**
   * Private constructor: instances come only from bind, which has already checked that each
   * argument is non-null.
   */
  private AlertDialogLocationAccuracyInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView alertDialogLocationAccuracyInfoTrackerTv,
      @NonNull Button alertDialogTrackerLocationAccuracyInfoBtn, @NonNull ImageView imageView15,
      @NonNull TextView textView18, @NonNull TextView textView21, @NonNull TextView textView22,
      @NonNull TextView textView24) {
    this.rootView = rootView;
    this.alertDialogLocationAccuracyInfoTrackerTv = alertDialogLocationAccuracyInfoTrackerTv;
    this.alertDialogTrackerLocationAccuracyInfoBtn = alertDialogTrackerLocationAccuracyInfoBtn;
    this.imageView15 = imageView15;
    this.textView18 = textView18;
    this.textView21 = textView21;
    this.textView22 = textView22;
    this.textView24 = textView24;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertDialogLocationAccuracyInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertDialogLocationAccuracyInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the new root rather than the parent because attach is false. If
    // attachToParent is true the root is added by hand, so parent must not be null then.
    View root = inflater.inflate(R.layout.alert_dialog_location_accuracy_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertDialogLocationAccuracyInfoBinding bind(@NonNull View rootView) {
    int id;
    // Each step overwrites id before its lookup, so a break leaves id pointing at the view that
    // was not found. For example, if only textView21 is absent, the first four lookups succeed and
    // the message names textView21.
    missingId: {
      id = R.id.alert_dialog_location_accuracy_info_tracker_tv;
      TextView alertDialogLocationAccuracyInfoTrackerTv = rootView.findViewById(id);
      if (alertDialogLocationAccuracyInfoTrackerTv == null) {
        break missingId;
      }

      id = R.id.alert_dialog_tracker_location_accuracy_info_btn;
      Button alertDialogTrackerLocationAccuracyInfoBtn = rootView.findViewById(id);
      if (alertDialogTrackerLocationAccuracyInfoBtn == null) {
        break missingId;
      }

      id = R.id.imageView15;
      ImageView imageView15 = rootView.findViewById(id);
      if (imageView15 == null) {
        break missingId;
      }

      id = R.id.textView18;
      TextView textView18 = rootView.findViewById(id);
      if (textView18 == null) {
        break missingId;
      }

      id = R.id.textView21;
      TextView textView21 = rootView.findViewById(id);
      if (textView21 == null) {
        break missingId;
      }

      id = R.id.textView22;
      TextView textView22 = rootView.findViewById(id);
      if (textView22 == null) {
        break missingId;
      }

      id = R.id.textView24;
      TextView textView24 = rootView.findViewById(id);
      if (textView24 == null) {
        break missingId;
      }

      // The ConstraintLayout cast holds only if the layout's root is that type; calling bind on
      // another view would throw ClassCastException.
      return new AlertDialogLocationAccuracyInfoBinding((ConstraintLayout) rootView,
          alertDialogLocationAccuracyInfoTrackerTv, alertDialogTrackerLocationAccuracyInfoBtn,
          imageView15, textView18, textView21, textView22, textView24);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
