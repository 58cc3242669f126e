/*
 * Declares how the dependency graph builds a ViewModelFactory: each call to viewModelFactory
 * constructs a new one around the AppDatabase the graph supplies.
 */
package com.soltemex.companion.commnon.dependency_injection.presentation;

import com.soltemex.companion.screens.common.view_model.ViewModelFactory;
import com.soltemex.companion.storage.database.AppDatabase;

import dagger.Module;
import dagger.Provides;

@Module
public class ViewModelModule {

    @Provides
    ViewModelFactory viewModelFactory(AppDatabase database) {
        return new ViewModelFactory(database);
    }
}
