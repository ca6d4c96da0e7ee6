package com.google.android.gms.measurement.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;

/** What the app sends to the measurement service: each value arrives in its own field. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class GoogleMeasurementParcelsTest {
    private static <T> T roundTrip(Parcelable value, Parcelable.Creator<T> creator) {
        Parcel parcel = Parcel.obtain();
        try {
            value.writeToParcel(parcel, 0);
            parcel.setDataPosition(0);
            return creator.createFromParcel(parcel);
        } finally {
            parcel.recycle();
        }
    }

    // The app's metadata as its callers build it (version code after version name) is read back
    // by the service's reader field by field.
    @Test
    public void appMetadataKeepsEveryFieldAcrossTheParcel() {
        zzm sent = new zzm("com.example.app", "1:123:android:abc", "2.1", 21L, "com.android.vending", 1000L,
                77L, null, true, false, "instance", 5L, 6L, 7, true, false, true, "ca-app-pub", Boolean.TRUE, 9L,
                Arrays.asList("a", "b"), "G-1");
        zzm read = roundTrip(sent, zzm.CREATOR);
        assertEquals("com.example.app", read.zza);
        assertEquals("1:123:android:abc", read.zzb);
        assertEquals("2.1", read.zzc);
        assertEquals("com.android.vending", read.zzd);
        assertEquals(1000L, read.zze);
        assertEquals(77L, read.zzf);
        assertNull(read.zzg);
        assertTrue(read.zzh);
        assertEquals(21L, read.zzj);
        assertEquals("instance", read.zzk);
        assertEquals(5L, read.zzl);
        assertEquals(6L, read.zzm);
        assertEquals(7, read.zzn);
        assertEquals("ca-app-pub", read.zzr);
        assertEquals(Boolean.TRUE, read.zzs);
        assertEquals(9L, read.zzt);
        assertEquals(Arrays.asList("a", "b"), read.zzu);
        assertEquals("G-1", read.zzv);
    }

    // A conditional property carries its user property and its events, with their parameters.
    @Test
    public void conditionalPropertyCarriesItsPropertyAndEvents() {
        Bundle params = new Bundle();
        params.putLong("value", 3L);
        zzan triggered = new zzan("purchase", new zzam(params), "app", 1234L);
        zzkl property = new zzkl("plan", 50L, "gold", "app");
        zzv sent = new zzv("com.example.app", "app", property, 10L, true, "purchase", null, 60000L, triggered,
                86400000L, null);
        zzv read = roundTrip(sent, zzv.CREATOR);
        assertEquals("com.example.app", read.zza);
        assertEquals("app", read.zzb);
        assertEquals("plan", read.zzc.zza);
        assertEquals("gold", read.zzc.zzd);
        assertEquals(10L, read.zzd);
        assertTrue(read.zze);
        assertEquals("purchase", read.zzf);
        assertNull(read.zzg);
        assertEquals(60000L, read.zzh);
        assertEquals("purchase", read.zzi.zza);
        assertEquals(3L, read.zzi.zzb.zzb().getLong("value"));
        assertEquals(1234L, read.zzi.zzd);
        assertEquals(86400000L, read.zzj);
        assertNull(read.zzk);
    }
}
