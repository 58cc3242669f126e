package com.soltemex.companion.commnon.dependency_injection.application;

import android.app.Application;

import dagger.Module;

/**
 * The main application module of the project to build.
 */

@Module
public class ApplicationModule {

    /**
     * Application to inject over the module.
     */
    private final Application application;

    /**
     * Base constructor to create the module with the injected application object.
     *
     * @param application Application to inject.
     */
    public ApplicationModule(Application application) {
        // Final, so the module always refers to the application passed in by App.onCreate.
        this.application = application;
    }

}
