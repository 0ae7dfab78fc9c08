package ar.com.zalmeza.mendotranrecorridos.kml;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * Placemarks reference a style by its id, as "#id" in their styleUrl.
 */
@Root(name = "Style", strict = false)
public class Style {

    @Attribute(name = "id")
    private String id;

    @Element(name = "LineStyle", required = false)
    private LineStyle lineStyle;

    public String getId() {
        return id;
    }

    public LineStyle getLineStyle() {
        return lineStyle;
    }
}
