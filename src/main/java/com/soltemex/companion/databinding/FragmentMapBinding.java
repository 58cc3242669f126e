/*
 * Holds typed, non-null references to the views of the fragment_map layout, so callers need no
 * lookups of their own. Either inflate overload loads the layout and hands its root to bind. bind
 * can also be called directly on a root inflated elsewhere; it looks up each required view by id
 * in a fixed order and only then passes them all to the private constructor. After that the object
 * only stores and returns these references. If any lookup finds nothing, no binding is made and a
 * NullPointerException names the first missing id.
 */
package com.soltemex.companion.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.google.android.gms.maps.MapView;
import com.soltemex.companion.R;

/**
 * Every field is final and set once by the constructor, so a binding always points at the views of
 * the one root it was built from; a new view tree needs a new inflate or bind call.
 */
public final class FragmentMapBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as ConstraintLayout
   * rather than plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout fragmentMapChildContainer;

  @NonNull
  public final FloatingActionMenu fragmentMapFabMenu;

  @NonNull
  public final LinearLayout fragmentMapHeaderChildContainerLl;

  @NonNull
  public final LinearLayout fragmentMapHeaderContainer;

  @NonNull
  public final ImageView fragmentMapHistoryIv;

  @NonNull
  public final TextView fragmentMapLastUpdateTv;

  @NonNull
  public final ImageView fragmentMapLocationAccuracyInfoIv;

  @NonNull
  public final ImageView fragmentMapNavigationIv;

  @NonNull
  public final TextView fragmentMapPowerTrackingActivatedTv;

  @NonNull
  public final ImageView fragmentMapPowerTrackingIv;

  @NonNull
  public final MapView fragmentMapView;

  @NonNull
  public final FloatingActionButton fragmentMapZoomMeAndPetFab;

  @NonNull
  public final FloatingActionButton fragmentMapZoomMeFab;

  @NonNull
  public final ImageView fragmentMapZoomMenuTriggerIv;

  @NonNull
  public final FloatingActionButton fragmentMapZoomPetFab;

  /**
   * The guidelines are looked up and required like the named views, so removing one from the
   * layout makes bind throw even if nothing reads its field.
   */
  @NonNull
  public final Guideline guideline17;

  @NonNull
  public final Guideline guideline18;

  @NonNull
  public final Guideline guideline19;

  @NonNull
  public final Guideline guideline20;

  @NonNull
  public final Guideline guideline3;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null; the body just copies them into the fields.
   */
  private FragmentMapBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout fragmentMapChildContainer, @NonNull FloatingActionMenu fragmentMapFabMenu,
      @NonNull LinearLayout fragmentMapHeaderChildContainerLl,
      @NonNull LinearLayout fragmentMapHeaderContainer, @NonNull ImageView fragmentMapHistoryIv,
      @NonNull TextView fragmentMapLastUpdateTv, @NonNull ImageView fragmentMapLocationAccuracyInfoIv,
      @NonNull ImageView fragmentMapNavigationIv,
      @NonNull TextView fragmentMapPowerTrackingActivatedTv,
      @NonNull ImageView fragmentMapPowerTrackingIv, @NonNull MapView fragmentMapView,
      @NonNull FloatingActionButton fragmentMapZoomMeAndPetFab,
      @NonNull FloatingActionButton fragmentMapZoomMeFab,
      @NonNull ImageView fragmentMapZoomMenuTriggerIv,
      @NonNull FloatingActionButton fragmentMapZoomPetFab, @NonNull Guideline guideline17,
      @NonNull Guideline guideline18, @NonNull Guideline guideline19, @NonNull Guideline guideline20,
      @NonNull Guideline guideline3) {
    this.rootView = rootView;
    this.fragmentMapChildContainer = fragmentMapChildContainer;
    this.fragmentMapFabMenu = fragmentMapFabMenu;
    this.fragmentMapHeaderChildContainerLl = fragmentMapHeaderChildContainerLl;
    this.fragmentMapHeaderContainer = fragmentMapHeaderContainer;
    this.fragmentMapHistoryIv = fragmentMapHistoryIv;
    this.fragmentMapLastUpdateTv = fragmentMapLastUpdateTv;
    this.fragmentMapLocationAccuracyInfoIv = fragmentMapLocationAccuracyInfoIv;
    this.fragmentMapNavigationIv = fragmentMapNavigationIv;
    this.fragmentMapPowerTrackingActivatedTv = fragmentMapPowerTrackingActivatedTv;
    this.fragmentMapPowerTrackingIv = fragmentMapPowerTrackingIv;
    this.fragmentMapView = fragmentMapView;
    this.fragmentMapZoomMeAndPetFab = fragmentMapZoomMeAndPetFab;
    this.fragmentMapZoomMeFab = fragmentMapZoomMeFab;
    this.fragmentMapZoomMenuTriggerIv = fragmentMapZoomMenuTriggerIv;
    this.fragmentMapZoomPetFab = fragmentMapZoomPetFab;
    this.guideline17 = guideline17;
    this.guideline18 = guideline18;
    this.guideline19 = guideline19;
    this.guideline20 = guideline20;
    this.guideline3 = guideline3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root view that was passed to bind.
    return rootView;
  }

  @NonNull
  public static FragmentMapBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params for the root from the parent
    // while still returning the root itself; with true it would return the parent instead. When
    // attachToParent is true, parent must be non-null because addView is then called on it.
    View root = inflater.inflate(R.layout.fragment_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so a missing view throws after the root has already been
    // added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentMapBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // A failed check breaks out of this labelled block, skipping the return and reaching the throw
    // below, with id still holding the id just looked up. For example, if fragment_map_view is
    // absent, the ten lookups before it succeed, id is set to its id, and the buttons and
    // guidelines after it are never looked up.
    missingId: {
      id = R.id.fragment_map_child_container;
      // findViewById searches rootView and its descendants, and assigning the result to a typed
      // local throws ClassCastException if the view found has a different type.
      FrameLayout fragmentMapChildContainer = rootView.findViewById(id);
      if (fragmentMapChildContainer == null) {
        break missingId;
      }

      id = R.id.fragment_map_fab_menu;
      FloatingActionMenu fragmentMapFabMenu = rootView.findViewById(id);
      if (fragmentMapFabMenu == null) {
        break missingId;
      }

      id = R.id.fragment_map_header_child_container_ll;
      LinearLayout fragmentMapHeaderChildContainerLl = rootView.findViewById(id);
      if (fragmentMapHeaderChildContainerLl == null) {
        break missingId;
      }

      id = R.id.fragment_map_header_container;
      LinearLayout fragmentMapHeaderContainer = rootView.findViewById(id);
      if (fragmentMapHeaderContainer == null) {
        break missingId;
      }

      id = R.id.fragment_map_history_iv;
      ImageView fragmentMapHistoryIv = rootView.findViewById(id);
      if (fragmentMapHistoryIv == null) {
        break missingId;
      }

      id = R.id.fragment_map_last_update_tv;
      TextView fragmentMapLastUpdateTv = rootView.findViewById(id);
      if (fragmentMapLastUpdateTv == null) {
        break missingId;
      }

      id = R.id.fragment_map_location_accuracy_info_iv;
      ImageView fragmentMapLocationAccuracyInfoIv = rootView.findViewById(id);
      if (fragmentMapLocationAccuracyInfoIv == null) {
        break missingId;
      }

      id = R.id.fragment_map_navigation_iv;
      ImageView fragmentMapNavigationIv = rootView.findViewById(id);
      if (fragmentMapNavigationIv == null) {
        break missingId;
      }

      id = R.id.fragment_map_power_tracking_activated_tv;
      TextView fragmentMapPowerTrackingActivatedTv = rootView.findViewById(id);
      if (fragmentMapPowerTrackingActivatedTv == null) {
        break missingId;
      }

      id = R.id.fragment_map_power_tracking_iv;
      ImageView fragmentMapPowerTrackingIv = rootView.findViewById(id);
      if (fragmentMapPowerTrackingIv == null) {
        break missingId;
      }

      id = R.id.fragment_map_view;
      MapView fragmentMapView = rootView.findViewById(id);
      if (fragmentMapView == null) {
        break missingId;
      }

      id = R.id.fragment_map_zoom_me_and_pet_fab;
      FloatingActionButton fragmentMapZoomMeAndPetFab = rootView.findViewById(id);
      if (fragmentMapZoomMeAndPetFab == null) {
        break missingId;
      }

      id = R.id.fragment_map_zoom_me_fab;
      FloatingActionButton fragmentMapZoomMeFab = rootView.findViewById(id);
      if (fragmentMapZoomMeFab == null) {
        break missingId;
      }

      id = R.id.fragment_map_zoom_menu_trigger_iv;
      ImageView fragmentMapZoomMenuTriggerIv = rootView.findViewById(id);
      if (fragmentMapZoomMenuTriggerIv == null) {
        break missingId;
      }

      id = R.id.fragment_map_zoom_pet_fab;
      FloatingActionButton fragmentMapZoomPetFab = rootView.findViewById(id);
      if (fragmentMapZoomPetFab == null) {
        break missingId;
      }

      id = R.id.guideline17;
      Guideline guideline17 = rootView.findViewById(id);
      if (guideline17 == null) {
        break missingId;
      }

      id = R.id.guideline18;
      Guideline guideline18 = rootView.findViewById(id);
      if (guideline18 == null) {
        break missingId;
      }

      id = R.id.guideline19;
      Guideline guideline19 = rootView.findViewById(id);
      if (guideline19 == null) {
        break missingId;
      }

      id = R.id.guideline20;
      Guideline guideline20 = rootView.findViewById(id);
      if (guideline20 == null) {
        break missingId;
      }

      id = R.id.guideline3;
      Guideline guideline3 = rootView.findViewById(id);
      if (guideline3 == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException here even when every child was found.
      return new FragmentMapBinding((ConstraintLayout) rootView, fragmentMapChildContainer,
          fragmentMapFabMenu, fragmentMapHeaderChildContainerLl, fragmentMapHeaderContainer,
          fragmentMapHistoryIv, fragmentMapLastUpdateTv, fragmentMapLocationAccuracyInfoIv,
          fragmentMapNavigationIv, fragmentMapPowerTrackingActivatedTv, fragmentMapPowerTrackingIv,
          fragmentMapView, fragmentMapZoomMeAndPetFab, fragmentMapZoomMeFab,
          fragmentMapZoomMenuTriggerIv, fragmentMapZoomPetFab, guideline17, guideline18, guideline19,
          guideline20, guideline3);
    }
    // getResourceName turns the numeric id into its full resource name, so the message names the
    // layout id instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
