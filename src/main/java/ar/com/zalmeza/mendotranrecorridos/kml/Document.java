/*
 * Maps a KML Document element to its Style and Folder children, read by Simple XML. Any other
 * child is skipped because strict is false.
 */
package ar.com.zalmeza.mendotranrecorridos.kml;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

import java.util.List;

/**
 * A missing list stays null.
 */
@Root(name = "Document", strict = false)
public class Document {

    /**
     * Inline means the Style elements sit directly under Document, with no element wrapping the
     * list.
     */
    @ElementList(entry = "Style", inline = true, required = false)
    private List<Style> styles;

    @ElementList(entry = "Folder", inline = true, required = false)
    private List<Folder> folders;

    public List<Style> getStyles() {
        return styles;
    }

    public List<Folder> getFolders() {
        return folders;
    }
}
