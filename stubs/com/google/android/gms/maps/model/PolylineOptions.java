// Stand-in for Google Maps' PolylineOptions, which needs Google Play services on a device. Its
// defaults are a map line's: black, 10 px wide. Clickable and visible change nothing on a map that
// draws nothing.
package com.google.android.gms.maps.model;

import java.util.ArrayList;
import java.util.List;

public class PolylineOptions {

    final List<LatLng> points = new ArrayList<>();
    int color = 0xff000000;
    float width = 10;

    public PolylineOptions add(LatLng point) {
        points.add(point);
        return this;
    }

    public PolylineOptions color(int color) {
        this.color = color;
        return this;
    }

    public PolylineOptions width(float width) {
        this.width = width;
        return this;
    }

    public float getWidth() {
        return width;
    }

    public PolylineOptions clickable(boolean clickable) {
        return this;
    }

    public PolylineOptions visible(boolean visible) {
        return this;
    }
}
