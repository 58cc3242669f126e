/*
 * Binds the alert_dialog_general layout, a LinearLayout holding a text, positive and negative
 * buttons and an image, to final fields. Callers either inflate the layout, which then calls bind,
 * or pass an existing view to bind directly. bind finds each child by id in a fixed order and
 * throws NullPointerException naming the first one not found.
 */
package com.soltemex.companion.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.soltemex.companion.R;

public final class AlertDialogGeneralBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView alertDialogGeneralTv;

  @NonNull
  public final MaterialButton alertDialogNegativeBtn;

  @NonNull
  public final MaterialButton alertDialogPositiveBtn;

  @NonNull
  public final ImageView imageView11;

  /**
   * Private so that instances only come from bind, after all four children have been found.
   */
  private AlertDialogGeneralBinding(@NonNull LinearLayout rootView,
      @NonNull TextView alertDialogGeneralTv, @NonNull MaterialButton alertDialogNegativeBtn,
      @NonNull MaterialButton alertDialogPositiveBtn, @NonNull ImageView imageView11) {
    this.rootView = rootView;
    this.alertDialogGeneralTv = alertDialogGeneralTv;
    this.alertDialogNegativeBtn = alertDialogNegativeBtn;
    this.alertDialogPositiveBtn = alertDialogPositiveBtn;
    this.imageView11 = imageView11;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertDialogGeneralBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertDialogGeneralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used here only for layout params. With attach false the returned view is the
    // layout root, and a true attachToParent then adds it manually, so parent must be non-null in
    // that case.
    View root = inflater.inflate(R.layout.alert_dialog_general, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertDialogGeneralBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups search rootView and its descendants; the order here decides which id the error
      // names when several are missing.
      id = R.id.alert_dialog_general_tv;
      TextView alertDialogGeneralTv = rootView.findViewById(id);
      if (alertDialogGeneralTv == null) {
        break missingId;
      }

      id = R.id.alert_dialog_negative_btn;
      MaterialButton alertDialogNegativeBtn = rootView.findViewById(id);
      if (alertDialogNegativeBtn == null) {
        break missingId;
      }

      id = R.id.alert_dialog_positive_btn;
      MaterialButton alertDialogPositiveBtn = rootView.findViewById(id);
      if (alertDialogPositiveBtn == null) {
        break missingId;
      }

      id = R.id.imageView11;
      ImageView imageView11 = rootView.findViewById(id);
      if (imageView11 == null) {
        break missingId;
      }

      return new AlertDialogGeneralBinding((LinearLayout) rootView, alertDialogGeneralTv,
          alertDialogNegativeBtn, alertDialogPositiveBtn, imageView11);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
