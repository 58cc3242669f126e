/*
 * Models a tracker device as an id, a name and optional Attributes holding a color and a driver
 * id; the two-argument constructor leaves attributes null.
 */
package com.soltemex.companion.network.tracker;

public class TrackerSchema {

    private long id;
    private String name;
    private Attributes attributes;

    public TrackerSchema(long id, String name) {
        this.id = id;
        this.name = name;
    }

    public TrackerSchema(long id, String name, Attributes attributes) {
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
     * Declared as an inner rather than a static class, so each Attributes needs an enclosing
     * TrackerSchema instance, as in schema.new Attributes("red").
     */
    public class Attributes {

        private String color;
        private int driverId;

        /**
         * Each single-value constructor leaves the other field at its default: a null color, or a
         * driverId of 0.
         */
        public Attributes(int driverId) {
            this.driverId = driverId;
        }

        public Attributes(String color) {
            this.color = color;
        }

        public Attributes(int driverId, String color) {
            this.driverId = driverId;
            this.color = color;
        }

        public String getColor() {
            return color;
        }

        public int getDriverId() {
            return driverId;
        }
    }
}
