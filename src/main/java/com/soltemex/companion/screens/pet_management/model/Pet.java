/*
 * Models a pet as a row of the Room table "pets", with its picture and pin paths, profile details,
 * sex and sterilization state, and the id of the tracker it is linked to. Room builds objects from
 * rows through the one constructor not marked @Ignore. App code picks among the ignored
 * constructors by which details it has at hand. A tracker serial number can be attached in memory
 * but is never stored. Equality compares the stored fields, and PetViewModel relies on it to avoid
 * duplicate entries.
 */
package com.soltemex.companion.screens.pet_management.model;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import java.util.Objects;

@Entity(tableName = "pets")
public class Pet {
    /**
     * With autoGenerate, an id of 0 counts as unset, so Room assigns a new key on insert. Each
     * constructor that takes no id leaves it at 0 and so builds a pet meant for insertion.
     */
    @PrimaryKey(autoGenerate = true)
    private long id;

    @NonNull
    @ColumnInfo(name = "profile_picture_path")
    private String profilePicturePath;

    /**
     * A long, so it defaults to 0 in every constructor that does not take it; for example,
     * Pet("Rex", "pic") is stored with tracker id 0.
     */
    @NonNull
    @ColumnInfo(name = "tracker_id")
    private long trackerId;

    /**
     * Only the three constructors with a dogPinPath parameter set it. The constructor Room uses
     * lacks that parameter, so a stored value reaches the object through setDogPinPath.
     */
    @ColumnInfo(name = "dog_pin_path")
    private String dogPinPath;

    @NonNull
    @ColumnInfo(name = "name")
    private String name;

    @ColumnInfo(name = "birth_date")
    private String birthDate;

    @ColumnInfo(name = "race")
    private String race;

    @ColumnInfo(name = "weight")
    private int weight;

    @ColumnInfo(name = "height")
    private int height;

    @ColumnInfo(name = "gender")
    private Sex gender;

    @ColumnInfo(name = "sterilized")
    private Sterilized sterilized;

    @ColumnInfo(name = "chip_id")
    private String chipId;

    @Ignore
    private String trackerName;

    @Ignore
    public Pet(String name, String profilePicturePath) {
        this.name = name;
        this.profilePicturePath = profilePicturePath;
    }

    @Ignore
    public Pet(String name, String profilePicturePath, long trackerId) {
        this.name = name;
        this.profilePicturePath = profilePicturePath;
        this.trackerId = trackerId;
    }

    @Ignore
    public Pet(long id, String name, String profilePicturePath) {
        this.id = id;
        this.name = name;
        this.profilePicturePath = profilePicturePath;
    }

    @Ignore
    public Pet(long id, String name, String profilePicturePath, String dogPinPath, long trackerId) {
        this.id = id;
        this.name = name;
        this.profilePicturePath = profilePicturePath;
        this.dogPinPath = dogPinPath;
        this.trackerId = trackerId;
    }

    @Ignore
    public Pet(String name, String birthDate, String profilePicturePath, String race, int weight, int height, Sex gender, Sterilized sterilized, String chipId) {
        this.name = name;
        this.birthDate = birthDate;
        this.profilePicturePath = profilePicturePath;
        this.race = race;
        this.weight = weight;
        this.height = height;
        this.gender = gender;
        this.sterilized = sterilized;
        this.chipId = chipId;
    }

    @Ignore
    public Pet(String name, String profilePicturePath, String race, int weight, int height, Sex gender, Sterilized sterilized, String chipId, long trackerId) {
        this.name = name;
        this.profilePicturePath = profilePicturePath;
        this.race = race;
        this.weight = weight;
        this.height = height;
        this.gender = gender;
        this.sterilized = sterilized;
        this.chipId = chipId;
        this.trackerId = trackerId;
    }

    public Pet(long id, String name, String birthDate, String profilePicturePath, String race, int weight, int height, Sex gender, Sterilized sterilized, String chipId, long trackerId) {
        this.id = id;
        this.name = name;
        this.birthDate = birthDate;
        this.profilePicturePath = profilePicturePath;
        this.race = race;
        this.weight = weight;
        this.height = height;
        this.gender = gender;
        this.sterilized = sterilized;
        this.chipId = chipId;
        this.trackerId = trackerId;
    }

    /**
     * Sets dogPinPath but not trackerId, which stays 0; the next constructor is the same with
     * trackerId added.
     */
    @Ignore
    public Pet(long id, String name, String birthDate, String profilePicturePath, String dogPinPath, String race, int weight, int height, Sex gender, Sterilized sterilized, String chipId) {
        this.id = id;
        this.name = name;
        this.birthDate = birthDate;
        this.profilePicturePath = profilePicturePath;
        this.dogPinPath = dogPinPath;
        this.race = race;
        this.weight = weight;
        this.height = height;
        this.gender = gender;
        this.sterilized = sterilized;
        this.chipId = chipId;
    }

    @Ignore
    public Pet(long id, String name, String birthDate, String profilePicturePath, String dogPinPath, String race, int weight, int height, Sex gender, Sterilized sterilized, String chipId, long trackerId) {
        this.id = id;
        this.name = name;
        this.birthDate = birthDate;
        this.profilePicturePath = profilePicturePath;
        this.dogPinPath = dogPinPath;
        this.race = race;
        this.weight = weight;
        this.height = height;
        this.gender = gender;
        this.sterilized = sterilized;
        this.chipId = chipId;
        this.trackerId = trackerId;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public String getBirthDate() {
        return birthDate;
    }

    @NonNull
    public String getProfilePicturePath() {
        return profilePicturePath;
    }

    public void setProfilePicturePath(@NonNull String profilePicturePath) {
        this.profilePicturePath = profilePicturePath;
    }

    public void setDogPinPath(String dogPinPath) {
        this.dogPinPath = dogPinPath;
    }

    public String getRace() {
        return race;
    }

    public int getWeight() {
        return weight;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }

    public Sex getGender() {
        return gender;
    }

    public Sterilized getSterilized() {
        return sterilized;
    }

    public void setSterilized(Sterilized sterilized) {
        this.sterilized = sterilized;
    }

    public String getChipId() {
        return chipId;
    }

    public long getTrackerId() {
        return trackerId;
    }

    /**
     * Returns the in-memory trackerName field, not a stored column.
     */
    public String getTrackerSerialNum() {
        return trackerName;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setBirthDate(String birthDate) {
        this.birthDate = birthDate;
    }

    public String getDogPinPath() {
        return dogPinPath;
    }

    public void setRace(String race) {
        this.race = race;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setGender(Sex gender) {
        this.gender = gender;
    }

    public void setChipId(String chipId) {
        this.chipId = chipId;
    }

    public void setTrackerId(long trackerId) {
        this.trackerId = trackerId;
    }

    public void setTrackerSerialNum(String trackerName) {
        this.trackerName = trackerName;
    }

    /**
     * Compares every stored field, including id, but not trackerName. So a pet built without an id
     * (0) is not equal to the same pet loaded back with its generated id, say 7. Two pets that
     * differ only in trackerName are equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Pet pet = (Pet) o;
        return id == pet.id &&
                weight == pet.weight &&
                height == pet.height &&
                trackerId == pet.trackerId &&
                Objects.equals(name, pet.name) &&
                Objects.equals(birthDate, pet.birthDate) &&
                Objects.equals(profilePicturePath, pet.profilePicturePath) &&
                Objects.equals(dogPinPath, pet.dogPinPath) &&
                Objects.equals(race, pet.race) &&
                gender == pet.gender &&
                sterilized == pet.sterilized &&
                Objects.equals(chipId, pet.chipId);
    }

    /**
     * UNDEFINED marks an unanswered choice. The field itself stays null when a constructor does
     * not take it, which is not the same as UNDEFINED.
     */
    public enum Sterilized {
        UNDEFINED, YES, NO;
    }

    public enum Sex {
        UNDEFINED, MALE, FEMALE;
    }
}
