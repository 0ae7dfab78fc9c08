/*
 * Tests the app's launch path. The launcher activity must finish at once and start the disclaimer
 * on a first run or the map on later runs. Launching must also create the "default" notification
 * channel, set the ads app id and load three route groups. A disclaimer opened from the map's info
 * button must only close.
 */
package ar.com.zalmeza.mendotranrecorridos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.widget.Button;

import com.google.android.gms.ads.MobileAds;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class LaunchTest extends AppScreens {

    private final Context context = RuntimeEnvironment.getApplication();

    /** Starts the manifest's launcher activity from the launcher intent; returns what it started. */
    private Intent launch() throws Exception {
        // The activity class is taken from the manifest's launcher intent, so the test follows
        // whichever activity is declared as launcher.
        Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> type = Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class);
        Activity splash = Robolectric.buildActivity(type, launcher).setup().get();
        // The splash finishes itself; the intent it started is pulled from its shadow and returned
        // as the next screen.
        assertTrue(splash.isFinishing());
        return shadowOf(splash).getNextStartedActivity();
    }

    @Test
    public void firstRunShowsTheDisclaimerWhoseButtonOpensTheMap() throws Exception {
        // Cleared beforehand so the equality check below proves that launching sets the app id.
        MobileAds.appId = null;
        Intent next = launch();

        NotificationManager notifications = context.getSystemService(NotificationManager.class);
        assertNotNull(notifications.getNotificationChannel("default"));
        assertEquals(context.getString(R.string.google_ads_id), MobileAds.appId);
        // Three groups, the same count DataStoreTest reads from doc.kml.
        assertEquals(3, DataStore.getInstance(context).getGrupos().size());

        assertEquals(DisclaimerActivity.class.getName(), next.getComponent().getClassName());
        // EXTRA_INICIO marks the first-run disclaimer, whose button reads comenzar and leads on to
        // the map.
        assertTrue(next.hasExtra(DisclaimerActivity.EXTRA_INICIO));
        DisclaimerActivity disclaimer = Robolectric.buildActivity(DisclaimerActivity.class, next).setup().get();
        Button button = disclaimer.findViewById(R.id.disc_accion);
        assertEquals(context.getString(R.string.comenzar), button.getText().toString());

        button.performClick();
        Intent map = shadowOf(disclaimer).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), map.getComponent().getClassName());
        // The disclaimer finishes after starting the map, so going back does not return to it.
        assertTrue(disclaimer.isFinishing());
        home = Robolectric.buildActivity(HomeActivity.class, map).setup().get();
        assertNotNull(home.map);
    }

    @Test
    public void laterRunsGoStraightToTheMap() throws Exception {
        // The first launch uses up the first run within this test, so the second launch must go
        // straight to the map.
        launch();
        Intent next = launch();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void disclaimerFromTheInfoButtonOnlyCloses() {
        openHome();
        // The info button has no id and is found by its content description.
        described(R.string.info).performClick();
        Intent info = shadowOf(home).getNextStartedActivity();
        // Without EXTRA_INICIO the disclaimer's button reads ok instead of comenzar.
        assertFalse(info.hasExtra(DisclaimerActivity.EXTRA_INICIO));

        DisclaimerActivity disclaimer = Robolectric.buildActivity(DisclaimerActivity.class, info).setup().get();
        Button button = disclaimer.findViewById(R.id.disc_accion);
        assertEquals(context.getString(R.string.ok), button.getText().toString());
        button.performClick();
        assertTrue(disclaimer.isFinishing());
        // No activity is started and the map stays open, so closing the disclaimer just uncovers
        // the map.
        assertNull(shadowOf(disclaimer).getNextStartedActivity());
        assertFalse(home.isFinishing());
    }
}
