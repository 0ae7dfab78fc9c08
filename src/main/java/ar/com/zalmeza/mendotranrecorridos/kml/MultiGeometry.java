/*
 * Collects the LineString children of a KML MultiGeometry as an inline list; when there are none,
 * the list stays null.
 */
package ar.com.zalmeza.mendotranrecorridos.kml;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

import java.util.List;

@Root(name = "MultiGeometry", strict = false)
public class MultiGeometry {

    @ElementList(entry = "LineString", inline = true, required = false)
    private List<LineString> lineStrings;

    public List<LineString> getLineStrings() {
        return lineStrings;
    }
}
