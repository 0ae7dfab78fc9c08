/*
 * Drives the home screen's map through the GoogleMap class on the test classpath, whose public
 * fields hold the camera, style, polylines, markers and click listeners. Each test raises a map
 * click by calling the stored listener itself, then checks those fields and the bound views. Every
 * test starts with openHome() before it reads home and binding. The tests cover the first camera
 * and style, the back key with the menu open, selecting a drawn line, marking a point and clearing
 * the map.
 */
package ar.com.zalmeza.mendotranrecorridos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ToggleButton;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import ar.com.zalmeza.mendotranrecorridos.model.Grupo;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;

import org.junit.Test;

public class MapTest extends AppScreens {

    @Test
    public void mapOpensAtTheDefaultCameraStyledWithItsAdAndTutorialOnce() throws Exception {
        openHome();
        CameraPosition camera = home.map.camera.position;
        assertEquals(-32.889406, camera.target.latitude, 1e-9);
        assertEquals(-68.844621, camera.target.longitude, 1e-9);
        // The expected zoom is log2(1000 / 0.5) = log2(2000), about 10.966, and it must match to
        // within 1e-4.
        assertEquals(Math.log(1000 / .5) / Math.log(2), camera.zoom, 1e-4);
        try (InputStream style = home.getResources().openRawResource(R.raw.mapstyle)) {
            // The style applied to the map must be the exact UTF-8 text of R.raw.mapstyle;
            // setMapStyle on this classpath keeps a style only when that text parses as a JSON
            // array.
            assertEquals(new String(style.readAllBytes(), StandardCharsets.UTF_8), home.map.style.json);
        }
        assertNotNull(binding.adView.loadedRequest);
        // The first open counts one tutorial, and the second openHome below expects none, so the
        // tutorial is meant to appear only on the first open.
        assertEquals(1, tutorials(home));

        openHome();
        assertEquals(0, tutorials(home));
    }

    @Test
    public void backClosesTheOpenMenuBeforeLeaving() {
        openHome();
        tap(binding.menuBtn);
        BottomSheetBehavior<View> sheet = BottomSheetBehavior.from(binding.menuLayout);
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, sheet.getState());

        // With the sheet expanded, the first back press only collapses it and leaves the activity
        // running; only the second press finishes it.
        home.onBackPressed();
        idle();
        assertEquals(BottomSheetBehavior.STATE_COLLAPSED, sheet.getState());
        assertFalse(home.isFinishing());

        home.onBackPressed();
        assertTrue(home.isFinishing());
    }

    @Test
    public void clickingALineSelectsItsRouteAndClickingItAgainDeselects() {
        openHome();
        List<Grupo> grupos = DataStore.getInstance(home).getGrupos();
        // The indices below stand for L10, L20 and L32 only if each of these calls adds one
        // polyline, in call order, since addPolyline appends to the list.
        home.onRecorridoCercano(grupos.get(0).getRecorridos().get(0));
        home.onRecorridoCercano(grupos.get(1).getRecorridos().get(0));
        // L32's style has no line style, so it keeps a map line's own black and width.
        home.onRecorridoCercano(grupos.get(2).getRecorridos().get(2));
        Polyline l10 = home.map.polylines.get(0);
        Polyline l20 = home.map.polylines.get(1);
        Polyline l32 = home.map.polylines.get(2);
        int violeta = ContextCompat.getColor(home, R.color.violeta);

        // Selecting L10 paints it violeta at width 10 and z-index 200 so that it draws above the
        // others. It also fills the current-route card with its name and description, and it
        // leaves L32 at its own black and width.
        home.map.onPolylineClickListener.onPolylineClick(l10);
        assertEquals(violeta, l10.getColor());
        assertEquals(10f, l10.getWidth(), 0);
        assertEquals(200f, l10.getZIndex(), 0);
        assertEquals(Color.BLACK, l32.getColor());
        assertEquals(10f, l32.getWidth(), 0);
        assertEquals(View.VISIBLE, binding.homeRecorridoActual.getVisibility());
        assertEquals("10", binding.homeRecorridoActualNombre.getText().toString());
        assertEquals("Centro Norte", binding.homeRecorridoActualDesc.getText().toString());

        // Clicking another line moves the selection: L10 gets back its own colour, width 5 and
        // z-index 0, and the card switches to 20.
        home.map.onPolylineClickListener.onPolylineClick(l20);
        assertEquals(Color.parseColor("#ffe53935"), l10.getColor());
        assertEquals(5f, l10.getWidth(), 0);
        assertEquals(0f, l10.getZIndex(), 0);
        assertEquals("20", binding.homeRecorridoActualNombre.getText().toString());

        // Clicking the selected line again deselects it, which restores its own colour and width
        // and hides the card.
        home.map.onPolylineClickListener.onPolylineClick(l20);
        assertEquals(Color.parseColor("#fffb8c00"), l20.getColor());
        assertEquals(6f, l20.getWidth(), 0);
        assertEquals(View.GONE, binding.homeRecorridoActual.getVisibility());
    }

    @Test
    public void tappingTheMapMarksAPointAndTappingItsMarkerRecentres() {
        openHome();
        // The menu is open, so this first map tap only collapses it and adds no marker.
        tap(binding.menuBtn);
        LatLng point = new LatLng(-32.89, -68.845);
        home.map.onMapClickListener.onMapClick(point);
        idle();
        assertEquals(BottomSheetBehavior.STATE_COLLAPSED, BottomSheetBehavior.from(binding.menuLayout).getState());
        assertTrue(home.map.markers.isEmpty());

        // Two taps at the same point leave exactly one marker, so marking a point does not add to
        // an earlier marker.
        home.map.onMapClickListener.onMapClick(point);
        home.map.onMapClickListener.onMapClick(point);
        assertEquals(1, home.map.markers.size());
        Marker marker = home.map.markers.get(0);
        assertSame(point, marker.getPosition());
        assertEquals(R.drawable.ic_marker, marker.icon.resourceId);
        // The camera must centre on the very LatLng that was tapped, at zoom 15. The point card,
        // its search button and the selected-point label show, while the current-location label
        // hides.
        assertSame(point, home.map.camera.position.target);
        assertEquals(15f, home.map.camera.position.zoom, 0);
        assertEquals(View.VISIBLE, binding.homePuntoActual.getVisibility());
        assertEquals(View.VISIBLE, binding.homePuntoBuscar.getVisibility());
        assertEquals(View.VISIBLE, binding.homePuntoSeleccionadoLabel.getVisibility());
        assertEquals(View.GONE, binding.homeUbicacionActualLabel.getVisibility());
        // By now the count is expected to be 2: one from the first open and one from this first
        // marked point.
        assertEquals(2, tutorials(home));

        // The camera is moved away and the card hidden first, so the marker click can be seen to
        // recentre on the point and show the card again; the click must also return true.
        home.map.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(0, 0), 3));
        binding.homePuntoActual.setVisibility(View.GONE);
        assertTrue(home.map.onMarkerClickListener.onMarkerClick(marker));
        assertSame(point, home.map.camera.position.target);
        assertEquals(View.VISIBLE, binding.homePuntoActual.getVisibility());
        assertEquals(View.VISIBLE, binding.homePuntoSeleccionadoLabel.getVisibility());
    }

    @Test
    public void clearButtonRemovesRoutesMarkersCardsAndChecks() {
        openHome();
        tap(binding.menuBtn);
        // Checking the first group and then its first route draws one polyline, and the menu is
        // closed before a point is marked and a location fix with default coordinates arrives;
        // together these give the two markers counted below.
        ViewGroup grupo1 = (ViewGroup) binding.grupoRv.getChildAt(0);
        ToggleButton grupoToggle = grupo1.findViewById(R.id.nombre_grupo);
        tap(grupoToggle);
        RecyclerView recorridos = grupo1.findViewById(R.id.recorrido_rv);
        tap(recorridos.getChildAt(0).findViewById(R.id.recorrido_nombre));
        tap(described(R.string.cerrar));
        home.map.onMapClickListener.onMapClick(new LatLng(-32.89, -68.845));
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        home.onLocation(fix);
        assertEquals(1, home.map.polylines.size());
        assertEquals(2, home.map.markers.size());

        // Clearing removes every polyline and marker and hides the cards. It makes the clear
        // button INVISIBLE rather than GONE, and it unchecks the group both in its view and in the
        // DataStore model.
        binding.menuLimpiarMapa.performClick();
        idle();
        assertTrue(home.map.polylines.isEmpty());
        assertTrue(home.map.markers.isEmpty());
        assertEquals(View.GONE, binding.homePuntoActual.getVisibility());
        assertEquals(View.GONE, binding.homeRecorridoActual.getVisibility());
        assertEquals(View.GONE, binding.homeCountCard.getVisibility());
        assertEquals(View.INVISIBLE, binding.menuLimpiarMapa.getVisibility());
        assertFalse(grupoToggle.isChecked());
        assertFalse(DataStore.getInstance(home).getGrupos().get(0).isSelected());
    }
}
