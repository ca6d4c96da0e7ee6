package util.core;

import android.content.Context;

import androidx.work.WorkerParameters;
import androidx.work.impl.workers.ConstraintTrackingWorker;

import util.codec.AppWorker;
import util.codec.Logger3;
import util.codec.SettableFuture;

/**
 * What ConstraintTrackingWorker shares: its log tag, the worker it runs for the work, and the
 * results it settles its future with.
 */
public final class Worker {
    private Worker() {
    }

    public static String getTag() {
        return Logger3.buildTag(ConstraintTrackingWorker.class.getSimpleName());
    }

    /**
     * Creates the worker class named, through its (Context, WorkerParameters) constructor, as the
     * work library's default worker factory does; null when it can't.
     */
    public static AppWorker createWorker(Context context, String className, WorkerParameters params) {
        try {
            return Class.forName(className).asSubclass(AppWorker.class)
                    .getDeclaredConstructor(Context.class, WorkerParameters.class).newInstance(context, params);
        } catch (Exception | LinkageError e) {
            return null;
        }
    }

    public static void setFailed(SettableFuture<AppWorker.Rule> future) {
        future.set(new AppWorker.Rule.DenyRule());
    }

    public static void setRetry(SettableFuture<AppWorker.Rule> future) {
        future.set(new AppWorker.Rule.AllowRule());
    }
}
