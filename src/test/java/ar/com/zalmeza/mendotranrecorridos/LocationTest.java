/*
 * Exercises the map's my-location button against Robolectric's shadow LocationManager. With
 * permission granted, a tap starts updates. Without it, the tap asks for permission and updates
 * follow the grant. With no provider enabled, the tap opens the system location settings and
 * updates start on return. Fixes are injected with simulateLocation and checked through the
 * walking marker, the labels, the progress bar, the camera and the search.
 */
package ar.com.zalmeza.mendotranrecorridos;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.View;

import com.google.android.gms.maps.model.Marker;

import java.util.Collections;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLocationManager;

public class LocationTest extends AppScreens {

    private ShadowLocationManager locations() {
        return shadowOf(home.getSystemService(LocationManager.class));
    }

    /**
     * Stamps the fix with the current wall-clock and elapsed-realtime times, so it is delivered as
     * a current location.
     */
    private static Location fix(String provider, double lat, double lon) {
        Location location = new Location(provider);
        location.setLatitude(lat);
        location.setLongitude(lon);
        location.setTime(System.currentTimeMillis());
        location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        return location;
    }

    private Marker walkingMarker() {
        for (Marker marker : home.map.markers) {
            // The walking marker is told apart from other markers by its ic_walk icon; the method
            // throws when no marker has it.
            if (marker.icon.resourceId == R.drawable.ic_walk) {
                return marker;
            }
        }
        throw new AssertionError("no walking marker");
    }

    @Test
    public void oneFixBecomesTheWalkingMarkerAndTheSearchPoint() throws Exception {
        // Granted before the screen opens, so the tap below goes straight to requesting updates.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        openHome();
        described(R.string.mi_ubicacion).performClick();
        // The progress indicator shows while the first fix is awaited.
        assertEquals(View.VISIBLE, binding.localizacionActualProgress.getVisibility());

        // Near L12 alone.
        locations().simulateLocation(fix(LocationManager.GPS_PROVIDER, -32.89, -68.8005));
        // Running the main looper delivers the simulated fix to the activity.
        idle();
        Marker walking = walkingMarker();
        assertEquals(-32.89, walking.getPosition().latitude, 1e-9);
        assertEquals(-68.8005, walking.getPosition().longitude, 1e-9);
        assertEquals(View.VISIBLE, binding.homeUbicacionActualLabel.getVisibility());
        assertEquals(View.GONE, binding.homePuntoSeleccionadoLabel.getVisibility());
        assertEquals(View.INVISIBLE, binding.localizacionActualProgress.getVisibility());
        // assertSame requires the camera to target the marker's own LatLng object, not just an
        // equal position.
        assertSame(walking.getPosition(), home.map.camera.position.target);
        // An empty request list shows that updates stopped once the single fix arrived.
        assertTrue(locations().getLocationRequests(LocationManager.GPS_PROVIDER).isEmpty());

        // The search starts from the fix; awaitSearch waits until the point card hides. Since the
        // fix lies near route 12 only, that route alone is drawn.
        binding.homePuntoBuscar.performClick();
        awaitSearch();
        assertEquals(Collections.singleton("12"), drawnRoutes());
    }

    @Test
    public void withoutPermissionTheButtonAsksForItAndTheFixFollowsTheGrant() {
        openHome();
        described(R.string.mi_ubicacion).performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(home).getLastRequestedPermission();
        assertArrayEquals(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, request.requestedPermissions);
        // Progress stays hidden while the permission answer is pending.
        assertEquals(View.GONE, binding.localizacionActualProgress.getVisibility());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // The grant reaches the activity by calling onRequestPermissionsResult directly, as the
        // system would after the dialog.
        home.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});
        // Updates start after the grant with no second tap.
        assertEquals(View.VISIBLE, binding.localizacionActualProgress.getVisibility());
        locations().simulateLocation(fix(LocationManager.GPS_PROVIDER, -32.89, -68.845));
        idle();
        assertEquals(-68.845, walkingMarker().getPosition().longitude, 1e-9);
    }

    @Test
    public void withNoProviderTheSettingsOpenAndUpdatesStartOnTheWayBack() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        openHome();
        // With both providers off, the tap opens the location settings for a result and no marker
        // appears.
        locations().setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        locations().setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
        described(R.string.mi_ubicacion).performClick();
        ShadowActivity.IntentForResult settings = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, settings.intent.getAction());
        assertTrue(home.map.markers.isEmpty());

        locations().setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        // Network is re-enabled before returning, and the result is RESULT_CANCELED. This shows
        // that the enabled provider, not the result code, decides whether updates start.
        shadowOf(home).receiveResult(settings.intent, Activity.RESULT_CANCELED, null);
        // The fix comes from the network provider, the only one enabled on return.
        locations().simulateLocation(fix(LocationManager.NETWORK_PROVIDER, -32.89, -68.845));
        idle();
        assertEquals(-32.89, walkingMarker().getPosition().latitude, 1e-9);
    }
}
