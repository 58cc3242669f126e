/*
 * Holds typed references to the views of the selected pet list item layout: a background image,
 * two guidelines, an image, and name and tracker id text views under a ConstraintLayout root.
 * inflate builds the tree and passes it to bind, which can also wrap an existing tree. bind checks
 * the children in ascending order of id name and throws on the first one absent; the background is
 * checked before the root is cast, unlike the other menu item bindings. getRoot and the container
 * field return the same root object.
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

public final class MenuPetListItemSelectedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView background;

  /**
   * Holds the same object as rootView, the cast root that bind passes twice.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final Guideline guideline11;

  @NonNull
  public final Guideline guideline26;

  @NonNull
  public final ImageView menuPetListItemIv;

  @NonNull
  public final TextView menuPetListItemNameTv;

  @NonNull
  public final TextView menuPetListItemTrackerIdTv;

  private MenuPetListItemSelectedBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView background, @NonNull ConstraintLayout container,
      @NonNull Guideline guideline11, @NonNull Guideline guideline26,
      @NonNull ImageView menuPetListItemIv, @NonNull TextView menuPetListItemNameTv,
      @NonNull TextView menuPetListItemTrackerIdTv) {
    this.rootView = rootView;
    this.background = background;
    this.container = container;
    this.guideline11 = guideline11;
    this.guideline26 = guideline26;
    this.menuPetListItemIv = menuPetListItemIv;
    this.menuPetListItemNameTv = menuPetListItemNameTv;
    this.menuPetListItemTrackerIdTv = menuPetListItemTrackerIdTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuPetListItemSelectedBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no parent-derived layout parameters and stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuPetListItemSelectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the returned view is the new root, not parent; attaching
    // happens below only on request and needs a non-null parent, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.menu_pet_list_item_selected, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuPetListItemSelectedBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to the error below.
    int id;
    missingId: {
      // Because this lookup precedes the cast, a root lacking the background reports the missing
      // id even when the root is not a ConstraintLayout.
      id = R.id.background;
      ImageView background = rootView.findViewById(id);
      if (background == null) {
        break missingId;
      }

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

      id = R.id.menu_pet_list_item_iv;
      ImageView menuPetListItemIv = rootView.findViewById(id);
      if (menuPetListItemIv == null) {
        break missingId;
      }

      id = R.id.menu_pet_list_item_name_tv;
      TextView menuPetListItemNameTv = rootView.findViewById(id);
      if (menuPetListItemNameTv == null) {
        break missingId;
      }

      id = R.id.menu_pet_list_item_tracker_id_tv;
      TextView menuPetListItemTrackerIdTv = rootView.findViewById(id);
      if (menuPetListItemTrackerIdTv == null) {
        break missingId;
      }

      return new MenuPetListItemSelectedBinding((ConstraintLayout) rootView, background, container,
          guideline11, guideline26, menuPetListItemIv, menuPetListItemNameTv,
          menuPetListItemTrackerIdTv);
    }
    // Example: with background and both guidelines present and menu_pet_list_item_iv absent, id is
    // menu_pet_list_item_iv here, and the name and tracker id text views are not searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
