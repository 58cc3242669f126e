/*
 * Holds typed references to the views of the unselected pet list item layout that shows no
 * tracker: one guideline, an image and a single name text view under a ConstraintLayout root.
 * inflate builds the tree from that layout and passes it to bind, which can also wrap a tree
 * inflated elsewhere. bind searches the three children in ascending order of id name and throws on
 * the first one absent, so a built instance always holds all three.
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

public final class MenuPetListItemNotSelectedWithNoTrackerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, since bind passes the cast root for both constructor parameters.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final Guideline guideline11;

  @NonNull
  public final ImageView menuPetListItemNotSelectedWithNoTrackerIv;

  @NonNull
  public final TextView menuPetListItemWithNotSelectedNoTrackerNameTv;

  private MenuPetListItemNotSelectedWithNoTrackerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull Guideline guideline11,
      @NonNull ImageView menuPetListItemNotSelectedWithNoTrackerIv,
      @NonNull TextView menuPetListItemWithNotSelectedNoTrackerNameTv) {
    this.rootView = rootView;
    this.container = container;
    this.guideline11 = guideline11;
    this.menuPetListItemNotSelectedWithNoTrackerIv = menuPetListItemNotSelectedWithNoTrackerIv;
    this.menuPetListItemWithNotSelectedNoTrackerNameTv = menuPetListItemWithNotSelectedNoTrackerNameTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuPetListItemNotSelectedWithNoTrackerBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuPetListItemNotSelectedWithNoTrackerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so it returns the new root rather than parent; with
    // attachToParent true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.menu_pet_list_item_not_selected_with_no_tracker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuPetListItemNotSelectedWithNoTrackerBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to the error below.
    int id;
    missingId: {
      // Cast before any lookup, so a root of another class fails with ClassCastException rather
      // than with a missing-view error.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.guideline11;
      Guideline guideline11 = rootView.findViewById(id);
      if (guideline11 == null) {
        break missingId;
      }

      id = R.id.menu_pet_list_item_not_selected_with_no_tracker_iv;
      ImageView menuPetListItemNotSelectedWithNoTrackerIv = rootView.findViewById(id);
      if (menuPetListItemNotSelectedWithNoTrackerIv == null) {
        break missingId;
      }

      id = R.id.menu_pet_list_item_with__not_selected_no_tracker_name_tv;
      TextView menuPetListItemWithNotSelectedNoTrackerNameTv = rootView.findViewById(id);
      if (menuPetListItemWithNotSelectedNoTrackerNameTv == null) {
        break missingId;
      }

      return new MenuPetListItemNotSelectedWithNoTrackerBinding((ConstraintLayout) rootView,
          container, guideline11, menuPetListItemNotSelectedWithNoTrackerIv,
          menuPetListItemWithNotSelectedNoTrackerNameTv);
    }
    // If the image view is absent, id holds menu_pet_list_item_not_selected_with_no_tracker_iv
    // here, its full resource name goes into the message, and the name text view is never
    // searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
