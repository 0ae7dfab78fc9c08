// Stand-in for Google Maps' Marker, which needs Google Play services on a device. Each marker gets
// a unique id; remove() takes it off the map that holds it.
package com.google.android.gms.maps.model;

import java.util.List;

public class Marker {

    private static int nextId;

    private final List<Marker> map;
    private final String id;
    private final LatLng position;
    public final BitmapDescriptor icon;

    public Marker(MarkerOptions options, List<Marker> map) {
        this.map = map;
        this.id = "m" + (nextId++);
        this.position = options.position;
        this.icon = options.icon;
    }

    public String getId() {
        return id;
    }

    public LatLng getPosition() {
        return position;
    }

    public void remove() {
        map.remove(this);
    }
}
