/*
 * Wraps a Processor, a request string and optional runtime extras as a Runnable, so a startWork
 * call can be handed to an executor and run later.
 */
package util.codec;

import androidx.work.WorkerParameters;
import androidx.work.impl.Processor;

/**
 * Runnable that hands a request and its runtime extras to a {@link Processor}.
 */
public final class WorkRunnable implements Runnable {

    private final Processor processor;
    private final String request;
    private final WorkerParameters.RuntimeExtras params;

    public WorkRunnable(
            Processor processor,
            String request,
            WorkerParameters.RuntimeExtras params) {
        Preconditions2.requireNonNull(processor, "");
        Preconditions2.requireNonNull(request, "");
        this.processor = processor;
        this.request = request;
        // params is stored without a null check, unlike processor and request.
        this.params = params;
    }

    @Override
    public final void run() {
        this.processor.startWork(request, this.params);
    }
}
