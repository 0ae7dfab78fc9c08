/*
 * Models a route and turns its KML placemark into map lines and display styling. The geometry and
 * style come from the placemark attached with setPlacemark, and the style is resolved through the
 * DataStore singleton by the placemark's style URL. buildPolylineOptions, getColor and getWidth
 * each repeat that lookup, so a placemark must be set before they return anything but defaults.
 */
package ar.com.zalmeza.mendotranrecorridos.model;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;

import ar.com.zalmeza.mendotranrecorridos.DataStore;
import ar.com.zalmeza.mendotranrecorridos.kml.LineString;
import ar.com.zalmeza.mendotranrecorridos.kml.LineStyle;
import ar.com.zalmeza.mendotranrecorridos.kml.Placemark;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;

public class Recorrido {

    private String id;
    private String nombre;
    private String descripcion;
    /**
     * Not set by the constructor; stays null until setGrupo is called.
     */
    private Grupo grupo;
    /**
     * Source of both the line strings and the style URL; null until setPlacemark, in which case
     * every builder below falls back to empty or default output.
     */
    private Placemark placemark;

    public Recorrido(String id, String nombre, String descripcion) {
        this.id = id;
        this.nombre = nombre;
        this.descripcion = descripcion;
    }

    public List<PolylineOptions> buildPolylineOptions(Context context) {
        List<PolylineOptions> polylineOptionses = new ArrayList<>();

        // With no geometry the list comes back empty, so callers simply draw nothing for this
        // route.
        if (this.placemark == null || this.placemark.getMultiGeometry() == null
                || this.placemark.getMultiGeometry().getLineStrings() == null) {
            return polylineOptionses;
        }

        // The style is resolved once per call and shared by every line string of the placemark.
        LineStyle lineStyle = DataStore.getInstance(context).getStyle(this.placemark.getStyleUrl()).getLineStyle();

        // Each line string becomes its own PolylineOptions, kept in the placemark's order.
        for (LineString lineString : this.placemark.getMultiGeometry().getLineStrings()) {
            PolylineOptions polylineOptions = new PolylineOptions();

            if (lineStyle != null) {
                polylineOptions.width((float) lineStyle.getWidth());
                if (lineStyle.getColor() != null) {
                    // Color.parseColor needs the leading "#"; a stored "ff0000ff" becomes
                    // "#ff0000ff", which parseColor reads as alpha ff, red 00, green 00, blue ff.
                    polylineOptions.color(Color.parseColor("#" + lineStyle.getColor()));
                }
            }

            // KML coordinates are "lng,lat[,alt]" tuples separated by spaces
            String[] coordinates = TextUtils.split(lineString.getCoordinates().trim(), " ");
            for (String coordinate : coordinates) {
                // Runs of spaces leave empty tokens after splitting, and these are skipped.
                if (coordinate.isEmpty()) {
                    continue;
                }
                String[] crd = TextUtils.split(coordinate, ",");
                // Index 1 is latitude and index 0 longitude, and any altitude is ignored;
                // "-68.84,-32.89,0" gives LatLng(-32.89, -68.84). A token without a comma throws
                // ArrayIndexOutOfBoundsException.
                polylineOptions.add(new LatLng(Double.parseDouble(crd[1]), Double.parseDouble(crd[0])));
            }
            // Clickable so the map reports taps on the drawn line.
            polylineOptions
                    .clickable(true)
                    .visible(true);

            polylineOptionses.add(polylineOptions);
        }

        return polylineOptionses;
    }

    /**
     * Black is used when there is no placemark or the style has no line style or no color.
     */
    public int getColor(Context context) {
        if (this.placemark == null) {
            return Color.BLACK;
        }
        LineStyle lineStyle = DataStore.getInstance(context).getStyle(this.placemark.getStyleUrl()).getLineStyle();
        if (lineStyle == null || lineStyle.getColor() == null) {
            return Color.BLACK;
        }
        return Color.parseColor("#" + lineStyle.getColor());
    }

    /**
     * A map line's default width is used when there is no placemark or the style has no line
     * style, as buildPolylineOptions then sets none.
     */
    public double getWidth(Context context) {
        if (this.placemark == null) {
            // A fresh PolylineOptions reports the map library's default width.
            return new PolylineOptions().getWidth();
        }
        LineStyle lineStyle = DataStore.getInstance(context).getStyle(this.placemark.getStyleUrl()).getLineStyle();
        if (lineStyle == null) {
            return new PolylineOptions().getWidth();
        }
        // Without a placemark or line style this returns the same width buildPolylineOptions would
        // leave in place.
        return lineStyle.getWidth();
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getNombre() {
        return nombre;
    }

    public void setNombre(String nombre) {
        this.nombre = nombre;
    }

    public String getDescripcion() {
        return descripcion;
    }

    public void setDescripcion(String descripcion) {
        this.descripcion = descripcion;
    }

    public Placemark getPlacemark() {
        return placemark;
    }

    public void setPlacemark(Placemark placemark) {
        this.placemark = placemark;
    }

    public Grupo getGrupo() {
        return grupo;
    }

    public void setGrupo(Grupo grupo) {
        this.grupo = grupo;
    }
}
