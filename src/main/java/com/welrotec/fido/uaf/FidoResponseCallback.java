package com.welrotec.fido.uaf;

/**
 * Callback for listening to the execution of a FIDO operation (reception of a {@link FidoResponse}).
 */
public interface FidoResponseCallback {

    /**
     * Called when the processing of a FIDO operation succeeded.
     *
     * @param task     Task that responds to the operation
     * @param response Response received
     */
    void onResponded(FidoResponseTask task, FidoResponse response);

    /**
     * Called when a problem occurred while processing a FIDO operation.
     *
     * @param task      Task that responds to the operation
     * @param exception Root exception (could be an UAF exception)
     */
    void onError(FidoResponseTask task, Exception exception);

}
