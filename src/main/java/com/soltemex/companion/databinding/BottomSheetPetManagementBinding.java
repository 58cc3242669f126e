/*
 * Binds the bottom_sheet_pet_management layout, a LinearLayout with a primary and a second button,
 * to public final fields. inflate builds the tree and calls bind, which finds both buttons by id
 * and returns a binding only when both exist; otherwise it throws NullPointerException naming the
 * missing id.
 */
package com.soltemex.companion.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.soltemex.companion.R;

public final class BottomSheetPetManagementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button bottomSheetPetManagementPrimaryBtn;

  @NonNull
  public final Button bottomSheetPetManagementSecondBtn;

  private BottomSheetPetManagementBinding(@NonNull LinearLayout rootView,
      @NonNull Button bottomSheetPetManagementPrimaryBtn,
      @NonNull Button bottomSheetPetManagementSecondBtn) {
    this.rootView = rootView;
    this.bottomSheetPetManagementPrimaryBtn = bottomSheetPetManagementPrimaryBtn;
    this.bottomSheetPetManagementSecondBtn = bottomSheetPetManagementSecondBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetPetManagementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetPetManagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false, so the layout root is returned and parent only supplies layout params. If
    // attachToParent is true, parent must be non-null and the root is added manually.
    View root = inflater.inflate(R.layout.bottom_sheet_pet_management, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetPetManagementBinding bind(@NonNull View rootView) {
    int id;
    // If the primary button is missing, the break leaves id at its id and the second lookup is
    // never run.
    missingId: {
      id = R.id.bottom_sheet_pet_management_primary_btn;
      Button bottomSheetPetManagementPrimaryBtn = rootView.findViewById(id);
      if (bottomSheetPetManagementPrimaryBtn == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_pet_management_second_btn;
      Button bottomSheetPetManagementSecondBtn = rootView.findViewById(id);
      if (bottomSheetPetManagementSecondBtn == null) {
        break missingId;
      }

      // The LinearLayout cast requires the bound view to be the layout root.
      return new BottomSheetPetManagementBinding((LinearLayout) rootView,
          bottomSheetPetManagementPrimaryBtn, bottomSheetPetManagementSecondBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
