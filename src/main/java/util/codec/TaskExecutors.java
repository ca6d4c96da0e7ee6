package util.codec;

import com.google.android.gms.common.util.concurrent.NamedThreadFactory;

import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Executors for the instance-id tasks.
 */
public final class TaskExecutors {
    private TaskExecutors() {
    }

    /** One thread at most, ended after 30 idle seconds. */
    public static Executor createThreadPool() {
        return new ThreadPoolExecutor(0, 1, 30L, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>(),
                new NamedThreadFactory("firebase-iid-executor"));
    }
}
