/*
 * Stand-in for Google Maps' CameraUpdateFactory: makes the camera updates the code asks for. For
 * bounds, the camera goes to their centre at the largest zoom (at most 21) at which they fit in
 * the given size less the padding, on a Web Mercator world 256 pixels wide at zoom 0.
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLngBounds;

public final class CameraUpdateFactory {

    private CameraUpdateFactory() {
    }

    public static CameraUpdate newCameraPosition(CameraPosition cameraPosition) {
        return new CameraUpdate(cameraPosition);
    }

    public static CameraUpdate newLatLngBounds(LatLngBounds bounds, int width, int height, int padding) {
        double longitudeFraction = (bounds.northeast.longitude - bounds.southwest.longitude) / 360;
        double latitudeFraction = (mercatorY(bounds.northeast.latitude) - mercatorY(bounds.southwest.latitude)) / (2 * Math.PI);
        double zoomX = Math.log((width - 2 * padding) / 256.0 / longitudeFraction) / Math.log(2);
        double zoomY = Math.log((height - 2 * padding) / 256.0 / latitudeFraction) / Math.log(2);
        return new CameraUpdate(new CameraPosition.Builder()
                .target(bounds.getCenter())
                .zoom((float) Math.min(21, Math.min(zoomX, zoomY)))
                .build());
    }

    private static double mercatorY(double latitude) {
        return Math.log(Math.tan(Math.PI / 4 + Math.toRadians(latitude) / 2));
    }
}
