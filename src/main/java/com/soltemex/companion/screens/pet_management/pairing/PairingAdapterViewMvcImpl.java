/*
 * Inflates and fills one pairing row, or an empty placeholder row, for PairingAdapter. The
 * constructor picks the layout from the adapter's view type. bindPetAndTracker then sets title,
 * picture, linked icon and subtitle by mode, picturing trackers by colour and pets by their stored
 * profile image. Selection lives in the selected flag of the background view: isItemSelected reads
 * it and setSelectedItem flips it together with the linked icon, which the adapter's click handler
 * relies on.
 */
package com.soltemex.companion.screens.pet_management.pairing;

import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.soltemex.companion.R;
import com.soltemex.companion.databinding.LayoutEmptyBinding;
import com.soltemex.companion.databinding.ListItemPairingBinding;
import com.soltemex.companion.screens.common.BaseViewMvc;
import com.soltemex.companion.screens.pet_management.model.Pet;
import com.soltemex.companion.screens.pet_management.model.Tracker;
import com.soltemex.companion.storage.ImageSaver;

public class PairingAdapterViewMvcImpl extends BaseViewMvc implements PairingAdapterViewMvc {

    private final static String LOG_TAG = PairingAdapterViewMvcImpl.class.getCanonicalName();
    /**
     * Pictures are requested from Glide at 180 by 180 pixels through override, whatever the source
     * size.
     */
    private final static int RESOLUTION_HEIGHT = 180;
    private final static int RESOLUTION_WIDTH = 180;

    private ListItemPairingBinding binding;
    private LayoutEmptyBinding emptyBinding;

    public PairingAdapterViewMvcImpl(LayoutInflater inflater, @Nullable ViewGroup parent, int viewType) {
        // For HIDE_TYPE binding stays null, so the bind, selection and getter methods need a
        // SHOW_TYPE view. Other types set no root view.
        switch (viewType) {
            case PairingAdapter.SHOW_TYPE:
                // Inflated with attachToParent false, because the RecyclerView attaches the row
                // itself.
                binding = ListItemPairingBinding.inflate(inflater, parent, false);
                setRootView(binding.getRoot());
                break;

            case PairingAdapter.HIDE_TYPE:
                emptyBinding = LayoutEmptyBinding.inflate(inflater, parent, false);
                setRootView(emptyBinding.getRoot());
                break;
        }
    }

    @Override
    public void bindPetAndTracker(Pet pet, Tracker tracker, PairingViewOptions options) {
        switch (options) {
            case TRACKER:
                // Concatenating with an empty string hands setText a CharSequence, so the serial
                // is shown as text and never taken as a string resource id.
                binding.listItemPairingHeaderTv.setText(tracker.getSerialNum() + "");
                // The tracker's colour chooses its picture; see setTrackerIcon.
                setTrackerIcon(tracker.getColor());

                // A paired tracker shows the orange linked icon and its pet's name as subtitle; a
                // free one the lilac icon and no subtitle.
                if (pet != null) {
                    binding.listItemPairingIsPairedIv.setImageDrawable(getContext().getDrawable(R.drawable.ic_orange_verknuepft));
                    binding.listItemPairingSubTv.setVisibility(View.VISIBLE);
                    binding.listItemPairingSubTv.setText(pet.getName());
                } else {
                    binding.listItemPairingIsPairedIv.setImageDrawable(getContext().getDrawable(R.drawable.ic_lila_verknuepft));
                    binding.listItemPairingSubTv.setVisibility(View.GONE);
                }
                break;

            case PETS:
                // PETS mode needs a non-null pet, which PairingAdapter checks before calling; the
                // tracker may be null.
                binding.listItemPairingHeaderTv.setText(pet.getName());
                // A non-null path only signals that a picture exists; the file actually read is
                // the pet id plus _profile.png in the profile_pictures directory, e.g. pet 12
                // gives 12_profile.png.
                if (pet.getProfilePicturePath() != null) {
                    Bitmap petImageBitmap = new ImageSaver(
                            getContext()).
                            setFileName(pet.getId() + "_profile.png")
                            .setDirectoryName("profile_pictures")
                            .load();
                    // The decoded bitmap is handed to Glide, which scales it into the picture
                    // view.
                    Glide.with(getContext())
                            .load(petImageBitmap)
                            .override(RESOLUTION_WIDTH, RESOLUTION_HEIGHT)
                            .into(binding.listItemPairingPictureIv);
                } else {
                    // Pets without a picture path get the lavender-gray default profile drawable.
                    Glide.with(getContext())
                            .load(getContext().getResources().getDrawable(R.drawable.ic_companion_profilbild_standard_lavendergray))
                            .override(RESOLUTION_WIDTH, RESOLUTION_HEIGHT)
                            .into(binding.listItemPairingPictureIv);
                }

                // A pet with a tracker shows the orange linked icon and the tracker serial as
                // subtitle; one without the lilac icon and no subtitle.
                if (tracker != null) {
                    binding.listItemPairingIsPairedIv.setImageDrawable(getContext().getDrawable(R.drawable.ic_orange_verknuepft));
                    binding.listItemPairingSubTv.setVisibility(View.VISIBLE);
                    binding.listItemPairingSubTv.setText(tracker.getSerialNum() + "");
                } else {
                    binding.listItemPairingIsPairedIv.setImageDrawable(getContext().getDrawable(R.drawable.ic_lila_verknuepft));
                    binding.listItemPairingSubTv.setVisibility(View.GONE);
                }
                break;
        }
    }

    @Override
    public ImageView getPairedBackground() {
        return binding.listItemPairingBackground;
    }

    @Override
    public ImageView getIsPaired() {
        return binding.listItemPairingIsPairedIv;
    }

    @Override
    public View getPairingClickView() {
        return binding.listItemPairingClickView;
    }

    @Override
    public boolean isItemSelected() {
        // The background view's selected flag is the only record of selection; this class keeps no
        // separate field for it.
        return binding.listItemPairingBackground.isSelected();
    }

    @Override
    public void setSelectedItem(boolean isItemSelected) {
        // The argument is the state before the click. True clears the flag and shows the lilac
        // icon, false sets it and shows the orange one. Example: with isItemSelected() false, the
        // background becomes selected, the icon orange, and isItemSelected() then returns true.
        if (isItemSelected) {
            binding.listItemPairingBackground.setSelected(false);
            binding.listItemPairingIsPairedIv.setImageDrawable(getContext().getDrawable(R.drawable.ic_lila_verknuepft));
        } else {
            binding.listItemPairingBackground.setSelected(true);
            binding.listItemPairingIsPairedIv.setImageDrawable(getContext().getDrawable(R.drawable.ic_orange_verknuepft));
        }

    }

    @Override
    public void hide() {
        // Uses the pairing binding, so it only works on SHOW_TYPE rows.
        binding.container.setVisibility(View.GONE);
    }

    private void setTrackerIcon(Tracker.Color color) {
        // The default branch covers any colour not named below and shows the lavender-gray
        // picture; its place first in the switch does not change the matching. Each branch loads
        // its drawable at 180 by 180 with full disk caching and without Glide's transition
        // animation.
        switch (color) {
            default:
                Glide.with(getContext())
                        .load(getContext().getResources().getDrawable(R.drawable.ic_companion_profilbild_standard_lavendergray))
                        .override(RESOLUTION_WIDTH, RESOLUTION_HEIGHT)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .dontAnimate()
                        .into(binding.listItemPairingPictureIv);
                break;

            case BRIDAL_HEATH:
                Glide.with(getContext())
                        .load(getContext().getResources().getDrawable(R.drawable.ic_companion_profilbild_bridalheath))
                        .override(RESOLUTION_WIDTH, RESOLUTION_HEIGHT)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .dontAnimate()
                        .into(binding.listItemPairingPictureIv);
                break;

            case ENCHANTED_MEADOWN:
                Glide.with(getContext())
                        .load(getContext().getResources().getDrawable(R.drawable.ic_companion_profilbild_enchantedmeadow))
                        .override(RESOLUTION_WIDTH, RESOLUTION_HEIGHT)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .dontAnimate()
                        .into(binding.listItemPairingPictureIv);
                break;

            case OCEAN_FRONT:
                Glide.with(getContext())
                        .load(getContext().getResources().getDrawable(R.drawable.ic_companion_profilbild_oceanfront))
                        .override(RESOLUTION_WIDTH, RESOLUTION_HEIGHT)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .dontAnimate()
                        .into(binding.listItemPairingPictureIv);
                break;

            case RAINBOW:
                Glide.with(getContext())
                        .load(getContext().getResources().getDrawable(R.drawable.ic_companion_profilbild_rainbow))
                        .override(RESOLUTION_WIDTH, RESOLUTION_HEIGHT)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .dontAnimate()
                        .into(binding.listItemPairingPictureIv);
                break;

            case YELLOW_TALE:
                Glide.with(getContext())
                        .load(getContext().getResources().getDrawable(R.drawable.ic_companion_profilbild_yellowtale))
                        .override(RESOLUTION_WIDTH, RESOLUTION_HEIGHT)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .dontAnimate()
                        .into(binding.listItemPairingPictureIv);
                break;
        }
    }
}
