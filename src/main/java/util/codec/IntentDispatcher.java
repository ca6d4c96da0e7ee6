/*
 * Sends each broadcast intent to a bound service of the app, binding lazily and queueing intents
 * while no binder is connected. process queues a TimeoutGuard, which wraps the intent, its
 * PendingResult and the scheduler, then calls flush. flush drains the queue into the binder, or
 * starts a single bind and waits for onServiceConnected to drain it. Every method that touches
 * queue, binder or binding runs under this object's lock.
 */
package util.codec;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.google.android.gms.common.util.concurrent.NamedThreadFactory;

import java.util.ArrayDeque;
import java.util.Queue;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;

/**
 * Hands the intents of a broadcast to a service of the app bound for the given action, one at a
 * time; each broadcast is held (its PendingResult) until the service is done with its intent or
 * 9 seconds have passed.
 */
public final class IntentDispatcher implements ServiceConnection {
    private final Context context;
    private final Intent serviceIntent;
    private final ScheduledExecutorService scheduler;
    private final Queue<TimeoutGuard> queue = new ArrayDeque<>();
    private TaskBinder binder;
    private boolean binding;

    public IntentDispatcher(Context context, String action) {
        // The application context, when there is one, is used for binding, so the connection does
        // not depend on the caller's context.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.serviceIntent = new Intent(action).setPackage(this.context.getPackageName());
        // With no core threads and core timeout allowed, scheduler threads end after 40 idle
        // seconds.
        ScheduledThreadPoolExecutor executor = new ScheduledThreadPoolExecutor(0,
                new NamedThreadFactory("Firebase-FirebaseInstanceIdServiceConnection"));
        executor.setKeepAliveTime(40L, java.util.concurrent.TimeUnit.SECONDS);
        executor.allowCoreThreadTimeOut(true);
        this.scheduler = executor;
    }

    public final synchronized void process(Intent intent, BroadcastReceiver.PendingResult pendingResult) {
        queue.add(new TimeoutGuard(intent, pendingResult, scheduler));
        flush();
    }

    private void flush() {
        while (!queue.isEmpty()) {
            if (binder == null) {
                // binding stops a second bindService call while one connection is still pending.
                if (!binding) {
                    binding = true;
                    boolean bound;
                    try {
                        bound = context.bindService(serviceIntent, this, Context.BIND_AUTO_CREATE);
                    } catch (SecurityException e) {
                        bound = false;
                    }
                    // If the bind fails or is refused, no callback will come, so every queued
                    // broadcast is released now.
                    if (!bound) {
                        binding = false;
                        finishAll();
                    }
                }
                // Leaves the intents queued for onServiceConnected to send.
                return;
            }
            binder.send(queue.poll());
        }
    }

    private void finishAll() {
        while (!queue.isEmpty()) {
            queue.poll().finish();
        }
    }

    @Override
    public final synchronized void onServiceConnected(ComponentName name, IBinder service) {
        binding = false;
        // Any other IBinder type cannot take intents, so every waiting broadcast is finished.
        if (!(service instanceof TaskBinder)) {
            finishAll();
            return;
        }
        binder = (TaskBinder) service;
        flush();
    }

    @Override
    public final synchronized void onServiceDisconnected(ComponentName name) {
        binder = null;
        // If intents remain, this flush starts a new bind because binding is false.
        flush();
    }
}
