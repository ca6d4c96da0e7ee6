package com.google.android.gms.internal.firebase_messaging;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.accounts.Account;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.common.AccountPicker;
import com.google.android.gms.stats.GCoreWakefulBroadcastReceiver;
import com.google.firebase.FirebaseApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Random;

/** Google services: the message payload reading, and the common pieces behind hidden names. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class GoogleServicesTest {

    private static byte[] bytes(int size) {
        byte[] data = new byte[size];
        new Random(7).nextBytes(data);
        return data;
    }

    /** A payload longer than the first 8 KiB buffer comes back whole, across the doubled buffers. */
    @Test
    public void payloadIsReadWhole() throws IOException {
        byte[] payload = bytes(40000);
        assertArrayEquals(payload, zzj.zza(new ByteArrayInputStream(payload)));
        assertEquals(0, zzj.zza(new ByteArrayInputStream(new byte[0])).length);
    }

    /** The limited stream ends after 1 MiB + 1 bytes, whatever the source holds. */
    @Test
    public void limitedStreamStopsAtItsCap() throws IOException {
        byte[] source = bytes(1048577 + 100);
        byte[] read = zzj.zza(zzj.zza(new ByteArrayInputStream(source), 10L));
        assertEquals(1048577, read.length);
        assertEquals(source[1048576], read[1048576]);
    }

    /** Both look up their hidden extra names and log tag first; without the tables they stop there. */
    @Test
    public void hiddenNamesStopPickerAndWakefulRelease() {
        Context context = RuntimeEnvironment.getApplication();
        assertThrows(NoClassDefFoundError.class, () -> AccountPicker.newChooseAccountIntent(
                null, new ArrayList<Account>(), new String[0], false, null, null, null, null));
        assertThrows(LinkageError.class,
                () -> GCoreWakefulBroadcastReceiver.completeWakefulIntent(context, new Intent()));
    }

    /** The app's Firebase start (as AuthActivity calls it) stops at the hidden names of its class tables. */
    @Test
    public void firebaseStartStopsAtHiddenNames() {
        Context context = RuntimeEnvironment.getApplication();
        assertThrows(LinkageError.class, () -> FirebaseApp.initializeApp(context));
    }
}
