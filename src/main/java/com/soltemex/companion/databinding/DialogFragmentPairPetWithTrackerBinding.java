/*
 * Binds the dialog_fragment_pair_pet_with_tracker layout, a RelativeLayout holding an OK button
 * and a RecyclerView, to public final fields. inflate builds the tree, optionally attaches it, and
 * calls bind. bind resolves both children by id and throws NullPointerException with the first
 * missing id's resource name, so a returned binding always has both views.
 */
package com.soltemex.companion.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.soltemex.companion.R;

public final class DialogFragmentPairPetWithTrackerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button dialogFragmentPairPetWithTrackerOkBtn;

  /**
   * The binding holds only the reference; it sets no adapter or layout manager on the list.
   */
  @NonNull
  public final RecyclerView dialogFragmentPairPetWithTrackerRv;

  private DialogFragmentPairPetWithTrackerBinding(@NonNull RelativeLayout rootView,
      @NonNull Button dialogFragmentPairPetWithTrackerOkBtn,
      @NonNull RecyclerView dialogFragmentPairPetWithTrackerRv) {
    this.rootView = rootView;
    this.dialogFragmentPairPetWithTrackerOkBtn = dialogFragmentPairPetWithTrackerOkBtn;
    this.dialogFragmentPairPetWithTrackerRv = dialogFragmentPairPetWithTrackerRv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentPairPetWithTrackerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentPairPetWithTrackerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false the inflater returns the layout root, not the parent. attachToParent true
    // then adds it explicitly and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_fragment_pair_pet_with_tracker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentPairPetWithTrackerBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup so a break reports exactly which view was absent.
    missingId: {
      id = R.id.dialog_fragment_pair_pet_with_tracker_ok_btn;
      Button dialogFragmentPairPetWithTrackerOkBtn = rootView.findViewById(id);
      if (dialogFragmentPairPetWithTrackerOkBtn == null) {
        break missingId;
      }

      id = R.id.dialog_fragment_pair_pet_with_tracker_rv;
      RecyclerView dialogFragmentPairPetWithTrackerRv = rootView.findViewById(id);
      if (dialogFragmentPairPetWithTrackerRv == null) {
        break missingId;
      }

      // The cast requires the bound view to be the layout's RelativeLayout root.
      return new DialogFragmentPairPetWithTrackerBinding((RelativeLayout) rootView,
          dialogFragmentPairPetWithTrackerOkBtn, dialogFragmentPairPetWithTrackerRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
