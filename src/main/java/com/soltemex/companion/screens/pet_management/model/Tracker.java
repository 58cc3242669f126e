/*
 * Models a tracker as a row of the Room table "trackers": its serial number, premium flag,
 * activation date and display color. Room builds objects from rows through the only constructor
 * not marked @Ignore. Id and serial number have no setters, so they are fixed at construction,
 * while premium, activation date and color can change later.
 */
package com.soltemex.companion.screens.pet_management.model;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

@Entity(tableName = "trackers")
public class Tracker {
    /**
     * An id of 0 lets Room generate the key on insert, and the two constructors without an id
     * produce exactly that.
     */
    @PrimaryKey(autoGenerate = true)
    private long id;

    @NonNull
    @ColumnInfo(name = "serial_number")
    private String serialNum;

    @ColumnInfo(name = "premium")
    private boolean isPremium;

    @ColumnInfo(name = "activation_date")
    private String activationDate;

    /**
     * Left null by constructors that take no color, which is not the same as DEFAULT.
     */
    @ColumnInfo(name = "color")
    private Color color;

    @Ignore
    public Tracker(@NonNull String serialNum) {
        this.serialNum = serialNum;
    }

    @Ignore
    public Tracker(long id, @NonNull String serialNum) {
        this.id = id;
        this.serialNum = serialNum;
    }

    @Ignore
    public Tracker(long id, @NonNull String serialNum, Color color) {
        this.id = id;
        this.serialNum = serialNum;
        this.color = color;
    }

    @Ignore
    public Tracker(@NonNull String serialNum, boolean isPremium, String activationDate, Color color) {
        this.serialNum = serialNum;
        this.isPremium = isPremium;
        this.activationDate = activationDate;
        this.color = color;
    }

    public Tracker(long id, @NonNull String serialNum, boolean isPremium, String activationDate, Color color) {
        this.id = id;
        this.serialNum = serialNum;
        this.isPremium = isPremium;
        this.activationDate = activationDate;
        this.color = color;
    }

    public long getId() {
        return id;
    }

    public String getSerialNum() {
        return serialNum;
    }

    public boolean isPremium() {
        return isPremium;
    }

    public String getActivationDate() {
        return activationDate;
    }

    public Color getColor() {
        return color;
    }

    public void setPremium(boolean premium) {
        isPremium = premium;
    }

    public void setActivationDate(String activationDate) {
        this.activationDate = activationDate;
    }

    public void setColor(Color color) {
        this.color = color;
    }

    public enum Color {
        DEFAULT, BRIDAL_HEATH, OCEAN_FRONT, ENCHANTED_MEADOWN, RAINBOW, YELLOW_TALE
    }

}
