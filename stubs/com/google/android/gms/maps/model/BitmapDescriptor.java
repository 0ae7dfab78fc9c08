// Stand-in for Google Maps' BitmapDescriptor, which needs Google Play services on a device. It
// names the drawable that it was made from.
package com.google.android.gms.maps.model;

public class BitmapDescriptor {

    public final int resourceId;

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }
}
