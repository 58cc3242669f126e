/*
 * Two constants, TRACKER then PETS, naming the pairing view's options.
 */
package com.soltemex.companion.screens.pet_management.pairing;

public enum PairingViewOptions {
    TRACKER,
    PETS;
}
