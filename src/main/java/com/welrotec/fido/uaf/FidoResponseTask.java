package com.welrotec.fido.uaf;

/**
 * Task sending the response of a FIDO operation. The purpose of this task is to cancel the running FIDO operation.
 */
public interface FidoResponseTask {

    /**
     * Cancels the running process. By calling this method, the application will not receive the
     * {@link FidoResponse}
     *
     * @param mayInterruptIfRunning If the thread executing this task should be interrupted; otherwise, in-progress
     *                              tasks are allowed to complete
     * @return false if the task could not be cancelled, typically because it has already completed normally
     */
    boolean cancel(boolean mayInterruptIfRunning);

}
