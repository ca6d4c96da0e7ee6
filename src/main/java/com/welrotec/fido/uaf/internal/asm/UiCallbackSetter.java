package com.welrotec.fido.uaf.internal.asm;

import com.welrotec.fido.uaf.internal.authenticator.Authenticator;

/**
 * Interface to set the different callback on the Authenticator.
 */
public interface UiCallbackSetter
{

    /**
     * Sets the different callback on the given Authenticator.
     *
     * @param authenticator
     *         the authenticator.
     * @param environment
     *         the environment used to get the ui callback.
     */
    void set(Authenticator authenticator, AsmOperationEnvironment environment);

}
