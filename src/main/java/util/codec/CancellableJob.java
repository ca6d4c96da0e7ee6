package util.codec;

import java.util.concurrent.CancellationException;

/** A task whose cancellation cause can be queried. */
public interface CancellableJob extends Task3 {

    /**
     * Returns the CancellationException that describes this task's cancellation.
     */
    CancellationException getCancellationException2();
}
