/*
 * Drawer states sent to listeners once the drawer fully opens or closes.
 */
package com.soltemex.companion.screens.common.navigation_drawer;

public enum DrawerState {
    OPEN,
    CLOSE
}
