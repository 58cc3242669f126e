/*
 * Holds typed references to the views of the pet management list item layout: two guidelines,
 * several plain and circular images, text views and a nested ConstraintLayout. inflate builds the
 * tree from that layout and passes it to bind, which can also wrap a tree inflated elsewhere. bind
 * looks up sixteen children in ascending order of id name and throws on the first one absent, so
 * an instance exists only when every field is set. Unlike the menu item bindings, the root is not
 * cast until the constructor call, and no field other than rootView refers to it.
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

import de.hdodenhof.circleimageview.CircleImageView;

public final class PetManagementListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final ImageView imageView10;

  @NonNull
  public final ImageView imageView9;

  /**
   * A nested ConstraintLayout found by id, so it is a different object from rootView unless the
   * root itself carries this id, since findViewById also matches the view it is called on.
   */
  @NonNull
  public final ConstraintLayout petManagementListItemAddContainer;

  @NonNull
  public final ImageView petManagementListItemAddPetIv;

  @NonNull
  public final ImageView petManagementListItemAddTrackerIv;

  @NonNull
  public final ImageView petManagementListItemPairedIv;

  /**
   * The lookup result is assigned to CircleImageView, so a view of another class under this id
   * makes bind throw ClassCastException rather than report it missing.
   */
  @NonNull
  public final CircleImageView petManagementListItemPetIv;

  @NonNull
  public final TextView petManagementListItemPetTv;

  @NonNull
  public final CircleImageView petManagementListItemTrackerIv;

  @NonNull
  public final TextView petManagementListItemTrackerTv;

  @NonNull
  public final ImageView petManagementListPetBackgroundIv;

  @NonNull
  public final ImageView petManagementListTrackerBackgroundIv;

  @NonNull
  public final TextView textView10;

  @NonNull
  public final TextView textView9;

  private PetManagementListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline2, @NonNull Guideline guideline3,
      @NonNull ImageView imageView10, @NonNull ImageView imageView9,
      @NonNull ConstraintLayout petManagementListItemAddContainer,
      @NonNull ImageView petManagementListItemAddPetIv,
      @NonNull ImageView petManagementListItemAddTrackerIv,
      @NonNull ImageView petManagementListItemPairedIv,
      @NonNull CircleImageView petManagementListItemPetIv,
      @NonNull TextView petManagementListItemPetTv,
      @NonNull CircleImageView petManagementListItemTrackerIv,
      @NonNull TextView petManagementListItemTrackerTv,
      @NonNull ImageView petManagementListPetBackgroundIv,
      @NonNull ImageView petManagementListTrackerBackgroundIv, @NonNull TextView textView10,
      @NonNull TextView textView9) {
    this.rootView = rootView;
    this.guideline2 = guideline2;
    this.guideline3 = guideline3;
    this.imageView10 = imageView10;
    this.imageView9 = imageView9;
    this.petManagementListItemAddContainer = petManagementListItemAddContainer;
    this.petManagementListItemAddPetIv = petManagementListItemAddPetIv;
    this.petManagementListItemAddTrackerIv = petManagementListItemAddTrackerIv;
    this.petManagementListItemPairedIv = petManagementListItemPairedIv;
    this.petManagementListItemPetIv = petManagementListItemPetIv;
    this.petManagementListItemPetTv = petManagementListItemPetTv;
    this.petManagementListItemTrackerIv = petManagementListItemTrackerIv;
    this.petManagementListItemTrackerTv = petManagementListItemTrackerTv;
    this.petManagementListPetBackgroundIv = petManagementListPetBackgroundIv;
    this.petManagementListTrackerBackgroundIv = petManagementListTrackerBackgroundIv;
    this.textView10 = textView10;
    this.textView9 = textView9;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PetManagementListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent-derived layout parameters and is
    // returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PetManagementListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the new root instead of parent; parent still shapes
    // its layout parameters, and when attachToParent is true it must be non-null or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.pet_management_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PetManagementListItemBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to the error below.
    int id;
    missingId: {
      // No cast of the root happens first, so a root of the wrong class is only detected after
      // every lookup succeeds.
      id = R.id.guideline2;
      Guideline guideline2 = rootView.findViewById(id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.guideline3;
      Guideline guideline3 = rootView.findViewById(id);
      if (guideline3 == null) {
        break missingId;
      }

      id = R.id.imageView10;
      ImageView imageView10 = rootView.findViewById(id);
      if (imageView10 == null) {
        break missingId;
      }

      // String order puts imageView10 before imageView9, so when both are missing the message
      // names imageView10.
      id = R.id.imageView9;
      ImageView imageView9 = rootView.findViewById(id);
      if (imageView9 == null) {
        break missingId;
      }

      id = R.id.pet_management_list_item_add_container;
      ConstraintLayout petManagementListItemAddContainer = rootView.findViewById(id);
      if (petManagementListItemAddContainer == null) {
        break missingId;
      }

      id = R.id.pet_management_list_item_add_pet_iv;
      ImageView petManagementListItemAddPetIv = rootView.findViewById(id);
      if (petManagementListItemAddPetIv == null) {
        break missingId;
      }

      id = R.id.pet_management_list_item_add_tracker_iv;
      ImageView petManagementListItemAddTrackerIv = rootView.findViewById(id);
      if (petManagementListItemAddTrackerIv == null) {
        break missingId;
      }

      id = R.id.pet_management_list_item_paired_iv;
      ImageView petManagementListItemPairedIv = rootView.findViewById(id);
      if (petManagementListItemPairedIv == null) {
        break missingId;
      }

      id = R.id.pet_management_list_item_pet_iv;
      // Reached only after the eight earlier ids are found; a missing earlier view stops bind, so
      // its message says nothing about whether this one exists.
      CircleImageView petManagementListItemPetIv = rootView.findViewById(id);
      if (petManagementListItemPetIv == null) {
        break missingId;
      }

      id = R.id.pet_management_list_item_pet_tv;
      TextView petManagementListItemPetTv = rootView.findViewById(id);
      if (petManagementListItemPetTv == null) {
        break missingId;
      }

      id = R.id.pet_management_list_item_tracker_iv;
      CircleImageView petManagementListItemTrackerIv = rootView.findViewById(id);
      if (petManagementListItemTrackerIv == null) {
        break missingId;
      }

      id = R.id.pet_management_list_item_tracker_tv;
      TextView petManagementListItemTrackerTv = rootView.findViewById(id);
      if (petManagementListItemTrackerTv == null) {
        break missingId;
      }

      id = R.id.pet_management_list_pet_background_iv;
      ImageView petManagementListPetBackgroundIv = rootView.findViewById(id);
      if (petManagementListPetBackgroundIv == null) {
        break missingId;
      }

      id = R.id.pet_management_list_tracker_background_iv;
      ImageView petManagementListTrackerBackgroundIv = rootView.findViewById(id);
      if (petManagementListTrackerBackgroundIv == null) {
        break missingId;
      }

      id = R.id.textView10;
      TextView textView10 = rootView.findViewById(id);
      if (textView10 == null) {
        break missingId;
      }

      // Last lookup; if this is the only missing view, all fifteen others have been found and the
      // message names textView9.
      id = R.id.textView9;
      TextView textView9 = rootView.findViewById(id);
      if (textView9 == null) {
        break missingId;
      }

      // The root is cast here, after all sixteen lookups, so a root that is not a ConstraintLayout
      // throws ClassCastException only once every child has been found.
      return new PetManagementListItemBinding((ConstraintLayout) rootView, guideline2, guideline3,
          imageView10, imageView9, petManagementListItemAddContainer, petManagementListItemAddPetIv,
          petManagementListItemAddTrackerIv, petManagementListItemPairedIv,
          petManagementListItemPetIv, petManagementListItemPetTv, petManagementListItemTrackerIv,
          petManagementListItemTrackerTv, petManagementListPetBackgroundIv,
          petManagementListTrackerBackgroundIv, textView10, textView9);
    }
    // Example: if the add container is absent, id equals pet_management_list_item_add_container
    // here, getResourceName turns it into its full package:type/entry name, and the eleven views
    // after it are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
