/*
 * Starts ads, initializes DataStore and then sends the user to the disclaimer on the first run, or
 * to the map screen on later runs. The splash finishes itself in both cases, so Back does not
 * return to it. DataStore.init runs on every resume, before the first-run check.
 */
package ar.com.zalmeza.mendotranrecorridos;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.MobileAds;

public class SplashActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        MobileAds.initialize(this, getString(R.string.google_ads_id));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Initialized with the application context, so DataStore does not hold on to this activity
        // after it finishes.
        DataStore.init( getApplicationContext() );
        final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        // The flag is saved before leaving, so the disclaimer opens automatically only once, even
        // if the user never gets past it.
        if (!prefs.contains("primeraVez")) {
            prefs.edit()
                    .putBoolean("primeraVez", true)
                    .apply();
            // enviar a disclaimer
            loadDisclaimer();
        } else {
            loadHome();
        }
    }

    private void loadHome() {
        final Intent intent = new Intent(this, HomeActivity.class);
        startActivity(intent);
        finish();
    }

    private void loadDisclaimer() {
        final Intent intent = new Intent(this, DisclaimerActivity.class);
        // EXTRA_INICIO marks this as the launch-time disclaimer rather than one opened from the
        // map screen's info button.
        intent.putExtra(DisclaimerActivity.EXTRA_INICIO, true);
        startActivity(intent);
        finish();
    }
}
