/*
 * Bottom-sheet modes, each naming the two actions PetManagementFragment dispatches on.
 */
package com.soltemex.companion.screens.pet_management;

public enum PetManagementBottomSheetViewOptions {
    ADD_TRACKER_OR_PAIR_WITH_PET,
    EDIT_PET_OR_PAIR_WITH_TRACKER,
    SHOW_TRACKER_INFOS_OR_PAIR_WITH_PET,
    ADD_PET_OR_PAIR_WITH_TRACKER
}
