package ar.com.zalmeza.mendotranrecorridos.location;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.provider.Settings;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's location from the platform's LocationManager, through the GPS and network providers.
 * The activity forwards its permission and activity results here.
 */
public class LocationHelper {

    public static final int REQUEST_PERMISSIONS = 1001;
    public static final int REQUEST_LOCATION_SETTINGS = 1002;

    private final Activity activity;
    private final LocationListener listener;
    private final LocationManager locationManager;
    private boolean permissionsOk;
    private boolean requestingLocationUpdates;

    private final android.location.LocationListener providerListener = new android.location.LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            listener.onLocation(location);
        }

        // Abstract before API 29, so they stay for older devices.
        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    };

    private LocationHelper(Activity activity, LocationListener listener) {
        this.activity = activity;
        this.listener = listener;
        this.locationManager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        this.permissionsOk = ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Asks for the fine location permission when it is missing; the answer arrives through
     * onRequestPermissionsResult.
     */
    public static LocationHelper with(Activity activity, LocationListener listener) {
        LocationHelper helper = new LocationHelper(activity, listener);
        if (!helper.permissionsOk) {
            ActivityCompat.requestPermissions(activity,
                    new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, REQUEST_PERMISSIONS);
        }
        return helper;
    }

    public boolean isLocationPermissionsOk() {
        return permissionsOk;
    }

    public boolean isRequestingLocationUpdates() {
        return requestingLocationUpdates;
    }

    /**
     * Requests updates from every enabled provider. With none enabled, the system's location
     * settings open instead, and onActivityResult starts the updates on the way back.
     */
    public void start() {
        List<String> providers = enabledProviders();
        if (providers.isEmpty()) {
            activity.startActivityForResult(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS),
                    REQUEST_LOCATION_SETTINGS);
            return;
        }
        for (String provider : providers) {
            locationManager.requestLocationUpdates(provider, 0, 0, providerListener);
        }
        requestingLocationUpdates = true;
    }

    public void stop() {
        locationManager.removeUpdates(providerListener);
        requestingLocationUpdates = false;
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == REQUEST_PERMISSIONS) {
            permissionsOk = grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED;
        }
    }

    /**
     * The settings screen returns no result code of its own, so only the providers are checked.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_LOCATION_SETTINGS && !enabledProviders().isEmpty()) {
            start();
        }
    }

    private List<String> enabledProviders() {
        List<String> providers = new ArrayList<>();
        for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
            if (locationManager.isProviderEnabled(provider)) {
                providers.add(provider);
            }
        }
        return providers;
    }

    public interface LocationListener {
        void onLocation(Location location);
    }
}
