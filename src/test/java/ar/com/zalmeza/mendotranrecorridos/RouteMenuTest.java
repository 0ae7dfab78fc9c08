/*
 * Walks through the route menu in the bottom sheet. Checking a group opens its list of routes, and
 * checking a route draws its polylines, selects the route and fits the camera to it. Unchecking
 * removes what was drawn. A single test carries the state through every step, so each assertion
 * depends on the taps made before it.
 */
package ar.com.zalmeza.mendotranrecorridos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ToggleButton;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.util.Arrays;
import java.util.Collections;
import java.util.TreeSet;

import org.junit.Test;

public class RouteMenuTest extends AppScreens {

    @Test
    public void checkingGroupsAndRoutesDrawsThemAndUncheckingRemovesThem() {
        openHome();
        tap(binding.menuBtn);
        BottomSheetBehavior<View> sheet = BottomSheetBehavior.from(binding.menuLayout);
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, sheet.getState());
        // Three groups are listed, and the first group's route list stays hidden until its toggle
        // is checked.
        assertEquals(3, binding.grupoRv.getAdapter().getItemCount());
        ViewGroup grupo1 = (ViewGroup) binding.grupoRv.getChildAt(0);
        ToggleButton grupoToggle = grupo1.findViewById(R.id.nombre_grupo);
        assertEquals("Grupo 1", grupoToggle.getText().toString());
        RecyclerView recorridos = grupo1.findViewById(R.id.recorrido_rv);
        assertEquals(View.GONE, recorridos.getVisibility());

        tap(grupoToggle);
        assertEquals(View.VISIBLE, recorridos.getVisibility());
        assertEquals(3, recorridos.getChildCount());
        ToggleButton l10 = recorridos.getChildAt(0).findViewById(R.id.recorrido_nombre);
        ToggleButton l11 = recorridos.getChildAt(1).findViewById(R.id.recorrido_nombre);
        assertEquals("11", l11.getText().toString());

        // Checking L11 draws two polylines, ida and then vuelta. The ida is the selected one and
        // shows violeta, while the vuelta keeps its own blue at width 4.
        tap(l11);
        assertEquals(2, home.map.polylines.size());
        Polyline ida = home.map.polylines.get(0);
        Polyline vuelta = home.map.polylines.get(1);
        assertEquals(ContextCompat.getColor(home, R.color.violeta), ida.getColor());
        assertEquals(Color.parseColor("#ff1e88e5"), vuelta.getColor());
        assertEquals(4f, vuelta.getWidth(), 0);
        assertEquals(View.VISIBLE, binding.homeRecorridoActual.getVisibility());
        assertEquals("11", binding.homeRecorridoActualNombre.getText().toString());
        assertEquals("Centro Sur", binding.homeRecorridoActualDesc.getText().toString());
        // The count uses the singular for one route; the next step shows the plural for two.
        assertEquals("1 recorrido", binding.homeCount.getText().toString());
        assertEquals(View.VISIBLE, binding.menuLimpiarMapa.getVisibility());
        // The camera is fitted to bounds running from the south-west corner (-32.9, -68.8452) to
        // the north-east corner (-32.88, -68.844), the bounds expected for L11 alone.
        LatLngBounds bounds = home.map.camera.bounds;
        assertEquals(-32.9, bounds.southwest.latitude, 1e-9);
        assertEquals(-68.8452, bounds.southwest.longitude, 1e-9);
        assertEquals(-32.88, bounds.northeast.latitude, 1e-9);
        assertEquals(-68.844, bounds.northeast.longitude, 1e-9);

        // Checking L10 makes it the selected route, which returns L11's ida to its own blue. The
        // bounds widen west to longitude -68.86 so that both routes fit.
        tap(l10);
        assertEquals("2 recorridos", binding.homeCount.getText().toString());
        assertEquals(new TreeSet<>(Arrays.asList("10", "11")), drawnRoutes());
        assertEquals(Color.parseColor("#ff1e88e5"), ida.getColor());
        assertEquals("10", binding.homeRecorridoActualNombre.getText().toString());
        assertEquals(-68.86, home.map.camera.bounds.southwest.longitude, 1e-9);

        // Unchecking the selected L10 removes its line and hides the current-route card, while L11
        // stays drawn.
        tap(l10);
        assertEquals(Collections.singleton("11"), drawnRoutes());
        assertEquals(View.GONE, binding.homeRecorridoActual.getVisibility());

        // Unchecking the group removes the rest and hides the count card. The clear button becomes
        // INVISIBLE, so it keeps its space.
        tap(grupoToggle);
        assertTrue(home.map.polylines.isEmpty());
        assertEquals(View.GONE, recorridos.getVisibility());
        assertEquals(View.GONE, binding.homeCountCard.getVisibility());
        assertEquals(View.INVISIBLE, binding.menuLimpiarMapa.getVisibility());

        tap(described(R.string.cerrar));
        assertEquals(BottomSheetBehavior.STATE_COLLAPSED, sheet.getState());
    }
}
