/*
 * Stand-in for Google Maps' UiSettings: the stand-in map shows no controls, so the settings the
 * code makes change nothing.
 */
package com.google.android.gms.maps;

public final class UiSettings {

    UiSettings() {
    }

    public void setMapToolbarEnabled(boolean enabled) {
    }

    public void setMyLocationButtonEnabled(boolean enabled) {
    }
}
