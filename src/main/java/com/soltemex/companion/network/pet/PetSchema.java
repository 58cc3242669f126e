/*
 * Models a pet as an id, a name and an optional Attributes object that groups profile data, an
 * image and a companion device. UseCasePet.createPet serializes an instance with Gson as the body
 * of its create request. There are no setters; values come only from the constructors and are read
 * back through the getters. Constructors without an id leave it 0, and those without attributes
 * leave it null, which Gson then omits.
 */
package com.soltemex.companion.network.pet;

@SuppressWarnings("unused")
public class PetSchema {

    private long id;

    private String name;

    private Attributes attributes;

    public PetSchema(String name) {
        this.name = name;
    }

    public PetSchema(long id, String name) {
        this.id = id;
        this.name = name;
    }

    public PetSchema(String name, Attributes attributes) {
        this.name = name;
        this.attributes = attributes;
    }

    public PetSchema(long id, String name, Attributes attributes) {
        this.id = id;
        this.name = name;
        this.attributes = attributes;
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public Attributes getAttributes() {
        return attributes;
    }

    /**
     * Only the image can be set through a constructor, so an object built here returns null, 0 or
     * false from every other getter.
     */
    public static class Attributes {

        private String birthday;
        private String breed;
        private int weight;
        private int size;
        private int gender;
        private int castrated;
        private String chipId;
        /**
         * This flag is a separate field from image, so a false flag and a non-null image can exist
         * together; read both rather than deriving one from the other.
         */
        private boolean imageAvailable;
        private Image image;
        private Companion companion;

        public Attributes(Image image) {
            this.image = image;
        }

        public String getBirthday() {
            return birthday;
        }

        public String getBreed() {
            return breed;
        }

        public int getWeight() {
            return weight;
        }

        public int getSize() {
            return size;
        }

        public int getGender() {
            return gender;
        }

        public int getCastrated() {
            return castrated;
        }

        public String getChipId() {
            return chipId;
        }

        public boolean isImageAvailable() {
            return imageAvailable;
        }

        public Image getImage() {
            return image;
        }

        public Companion getCompanion() {
            return companion;
        }

        /**
         * Image and Companion define no toString of their own, so they print in Object's default
         * class-name-and-hash form rather than by content.
         */
        @Override
        public String toString() {
            return "Attributes{" +
                    "birthday='" + birthday + '\'' +
                    ", breed='" + breed + '\'' +
                    ", weight=" + weight +
                    ", size=" + size +
                    ", gender=" + gender +
                    ", castrated=" + castrated +
                    ", chipId='" + chipId + '\'' +
                    ", imageAvailable=" + imageAvailable +
                    ", image=" + image +
                    ", companion=" + companion +
                    '}';
        }

        /**
         * Unlike PetProfileSchema.Image, which carries data only, this Image carries a format
         * alongside the data.
         */
        public static class Image {

            private String format;
            private String data;

            public Image(String format, String data) {
                this.format = format;
                this.data = data;
            }

            public String getFormat() {
                return format;
            }

            public String getData() {
                return data;
            }
        }

        /**
         * Identifies a device by its id and display name.
         */
        public static class Companion {

            private long deviceId;
            private String name;

            public Companion(long deviceId, String name) {
                this.deviceId = deviceId;
                this.name = name;
            }

            public long getDeviceId() {
                return deviceId;
            }

            public String getName() {
                return name;
            }
        }
    }
}
