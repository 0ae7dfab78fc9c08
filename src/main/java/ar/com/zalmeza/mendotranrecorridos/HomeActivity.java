/*
 * Hosts a Google map that draws, highlights and removes route polylines, and holds a tapped-point
 * marker and a current-location marker that feed a nearby-route search. DataStore is the shared
 * state: it keeps the drawn polylines per Recorrido, and the count card, the clear button and the
 * camera framing are all worked out from what it holds. Routes reach onAgregarRecorrido either
 * from the group list, in which case they are selected and framed, or one at a time from the
 * nearby search (cercano true), in which case they are left unselected. The map field is only set
 * once onMapReady runs, and onAgregarRecorrido, onEliminarRecorrido and limpiarMapa do nothing
 * until then. The bottom-sheet menu and the data-bound Event handlers drive everything else.
 */
package ar.com.zalmeza.mendotranrecorridos;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.location.Location;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentTransaction;

import ar.com.zalmeza.mendotranrecorridos.databinding.ActivityHomeBinding;
import ar.com.zalmeza.mendotranrecorridos.location.LocationHelper;
import ar.com.zalmeza.mendotranrecorridos.model.Grupo;
import ar.com.zalmeza.mendotranrecorridos.model.Recorrido;

import com.getkeepsafe.taptargetview.TapTarget;
import com.getkeepsafe.taptargetview.TapTargetSequence;
import com.getkeepsafe.taptargetview.TapTargetView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.GoogleMapOptions;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.util.List;

/**
 * Map screen that also receives the callbacks from the map, the group list, the nearby search and
 * the location helper. latLngABuscar holds whichever was set last: the tapped point or the current
 * location. Clearing the map drops it with the markers.
 */
public class HomeActivity extends AppCompatActivity implements OnMapReadyCallback, GoogleMap.OnPolylineClickListener, GrupoAdapter.SeleccionGrupoListener, DataStore.RecorridosCercanosCallback, GoogleMap.OnMapClickListener, LocationHelper.LocationListener, GoogleMap.OnMarkerClickListener {

    private ActivityHomeBinding binding;
    /**
     * Null until onMapReady hands over the map from the asynchronously loaded fragment.
     */
    protected GoogleMap map;
    private LatLng latLngABuscar;
    /**
     * Marker for the point the user tapped. It is removed and nulled when a route is highlighted
     * or the map is cleared.
     */
    private Marker puntoActual;
    /**
     * Route whose details card is shown and whose polyline is highlighted. It is compared by
     * reference, so only the same Recorrido instance counts as already selected.
     */
    private Recorrido recorridoActual;
    private GrupoAdapter grupoAdapter;
    private LocationHelper locationHelper;
    /**
     * Marker for the last location fix. It is replaced on each new fix.
     */
    private Marker miUbicacion;

    /**
     * Null until the menu is first opened, which is why every use checks it first.
     */
    BottomSheetBehavior sheetBehavior;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_home);
        binding.setEvent(new Event());

        // The map arrives later through onMapReady, so map is still null when onCreate returns.
        cargarMapa();

        cargarPublicidad();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (grupoAdapter != null) {
            grupoAdapter.limpiar();
        }
        // Drops the polylines recorded in DataStore together with this screen, so its route count
        // and framing no longer include lines of this map.
        DataStore.getInstance(this).clearPolylines();
    }

    @Override
    protected void onResume() {
        super.onResume();
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        // The flag is written before the sequence starts, so the tutorial runs at most once, even
        // if the user leaves it halfway.
        if (!prefs.contains("tutorial")) {
            prefs.edit()
                    .putBoolean("tutorial", true)
                    .apply();
            // iniciar tutorial
            new TapTargetSequence(this)
                    .targets(
                            TapTarget.forView(binding.menuBtn, "Toc\u00e1 ac\u00e1 para ver la lista de recorridos")
                                    .transparentTarget(true)
                                    .dimColor(R.color.black)
                                    .titleTextSize(18)
                            ,
                            TapTarget.forBounds(new Rect(100, 200, 200, 300), "Toc\u00e1 en el mapa para marcar una ubicaci\u00f3n")
                    )
                    .start();
        }
    }

    private void cargarPublicidad() {
        AdRequest adRequest = new AdRequest.Builder().build();
        binding.adView.loadAd(adRequest);
    }

    private void cargarMapa() {
        // The camera start position and the hidden map toolbar are passed as fragment options, so
        // the map opens already positioned instead of jumping there after it loads.
        SupportMapFragment mapFragment = SupportMapFragment.newInstance(configurarEstadoInicial());
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.home_map, mapFragment);
        transaction.commit();

        // Registers this activity to receive the map in onMapReady once the fragment has created
        // it.
        mapFragment.getMapAsync(this);
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        map = googleMap;

        googleMap.setMapStyle(MapStyleOptions.loadRawResourceStyle(this, R.raw.mapstyle));
        // Registering these three listeners sends polyline, map and marker taps back to this
        // activity's handlers.
        googleMap.setOnPolylineClickListener(this);
        googleMap.setOnMapClickListener(this);
        googleMap.setOnMarkerClickListener(this);
    }

    protected GoogleMapOptions configurarEstadoInicial() {
        GoogleMapOptions options = new GoogleMapOptions();
        options.mapToolbarEnabled(false)
                .camera(getDefaultCameraPosition());

        return options;
    }

    private CameraPosition getDefaultCameraPosition() {
        return new CameraPosition.Builder()
                .target(new LatLng(-32.889406, -68.844621))
                .zoom(km2zoom(.5D,1000D))
                .build();
    }

    /**
     * Returns log2(mapwidth / maxkm). For example, km2zoom(0.5, 1000) gives log2(2000), about
     * 10.97, which is the zoom used for the default camera.
     */
    public float km2zoom(double maxkm, double mapwidth) {
        return (float) (Math.log10(mapwidth / maxkm) / Math.log10(2));
    }

    /**
     * Frames every point of every polyline in DataStore, or falls back to the default camera when
     * none is drawn. It needs the first polyline to have at least one point, because that point
     * seeds the min and max values.
     */
    private void centrarMapa() {
        List<Polyline> polylines = DataStore.getInstance(this).getPolylines();
        if (polylines.isEmpty()) {
            map.animateCamera(CameraUpdateFactory.newCameraPosition(getDefaultCameraPosition()));
            return;
        }

        LatLng primerPunto = polylines.get(0).getPoints().get(0);
        double maxlat = primerPunto.latitude;
        double minlat = primerPunto.latitude;
        double maxlon = primerPunto.longitude;
        double minlon = primerPunto.longitude;

        for (Polyline polyline : DataStore.getInstance(this).getPolylines()) {
            for (LatLng punto : polyline.getPoints()) {
                maxlat = (punto.latitude > maxlat) ? punto.latitude : maxlat;
                minlat = (punto.latitude < minlat) ? punto.latitude : minlat;
                maxlon = (punto.longitude > maxlon) ? punto.longitude : maxlon;
                minlon = (punto.longitude < minlon) ? punto.longitude : minlon;
            }
        }

        // The corners are the smallest and largest latitude and longitude found. For example,
        // points (-32.9, -68.8) and (-32.8, -68.9) give a south-west corner of (-32.9, -68.9) and
        // a north-east corner of (-32.8, -68.8). The camera then keeps 20 px of padding.
        LatLngBounds bounds = new LatLngBounds(new LatLng(minlat, minlon), new LatLng(maxlat, maxlon));
        map.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, 20));
    }

    /**
     * Toggles the details card. Passing null or the route already selected clears it. Choosing
     * another route fills it in and hides the point panel. Polyline styling is left to the
     * callers.
     */
    public void seleccionarRecorrido(Recorrido recorrido) {
        if( recorrido == recorridoActual || recorrido == null) {
            recorridoActual = null;
            binding.homeRecorridoActualNombre.setText(null);
            binding.homeRecorridoActualDesc.setText(null);
            binding.homeRecorridoActual.setVisibility(View.GONE);
        } else {
            recorridoActual = recorrido;
            binding.homeRecorridoActualNombre.setText(recorrido.getNombre());
            binding.homeRecorridoActualDesc.setText(recorrido.getDescripcion());
            binding.homeRecorridoActual.setVisibility(View.VISIBLE);
            binding.homePuntoActual.setVisibility(View.GONE);
        }
    }

    @Override
    public void onAgregarRecorrido(Recorrido recorrido, boolean cercano) {
        if (map == null) return;

        // One Recorrido can yield several polylines. Each one is added to the map and registered
        // in DataStore under that route.
        List<PolylineOptions> options = recorrido.buildPolylineOptions(this);
        for (PolylineOptions option : options) {
            Polyline polyline = map.addPolyline(option);
            DataStore.getInstance(this).addPolyline(recorrido, polyline);

            // Only the first line is clicked: clicking a second line of the same route would
            // deselect it again.
            if( !cercano && recorrido != recorridoActual ) {
                onPolylineClick(polyline);
            }
        }

        binding.menuLimpiarMapa.setVisibility(View.VISIBLE);
        int count = DataStore.getInstance(this).getRecorridoCount();
        // The singular string is used unless the DataStore holds lines of more than one route.
        binding.homeCount.setText(getString((count>1) ? R.string.recorridos_count : R.string.recorridos_count_1, count));
        binding.homeCountCard.setVisibility(View.VISIBLE);

        // Nearby results arrive one by one, so the camera is not moved for them. Re-framing on
        // every result would keep the camera moving.
        if( !cercano ) {
            centrarMapa();
        }
    }

    @Override
    public void onEliminarRecorrido(Recorrido recorrido) {
        if (map == null) return;

        // The selection is cleared first so that the details card never shows a route whose lines
        // are gone.
        if (recorrido == recorridoActual) {
            seleccionarRecorrido(null);
        }

        DataStore.getInstance(this).removePolyline(recorrido);
        if (DataStore.getInstance(this).getRecorridoCount() == 0) {
            binding.menuLimpiarMapa.setVisibility(View.INVISIBLE);
            binding.homeCountCard.setVisibility(View.GONE);
        }
        // Re-frames on the routes that are left, or goes back to the default camera if none
        // remain.
        centrarMapa();
    }

    /**
     * Resets the map completely: routes, both markers and the search point. Afterwards the nearby
     * search does nothing until a new point is tapped or a location arrives.
     */
    public void limpiarMapa() {
        if (map == null) return;

        limpiarRecorridos();

        if (miUbicacion != null) {
            miUbicacion.remove();
            miUbicacion = null;
        }
        if (puntoActual != null) {
            puntoActual.remove();
            puntoActual = null;
        }
        latLngABuscar = null;
        binding.homePuntoActual.setVisibility(View.GONE);
    }

    /**
     * Unlike onEliminarRecorrido, this neither moves the camera nor touches the markers or
     * latLngABuscar, which is why the nearby search calls it before running.
     */
    public void limpiarRecorridos() {
        DataStore.getInstance(this).clearPolylines();
        if (grupoAdapter != null) {
            grupoAdapter.limpiar();
        }
        binding.menuLimpiarMapa.setVisibility(View.INVISIBLE);
        binding.homeCountCard.setVisibility(View.GONE);
        seleccionarRecorrido(null);
    }

    @Override
    public void onPolylineClick(Polyline polyline) {
        // Polylines without a tag are ignored, because the tag is cast to Recorrido further down.
        if (polyline.getTag() == null) return;
        if (polyline.getPoints().isEmpty()) return;

        // Restores the normal styling on all stored polylines, so at most one route looks
        // highlighted. It also keeps the width doubling below from compounding.
        DataStore.getInstance(this).resetPolylineAttributes();

        if( polyline.getTag() == recorridoActual) {
            // seleccione y deseleccione
            seleccionarRecorrido(null);
            return;
        }

        // Only the tapped-point marker is removed. latLngABuscar keeps its value.
        if (puntoActual != null) {
            puntoActual.remove();
            puntoActual = null;
        }
        Recorrido recorrido = (Recorrido) polyline.getTag();

        polyline.setColor(ContextCompat.getColor(this, R.color.violeta));
        // Doubles the width it has just been reset to, and the z-index of 200 draws the line above
        // the others.
        polyline.setWidth(polyline.getWidth() * 2);
        polyline.setZIndex(200);

        seleccionarRecorrido(recorrido);
    }

    @Override
    public void onEliminarGrupo(Grupo grupo) {
        // Each route is removed on its own, so the camera is re-framed once per route in the
        // group.
        for (Recorrido recorrido : grupo.getRecorridos()) {
            onEliminarRecorrido(recorrido);
        }
    }

    @Override
    public void onRecorridoCercano(Recorrido recorrido) {
        // Nearby-search results come through here with cercano true, so they are drawn without
        // being selected or framed.
        onAgregarRecorrido(recorrido, true);
    }

    @Override
    public void onProgress(int maxProgress, int currentProgress) {
        binding.homePuntoProgress.setMax(maxProgress);
        binding.homePuntoProgress.setProgress(currentProgress);

        // The search counts as finished when the current progress reaches the maximum (for example
        // 40 of 40), and the point panel is then hidden.
        if (maxProgress == currentProgress) {
            binding.homePuntoActual.setVisibility(View.GONE);
        }
    }

    @Override
    public void onMapClick(LatLng point) {
        // While the menu is open, a map tap only closes it and places no marker.
        if( sheetBehavior!=null && sheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            hideMenuDialog();
            return;
        }

        if (puntoActual != null) {
            puntoActual.remove();
        }

        if( sheetBehavior!=null && sheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            hideMenuDialog();
            return;
        }

        // The tapped point replaces any location fix as the place the nearby search will use.
        latLngABuscar = point;
        puntoActual = map.addMarker(new MarkerOptions().icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_marker)).position(point));
        centrarMarker(puntoActual);

        binding.homePuntoSeleccionadoLabel.setVisibility(View.VISIBLE);
        binding.homeUbicacionActualLabel.setVisibility(View.GONE);


        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        // Shown only the first time a point is placed, using the same write-first flag as the main
        // tutorial.
        if (!prefs.contains("tutorial_punto")) {
            prefs.edit()
                    .putBoolean("tutorial_punto", true)
                    .apply();
            // iniciar tutorial
            TapTargetView.showFor(this, TapTarget.forView(binding.homePuntoBuscar, "Toc\u00e1 ac\u00e1 para buscar recorridos que pasen cerca").transparentTarget(true).dimColor(R.color.black).outerCircleAlpha(0.4f));
        }
    }

    /**
     * Clears the route selection, zooms to level 15 over 200 ms and puts the point panel back in
     * its idle state, with the search button shown and the progress and cancel controls hidden.
     */
    private void centrarMarker(Marker marker) {
        seleccionarRecorrido(null);
        map.animateCamera(CameraUpdateFactory.newLatLngZoom(marker.getPosition(), 15), 200, null);
        binding.homePuntoProgress.setVisibility(View.GONE);
        binding.homePuntoCancelar.setVisibility(View.GONE);
        binding.homePuntoBuscar.setVisibility(View.VISIBLE);
        binding.homePuntoActual.setVisibility(View.VISIBLE);
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // Markers are matched by id. Returning true consumes the tap for the two own markers, so
        // the map's default marker handling does not run. Any other marker returns false and is
        // left to the map.
        if ((puntoActual != null && marker.getId().equals(puntoActual.getId()))
         || (miUbicacion != null && marker.getId().equals(miUbicacion.getId()))) {
            centrarMarker(marker);
            if( puntoActual != null && marker.getId().equals(puntoActual.getId()) ) {
                binding.homePuntoSeleccionadoLabel.setVisibility(View.VISIBLE);
                binding.homeUbicacionActualLabel.setVisibility(View.GONE);
            } else {
                binding.homePuntoSeleccionadoLabel.setVisibility(View.GONE);
                binding.homeUbicacionActualLabel.setVisibility(View.VISIBLE);
            }
            return true;
        }
        return false;
    }

    @Override
    public void onLocation(Location location) {
        if( location == null ) {
            return;
        }

        if( miUbicacion != null ) {
            miUbicacion.remove();
        }

        // The location fix becomes the search point, replacing any tapped point.
        latLngABuscar = new LatLng(location.getLatitude(), location.getLongitude());
        miUbicacion = map.addMarker(new MarkerOptions().icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_walk)).position(latLngABuscar));

        binding.localizacionActualProgress.setVisibility(View.INVISIBLE);
        centrarMarker(miUbicacion);

        binding.homePuntoSeleccionadoLabel.setVisibility(View.GONE);
        binding.homeUbicacionActualLabel.setVisibility(View.VISIBLE);

        // Updates stop after the first fix, so each request gives a single location.
        if( locationHelper != null ) {
            locationHelper.stop();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if( locationHelper != null ) {
            locationHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);

            // Location updates start only here or in onCentrarLocalizacionActual, and only once
            // permissions are granted.
            if(locationHelper.isLocationPermissionsOk()) {
                locationHelper.start();
                binding.localizacionActualProgress.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        if( locationHelper != null ) {
            // Forwards the result so LocationHelper can handle results of requests it started.
            locationHelper.onActivityResult( requestCode, resultCode, data );
        }
    }

    public void showMenuDialog(List<Grupo> grupos) {
        // A new adapter is built on each opening, with this activity as its listener, so the group
        // list reflects DataStore at that moment.
        grupoAdapter = new GrupoAdapter();
        grupoAdapter.setGrupos(grupos);
        grupoAdapter.setListener(this);

        binding.grupoRv.setAdapter(grupoAdapter);

        sheetBehavior = BottomSheetBehavior.from(binding.menuLayout);
        sheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }

    public void hideMenuDialog() {
        if (sheetBehavior != null) {
            sheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        }
    }

    private void loadDisclaimer() {
        Intent intent = new Intent(this, DisclaimerActivity.class);
        startActivity(intent);
    }

    /**
     * Click handlers bound to the layout through binding.setEvent. Each one takes a View so it
     * fits a data-binding click listener.
     */
    public class Event {

        public void onOpenMenu(View view) {
            showMenuDialog(DataStore.getInstance(HomeActivity.this).getGrupos());
        }

        public void onCloseMenu(View view) {
            hideMenuDialog();
        }

        public void onLimpiarMapa(View view) {
            limpiarMapa();
        }

        public void onInfo(View view) {
            loadDisclaimer();
        }

        public void onCentrarLocalizacionActual(View view) {
            if( locationHelper == null ) {
                // The helper is created lazily on first use, and repeated taps while updates are
                // running are ignored.
                locationHelper = LocationHelper.with(HomeActivity.this, HomeActivity.this);
            }

            if( locationHelper.isRequestingLocationUpdates() ) {
                return;
            }

            if(locationHelper.isLocationPermissionsOk()) {
                locationHelper.start();
                binding.localizacionActualProgress.setVisibility(View.VISIBLE);
            }

            // If an earlier fix exists, the camera moves to it right away while any new fix is
            // still pending.
            if( miUbicacion != null ) {
                centrarMarker(miUbicacion);
                binding.homePuntoSeleccionadoLabel.setVisibility(View.GONE);
                binding.homeUbicacionActualLabel.setVisibility(View.VISIBLE);
            }
        }

        public void onBuscarRecorridosCercanos(View view) {
            if( latLngABuscar == null ) {
                return;
            }

            // Earlier routes are cleared so that only the results of this search are on the map.
            limpiarRecorridos();
            DataStore.getInstance(HomeActivity.this).findRecorridos(latLngABuscar, HomeActivity.this);

            binding.homePuntoBuscar.setVisibility(View.GONE);
            // Progress is reset to 0 before it is shown, so the bar does not show the previous
            // search.
            binding.homePuntoProgress.setProgress(0);
            binding.homePuntoProgress.setVisibility(View.VISIBLE);
            binding.homePuntoCancelar.setVisibility(View.VISIBLE);
        }

        public void onCancelarBusqueda(View view) {
            DataStore.getInstance(HomeActivity.this).cancelarBusqueda();

            binding.homePuntoProgress.setVisibility(View.GONE);
            binding.homePuntoCancelar.setVisibility(View.GONE);
            binding.homePuntoBuscar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open menu, and only leaves the screen when the menu is already
        // closed.
        if( sheetBehavior!=null && sheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            hideMenuDialog();
        } else {
            super.onBackPressed();
        }
    }
}
