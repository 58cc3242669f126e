/*
 * Holds typed references to the views of the alert_dialog_firebase layout: a message text, a
 * button and an image under a LinearLayout root. inflate creates the layout and hands it to bind.
 * bind looks up each child by id and fails with that id's resource name if any is absent, so every
 * public field is set once bind returns.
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

public final class AlertDialogFirebaseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView alertDialogFirbaseMessageTv;

  @NonNull
  public final MaterialButton alertDialogRemoveWarningDeleteBtn;

  @NonNull
  public final ImageView imageView11;

  private AlertDialogFirebaseBinding(@NonNull LinearLayout rootView,
      @NonNull TextView alertDialogFirbaseMessageTv,
      @NonNull MaterialButton alertDialogRemoveWarningDeleteBtn, @NonNull ImageView imageView11) {
    this.rootView = rootView;
    this.alertDialogFirbaseMessageTv = alertDialogFirbaseMessageTv;
    this.alertDialogRemoveWarningDeleteBtn = alertDialogRemoveWarningDeleteBtn;
    this.imageView11 = imageView11;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertDialogFirebaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertDialogFirebaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false lets the parent supply layout params while returning the layout
    // root itself rather than the parent. Attaching is then done by hand, which requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.alert_dialog_firebase, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertDialogFirebaseBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last id looked up, so breaking out of this block lets the code below
    // report the first view that was missing.
    missingId: {
      id = R.id.alert_dialog_firbase_message_tv;
      TextView alertDialogFirbaseMessageTv = rootView.findViewById(id);
      if (alertDialogFirbaseMessageTv == null) {
        break missingId;
      }

      id = R.id.alert_dialog_remove_warning_delete_btn;
      MaterialButton alertDialogRemoveWarningDeleteBtn = rootView.findViewById(id);
      if (alertDialogRemoveWarningDeleteBtn == null) {
        break missingId;
      }

      id = R.id.imageView11;
      ImageView imageView11 = rootView.findViewById(id);
      if (imageView11 == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new AlertDialogFirebaseBinding((LinearLayout) rootView, alertDialogFirbaseMessageTv,
          alertDialogRemoveWarningDeleteBtn, imageView11);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
