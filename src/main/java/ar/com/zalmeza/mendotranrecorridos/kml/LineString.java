package ar.com.zalmeza.mendotranrecorridos.kml;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * The coordinates are space-separated "lon,lat[,alt]" tuples, as KML writes them.
 */
@Root(name = "LineString", strict = false)
public class LineString {

    @Element(name = "coordinates")
    private String coordinates;

    public String getCoordinates() {
        return coordinates;
    }
}
