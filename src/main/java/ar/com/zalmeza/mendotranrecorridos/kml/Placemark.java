/*
 * Maps one KML Placemark: the styleUrl that names its style and the MultiGeometry holding its
 * lines. Both are optional and null when absent.
 */
package ar.com.zalmeza.mendotranrecorridos.kml;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "Placemark", strict = false)
public class Placemark {

    @Element(name = "styleUrl", required = false)
    private String styleUrl;

    @Element(name = "MultiGeometry", required = false)
    private MultiGeometry multiGeometry;

    public String getStyleUrl() {
        return styleUrl;
    }

    public MultiGeometry getMultiGeometry() {
        return multiGeometry;
    }
}
