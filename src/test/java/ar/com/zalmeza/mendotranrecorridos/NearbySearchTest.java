/*
 * Tests the search for routes near a marked point. FindRecorridosTask reports progress and each
 * near route through a DataStore.RecorridosCercanosCallback, and its CheckRecorridoTask checks a
 * single route. A route counts as near when one of its points lies within 300 metres. The tests
 * cover a full search, cancelling a search, pressing search with no point marked, and a single
 * route just outside and just inside the limit.
 */
package ar.com.zalmeza.mendotranrecorridos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;

import ar.com.zalmeza.mendotranrecorridos.model.Recorrido;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.SphericalUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

public class NearbySearchTest extends AppScreens {

    @Test
    public void searchDrawsExactlyTheRoutesWithin300MetresWithoutMovingTheCamera() throws Exception {
        openHome();
        home.map.onMapClickListener.onMapClick(new LatLng(-32.89, -68.845));
        CameraUpdate camera = home.map.camera;
        // The threads alive before the search are recorded so that any new pool thread found
        // afterwards can be laid to the search.
        Set<Thread> before = Thread.getAllStackTraces().keySet();

        binding.homePuntoBuscar.performClick();
        assertEquals(View.VISIBLE, binding.homePuntoProgress.getVisibility());
        assertEquals(View.VISIBLE, binding.homePuntoCancelar.getVisibility());
        assertEquals(View.GONE, binding.homePuntoBuscar.getVisibility());
        awaitSearch();

        // The progress bar's maximum and its final value are both 9, the number of routes checked.
        assertEquals(9, binding.homePuntoProgress.getMax());
        assertEquals(9, binding.homePuntoProgress.getProgress());
        assertEquals(new TreeSet<>(Arrays.asList("10", "11", "21", "33")), drawnRoutes());
        // assertSame shows that the search never replaced the camera update that was set when the
        // point was marked.
        assertSame(camera, home.map.camera);
        assertEquals("4 recorridos", binding.homeCount.getText().toString());

        // The search's own pool lets its threads go once every route is checked.
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            // Executors' default thread factory names its threads with the prefix pool-, so only
            // threads made that way are joined; each one gets up to 5 seconds to end.
            if (!before.contains(thread) && thread.getName().startsWith("pool-")) {
                thread.join(5000);
                assertFalse(thread.getName(), thread.isAlive());
            }
        }
    }

    @Test
    public void cancelStopsTheSearchAndWithoutAPointNothingStarts() {
        openHome();
        binding.homePuntoBuscar.performClick();
        // No point is marked yet, so pressing search shows no progress.
        assertEquals(View.GONE, binding.homePuntoProgress.getVisibility());

        // Holds the search's background work until it has been cancelled.
        List<Runnable> held = new ArrayList<>();
        ShadowPausedAsyncTask.overrideExecutor(held::add);
        home.map.onMapClickListener.onMapClick(new LatLng(-32.89, -68.845));
        binding.homePuntoBuscar.performClick();
        binding.homePuntoCancelar.performClick();
        assertEquals(View.GONE, binding.homePuntoProgress.getVisibility());
        assertEquals(View.GONE, binding.homePuntoCancelar.getVisibility());
        assertEquals(View.VISIBLE, binding.homePuntoBuscar.getVisibility());

        // Exactly one piece of work was queued. Running it after the cancel must draw no polyline
        // and must leave the point card visible.
        assertEquals(1, held.size());
        held.get(0).run();
        idle();
        assertTrue(home.map.polylines.isEmpty());
        assertEquals(View.VISIBLE, binding.homePuntoActual.getVisibility());
    }

    @Test
    public void aRouteIsNearOnlyWithin300MetresOfOneOfItsPoints() {
        DataStore store = DataStore.getInstance(RuntimeEnvironment.getApplication());
        // L12 runs north to south, so no other of its points is nearer than its first one.
        Recorrido l12 = store.getGrupos().get(0).getRecorridos().get(2);
        LatLng start = new LatLng(-32.88, -68.80);
        List<Recorrido> near = new ArrayList<>();
        List<Integer> progress = new ArrayList<>();
        FindRecorridosTask task = new FindRecorridosTask(new DataStore.RecorridosCercanosCallback() {
            @Override
            public void onProgress(int total, int actual) {
                progress.add(actual);
            }

            @Override
            public void onRecorridoCercano(Recorrido recorrido) {
                near.add(recorrido);
            }
        }, store.getGrupos(), 9);

        // Heading 0 puts the point 301 metres due north of the start. With the start as L12's
        // nearest point, the route is just outside the 300-metre limit, so it is not reported.
        new FindRecorridosTask.CheckRecorridoTask(l12, SphericalUtil.computeOffset(start, 301, 0), task).run();
        idle();
        assertTrue(near.isEmpty());
        // At 299 metres the route falls inside the limit and is reported once.
        new FindRecorridosTask.CheckRecorridoTask(l12, SphericalUtil.computeOffset(start, 299, 0), task).run();
        idle();
        assertEquals(Arrays.asList(l12), near);
        // Progress is reported on every check, near or not, counting 1 and then 2 against the
        // total of 9 given to the task.
        assertEquals(Arrays.asList(1, 2), progress);
    }
}
