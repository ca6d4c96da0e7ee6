package util.core;

import androidx.work.ListenableWorker;
import androidx.work.impl.workers.ConstraintTrackingWorker;

import util.codec.Logger3;
import util.codec.SettableFuture;

/**
 * What ConstraintTrackingWorker shares: its log tag and the results it settles its future with.
 */
public final class Worker {
    private Worker() {
    }

    public static String getTag() {
        return Logger3.buildTag(ConstraintTrackingWorker.class.getSimpleName());
    }

    public static void setFailed(SettableFuture<ListenableWorker.Result> future) {
        future.set(ListenableWorker.Result.failure());
    }

    public static void setRetry(SettableFuture<ListenableWorker.Result> future) {
        future.set(ListenableWorker.Result.retry());
    }
}
