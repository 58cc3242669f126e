/*
 * Contract for one list row that can show a pet, a tracker, both, or an add view for the missing
 * side, plus an add container. It reports taps to listeners, passing the tapped view and the items
 * involved.
 */
package com.soltemex.companion.screens.pet_management.adapter;

import android.view.View;

import com.soltemex.companion.screens.common.ObservableViewMvc;
import com.soltemex.companion.screens.pet_management.model.Pet;
import com.soltemex.companion.screens.pet_management.model.Tracker;

public interface PetManagementAdapterViewMvc extends ObservableViewMvc<PetManagementAdapterViewMvc.Listener> {

    void bindPet(Pet pet);
    void bindTracker(Tracker tracker);
    void bindPetAndTracker(Pet pet, Tracker tracker);
    /**
     * Shown in place of a missing pet; receives the row's tracker, which the adapter passes even
     * when it is null.
     */
    void showAddPetView(Tracker tracker);
    void showAddTrackerView(Pet pet);
    void showAddContainer();
    void hideAddContainer();

    public interface Listener {
        /**
         * Used to open the sheet for this pet, so the view passed should be the ImageView whose
         * selected state shows the highlight.
         */
        void onPetItemClicked(View view, Pet pet, Tracker tracker);
        void onTrackerItemClicked(View view, Tracker tracker);
        void onUnpairedPetItemClicked(View view, Tracker tracker);
        void onUnpairedTrackerItemClicked(View view, Pet pet);
        void onAddPetItemClicked(View view);
        void onAddTrackerItemClicked(View view);
    }
}
