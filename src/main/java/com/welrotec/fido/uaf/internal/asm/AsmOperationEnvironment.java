package com.welrotec.fido.uaf.internal.asm;

import android.content.Context;

import com.welrotec.fido.uaf.authenticator.Authenticator;
import com.welrotec.fido.uaf.internal.FidoUiCallbacks;
import com.welrotec.fido.uaf.internal.client.port.ClientAsmPort;

/**
 * {@link AsmOperationEnvironment} serves as a facade for ASM operations. It provides access to the context,
 * completion callback, ui callbacks and authenticator instance provided by the operation initiator.
 */
class AsmOperationEnvironment {


    /**
     * Android's global {@link Context}.
     */
    private final Context context;

    /**
     * May be null: nothing checks it, and the context-only builder never sets it.
     */
    private final Authenticator authenticator;
    private final ClientAsmPort.Callback completionCallback;
    private final FidoUiCallbacks uiCallbacks;


    Context getAndroidContext() {
        final Context retval = context;
        return retval;
    }

    Authenticator getAuthenticator() {
        final Authenticator retval = authenticator;
        return retval;
    }

    ClientAsmPort.Callback getCompletionCallback() {
        return completionCallback;
    }

    FidoUiCallbacks getUiCallbacks() {
        final FidoUiCallbacks retval = uiCallbacks;
        return retval;
    }

    /**
     * Only the two callbacks are required here, and an IllegalArgumentException at build time
     * rejects a missing one. Context and authenticator are copied unchecked.
     */
    private AsmOperationEnvironment(final Builder builder) {
        context = builder.context;
        completionCallback = builder.completionCallback;
        uiCallbacks = builder.uiCallbacks;
        authenticator = builder.authenticator;
        if (completionCallback == null) {
            throw new IllegalArgumentException();
        }
        if (uiCallbacks == null) {
            throw new IllegalArgumentException();
        }
    }

    static class Builder {

        private Context context;
        private Authenticator authenticator;
        private ClientAsmPort.Callback completionCallback;
        private FidoUiCallbacks uiCallbacks;

        /**
         * Copies all four values from the port's environment without checking them, so a null
         * callback surfaces only when build() throws.
         */
        Builder(final ClientAsmPort.OperationEnvironment operationEnvironment) {
            this.context = operationEnvironment.getAndroidContext();
            this.completionCallback = operationEnvironment.getCallback();
            this.uiCallbacks = operationEnvironment.getUiCallbacks();
            this.authenticator = operationEnvironment.getAuthenticator();
        }

        /**
         * A builder made this way has no callbacks or authenticator, so uiCallbacks() and
         * completionCallback() must both be called before build(), or build() throws.
         */
        Builder(final Context context) {
            if (context == null) {
                throw new IllegalArgumentException();
            } else {
                this.context = context;
            }
        }

        /**
         * Provide an FidoUiCallbacks to invoke during ASM operations requiring user interaction.
         * Mandatory.
         *
         * @param uiCallbacks A handle to callbacks operated over the UI layer. Not null.
         * @return the builder
         * @throws IllegalArgumentException if the supplied argument is null
         */
        Builder uiCallbacks(final FidoUiCallbacks uiCallbacks) {
            if (uiCallbacks != null) {
                this.uiCallbacks = uiCallbacks;
                return this;
            } else {
                throw new IllegalArgumentException();
            }
        }

        /**
         * Provide a {@link ClientAsmPort.Callback} to invoke upon completion of an operation.
         * Mandatory.
         *
         * @param completionCallback a callback to invoke when an operation is complete. Not null.
         * @return the builder
         * @throws IllegalArgumentException if the provided argument is null
         */
        Builder completionCallback(final ClientAsmPort.Callback completionCallback) {
            if (completionCallback != null) {
                this.completionCallback = completionCallback;
                return this;
            } else {
                throw new IllegalArgumentException();
            }
        }

        /**
         * Each call creates a new instance from the builder's current values, so the builder can
         * be reused.
         */
        AsmOperationEnvironment build() {
            final AsmOperationEnvironment retval = new AsmOperationEnvironment(this);
            return retval;
        }

    }

}
