/*
 * Binds the fragment_pet_management layout: a RecyclerView plus a nested view that gets its own
 * binding. bind finds the nested view by id, hands it to BottomSheetPetManagementBinding.bind,
 * then looks up the RecyclerView and builds this binding from the root, the nested binding and the
 * list. The root must be a CoordinatorLayout, and a missing view ends in a NullPointerException
 * naming its id.
 */
package com.soltemex.companion.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.soltemex.companion.R;

public final class FragmentPetManagementBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Holds the binding made from the nested view, not the view itself.
   */
  @NonNull
  public final BottomSheetPetManagementBinding fragmentPetManagementBottomSheet;

  @NonNull
  public final RecyclerView fragmentPetManagementRv;

  private FragmentPetManagementBinding(@NonNull CoordinatorLayout rootView,
      @NonNull BottomSheetPetManagementBinding fragmentPetManagementBottomSheet,
      @NonNull RecyclerView fragmentPetManagementRv) {
    this.rootView = rootView;
    this.fragmentPetManagementBottomSheet = fragmentPetManagementBottomSheet;
    this.fragmentPetManagementRv = fragmentPetManagementRv;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPetManagementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPetManagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_pet_management, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPetManagementBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.fragment_pet_management_bottom_sheet;
      // Typed as plain View because it is only handed on to the nested binding's bind.
      View fragmentPetManagementBottomSheet = rootView.findViewById(id);
      if (fragmentPetManagementBottomSheet == null) {
        break missingId;
      }
      // The nested bind runs before the RecyclerView lookup, so if it throws, that exception
      // propagates from here and this method's own missing-id report is never reached.
      BottomSheetPetManagementBinding binding_fragmentPetManagementBottomSheet = BottomSheetPetManagementBinding.bind(fragmentPetManagementBottomSheet);

      id = R.id.fragment_pet_management_rv;
      RecyclerView fragmentPetManagementRv = rootView.findViewById(id);
      if (fragmentPetManagementRv == null) {
        break missingId;
      }

      // The cast requires a CoordinatorLayout root, or ClassCastException is thrown after both
      // lookups succeeded.
      return new FragmentPetManagementBinding((CoordinatorLayout) rootView,
          binding_fragmentPetManagementBottomSheet, fragmentPetManagementRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
