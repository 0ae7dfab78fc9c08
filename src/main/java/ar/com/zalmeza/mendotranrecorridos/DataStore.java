/*
 * Loads the bundled doc.kml asset once into a process-wide singleton and turns its nested folders
 * into groups of routes with their placemarks and colours. It also tracks the map polylines drawn
 * for each route, keyed by route id, so that screens can add, remove, restyle or clear them. It
 * starts background searches for routes near a location. The context passed to the first init or
 * getInstance call is the one kept.
 */
package ar.com.zalmeza.mendotranrecorridos;

import android.content.Context;

import ar.com.zalmeza.mendotranrecorridos.kml.Folder;
import ar.com.zalmeza.mendotranrecorridos.kml.Kml;
import ar.com.zalmeza.mendotranrecorridos.kml.Style;
import ar.com.zalmeza.mendotranrecorridos.model.Grupo;
import ar.com.zalmeza.mendotranrecorridos.model.Recorrido;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Polyline;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.simpleframework.xml.Serializer;
import org.simpleframework.xml.core.Persister;

public class DataStore {

    /**
     * This is the search radius in metres, since it is compared against SphericalUtil distances.
     */
    public static final double MAX_RADIO_CERCANIA = 300;

    private static DataStore instance;

    private Kml kmlModel;
    private Context appContext;

    private Map<String, Style> styles;
    private List<Grupo> grupos;

    /**
     * One route can own several polylines, so each route id maps to a list.
     */
    private Map<String, List<Polyline>> polylines = new HashMap<>();
    private FindRecorridosTask findTask;
    /**
     * Counts the routes parsed and is handed to the search task as the total for progress.
     */
    private int totalCount;

    public static void init(Context context) {
        if (instance == null) {
            instance = new DataStore(context);
        }
    }

    public static DataStore getInstance(Context context) {
        init(context);
        return instance;
    }

    public DataStore(Context context) {
        appContext = context;
        totalCount = 0;
        final Serializer serializer = new Persister();

        try {
            InputStream is = context.getAssets().open("doc.kml");
            kmlModel = serializer.read(Kml.class, is);
            is.close();

            styles = new HashMap<>();
            for (Style style : kmlModel.getDocument().getStyles()) {
                // Keys carry a leading '#' so that a placemark's styleUrl, which refers to a style
                // as '#id', can be looked up directly.
                styles.put("#" + style.getId(), style);
            }

            // With no folders the store keeps its styles, but grupos stays null; getGrupos then
            // returns null and the search task treats that as nothing to scan.
            if (kmlModel.getDocument().getFolders() == null
                || kmlModel.getDocument().getFolders().isEmpty()) {
                return;
            }

            // El primer folder tiene todos los subfolders de grupos
            Folder gruposFolder = kmlModel.getDocument().getFolders().get(0);
            if (gruposFolder.getFolders() == null) {
                return;
            }

            grupos = new ArrayList<>();

            for (Folder grupoFolder : gruposFolder.getFolders()) {
                Grupo grupo = new Grupo(grupoFolder.getId(), grupoFolder.getName());
                grupos.add(grupo);

                if (grupoFolder.getFolders() == null) {
                    continue;
                }

                for (Folder recorridoFolder : grupoFolder.getFolders()) {
                    String parsed = recorridoFolder.getName();
                    // Route folder names are parsed by position. For 'X12_Centro_Norte' the code
                    // is '12', taken between the first character and the first underscore. The
                    // rest, 'Centro_Norte', becomes 'Centro Norte' once its underscores turn into
                    // spaces. A name without an underscore throws, and the catch below stops
                    // loading at that point.
                    String codigo = parsed.substring(1, parsed.indexOf('_'));
                    parsed = parsed.substring(parsed.indexOf('_') + 1).replace('_', ' ');
                    Recorrido recorrido = new Recorrido(recorridoFolder.getId(), codigo, parsed);

                    grupo.addRecorrido(recorrido);
                    totalCount++;

                    if (recorridoFolder.getPlacemark() != null) {
                        // A group takes the line colour of the first of its routes whose placemark
                        // style has a line style; later routes don't change it.
                        if (grupo.getColor() == null) {
                            Style style = styles.get(recorridoFolder.getPlacemark().getStyleUrl());
                            if (style != null && style.getLineStyle() != null) {
                                grupo.setColor(style.getLineStyle().getColor());
                            }
                        }
                        recorrido.setPlacemark(recorridoFolder.getPlacemark());
                    }
                }
            }
        } catch (IOException e) {
            // Load failures are only printed, which leaves whatever was parsed so far in place.
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public Kml getKmlModel() {
        return kmlModel;
    }

    public List<Grupo> getGrupos() {
        return grupos;
    }

    public Style getStyle(String key) {
        return styles.get(key);
    }

    /**
     * The polyline's tag is set to the route so that resetPolylineAttributes can recover its
     * colour and width. Adding a line also marks the route's group selected.
     */
    public void addPolyline(Recorrido tag, Polyline polyline) {
        List<Polyline> list = polylines.get(tag.getId());
        if (list == null) {
            list = new ArrayList<>();
            polylines.put(tag.getId(), list);
        }
        list.add(polyline);

        polyline.setTag(tag);
        tag.getGrupo().setSelected(true);
    }

    public void removePolyline(Recorrido tag) {
        // Takes the route's lines out of the map of lines and off the map view; a route with no
        // entry is ignored.
        List<Polyline> list = polylines.remove(tag.getId());
        if (list != null) {
            for (Polyline line : list) {
                line.remove();
            }
        }
    }

    public boolean containsPolyline(Recorrido tag) {
        return polylines.containsKey(tag.getId());
    }

    public void clearPolylines() {
        for (List<Polyline> lines : polylines.values()) {
            for (Polyline line : lines) {
                line.remove();
            }
        }
    	polylines.clear();
    }
    
    /**
     * Restores each tagged line to its route's own colour and width with z-index 0; untagged lines
     * are left as they are.
     */
    public void resetPolylineAttributes() {
    	for (List<Polyline> lines : polylines.values()) {
            for (Polyline line : lines) {
            	if(line.getTag() == null) {
            		continue;
            	}
            	Recorrido tag = (Recorrido)line.getTag();
            	line.setColor(tag.getColor(appContext));
            	line.setZIndex(0);
            	line.setWidth((float) tag.getWidth(appContext));
            }
        }
    }

    /**
     * Counts routes that have drawn lines, not individual polylines.
     */
    public int getRecorridoCount() {
        return polylines.size();
    }

    /**
     * Returns a new flattened list, so callers editing it don't change the stored map of lines.
     */
    public List<Polyline> getPolylines() {
        List<Polyline> lines = new ArrayList<>();
        for (List<Polyline> items : polylines.values()) {
            lines.addAll(items);
        }
        return lines;
    }

    public void findRecorridos(LatLng ubicacion, RecorridosCercanosCallback callback) {
        // Each search builds a fresh task and replaces the reference, so cancelarBusqueda only
        // reaches the latest search.
        findTask = new FindRecorridosTask(callback, grupos, totalCount);
        findTask.execute(ubicacion);
    }

    public void cancelarBusqueda() {
        if (findTask != null && !findTask.isCancelled()) {
            findTask.cancelar();
        }
    }

    public interface RecorridosCercanosCallback {
        void onProgress(int total, int actual);
        void onRecorridoCercano(Recorrido recorrido);
    }
}
