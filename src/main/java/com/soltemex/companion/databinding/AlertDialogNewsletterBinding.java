/*
 * Binds the alert_dialog_newsletter layout, a LinearLayout containing a button, two text views and
 * an image, to public final fields. Creation goes through inflate, which inflates the layout and
 * calls bind, or through bind on an existing view. bind checks each child in turn and throws
 * NullPointerException naming the first missing one, so a returned instance always has all four
 * fields set.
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

public final class AlertDialogNewsletterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Fields are final and non-null, so callers can use them without checks for the lifetime of the
   * binding.
   */
  @NonNull
  public final MaterialButton alertDialogNewsletterBtn;

  @NonNull
  public final TextView alertDialogNewsletterSubTv;

  @NonNull
  public final TextView alertDialogNewsletterTv;

  @NonNull
  public final ImageView imageView11;

  private AlertDialogNewsletterBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton alertDialogNewsletterBtn,
      @NonNull TextView alertDialogNewsletterSubTv, @NonNull TextView alertDialogNewsletterTv,
      @NonNull ImageView imageView11) {
    this.rootView = rootView;
    this.alertDialogNewsletterBtn = alertDialogNewsletterBtn;
    this.alertDialogNewsletterSubTv = alertDialogNewsletterSubTv;
    this.alertDialogNewsletterTv = alertDialogNewsletterTv;
    this.imageView11 = imageView11;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertDialogNewsletterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertDialogNewsletterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false yields correct layout params while still returning the
    // layout root. Attaching happens next only when asked, and then parent must be non-null.
    View root = inflater.inflate(R.layout.alert_dialog_newsletter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertDialogNewsletterBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path with id still set
    // to the failing id.
    missingId: {
      id = R.id.alert_dialog_newsletter_btn;
      MaterialButton alertDialogNewsletterBtn = rootView.findViewById(id);
      if (alertDialogNewsletterBtn == null) {
        break missingId;
      }

      id = R.id.alert_dialog_newsletter_sub_tv;
      TextView alertDialogNewsletterSubTv = rootView.findViewById(id);
      if (alertDialogNewsletterSubTv == null) {
        break missingId;
      }

      id = R.id.alert_dialog_newsletter_tv;
      TextView alertDialogNewsletterTv = rootView.findViewById(id);
      if (alertDialogNewsletterTv == null) {
        break missingId;
      }

      id = R.id.imageView11;
      ImageView imageView11 = rootView.findViewById(id);
      if (imageView11 == null) {
        break missingId;
      }

      return new AlertDialogNewsletterBinding((LinearLayout) rootView, alertDialogNewsletterBtn,
          alertDialogNewsletterSubTv, alertDialogNewsletterTv, imageView11);
    }
    // getResourceName converts the int id into a readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
