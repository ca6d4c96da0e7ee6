package androidx.work;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import androidx.work.impl.background.systemalarm.ConstraintProxyUpdateReceiver;

import java.util.Collections;
import java.util.UUID;
import java.util.concurrent.ExecutionException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Background work: the startup initializer that brings up WorkManager, the worker base class and
 * the receiver that switches the constraint proxies. Hidden strings come from key tables the
 * first commit ships empty.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class InfrastructureWorkTest {

    @Test
    public void initializerStopsAtItsHiddenTagBeforeWorkManagerStarts() {
        Context context = RuntimeEnvironment.getApplication();

        ExceptionInInitializerError error = assertThrows(ExceptionInInitializerError.class,
                () -> new WorkManagerInitializer().create(context));

        assertTrue(error.getCause() instanceof ArrayIndexOutOfBoundsException);
        assertThrows(IllegalStateException.class, () -> WorkManager.getInstance(context));
    }

    @Test
    public void workerHandsDoWorkResultToItsFutureAndForegroundInfoFails() throws Exception {
        WorkerParameters params = new WorkerParameters(UUID.randomUUID(), Data.EMPTY,
                Collections.emptyList(), new WorkerParameters.RuntimeExtras(), 1, Runnable::run,
                null, null, null, null);
        Worker worker = new Worker(RuntimeEnvironment.getApplication(), params) {
            @Override
            public Result doWork() {
                return Result.success();
            }
        };

        assertEquals(ListenableWorker.Result.success(), worker.startWork().get());
        ExecutionException failed = assertThrows(ExecutionException.class,
                () -> worker.getForegroundInfoAsync().get());
        assertTrue(failed.getCause() instanceof NoClassDefFoundError);
    }

    @Test
    public void constraintProxyUpdateIntentIsDeliveredToTheDeclaredReceiver() {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = ConstraintProxyUpdateReceiver.newUpdateIntent(context, true, false, true, false);

        assertEquals(new ComponentName(context, ConstraintProxyUpdateReceiver.class), intent.getComponent());
        assertFalse(context.getPackageManager().queryBroadcastReceivers(intent, 0).isEmpty());

        // Another action is only logged: no WorkManager is needed to answer it.
        new ConstraintProxyUpdateReceiver().onReceive(context, new Intent("other"));
    }
}
