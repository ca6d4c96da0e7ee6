/*
 * Adds to Executor one boolean query, isIdle, whose meaning is left to each implementation.
 */
package util.codec;

import java.util.concurrent.Executor;

public interface ControlledExecutor
extends Executor {
    public boolean isIdle();
}
