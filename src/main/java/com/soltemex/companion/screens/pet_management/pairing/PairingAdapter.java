/*
 * Feeds a RecyclerView of pet/tracker pairs for the pairing dialog and keeps at most one row
 * selected. getItemViewType decides per row, from the PairingViewOptions mode, whether it gets the
 * pairing layout or the empty one. onBindViewHolder fills pairing rows and hooks a click handler.
 * A click toggles the row's selection through its view MVC, resets the row selected before it, and
 * reports pet, tracker, mode and the new selection state to the AdapterListener.
 */
package com.soltemex.companion.screens.pet_management.pairing;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.soltemex.companion.R;
import com.soltemex.companion.screens.pet_management.model.Pet;
import com.soltemex.companion.screens.pet_management.model.PetAndTracker;
import com.soltemex.companion.screens.pet_management.model.Tracker;

import java.util.List;

public class PairingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The PairingAdapterViewMvcImpl constructor picks each row's layout from these values;
     * HIDE_TYPE inflates the empty layout, which has no pairing views.
     */
    static final int SHOW_TYPE = 0;
    static final int HIDE_TYPE = 1;

    /**
     * Read by position in getItemViewType and onBindViewHolder; the adapter keeps the caller's
     * list itself rather than a copy.
     */
    private List<PetAndTracker> list;
    private PairingViewOptions options;
    private AdapterListener adapterListener;
    private Context context;
    /**
     * Background and linked-icon views of the row last selected by a click, kept so that selecting
     * another row can reset them; both stay null until the first click.
     */
    private ImageView selectedBackground, selectedPaired;

    public PairingAdapter(Context context, List<PetAndTracker> list, PairingViewOptions options, AdapterListener adapterListener) {
        this.context = context;
        this.list = list;
        this.options = options;
        this.adapterListener = adapterListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // create a new view MVC Object with inflated layout
        PairingAdapterViewMvcImpl viewMvc = new PairingAdapterViewMvcImpl(LayoutInflater.from(context), parent,viewType);
        // create a new view holder object which holds the references from the view / mvc class
        return new ViewHolder(viewMvc);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Empty rows get no data and no listener, since their view MVC has no pairing views.
        if (getItemViewType(position) == SHOW_TYPE) {
            // get view holder within the object
            ViewHolder viewHolder = (ViewHolder) holder;
            // get the pet and tracker object
            PetAndTracker petAndTracker = list.get(position);

            // bind all data to viewHolder
            switch(options) {
                case TRACKER:
                    // In TRACKER mode a row without a tracker is left unbound, and in PETS mode a
                    // row without a pet; the click listener below is still attached.
                    if (petAndTracker.tracker != null)
                        viewHolder.pairingAdapterViewMvc.bindPetAndTracker(petAndTracker.pet, petAndTracker.tracker, options);
                    break;
                case PETS:
                    if (petAndTracker.pet != null)
                        viewHolder.pairingAdapterViewMvc.bindPetAndTracker(petAndTracker.pet, petAndTracker.tracker, options);
                    break;
            }

            // Set Listener
            viewHolder.pairingAdapterViewMvc.getPairingClickView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Only when this row is about to become selected is the previous one cleared
                    // and this row remembered. Example: A selected, click B gives A unselected
                    // with the lilac icon and B selected; clicking B again just deselects it.
                    if (!viewHolder.pairingAdapterViewMvc.isItemSelected()) {
                        if (selectedBackground != null && selectedPaired != null) {
                            selectedBackground.setSelected(false);
                            selectedPaired.setImageDrawable(context.getDrawable(R.drawable.ic_lila_verknuepft));
                        }

                        selectedBackground = viewHolder.pairingAdapterViewMvc.getPairedBackground();
                        selectedPaired = viewHolder.pairingAdapterViewMvc.getIsPaired();
                    }

                    // Passing the current state makes setSelectedItem flip it, so the listener
                    // below receives the state after the click.
                    viewHolder.pairingAdapterViewMvc.setSelectedItem(viewHolder.pairingAdapterViewMvc.isItemSelected());

                    adapterListener.onItemClicked(petAndTracker.pet, petAndTracker.tracker, options, viewHolder.pairingAdapterViewMvc.isItemSelected());
                }
            });
        }
    }

    @Override
    public int getItemViewType(int position) {
        PetAndTracker petAndTracker = list.get(position);
        switch (options) {
            case TRACKER:
                // TRACKER mode hides a row whose pet has tracker id 0; a row with no pet, or with
                // a pet whose tracker id is non-zero, is shown.
                return petAndTracker.pet == null || petAndTracker.pet.getTrackerId() != 0 ? SHOW_TYPE : HIDE_TYPE;

            case PETS:
                // PETS mode hides only rows that have a tracker but no pet; a row with neither is
                // shown.
                return petAndTracker.tracker == null || petAndTracker.pet != null ? SHOW_TYPE : HIDE_TYPE;

            default:
                return HIDE_TYPE;
        }
    }

    @Override
    public int getItemCount() {
        return this.list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private PairingAdapterViewMvc pairingAdapterViewMvc;

        public ViewHolder(PairingAdapterViewMvc viewMvc) {
            super(viewMvc.getRootView());
            pairingAdapterViewMvc = viewMvc;
        }
    }

    public interface AdapterListener {
        void onItemClicked(Pet pet, Tracker tracker, PairingViewOptions options, boolean isItemSelected);
    }
}
