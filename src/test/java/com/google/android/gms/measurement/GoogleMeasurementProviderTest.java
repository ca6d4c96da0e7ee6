package com.google.android.gms.measurement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.pm.ProviderInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;

/** Analytics: the measurement provider that the manifest declares, and the scope it opens. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GoogleMeasurementProviderTest {
    private static final String AUTHORITY = "com.welrotec.idproof.google_measurement_service";

    // The manifest declares the provider; attaching it runs its onCreate, which opens the
    // measurement scope: the scope's start parameters stop at the hidden name of the context class.
    @Test
    public void manifestProviderOpensTheScopeUpToItsHiddenContextName() {
        Application app = RuntimeEnvironment.getApplication();
        ProviderInfo declared = app.getPackageManager().resolveContentProvider(AUTHORITY, 0);
        assertNotNull(declared);
        assertEquals(AppMeasurementContentProvider.class.getName(), declared.name);
        StringIndexOutOfBoundsException thrown = assertThrows(StringIndexOutOfBoundsException.class,
                () -> Robolectric.setupContentProvider(AppMeasurementContentProvider.class, AUTHORITY));
        StackTraceElement[] trace = thrown.getStackTrace();
        assertTrue(Arrays.stream(trace).anyMatch(frame -> frame.getMethodName().equals("onCreate")
                && frame.getClassName().equals(AppMeasurementContentProvider.class.getName())));
        assertTrue(Arrays.stream(trace).anyMatch(frame -> frame.getMethodName().equals("<init>")
                && frame.getClassName().equals("com.google.android.gms.measurement.internal.zzhc")));
    }
}
