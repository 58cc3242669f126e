/*
 * Contract between the pet management screen and its view. The controller shows or hides a bottom
 * sheet for a chosen pet and/or tracker and supplies the list data. Registered listeners learn
 * which of the sheet's two buttons was pressed.
 */
package com.soltemex.companion.screens.pet_management;

import com.soltemex.companion.screens.common.ObservableViewMvc;
import com.soltemex.companion.screens.pet_management.adapter.PetManagementAdapter;
import com.soltemex.companion.screens.pet_management.model.Pet;
import com.soltemex.companion.screens.pet_management.model.PetAndTracker;
import com.soltemex.companion.screens.pet_management.model.Tracker;

import java.util.List;

public interface PetManagementViewMvc extends ObservableViewMvc<PetManagementViewMvc.Listener> {

    void showBottomSheet(PetManagementBottomSheetViewOptions whichBottomSheetShow, Pet pet, Tracker tracker);

    void hideBottomSheet();

    PetManagementAdapter getAdapter();

    void setAdapter(List<PetAndTracker> petAndTrackers);

    public interface Listener {

        /**
         * Receives the same option, pet and tracker last given to showBottomSheet, so pet or
         * tracker may be null depending on the option chosen.
         */
        void onPrimaryClicked(PetManagementBottomSheetViewOptions whichBottomSheet, Pet pet, Tracker tracker);

        void onSecondClicked(PetManagementBottomSheetViewOptions whichBottomSheet, Pet pet, Tracker tracker);

    }
}
