/*
 * Holds what the server returns when a pet is created: the id given to the new pet and two
 * Base64-encoded images. Gson fills it, and the picture screen decodes and saves both images.
 */
package com.soltemex.companion.screens.setup.pet;

public class ImageSchema {

    private static final String LOG_TAG = ImageSchema.class.getCanonicalName();

    private long driverId;

    private String profil;
    private String dogpin;

    public ImageSchema(long driverId, String profil, String dogpin) {
        super();
        this.driverId = driverId;
        this.profil = profil;
        this.dogpin = dogpin;
    }

    public long getDriverId() {
        return driverId;
    }

    public String getProfil() {
        return profil;
    }

    public String getDogpin() {
        return dogpin;
    }


}
