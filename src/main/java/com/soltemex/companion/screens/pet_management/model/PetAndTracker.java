/*
 * Pairs a pet with its tracker as one result row, each embedded with its own columns. A
 * one-argument constructor leaves the other side null, as for a pet with no linked tracker.
 */
package com.soltemex.companion.screens.pet_management.model;

import androidx.room.Embedded;
import androidx.room.Ignore;

public class PetAndTracker {

    @Embedded
    public Pet pet;

    @Embedded
    public Tracker tracker;

    public PetAndTracker() {

    }

    @Ignore
    public PetAndTracker(Tracker tracker, Pet pet) {
        this.tracker = tracker;
        this.pet = pet;
    }

    public PetAndTracker(Tracker tracker) {
        this.tracker = tracker;
    }

    public PetAndTracker(Pet pet) {
        this.pet = pet;
    }
}
