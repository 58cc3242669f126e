/*
 * Binds the alert_dialog_welcome_location_accuracy layout, a ConstraintLayout root with a button,
 * an image and three text views, to public final fields. inflate creates the tree, attaches it to
 * a parent only on request and hands it to bind. bind looks up the five children in order and
 * builds the binding only if each one exists; otherwise it throws NullPointerException carrying
 * the first missing id's resource name.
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

public final class AlertDialogWelcomeLocationAccuracyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button alertDialogWelcomeLocationAccuracyBtn;

  @NonNull
  public final ImageView imageView15;

  @NonNull
  public final TextView textView16;

  @NonNull
  public final TextView textView18;

  @NonNull
  public final TextView textView21;

  /**
   * Private so instances only come from bind, which has checked all five views.
   */
  private AlertDialogWelcomeLocationAccuracyBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button alertDialogWelcomeLocationAccuracyBtn, @NonNull ImageView imageView15,
      @NonNull TextView textView16, @NonNull TextView textView18, @NonNull TextView textView21) {
    this.rootView = rootView;
    this.alertDialogWelcomeLocationAccuracyBtn = alertDialogWelcomeLocationAccuracyBtn;
    this.imageView15 = imageView15;
    this.textView16 = textView16;
    this.textView18 = textView18;
    this.textView21 = textView21;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertDialogWelcomeLocationAccuracyBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the returned root lacks parent layout params
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertDialogWelcomeLocationAccuracyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating and then calling addView in two steps keeps the return value the layout root
    // instead of the parent; attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.alert_dialog_welcome_location_accuracy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertDialogWelcomeLocationAccuracyBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup so the error path below knows which view was absent.
    missingId: {
      id = R.id.alert_dialog_welcome_location_accuracy_btn;
      Button alertDialogWelcomeLocationAccuracyBtn = rootView.findViewById(id);
      if (alertDialogWelcomeLocationAccuracyBtn == null) {
        break missingId;
      }

      id = R.id.imageView15;
      ImageView imageView15 = rootView.findViewById(id);
      if (imageView15 == null) {
        break missingId;
      }

      id = R.id.textView16;
      TextView textView16 = rootView.findViewById(id);
      if (textView16 == null) {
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

      // Casting to ConstraintLayout assumes the given view is the layout's root; a different root
      // type throws ClassCastException.
      return new AlertDialogWelcomeLocationAccuracyBinding((ConstraintLayout) rootView,
          alertDialogWelcomeLocationAccuracyBtn, imageView15, textView16, textView18, textView21);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
