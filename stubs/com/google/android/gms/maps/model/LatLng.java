// Stand-in for Google Maps' LatLng, which needs Google Play services on a device. android-maps-utils'
// SphericalUtil runs on it.
package com.google.android.gms.maps.model;

public class LatLng {

    public final double latitude;
    public final double longitude;

    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
