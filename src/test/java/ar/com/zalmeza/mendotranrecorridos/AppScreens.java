package ar.com.zalmeza.mendotranrecorridos;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import ar.com.zalmeza.mendotranrecorridos.databinding.ActivityHomeBinding;
import ar.com.zalmeza.mendotranrecorridos.model.Recorrido;

import com.getkeepsafe.taptargetview.TapTargetView;
import com.google.android.gms.maps.model.Polyline;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Set;
import java.util.TreeSet;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Opens the app's screens as Android does, over a DataStore that is read from doc.kml again: the
 * store is a process-wide singleton, which would otherwise carry one test's routes into the next.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppScreens {

    HomeActivity home;
    ActivityHomeBinding binding;

    @Before
    public void resetDataStore() throws Exception {
        Field instance = DataStore.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    void openHome() {
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        binding = DataBindingUtil.findBinding(home.findViewById(R.id.home_map));
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A finger's tap: down and up, so the view is pressed when its click runs. */
    static void tap(View view) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 20, MotionEvent.ACTION_UP, 1, 1, 0));
        idle();
    }

    /** A bound view that carries no id, found as a screen reader finds it. */
    View described(int description) {
        ArrayList<View> found = new ArrayList<>();
        binding.getRoot().findViewsWithText(found, home.getString(description), View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        return found.get(0);
    }

    static int tutorials(Activity activity) {
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        int count = 0;
        for (int i = 0; i < decor.getChildCount(); i++) {
            if (decor.getChildAt(i) instanceof TapTargetView) {
                count++;
            }
        }
        return count;
    }

    /** Lets the search's threads finish and their results reach the map; the point card hides then. */
    void awaitSearch() throws InterruptedException {
        long deadline = System.currentTimeMillis() + 20000;
        while (binding.homePuntoActual.getVisibility() != View.GONE) {
            assertTrue("search did not finish", System.currentTimeMillis() < deadline);
            Thread.sleep(10);
            idle();
        }
    }

    Set<String> drawnRoutes() {
        Set<String> numbers = new TreeSet<>();
        for (Polyline line : home.map.polylines) {
            numbers.add(((Recorrido) line.getTag()).getNombre());
        }
        return numbers;
    }
}
