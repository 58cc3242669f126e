/*
 * Fills one row of a pet-management list: a pet slot, a tracker slot, a paired marker and an add
 * container, each set from Pet and Tracker models, with images loaded through Glide at 120 by 120
 * pixels. Clicks on the row's views are relayed to each listener returned by the base class's
 * getListeners(). The owner picks one bind or show method per slot: bindPet, bindTracker,
 * bindPetAndTracker, or showAddPetView and showAddTrackerView for an empty slot, and toggles the
 * add container separately. The bind methods reset image rotation and background drawables on each
 * call, so a view that last showed the rotated add icon looks normal again.
 */
package com.soltemex.companion.screens.pet_management.adapter;

import android.graphics.Bitmap;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.soltemex.companion.R;
import com.soltemex.companion.databinding.PetManagementListItemBinding;
import com.soltemex.companion.screens.common.BaseObservableViewMvc;
import com.soltemex.companion.screens.pet_management.model.Pet;
import com.soltemex.companion.screens.pet_management.model.Tracker;
import com.soltemex.companion.storage.ImageSaver;

/**
 * Holds one data binding for the inflated item layout; every method here writes into the views of
 * that binding.
 */
public class PetManagementAdapterViewMvcImpl extends BaseObservableViewMvc<PetManagementAdapterViewMvc.Listener> implements PetManagementAdapterViewMvc {



    /**
     * Target size in pixels passed to Glide's override for every image this row loads, so pet and
     * tracker icons are decoded at 120 by 120 whatever the source size.
     */
    private static final int RESOLUTION_WIDTH = 120;
    private static final int RESOLUTION_HEIGHT = 120;
    /**
     * Created once in the constructor and reused by every later call; each bind replaces the
     * texts, images and click listeners on the same views.
     */
    private final PetManagementListItemBinding binding;

    public PetManagementAdapterViewMvcImpl(LayoutInflater inflater, ViewGroup parent) {


        // Inflated without attaching to the parent, and the root is then handed to the base class
        // as this view's root.
        binding = PetManagementListItemBinding.inflate(inflater, parent, false);
        setRootView(binding.getRoot());


        // The add-tracker and add-pet buttons are wired once here rather than per bind, since they
        // carry no model data; listeners receive only the clicked view.
        binding.petManagementListItemAddTrackerIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                for (Listener listener : getListeners()) {
                    listener.onAddTrackerItemClicked(v);
                }
            }
        });

        binding.petManagementListItemAddPetIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                for (Listener listener : getListeners()) {
                    listener.onAddPetItemClicked(v);
                }
            }
        });

    }

    /**
     * Fills only the pet slot and leaves the tracker slot views untouched; the click handler
     * captures this pet and reports a null tracker.
     */
    @Override
    public void bindPet(Pet pet){

        binding.petManagementListItemPetTv.setText(pet.getName());

        // A non-null path only selects this branch; the bitmap itself is read from the
        // profile_pictures directory under a name built from the id, so pet id 7 loads
        // 7_profile.png.
        if(pet.getProfilePicturePath() != null ){

            ImageSaver imageSaver = new ImageSaver(getContext());
            imageSaver.setFileName(pet.getId() + "_profile.png").setDirectoryName("profile_pictures");
            Bitmap petImageBitmap = imageSaver.load();


            // Glide gets an already decoded Bitmap here, scales it to 120 by 120 and shows it
            // without a crossfade.
            Glide.with(getContext())
                    .load(petImageBitmap)
                    .override(RESOLUTION_WIDTH, RESOLUTION_HEIGHT)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .dontAnimate()
                    .into(binding.petManagementListItemPetIv);


        } else {

            // With no picture path the pet gets the default lavender-gray placeholder drawable.
            Glide.with(getContext())
                    .load(getContext().getResources().getDrawable(R.drawable.ic_companion_profilbild_standard_lavendergray))
                    .override(RESOLUTION_WIDTH, RESOLUTION_HEIGHT)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .dontAnimate()
                    .into(binding.petManagementListItemPetIv);
        }


        // Undoes the 45 degree turn that showAddPetView gives this image view, in case the view
        // last showed the add icon.
        binding.petManagementListItemPetIv.setRotation(0);

        // Restores the normal selector background in place of the add-item selector that
        // showAddPetView may have set.
        binding.petManagementListPetBackgroundIv.setImageDrawable(getContext().getDrawable(R.drawable.selector_pet_management_items));


        // Setting a new click listener replaces the earlier one on this view, so a click reports
        // the pet from the latest bind.
        binding.petManagementListItemPetIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Log.d("LOG_TAG", "onClick: ");

                // The background is marked selected before listeners run, so its selector drawable
                // shows the selected state.
                binding.petManagementListPetBackgroundIv.setSelected(true);

                for (Listener listener : getListeners()) {
                    // Listeners receive the background view rather than the clicked image, and a
                    // null tracker because this row holds no pairing.
                    listener.onPetItemClicked(binding.petManagementListPetBackgroundIv, pet, null);
                }
            }

        });
    }

    /**
     * Fills only the tracker slot and leaves the pet slot untouched; the click handler captures
     * this tracker.
     */
    @Override
    public void bindTracker(Tracker tracker){

        // Concatenating with an empty string converts the serial number to text; if it is an int,
        // passing it directly would pick the setText overload that takes a string resource id.
        binding.petManagementListItemTrackerTv.setText(tracker.getSerialNum() + "");
        binding.petManagementListItemTrackerIv.setRotation(0);
        // The icon comes from the tracker's color, and a null color falls back to the default
        // icon.
        setTrackerIcon(tracker.getColor());

        binding.petManagementListTrackerBackgroundIv.setImageDrawable(getContext().getDrawable(R.drawable.selector_pet_management_items));


        binding.petManagementListItemTrackerIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                binding.petManagementListTrackerBackgroundIv.setSelected(true);

                for (Listener listener : getListeners()) {
                    // Tracker listeners get the highlighted background view and the tracker
                    // captured when this row was bound.
                    listener.onTrackerItemClicked(binding.petManagementListTrackerBackgroundIv, tracker);
                }
            }

        });
    }

    /**
     * Fills both slots from a paired pet and tracker; the pet click here passes the tracker as
     * well, unlike bindPet.
     */
    @Override
    public void bindPetAndTracker(Pet pet, Tracker tracker){

        // Only this method makes the paired marker visible; both showAdd methods hide it with
        // INVISIBLE, which keeps its layout space.
        binding.petManagementListItemPairedIv.setVisibility(View.VISIBLE);
        //Populate pet

        binding.petManagementListItemPetTv.setText(pet.getName());

        if(pet.getProfilePicturePath() != null ){

            ImageSaver imageSaver = new ImageSaver(getContext());
            imageSaver.setFileName(pet.getId() + "_profile.png").setDirectoryName("profile_pictures");
            Bitmap petImageBitmap = imageSaver.load();


            Glide.with(getContext())
                    .load(petImageBitmap)
                    .override(RESOLUTION_WIDTH, RESOLUTION_HEIGHT)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .dontAnimate()
                    .into(binding.petManagementListItemPetIv);


        } else {

            Glide.with(getContext())
                    .load(getContext().getResources().getDrawable(R.drawable.ic_companion_profilbild_standard_lavendergray))
                    .override(RESOLUTION_WIDTH, RESOLUTION_HEIGHT)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .dontAnimate()
                    .into(binding.petManagementListItemPetIv);
        }


        binding.petManagementListItemPetIv.setRotation(0);


        binding.petManagementListPetBackgroundIv.setImageDrawable(getContext().getDrawable(R.drawable.selector_pet_management_items));


        binding.petManagementListItemPetIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Log.d("LOG_TAG", "onClick: ");

                binding.petManagementListPetBackgroundIv.setSelected(true);

                for (Listener listener : getListeners()) {
                    // Same pet click as in bindPet but carrying the paired tracker, which lets the
                    // listener tell a paired pet from a lone one.
                    listener.onPetItemClicked(binding.petManagementListPetBackgroundIv, pet, tracker);
                }
            }

        });


        //Populate tracker

        binding.petManagementListItemTrackerTv.setText(tracker.getSerialNum() + "");
        binding.petManagementListItemTrackerIv.setRotation(0);
        // Same tracker population as bindTracker, including the rotation reset and the color-based
        // icon.
        setTrackerIcon(tracker.getColor());

        binding.petManagementListTrackerBackgroundIv.setImageDrawable(getContext().getDrawable(R.drawable.selector_pet_management_items));

        binding.petManagementListItemTrackerIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                binding.petManagementListTrackerBackgroundIv.setSelected(true);

                for (Listener listener : getListeners()) {
                    listener.onTrackerItemClicked(binding.petManagementListTrackerBackgroundIv, tracker);
                }
            }

        });
    }

    /**
     * Turns the pet slot into an add slot for a tracker with no pet: a cross icon, the generic pet
     * label and the add-item background.
     */
    @Override
    public void showAddPetView(Tracker tracker){

        binding.petManagementListItemPairedIv.setVisibility(View.INVISIBLE);

        Glide.with(getContext())
                .load(getContext().getResources().getDrawable(R.drawable.ic_lila_menu_kreuz))
                .override(RESOLUTION_WIDTH, RESOLUTION_HEIGHT)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .dontAnimate()
                .into(binding.petManagementListItemPetIv);


        // The cross drawable is turned by 45 degrees; the bind methods set rotation back to 0 when
        // the view shows a pet again.
        binding.petManagementListItemPetIv.setRotation(45);

        binding.petManagementListItemPetTv.setText(getContext().getString(R.string.companions_pet));

        // Uses the add-item selector instead of the normal one, so the bind methods must restore
        // the normal selector afterwards.
        binding.petManagementListPetBackgroundIv.setImageDrawable(getContext().getDrawable(R.drawable.selector_pet_managment_add_item));


        binding.petManagementListItemPetIv.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                binding.petManagementListPetBackgroundIv.setSelected(true);

                for (Listener listener : getListeners()) {

                    // Reports the tracker that has no pet, together with the now highlighted
                    // background view.
                    listener.onUnpairedPetItemClicked(binding.petManagementListPetBackgroundIv, tracker);
                }
            }
        });

    }

    /**
     * Mirror of showAddPetView for the tracker slot: marks a pet without a tracker with the cross
     * icon, the generic tracker label and the add-item background.
     */
    @Override
    public void showAddTrackerView(Pet pet){

        binding.petManagementListItemPairedIv.setVisibility(View.INVISIBLE);

        Glide.with(getContext())
                .load(getContext().getResources().getDrawable(R.drawable.ic_lila_menu_kreuz))
                .override(RESOLUTION_WIDTH, RESOLUTION_HEIGHT)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .dontAnimate()
                .into(binding.petManagementListItemTrackerIv);


        // Turned by 45 degrees like the pet add icon; bindTracker and bindPetAndTracker reset it
        // to 0.
        binding.petManagementListItemTrackerIv.setRotation(45);

        binding.petManagementListItemTrackerTv.setText(getContext().getString(R.string.companions_tracker));


        binding.petManagementListTrackerBackgroundIv.setImageDrawable(getContext().getDrawable(R.drawable.selector_pet_managment_add_item));

        binding.petManagementListItemTrackerIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                binding.petManagementListTrackerBackgroundIv.setSelected(true);

                for (Listener listener : getListeners()) {

                    // Reports the pet that has no tracker, together with the highlighted
                    // background view.
                    listener.onUnpairedTrackerItemClicked(binding.petManagementListTrackerBackgroundIv, pet);
                }
            }
        });

    }

    @Override
    public void hideAddContainer() {
        // GONE removes the add container from the layout entirely, unlike the INVISIBLE used for
        // the paired marker.
        binding.petManagementListItemAddContainer.setVisibility(View.GONE);
    }

    @Override
    public void showAddContainer() {
        // Once visible again, its two buttons still use the click handlers set in the constructor.
        binding.petManagementListItemAddContainer.setVisibility(View.VISIBLE);
    }


    // Shows the icon for the tracker's color, or the default icon if it has none
    private void setTrackerIcon(Tracker.Color trackerColor ){

        // A null color skips the switch, which would throw a NullPointerException when switching
        // on a null enum value.
        if(trackerColor != null) {
            switch (trackerColor) {

                // Each named color maps to its own profile drawable, loaded into the tracker image
                // at the shared 120 by 120 size.
                case BRIDAL_HEATH:

                    Glide.with(getContext())
                            .load(getContext().getResources().getDrawable(R.drawable.ic_companion_profilbild_bridalheath))
                            .override(RESOLUTION_WIDTH, RESOLUTION_HEIGHT)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .dontAnimate()
                            .into(binding.petManagementListItemTrackerIv);

                    break;
                case OCEAN_FRONT:

                    Glide.with(getContext())
                            .load(getContext().getResources().getDrawable(R.drawable.ic_companion_profilbild_oceanfront))
                            .override(RESOLUTION_WIDTH, RESOLUTION_HEIGHT)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .dontAnimate()
                            .into(binding.petManagementListItemTrackerIv);

                    break;
                case RAINBOW:

                    Glide.with(getContext())
                            .load(getContext().getResources().getDrawable(R.drawable.ic_companion_profilbild_rainbow))
                            .override(RESOLUTION_WIDTH, RESOLUTION_HEIGHT)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .dontAnimate()
                            .into(binding.petManagementListItemTrackerIv);


                    break;
                case YELLOW_TALE:

                    Glide.with(getContext())
                            .load(getContext().getResources().getDrawable(R.drawable.ic_companion_profilbild_yellowtale))
                            .override(RESOLUTION_WIDTH, RESOLUTION_HEIGHT)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .dontAnimate()
                            .into(binding.petManagementListItemTrackerIv);


                    break;
                case ENCHANTED_MEADOWN:

                    Glide.with(getContext())
                            .load(getContext().getResources().getDrawable(R.drawable.ic_companion_profilbild_enchantedmeadow))
                            .override(RESOLUTION_WIDTH, RESOLUTION_HEIGHT)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .dontAnimate()
                            .into(binding.petManagementListItemTrackerIv);

                    break;
                // Any enum constant without its own case gets the default lavender-gray icon, the
                // same one used for a null color.
                default:

                    Glide.with(getContext())
                            .load(getContext().getResources().getDrawable(R.drawable.ic_companion_profilbild_standard_lavendergray))
                            .override(RESOLUTION_WIDTH, RESOLUTION_HEIGHT)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .dontAnimate()
                            .into(binding.petManagementListItemTrackerIv);
                    break;
            }


    }else {

        // Null color case: shows the same default lavender-gray icon that the pet slot uses when
        // it has no picture path.
        Glide.with(getContext())
                .load(getContext().getResources().getDrawable(R.drawable.ic_companion_profilbild_standard_lavendergray))
                .override(RESOLUTION_WIDTH, RESOLUTION_HEIGHT)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .dontAnimate()
                .into(binding.petManagementListItemTrackerIv);
    }


    }




}
