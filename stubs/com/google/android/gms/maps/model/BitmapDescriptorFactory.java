// Stand-in for Google Maps' BitmapDescriptorFactory, which needs Google Play services on a device.
package com.google.android.gms.maps.model;

public class BitmapDescriptorFactory {

    public static BitmapDescriptor fromResource(int resourceId) {
        return new BitmapDescriptor(resourceId);
    }
}
