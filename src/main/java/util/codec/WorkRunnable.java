package util.codec;

import androidx.work.WorkerParameters;

/**
 * Runnable that hands a request and its runtime extras to a {@link Gate}.
 */
public final class WorkRunnable implements Runnable {

    private final Gate processor;
    private final Session3 request;
    private final WorkerParameters.RuntimeExtras params;

    public WorkRunnable(
            Gate processor,
            Session3 request,
            WorkerParameters.RuntimeExtras params) {
        Preconditions2.requireNonNull(processor, "");
        Preconditions2.requireNonNull(request, "");
        this.processor = processor;
        this.request = request;
        this.params = params;
    }

    @Override
    public final void run() {
        this.processor.process(request, this.params);
    }
}
