/*
 * Binds the alert_dialog_remove_warning layout to typed fields: a cancel button, a delete button,
 * a message text and an image inside a LinearLayout root. inflate builds the tree, optionally
 * attaches it and passes it to bind. bind resolves each child by id and returns a binding only
 * when all four exist, otherwise throwing with the missing id's resource name.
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

public final class AlertDialogRemoveWarningBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton alertDialogRemoveWarningCancelBtn;

  @NonNull
  public final MaterialButton alertDialogRemoveWarningDeleteBtn;

  @NonNull
  public final TextView alertDialogRemoveWarningTv;

  @NonNull
  public final ImageView imageView11;

  /**
   * Only bind calls this, so every view passed in has already been checked for null.
   */
  private AlertDialogRemoveWarningBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton alertDialogRemoveWarningCancelBtn,
      @NonNull MaterialButton alertDialogRemoveWarningDeleteBtn,
      @NonNull TextView alertDialogRemoveWarningTv, @NonNull ImageView imageView11) {
    this.rootView = rootView;
    this.alertDialogRemoveWarningCancelBtn = alertDialogRemoveWarningCancelBtn;
    this.alertDialogRemoveWarningDeleteBtn = alertDialogRemoveWarningDeleteBtn;
    this.alertDialogRemoveWarningTv = alertDialogRemoveWarningTv;
    this.imageView11 = imageView11;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertDialogRemoveWarningBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attach, the root gets no parent layout params and must be placed by
    // the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertDialogRemoveWarningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false, so the call returns the layout root. When attachToParent is true the root
    // is added explicitly, which needs a non-null parent.
    View root = inflater.inflate(R.layout.alert_dialog_remove_warning, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertDialogRemoveWarningBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declaration order. If, say, the cancel button is found but the delete button
    // is not, the break leaves id at the delete button's id and the message names it.
    missingId: {
      id = R.id.alert_dialog_remove_warning_cancel_btn;
      MaterialButton alertDialogRemoveWarningCancelBtn = rootView.findViewById(id);
      if (alertDialogRemoveWarningCancelBtn == null) {
        break missingId;
      }

      id = R.id.alert_dialog_remove_warning_delete_btn;
      MaterialButton alertDialogRemoveWarningDeleteBtn = rootView.findViewById(id);
      if (alertDialogRemoveWarningDeleteBtn == null) {
        break missingId;
      }

      id = R.id.alert_dialog_remove_warning_tv;
      TextView alertDialogRemoveWarningTv = rootView.findViewById(id);
      if (alertDialogRemoveWarningTv == null) {
        break missingId;
      }

      id = R.id.imageView11;
      ImageView imageView11 = rootView.findViewById(id);
      if (imageView11 == null) {
        break missingId;
      }

      return new AlertDialogRemoveWarningBinding((LinearLayout) rootView,
          alertDialogRemoveWarningCancelBtn, alertDialogRemoveWarningDeleteBtn,
          alertDialogRemoveWarningTv, imageView11);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
