package com.welrotec.idproof;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.welrotec.idproof.views.activities.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

import java.util.Arrays;

import util.codec.OrientationApp;

/** The app's start: the manifest's launcher under the manifest's application. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /** OrientationApp as far as its onCreate runs: up to the hidden name of the sensor service. */
    public static class StartedApp extends OrientationApp {
        @Override
        public void onCreate() {
            try {
                super.onCreate();
            } catch (StringIndexOutOfBoundsException hiddenName) {
                // the emptied string table: the sensor registration does not run
            }
        }
    }

    // The manifest's application is created first; its onCreate stops at the hidden string.
    @Test
    @LazyApplication(LazyLoad.ON)
    public void manifestApplicationStopsAtItsHiddenSensorName() {
        StringIndexOutOfBoundsException thrown = assertThrows(StringIndexOutOfBoundsException.class,
                () -> Robolectric.buildActivity(SplashActivity.class).setup());
        assertTrue(Arrays.stream(thrown.getStackTrace()).anyMatch(frame -> frame.getMethodName().equals("onCreate")
                && frame.getClassName().equals(OrientationApp.class.getName())));
    }

    // The launcher that the manifest names enables the app and hands its intent on to AuthActivity.
    @Test
    @Config(application = StartedApp.class)
    public void launcherEnablesTheAppAndOpensAuthActivity() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        assertSame(app, OrientationApp.getInstance());
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> launcher =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity splash = Robolectric.buildActivity(launcher, launch).setup().get();

        assertTrue(((OrientationApp) app).getEnabled());
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals("util.codec.AuthActivity", next.getComponent().getClassName());
        assertEquals(Intent.ACTION_MAIN, next.getAction());
        assertTrue(splash.isFinishing());
    }
}
