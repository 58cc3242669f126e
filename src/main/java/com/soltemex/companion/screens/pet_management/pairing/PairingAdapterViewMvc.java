package com.soltemex.companion.screens.pet_management.pairing;

import android.view.View;
import android.widget.ImageView;

import com.soltemex.companion.screens.common.ViewMvc;
import com.soltemex.companion.screens.pet_management.model.Pet;
import com.soltemex.companion.screens.pet_management.model.Tracker;

/**
 * One pairing row; the selection state lives in the paired background view's selected flag.
 */
public interface PairingAdapterViewMvc extends ViewMvc {
    /**
     * bind pet and tracker to view
     */
    void bindPetAndTracker(Pet pet, Tracker tracker, PairingViewOptions options);

    /**
     *
     * @return paired background image view from layout
     */
    ImageView getPairedBackground();

    /**
     *
     * @return paired image view from layout
     */
    ImageView getIsPaired();

    /**
     * @return layout click view
     */
    View getPairingClickView();

    /**
     * True when the paired background view is selected; setSelectedItem takes this value to toggle
     * it.
     */
    boolean isItemSelected();

    /**
     * toggle the selection of the item
     * @param isSelected current selection state of the item
     */
    void setSelectedItem(boolean isSelected);

    /**
     * dont show / hide / remove layout
     */
    void hide();
}
