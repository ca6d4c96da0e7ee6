package com.google.android.gms.measurement.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

/** The measurement flags that the scope's components read: a given value, else the default. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class GoogleMeasurementFlagsTest {
    @After
    public void noScope() {
        zzem.zza = null;
    }

    @Test
    public void givenValueWinsOverTheDefault() {
        assertEquals(Long.valueOf(5L), zzap.zzb.zza(5L));
        assertEquals("http", zzap.zze.zza("http"));
        assertEquals(Long.valueOf(10000L), zzap.zzb.zza(null));
        assertEquals("https", zzap.zze.zza(null));
        assertFalse(zzap.zzcc.zza(null));
    }

    // Once a scope runs, the main thread gets the values held in memory and a worker thread
    // refreshes every flag from its source; flags without a source keep their defaults.
    @Test
    public void runningScopeKeepsDefaultsOfFlagsWithoutSource() throws Exception {
        zzem.zza = new zzw();
        assertEquals(Long.valueOf(86400000L), zzap.zzd.zza(null));
        Long fromWorker = Executors.newSingleThreadExecutor().submit(() -> zzap.zzd.zza(null)).get(5, TimeUnit.SECONDS);
        assertEquals(Long.valueOf(86400000L), fromWorker);
        assertEquals(Integer.valueOf(100), zzap.zzo.zza(null));
    }
}
