package ar.com.zalmeza.mendotranrecorridos.kml;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * Root of a KML 2.2 file. Elements other than the ones mapped in this package are skipped.
 */
@Root(name = "kml", strict = false)
public class Kml {

    @Element(name = "Document")
    private Document document;

    public Document getDocument() {
        return document;
    }
}
