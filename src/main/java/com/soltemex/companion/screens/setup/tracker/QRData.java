/*
 * Holds one name string behind a getter; the class itself never assigns it.
 */
package com.soltemex.companion.screens.setup.tracker;

public class QRData {

    private String name;

    public QRData() {
    }

    public String getName() {
        return name;
    }
}
