package ar.com.zalmeza.mendotranrecorridos.kml;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * The color is kept as the file writes it, eight hex digits without a leading "#".
 */
@Root(name = "LineStyle", strict = false)
public class LineStyle {

    @Element(name = "color", required = false)
    private String color;

    @Element(name = "width", required = false)
    private double width;

    public String getColor() {
        return color;
    }

    public double getWidth() {
        return width;
    }
}
