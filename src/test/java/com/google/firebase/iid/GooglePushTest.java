package com.google.firebase.iid;

import static org.junit.Assert.assertThrows;

import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Google services, push messages: how the declared receiver takes a message. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class GooglePushTest {

    /** A message reaching the declared receiver is read through its hidden extra names first. */
    @Test
    public void receivedMessageStopsAtHiddenNames() {
        Context context = RuntimeEnvironment.getApplication();
        Intent message = new Intent("com.google.android.c2dm.intent.RECEIVE");
        assertThrows(LinkageError.class, () -> new FirebaseInstanceIdReceiver().onReceive(context, message));
    }
}
