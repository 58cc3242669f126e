/*
 * Builds view models for a ViewModelProvider, handing each one the shared AppDatabase given at
 * construction.
 */
package com.soltemex.companion.screens.common.view_model;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.soltemex.companion.screens.pet_management.model.PetAndTrackerViewModel;
import com.soltemex.companion.storage.database.AppDatabase;

public class ViewModelFactory implements ViewModelProvider.Factory {

    private final AppDatabase appDatabase;

    public ViewModelFactory(AppDatabase appDatabase) {
        this.appDatabase = appDatabase;
    }

    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // Matches the exact class only, so a subclass falls through to the exception; any other
        // requested class also throws instead of returning null.
        if (modelClass == PetAndTrackerViewModel.class) {
            return (T) new PetAndTrackerViewModel(appDatabase);
        }

        throw new RuntimeException("invalid view model class: " + modelClass);
    }
}
