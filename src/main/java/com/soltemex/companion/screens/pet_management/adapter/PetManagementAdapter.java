/*
 * Binds each PetAndTracker row to a PetManagementAdapterViewMvc and reacts to taps on it. A row
 * with both items binds them together. A row missing one side shows an add view for that side, and
 * only the last position shows the add container. Taps on pet or tracker images keep a single
 * selected image. Tapping it again deselects it and hides the bottom sheet, while a new tap opens
 * the sheet with an option matching what was tapped. Add-item taps navigate straight to setup
 * screens.
 */
package com.soltemex.companion.screens.pet_management.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import com.soltemex.companion.screens.pet_management.PetManagementBottomSheetViewOptions;
import com.soltemex.companion.screens.pet_management.PetManagementFragmentDirections;
import com.soltemex.companion.screens.pet_management.PetManagementViewMvc;
import com.soltemex.companion.screens.pet_management.model.Pet;
import com.soltemex.companion.screens.pet_management.model.PetAndTracker;
import com.soltemex.companion.screens.pet_management.model.Tracker;

import java.util.List;

public class PetManagementAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
        implements PetManagementAdapterViewMvc.Listener {

    private static final String LOG_TAG = PetManagementAdapter.class.getName();

    private Context context;
    /**
     * Held by reference, not copied; addAll clears and refills this same list, so the caller's
     * list changes too and must be mutable.
     */
    private List<PetAndTracker> list;
    private PetManagementViewMvc petManagementViewMvc;
    /**
     * The image currently highlighted, or null when nothing is selected; compared by identity to
     * detect a repeat tap.
     */
    private ImageView selectedBackground;

    class ViewHolder extends RecyclerView.ViewHolder {

        private PetManagementAdapterViewMvc petManagementAdapterViewMvc;

        public ViewHolder(PetManagementAdapterViewMvc petManagementAdapterViewMvc) {
            super(petManagementAdapterViewMvc.getRootView());
            this.petManagementAdapterViewMvc = petManagementAdapterViewMvc;
        }
    }

    public PetManagementAdapter(Context context,
                                List<PetAndTracker> list,
                                PetManagementViewMvc petManagementViewMvc) {
        this.context = context;
        this.list = list;
        this.petManagementViewMvc = petManagementViewMvc;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,
                                                      int viewType) {
        PetManagementAdapterViewMvc petManagementAdapterViewMvc =
                new PetManagementAdapterViewMvcImpl(LayoutInflater.from(context), parent);
        // set listener to ViewMvc class
        petManagementAdapterViewMvc.registerListener(this);

        // onBindViewHolder hides the container again and shows it only for the last position, so
        // binding decides the final state.
        if (list.size() > 1)
            petManagementAdapterViewMvc.hideAddContainer();

        return new ViewHolder(petManagementAdapterViewMvc);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        PetAndTracker petAndTracker = list.get(position);

        ViewHolder viewHolder = (ViewHolder) holder;
        // Reset first because holders are recycled; a holder that last showed the final row would
        // otherwise keep its add container.
        viewHolder.petManagementAdapterViewMvc.hideAddContainer();

        // Each side is either bound or replaced by an add view that carries the other side: pet
        // set and tracker null gives bindPet plus showAddTrackerView(pet). Both null gives
        // showAddPetView(null) and showAddTrackerView(null).
        if (petAndTracker.pet != null && petAndTracker.tracker != null) {
            // viewHolder Displays both Pet and Tracker
            viewHolder.petManagementAdapterViewMvc.bindPetAndTracker(petAndTracker.pet, petAndTracker.tracker);
        } else {
            // viewHolder displays only Pet or Tracker
            if (petAndTracker.pet != null)
                viewHolder.petManagementAdapterViewMvc.bindPet(petAndTracker.pet);
            else
                viewHolder.petManagementAdapterViewMvc.showAddPetView(petAndTracker.tracker);

            if (petAndTracker.tracker != null)
                viewHolder.petManagementAdapterViewMvc.bindTracker(petAndTracker.tracker);
            else
                viewHolder.petManagementAdapterViewMvc.showAddTrackerView(petAndTracker.pet);

        }

        // With 3 items, only position 2 shows the add container.
        if (position == list.size() -1)
            viewHolder.petManagementAdapterViewMvc.showAddContainer();
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public void onPetItemClicked(View view, Pet pet, Tracker tracker) {
        // The cast requires the tapped view to be the ImageView whose selected state marks the
        // highlighted item.
        ImageView imageView = (ImageView) view;
        // A repeat tap on the same image only deselects it and hides the sheet. A tap on a
        // different image clears the old highlight and falls through to open the sheet.
        if (handleItemSelection(imageView))
            return;
        selectedBackground = imageView;
        petManagementViewMvc.showBottomSheet(PetManagementBottomSheetViewOptions.EDIT_PET_OR_PAIR_WITH_TRACKER, pet, tracker);
    }

    @Override
    public void onTrackerItemClicked(View view, Tracker tracker) {
        ImageView imageView = (ImageView) view;
        if (handleItemSelection(imageView)) return;
        selectedBackground = imageView;
        // Pet is passed as null, so sheet listeners receive only the tracker for this option.
        petManagementViewMvc.showBottomSheet(PetManagementBottomSheetViewOptions.SHOW_TRACKER_INFOS_OR_PAIR_WITH_PET, null, tracker);
    }

    @Override
    public void onAddPetItemClicked(View view) {
        PetManagementFragmentDirections.ActionPetManagementFragmentToSetupPetChooseNameFragment  action =
                PetManagementFragmentDirections.actionPetManagementFragmentToSetupPetChooseNameFragment(0L);
        // Navigates away without clearing the selection or hiding the sheet.
        Navigation.findNavController(view).navigate(action);
    }

    @Override
    public void onAddTrackerItemClicked(View view) {
        PetManagementFragmentDirections.ActionPetManagementFragmentToSetupTrackerOptionFragment
                action = PetManagementFragmentDirections.actionPetManagementFragmentToSetupTrackerOptionFragment(false, null);
        Navigation.findNavController(view).navigate(action);
    }

    @Override
    public void onUnpairedPetItemClicked(View view, Tracker tracker) {
        ImageView imageView = (ImageView) view;
        if (handleItemSelection(imageView))
            return;
        selectedBackground = imageView;
        petManagementViewMvc.showBottomSheet(PetManagementBottomSheetViewOptions.ADD_PET_OR_PAIR_WITH_TRACKER, null, tracker);
    }

    @Override
    public void onUnpairedTrackerItemClicked(View view, Pet pet) {
        ImageView imageView = (ImageView) view;
        if (handleItemSelection(imageView)) return;
        selectedBackground = imageView;
        petManagementViewMvc.showBottomSheet(PetManagementBottomSheetViewOptions.ADD_TRACKER_OR_PAIR_WITH_PET, pet, null);
    }

    /**
     * Clears and refills the held list, then redraws every row. If petAndTrackers is the held list
     * itself, clear empties it first and the adapter ends up empty.
     */
    public void addAll(List<PetAndTracker> petAndTrackers) {
        this.list.clear();
        this.list.addAll(petAndTrackers);
        notifyDataSetChanged();
    }


    /**
     * @param view represents a view which got selected
     * @return True if the view was already selected and has now been deselected
     */
    private boolean handleItemSelection(ImageView view) {
        // Any earlier highlight is removed even when a different image was tapped. Only a repeat
        // tap also forgets the selection and hides the sheet.
        if (selectedBackground != null) {
            selectedBackground.setSelected(false);
            if (selectedBackground == view) {
                selectedBackground = null;
                petManagementViewMvc.hideBottomSheet();
                return true;
            }
        }
        return false;
    }

    /**
     * Unlike a repeat tap, this leaves the bottom sheet as it is; it does nothing when no image is
     * selected.
     */
    public void setSelectedItemFalse() {
        if (selectedBackground != null) {
            selectedBackground.setSelected(false);
            selectedBackground = null;
        }
    }
}
