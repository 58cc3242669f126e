/*
 * Declares what the pet profile view shows and what it reports back. Setters push each editable
 * pet value and the picture into the view, and startProgress and stopProgress bracket long-running
 * work. Registered Listener objects receive the user's edits plus the picture, birth date and
 * delete actions.
 */
package com.soltemex.companion.screens.pet_profile;

import com.soltemex.companion.screens.common.ObservableViewMvc;
import com.soltemex.companion.screens.pet_management.model.Pet;

import de.hdodenhof.circleimageview.CircleImageView;

public interface PetProfileViewMvc extends ObservableViewMvc<PetProfileViewMvc.Listener> {
    CircleImageView getPictureView();

    void startProgress();
    void stopProgress();

    void setPicture(String picture);
    void setName(String name);
    void setRace(String race);
    void setHeight(int height);
    void setWeight(int weight);
    void setChipId(String chipId);
    void setSterilized(Pet.Sterilized sterilized);
    void setGender(Pet.Sex gender);
    void setBirthDate(String birthDate);

    /**
     * Callbacks from the view to its listeners; the birth date arrives as a click request, not a
     * value, unlike the other editable fields.
     */
    interface Listener {
        void onPictureChangeClicked();

        void onNameChanged(String name);
        void onRaceChanged(String race);
        void onHeightChanged(int height);
        void onWeightChanged(int weight);
        void onChipIdChanged(String chipId);
        void onSterilizedSelected(Pet.Sterilized sterilized);
        void onGenderSelected(Pet.Sex sex);
        void onPickBirthDateClicked();

        void onDeleteClicked();
    }
}
