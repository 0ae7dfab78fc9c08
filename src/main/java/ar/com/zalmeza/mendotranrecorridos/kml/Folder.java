/*
 * Maps one KML Folder element: an optional id attribute and name, nested folders read with this
 * same class, and at most one Placemark.
 */
package ar.com.zalmeza.mendotranrecorridos.kml;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

import java.util.List;

/**
 * A folder holds either subfolders or, for a route, one placemark.
 */
@Root(name = "Folder", strict = false)
public class Folder {

    @Attribute(name = "id", required = false)
    private String id;

    @Element(name = "name", required = false)
    private String name;

    /**
     * Inline Folder entries reuse this class, so folders nest as deep as the file does.
     */
    @ElementList(entry = "Folder", inline = true, required = false)
    private List<Folder> folders;

    /**
     * A single Placemark element; getPlacemark returns null when the folder has none.
     */
    @Element(name = "Placemark", required = false)
    private Placemark placemark;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<Folder> getFolders() {
        return folders;
    }

    public Placemark getPlacemark() {
        return placemark;
    }
}
