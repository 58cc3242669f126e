/*
 * Host navigation to the map, tracker setup with a first-setup flag, or pet naming for a tracker.
 */
package com.soltemex.companion.screens.menu;

public interface SplashNavigationListener {
    void navigateToMapFragment();

    void navigateToSetupTrackerOptionFragment(boolean isFirstSetUp);

    void navigateToSetupChooseNameFragment(long trackerId);
}
