package com.google.firebase.iid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;

import com.google.firebase.components.ComponentRegistrar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import java.util.List;

import util.codec.ComponentLoader;
import util.codec.IntentBuilder;
import util.codec.LaunchHelper;

/** Google services, push registration and messages: how the receiver and the instance id join the app. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class GooglePushTest {

    /** The manifest names the instance-id registrar, so an app's components include FirebaseInstanceId. */
    @Test
    public void manifestRegistersInstanceId() {
        List<ComponentRegistrar> registrars =
                ComponentLoader.forContext(RuntimeEnvironment.getApplication()).getRegistrars();
        Registrar registrar = null;
        for (ComponentRegistrar candidate : registrars) {
            if (candidate instanceof Registrar) {
                registrar = (Registrar) candidate;
            }
        }
        assertTrue(registrar != null);
        assertSame(FirebaseInstanceId.class,
                registrar.getComponents().get(0).getProvidedTypes().iterator().next());
        assertTrue(registrar.getComponents().get(0).isEager());
    }

    /** A message reaching the declared receiver is read through its hidden extra names first. */
    @Test
    public void receivedMessageStopsAtHiddenNames() {
        Context context = RuntimeEnvironment.getApplication();
        Intent message = new Intent("com.google.android.c2dm.intent.RECEIVE");
        assertThrows(LinkageError.class, () -> new FirebaseInstanceIdReceiver().onReceive(context, message));
    }

    /** A message is queued and the app's messaging service (LaunchHelper, from the manifest) is started. */
    @Test
    public void messageStartsTheMessagingService() {
        Context context = RuntimeEnvironment.getApplication();
        IntentBuilder starter = IntentBuilder.getInstance();
        while (starter.nextIntent() != null) {
            // drain
        }
        Intent message = new Intent("com.google.android.c2dm.intent.RECEIVE");
        assertEquals(-1, IntentBuilder.startService(new Object[]{starter, context, message}, 0, 0, 0));
        Intent started = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(LaunchHelper.class.getName(), started.getComponent().getClassName());
        assertSame(message, starter.nextIntent());
        assertNull(starter.nextIntent());
    }
}
