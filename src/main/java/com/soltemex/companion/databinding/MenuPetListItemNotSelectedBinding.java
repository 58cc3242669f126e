/*
 * Holds typed references to the views of the unselected pet list item layout, so callers reach
 * them without repeated lookups. Either inflate overload builds the view tree from that layout and
 * hands it to bind, while a tree inflated elsewhere can go to bind directly. bind finds the two
 * guidelines, the image and the two text views in ascending order of id name and throws on the
 * first one absent, so an instance exists only when all five are present. The root
 * ConstraintLayout is stored twice: as rootView for getRoot and as the public container field.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.soltemex.companion.R;

public final class MenuPetListItemNotSelectedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the very same object as rootView, because bind passes the cast root for both
   * constructor parameters.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final Guideline guideline11;

  @NonNull
  public final Guideline guideline26;

  @NonNull
  public final ImageView menuPetListItemNotSelectedIv;

  @NonNull
  public final TextView menuPetListItemNotSelectedNameTv;

  @NonNull
  public final TextView menuPetListItemNotSelectedTrackerIdTv;

  private MenuPetListItemNotSelectedBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull Guideline guideline11,
      @NonNull Guideline guideline26, @NonNull ImageView menuPetListItemNotSelectedIv,
      @NonNull TextView menuPetListItemNotSelectedNameTv,
      @NonNull TextView menuPetListItemNotSelectedTrackerIdTv) {
    this.rootView = rootView;
    this.container = container;
    this.guideline11 = guideline11;
    this.guideline26 = guideline26;
    this.menuPetListItemNotSelectedIv = menuPetListItemNotSelectedIv;
    this.menuPetListItemNotSelectedNameTv = menuPetListItemNotSelectedNameTv;
    this.menuPetListItemNotSelectedTrackerIdTv = menuPetListItemNotSelectedTrackerIdTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuPetListItemNotSelectedBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no layout parameters are built for the root from a container, and the view
    // is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuPetListItemNotSelectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed every time so the inflater returns the inflated root rather than parent,
    // while parent, when given, still supplies layout parameters; attaching is done by hand below,
    // so attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.menu_pet_list_item_not_selected, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuPetListItemNotSelectedBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to the error below.
    int id;
    missingId: {
      // The root itself serves as container; a root that is not a ConstraintLayout throws
      // ClassCastException here, before any child is searched.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.guideline11;
      Guideline guideline11 = rootView.findViewById(id);
      if (guideline11 == null) {
        break missingId;
      }

      id = R.id.guideline26;
      Guideline guideline26 = rootView.findViewById(id);
      if (guideline26 == null) {
        break missingId;
      }

      id = R.id.menu_pet_list_item_not_selected_iv;
      ImageView menuPetListItemNotSelectedIv = rootView.findViewById(id);
      if (menuPetListItemNotSelectedIv == null) {
        break missingId;
      }

      id = R.id.menu_pet_list_item_not_selected_name_tv;
      TextView menuPetListItemNotSelectedNameTv = rootView.findViewById(id);
      if (menuPetListItemNotSelectedNameTv == null) {
        break missingId;
      }

      id = R.id.menu_pet_list_item_not_selected_tracker_id_tv;
      TextView menuPetListItemNotSelectedTrackerIdTv = rootView.findViewById(id);
      if (menuPetListItemNotSelectedTrackerIdTv == null) {
        break missingId;
      }

      return new MenuPetListItemNotSelectedBinding((ConstraintLayout) rootView, container,
          guideline11, guideline26, menuPetListItemNotSelectedIv, menuPetListItemNotSelectedNameTv,
          menuPetListItemNotSelectedTrackerIdTv);
    }
    // id still holds the last id tried, which is the first one missing: if guideline11 is found
    // but guideline26 is not, the message names guideline26 and the three later views are never
    // searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
