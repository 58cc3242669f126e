/*
 * Holds the request body for a pet-profile update, which UseCasePetProfile.updatePet serializes
 * field by field with Gson into JSON. The three constructors fill different subsets of fields: the
 * image only, the profile fields without an image, or all of them. Fields a constructor does not
 * set keep their Java defaults.
 */
package com.soltemex.companion.network.pet;

public class PetProfileSchema {

    private long driverId;
    private String name;
    private String birthday;
    private long deviceId;
    private String breed;
    private int weight;
    private int size;
    private int gender;
    private int castrated;
    private String chipId;
    private Image image;

    /**
     * For an image-only update, Gson's default settings leave the null name, birthday, breed and
     * chipId out of the JSON. deviceId, weight, size, gender and castrated are still sent as 0,
     * because primitives cannot be null.
     */
    public PetProfileSchema(long driverId, Image image) {
        this.driverId = driverId;
        this.image = image;
    }

    public PetProfileSchema(long driverId, String name, String birthday, long deviceId, String breed, int weight, int size, int gender, int castrated, String chipId) {
        this.driverId = driverId;
        this.name = name;
        this.birthday = birthday;
        this.deviceId = deviceId;
        this.breed = breed;
        this.weight = weight;
        this.size = size;
        this.gender = gender;
        this.castrated = castrated;
        this.chipId = chipId;
    }

    public PetProfileSchema(long driverId,
                            String name,
                            String birthday,
                            long deviceId,
                            String breed,
                            int weight,
                            int size,
                            int gender,
                            int castrated,
                            String chipId,
                            Image image) {
        this.driverId = driverId;
        this.name = name;
        this.birthday = birthday;
        this.deviceId = deviceId;
        this.breed = breed;
        this.weight = weight;
        this.size = size;
        this.gender = gender;
        this.castrated = castrated;
        this.chipId = chipId;
        this.image = image;

    }

    /**
     * Serializes as a nested object with a single data member, for example {"data": "..."}.
     */
    public static class Image {

        private String data;

        public Image(String data) {
            this.data = data;
        }

    }

}
