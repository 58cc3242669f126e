/*
 * Minimal view contract exposing the root Android view to attach on screen.
 */
package com.soltemex.companion.screens.common;

import android.view.View;

public interface ViewMvc {
    View getRootView();
}
