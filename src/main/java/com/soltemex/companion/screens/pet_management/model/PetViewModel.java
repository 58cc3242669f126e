/*
 * Keeps an in-memory list of added pets and republishes the latest one through an Event. addPet
 * skips a pet already present by Pet.equals but still emits it, so observers also hear about
 * repeats.
 */
package com.soltemex.companion.screens.pet_management.model;

import androidx.lifecycle.ViewModel;

import com.soltemex.companion.screens.common.single_live_event.Event;

import java.util.ArrayList;
import java.util.List;

public class PetViewModel extends ViewModel {

    @SuppressWarnings("unused")
    private static final String LOG_TAG = PetViewModel.class.getCanonicalName();
    private Event<Pet> event = new Event<>();
    private List<Pet> pets = new ArrayList<>();

    public Event<Pet> getAddedPet() {
        return event;
    }

    public void addPet(Pet pet) {
        if (!pets.contains(pet)) {
            pets.add(pet);
        }
        event.setValue(pet);
    }

    public List<Pet> getPets() {
        return pets;
    }


    public void clearList() {
        if (pets != null) {
            pets.clear();
        }
    }
}
