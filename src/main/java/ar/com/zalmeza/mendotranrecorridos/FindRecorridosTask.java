/*
 * Searches every route for a point within the nearness radius of a location by sending one check
 * per route to a thread pool sized to the processor count. Each check reports back through the
 * synchronized done method, which counts finished checks and publishes the route when it is near,
 * or null when it is not. On the main thread these reports become onRecorridoCercano and
 * onProgress callbacks. doInBackground only queues the checks, so results keep arriving after it
 * returns. cancelar stops both the task and the pool.
 */
package ar.com.zalmeza.mendotranrecorridos;

import android.os.AsyncTask;
import android.text.TextUtils;

import ar.com.zalmeza.mendotranrecorridos.kml.LineString;
import ar.com.zalmeza.mendotranrecorridos.kml.MultiGeometry;
import ar.com.zalmeza.mendotranrecorridos.kml.Placemark;
import ar.com.zalmeza.mendotranrecorridos.model.Grupo;
import ar.com.zalmeza.mendotranrecorridos.model.Recorrido;

import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.SphericalUtil;

import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class FindRecorridosTask extends AsyncTask<LatLng, Recorrido, Integer> {

    private DataStore.RecorridosCercanosCallback callback;
    private List<Grupo> grupos;
    private int progress;
    private int totalCount;
    private final ThreadPoolExecutor executor;
    private final LinkedBlockingQueue<Runnable> taskQueue;

    public FindRecorridosTask(DataStore.RecorridosCercanosCallback callback, List<Grupo> grupos, int totalCount) {
        this.callback = callback;
        this.grupos = grupos;
        this.totalCount = totalCount;
        this.taskQueue = new LinkedBlockingQueue<Runnable>();
        // Core and maximum size are both the processor count, and the queue is unbounded, so extra
        // checks wait in the queue rather than starting more threads.
        this.executor = new ThreadPoolExecutor(
                Runtime.getRuntime().availableProcessors(),
                Runtime.getRuntime().availableProcessors(),
                1,
                TimeUnit.SECONDS,
                taskQueue);
    }

    @Override
    protected Integer doInBackground(LatLng... params) {
        // Only the first location is used.
        LatLng ubicacion = params[0];

        if (grupos == null) {
            return null;
        }

        for (Grupo grupo : grupos) {
            if (grupo.getRecorridos() == null) {
                continue;
            }

            for (Recorrido recorrido : grupo.getRecorridos()) {
                executor.execute(new CheckRecorridoTask(recorrido, ubicacion, this));
            }
        }

        // The pool still runs every queued check, then lets its threads go.
        executor.shutdown();

        return null;
    }

    @Override
    protected void onProgressUpdate(Recorrido... values) {
        // Null entries stand for routes found not near, which only advance the progress count.
        for (Recorrido recorrido : values) {
            if (recorrido != null) {
                callback.onRecorridoCercano(recorrido);
            }
        }
        // totalCount is the route count from DataStore, so with 40 routes and 12 checks finished
        // this reports (40, 12).
        callback.onProgress(totalCount, progress);
    }

    /**
     * Synchronized because pool threads call it concurrently, which keeps increments of the
     * counter from being lost.
     */
    public synchronized void done(Recorrido recorrido) {
        progress++;
        publishProgress(recorrido);
    }

    public void cancelar() {
        // cancel(true) also stops further progress delivery to the main thread, and shutdownNow
        // drops queued checks and interrupts running ones.
        cancel(true);
        executor.shutdownNow();
    }

    public static class CheckRecorridoTask implements Runnable {

        private Recorrido recorrido;
        private LatLng ubicacion;
        private FindRecorridosTask callback;

        public CheckRecorridoTask(Recorrido recorrido, LatLng ubicacion, FindRecorridosTask callback) {
            this.recorrido = recorrido;
            this.ubicacion = ubicacion;
            this.callback = callback;
        }

        @Override
        public void run() {
            Placemark placemark = recorrido.getPlacemark();
            boolean recorridoCercano = false;

            if (placemark != null && placemark.getMultiGeometry() != null) {
                MultiGeometry multiGeometry = placemark.getMultiGeometry();

                if (multiGeometry.getLineStrings() != null) {
                    ForLoop:
                    for (LineString ls : multiGeometry.getLineStrings()) {
                        // KML coordinates are space-separated 'longitude,latitude[,altitude]'
                        // tuples. Trimming avoids empty tokens at the ends, and empty tokens from
                        // repeated spaces are skipped below.
                        for (String point : TextUtils.split(ls.getCoordinates().trim(), " ")) {
                            if (point.isEmpty()) {
                                continue;
                            } else {
                                String[] latlngStrings = TextUtils.split(point, ",");
                                // Index 1 is latitude and index 0 longitude, following KML order.
                                LatLng latlng = new LatLng(Double.parseDouble(latlngStrings[1]), Double.parseDouble(latlngStrings[0]));
                                double distancia = SphericalUtil.computeDistanceBetween(ubicacion, latlng);
                                // The first point within 300 metres settles the route, so the
                                // labelled break leaves both loops.
                                if (distancia <= DataStore.MAX_RADIO_CERCANIA) {
                                    recorridoCercano = true;
                                    callback.done(recorrido);
                                    System.out.println("BUSCANDO recorrido " + recorrido.getNombre() + " OK");
                                    break ForLoop;
                                }
                            }
                        }
                    }
                }
            }

            // A route with no placemark, no geometry or no near point still reports once, so
            // progress can reach the total.
            if (!recorridoCercano) {
                callback.done(null);
                System.out.println("BUSCANDO recorrido " + recorrido.getNombre() + " NOT");
            }

        }
    }
}
