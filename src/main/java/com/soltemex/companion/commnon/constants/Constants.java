/*
 * Gathers fixed values shared across the app: the shared-preferences file name and the keys stored
 * under it, bundle keys, folder names and file-name endings for saved pictures, width and height
 * divisors, pin sizes in three steps, and two socket closing codes.
 */
package com.soltemex.companion.commnon.constants;

public final class Constants {

    public static final String SHARED_PREFERENCES_NAME = "COMPANION_SP";

    public static final String DOG_PIN_PATH = "dog_pin_pictures";
    public static final String PROFILE_PICTURE_PATH = "profile_pictures";
    public static final String DOG_PIN_FILE_NAME = "_dog_pin.png";
    public static final String PROFILE_PICTURE_FILE_NAME = "_profile.png";

    public static final String BUNDLE_PET_NAME = "PET_NAME";
    public static final String BUNDLE_TRACKER_SERIAL_NUMBER = "TRACKER_SERIAL_NUMBER";
    /**
     * Keys ending in _SP name entries in the shared preferences; App.onCreate loads COOKIE_SP at
     * start with null as the default.
     */
    public static final String USER_ID_SP = "USER_ID";
    public static final String LAST_UPDATE_SP = "LAST_UPDATE";
    public static final String COOKIE_SP = "COOKIE";
    public static final String FIREBASE_TOKEN_SP = "FIREBASE_TOKEN";
    public static final String TOKEN_SP = "TOKEN";
    public static final String IS_FIRST_APP_OPENING_SP = "IS_FIRST_APP_OPENING";
    public static final String IS_POWER_TRACKING_ACTIVE_SP = "IS_POWER_TRACKING_ACTIVE";
    public static final String SHOW_TRACKER_LOCATION_ACCURACY_DIALOG_SP = "SHOW_TRACKER_LOCATION_ACCURACY_DIALOG";
    public static final String LAST_KNOWN_LOCATION_LAT_SP = "LAST_KNOWN_LOCATION_LAT";
    public static final String LAST_KNOWN_LOCATION_LONG_SP = "LAST_KNOWN_LOCATION_LONG";
    public static final String USER_NAME_SP = "USER_NAME";
    public static final String USER_MAIL_SP = "USER_MAIL";

    public static final String FIREBASE_KEY_MESSAGE_BODY = "FIREBASE_MESSAGE_BODY";

    public static final int WIDTH_DIVISION = 9;
    public static final int HEIGHT_DIVISION = 9;

    /**
     * Each pin height is its width plus 15: 160 to 175, 120 to 135 and 80 to 95.
     */
    public static final int DOG_PIN_WIDTH_BIG = 160;
    public static final int DOG_PIN_WIDTH_DEFAULT = 120;
    public static final int DOG_PIN_WIDTH_SMALL = 80;
    public static final int DOG_PIN_HEIGHT_BIG = 175;
    public static final int DOG_PIN_HEIGHT_DEFAULT = 135;
    public static final int DOG_PIN_HEIGHT_SMALL = 95;

    /**
     * The two closing codes differ by 6, so each reason keeps its own distinct value.
     */
    public static final int SOCKET_CLOSING_PET_SWITCHED = 14770;
    public static final int SOCKET_CLOSING_STOP_MAP_FRAGMENT = 14776;
}
