package com.soltemex.companion.commnon.dependency_injection.application;

import com.soltemex.companion.commnon.application.App;
import com.soltemex.companion.commnon.dependency_injection.presentation.PresentationComponent;
import com.soltemex.companion.commnon.dependency_injection.presentation.PresentationModule;

import dagger.Component;

import javax.inject.Singleton;

/**
 * The main application component of the project.
 */
@Singleton
@Component(
        modules = {
                ApplicationModule.class,
                DatabaseModule.class
        }
)
public interface ApplicationComponent {

    /**
     * Injects the application into the component.
     *
     * @param application Application to inject.
     */
    void inject(App application);


    /**
     * Makes a new presentation component.
     *
     * @param presentationModule Module to inject.
     * @return New presentation component.
     */
    PresentationComponent newPresentationComponent(PresentationModule presentationModule);
}
