package androidx.work;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ProviderInfo;
import android.os.BatteryManager;
import android.os.Looper;

import androidx.startup.AppInitializer;
import androidx.startup.InitializationProvider;

import androidx.work.impl.background.systemalarm.ConstraintProxyUpdateReceiver;
import androidx.work.impl.workers.ConstraintTrackingWorker;

import java.util.Arrays;
import java.util.Collections;
import java.util.UUID;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowApplication;

/**
 * Background work: the manifest's startup provider and the initializer that brings up WorkManager,
 * the constraint tracking worker that WorkManager creates, the worker base class and the receiver
 * that switches the constraint proxies. Hidden strings come from key tables the first commit ships
 * empty.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class InfrastructureWorkTest {

    private static final String STARTUP_AUTHORITY = "com.welrotec.idproof.androidx-startup";

    // The manifest's startup provider finds WorkManagerInitializer in its meta-data and loads it,
    // which stops at the initializer's hidden tag.
    @Test
    public void manifestStartupProviderRunsTheInitializerUpToItsHiddenTag() {
        Context context = RuntimeEnvironment.getApplication();
        ProviderInfo declared = context.getPackageManager().resolveContentProvider(STARTUP_AUTHORITY, 0);
        assertEquals(InitializationProvider.class.getName(), declared.name);

        ExceptionInInitializerError error = assertThrows(ExceptionInInitializerError.class,
                () -> Robolectric.setupContentProvider(InitializationProvider.class, STARTUP_AUTHORITY));

        assertTrue(error.getCause() instanceof ArrayIndexOutOfBoundsException);
        assertTrue(Arrays.stream(error.getStackTrace()).anyMatch(
                frame -> frame.getClassName().equals(AppInitializer.class.getName())));
    }

    // Past the tag, WorkManager started as the initializer starts it runs a battery-constrained
    // request for ConstraintTrackingWorker, which its default factory creates; the worker stops on
    // its background executor at the hidden key of the delegate's class name.
    @Test
    public void constrainedRequestRunsConstraintTrackingWorkerUpToItsHiddenInputKey() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // This is the app's main process, where WorkManager's greedy scheduler runs work.
        ShadowApplication.setProcessName(context.getApplicationInfo().processName);
        context.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_FULL)
                .putExtra(BatteryManager.EXTRA_LEVEL, 100).putExtra(BatteryManager.EXTRA_SCALE, 100));
        AtomicReference<Throwable> stop = new AtomicReference<>();
        Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, thrown) -> stop.set(thrown));
        OneTimeWorkRequest request = new OneTimeWorkRequest.Builder(ConstraintTrackingWorker.class)
                .setConstraints(new Constraints.Builder().setRequiresBatteryNotLow(true).build()).build();
        try {
            WorkManager.initialize(context, new Configuration(new Configuration.Builder()));
            WorkManager.getInstance(context).enqueue(request);
            long deadline = System.currentTimeMillis() + 30_000;
            while (stop.get() == null && System.currentTimeMillis() < deadline) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(10);
            }
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(previous);
        }

        Throwable thrown = stop.get();
        assertTrue(String.valueOf(thrown), thrown instanceof NoClassDefFoundError);
        assertTrue(Arrays.stream(thrown.getStackTrace()).anyMatch(
                frame -> frame.getClassName().equals(ConstraintTrackingWorker.class.getName())
                        && frame.getMethodName().equals("setupAndRunWork")));
        assertEquals(WorkInfo.State.RUNNING,
                WorkManager.getInstance(context).getWorkInfoById(request.getId()).get().getState());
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
