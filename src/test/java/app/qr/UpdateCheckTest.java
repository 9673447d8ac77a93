/*
 * Checks that the splash screen's update check opens Play's immediate update flow only when the
 * store reports an update. The test takes the splash activity's AppUpdateManager and puts the Play
 * library's FakeAppUpdateManager into its manager field. Each answer from the fake then goes to a
 * ResultCallback wrapping an UpdateStateHandler. The main looper is idled before the test asks the
 * fake whether the flow is shown.
 */
package app.qr;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import com.galtevik.qrscanner.barcodescanner.reader.ui.splash.SplashActivity;
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class UpdateCheckTest {

    @Test
    public void anAvailableUpdateStartsTheImmediateFlowAndNoUpdateGoesOn() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        AppUpdateManager update = splash.inAppUpdate;
        // The Play library's own fake stands in for the store behind the splash's update manager.
        FakeAppUpdateManager store = new FakeAppUpdateManager(splash);
        // getDeclaredField and setAccessible let the test write the field whatever its access; if
        // the field is renamed, this throws NoSuchFieldException.
        Field manager = AppUpdateManager.class.getDeclaredField("manager");
        manager.setAccessible(true);
        manager.set(update, store);

        store.setUpdateNotAvailable();
        store.getAppUpdateInfo().addOnSuccessListener(new ResultCallback(0, new UpdateStateHandler(update, 0)));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(store.isImmediateFlowVisible());

        // The 2 is the version code the fake reports as available.
        store.setUpdateAvailable(2);
        store.getAppUpdateInfo().addOnSuccessListener(new ResultCallback(0, new UpdateStateHandler(update, 0)));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(store.isImmediateFlowVisible());
    }
}
