/*
 * Gives typed, non-null access to the two buttons, two text views and one image of the
 * fragment_no_tracker_linked layout. inflate loads the layout and passes its root to bind, which
 * finds each view by id and only then builds the binding through the private constructor. A
 * missing view stops the lookups at that point and throws a NullPointerException naming its id.
 */
package com.soltemex.companion.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.soltemex.companion.R;

/**
 * All fields are final, filled once by the constructor, and each one has been checked as non-null
 * by bind.
 */
public final class FragmentNoTrackerLinkedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton fragmentNoTrackerLinkedBuyTrackerBtn;

  @NonNull
  public final MaterialButton fragmentNoTrackerLinkedLinkTrackerBtn;

  @NonNull
  public final TextView fragmentNoTrackerLinkedSubTv;

  @NonNull
  public final TextView fragmentNoTrackerLinkedTv;

  @NonNull
  public final ImageView imageView8;

  /**
   * Private, so bind is the only way in; the body only copies the arguments.
   */
  private FragmentNoTrackerLinkedBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton fragmentNoTrackerLinkedBuyTrackerBtn,
      @NonNull MaterialButton fragmentNoTrackerLinkedLinkTrackerBtn,
      @NonNull TextView fragmentNoTrackerLinkedSubTv, @NonNull TextView fragmentNoTrackerLinkedTv,
      @NonNull ImageView imageView8) {
    this.rootView = rootView;
    this.fragmentNoTrackerLinkedBuyTrackerBtn = fragmentNoTrackerLinkedBuyTrackerBtn;
    this.fragmentNoTrackerLinkedLinkTrackerBtn = fragmentNoTrackerLinkedLinkTrackerBtn;
    this.fragmentNoTrackerLinkedSubTv = fragmentNoTrackerLinkedSubTv;
    this.fragmentNoTrackerLinkedTv = fragmentNoTrackerLinkedTv;
    this.imageView8 = imageView8;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNoTrackerLinkedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNoTrackerLinkedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent but not attached by the inflater, so its layout params
    // fit the parent while the returned view stays the root; attaching, if asked, is done by
    // addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_no_tracker_linked, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNoTrackerLinkedBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // The first failed check jumps out of this block to the throw, leaving id at the missing view;
    // for example, if both buttons exist but fragment_no_tracker_linked_sub_tv does not, two
    // lookups succeed, the third breaks out, and the last two are skipped.
    missingId: {
      id = R.id.fragment_no_tracker_linked_buy_tracker_btn;
      MaterialButton fragmentNoTrackerLinkedBuyTrackerBtn = rootView.findViewById(id);
      if (fragmentNoTrackerLinkedBuyTrackerBtn == null) {
        break missingId;
      }

      id = R.id.fragment_no_tracker_linked_link_tracker_btn;
      MaterialButton fragmentNoTrackerLinkedLinkTrackerBtn = rootView.findViewById(id);
      if (fragmentNoTrackerLinkedLinkTrackerBtn == null) {
        break missingId;
      }

      id = R.id.fragment_no_tracker_linked_sub_tv;
      TextView fragmentNoTrackerLinkedSubTv = rootView.findViewById(id);
      if (fragmentNoTrackerLinkedSubTv == null) {
        break missingId;
      }

      id = R.id.fragment_no_tracker_linked_tv;
      TextView fragmentNoTrackerLinkedTv = rootView.findViewById(id);
      if (fragmentNoTrackerLinkedTv == null) {
        break missingId;
      }

      id = R.id.imageView8;
      ImageView imageView8 = rootView.findViewById(id);
      if (imageView8 == null) {
        break missingId;
      }

      // The cast needs a ConstraintLayout root; otherwise ClassCastException is thrown even after
      // all five lookups succeeded.
      return new FragmentNoTrackerLinkedBinding((ConstraintLayout) rootView,
          fragmentNoTrackerLinkedBuyTrackerBtn, fragmentNoTrackerLinkedLinkTrackerBtn,
          fragmentNoTrackerLinkedSubTv, fragmentNoTrackerLinkedTv, imageView8);
    }
    // Resolves the id left by the failed lookup into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
