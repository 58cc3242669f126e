/*
 * Contract between one menu row and its observer: bindPetList fills the row, and Listener receives
 * its click, split by whether the pet has a tracker.
 */
package com.soltemex.companion.screens.menu;

import com.soltemex.companion.screens.common.ObservableViewMvc;
import com.soltemex.companion.screens.pet_management.model.Pet;

public interface MenuAdapterViewMvc extends ObservableViewMvc<MenuAdapterViewMvc.Listener> {
public void bindPetList(Pet pet);

public interface Listener{
    public void onPetSwitchedClicked(long pet_id);
    public void onPetSwitchedClickedButNoTrackerLinked(Pet mPetToBeParedWith);
}
}
